/*
 * A State variant carrying only the package name, identified by its class.
 */
package com.bralerix.plugin.state;

public class EmojiReadyState extends State {

    public EmojiReadyState(String pkgName) {
        super(pkgName);
    }
}
