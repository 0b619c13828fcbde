/*
 * The State for an installed keyboard that is also the current input method.
 */
package com.bralerix.plugin.state;

public class ThemeReadyState extends State {

    public ThemeReadyState(String pkgName) {
        super(pkgName);
    }
}
