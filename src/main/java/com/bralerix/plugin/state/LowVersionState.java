/*
 * The State that makes MainActivity's tap open the package's Play listing.
 */
package com.bralerix.plugin.state;

public class LowVersionState extends State {

    public LowVersionState(String pkgName) {
        super(pkgName);
    }
}
