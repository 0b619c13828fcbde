/*
 * The State returned when no keyboards are listed; its pkgName can be null.
 */
package com.bralerix.plugin.state;

public class EmptyState extends State {

    public EmptyState(String pkgName) {
        super(pkgName);
    }
}
