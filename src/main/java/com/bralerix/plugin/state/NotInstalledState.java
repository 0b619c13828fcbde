/*
 * The State that makes MainActivity's tap open the package's Play listing.
 */
package com.bralerix.plugin.state;

public class NotInstalledState extends State {

    public NotInstalledState(String pkgName) {
        super(pkgName);
    }
}
