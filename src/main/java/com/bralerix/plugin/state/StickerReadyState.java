/*
 * A State variant carrying only the package name, identified by its class.
 */
package com.bralerix.plugin.state;

public class StickerReadyState extends State {

    public StickerReadyState(String pkgName) {
        super(pkgName);
    }
}
