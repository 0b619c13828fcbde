/*
 * A State variant carrying only the package name, identified by its class.
 */
package com.bralerix.plugin.state;

public class SoundReadyState extends State {

    public SoundReadyState(String pkgName) {
        super(pkgName);
    }
}
