/*
 * A State variant carrying only the package name, identified by its class.
 */
package com.bralerix.plugin.state;

public class InactiveState extends State {

    public InactiveState(String pkgName) {
        super(pkgName);
    }
}
