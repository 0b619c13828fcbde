/*
 * Holds one keyboard package name and orders instances by plain String comparison of that name.
 */
package com.bralerix.plugin.models;

/**
 * A supported keyboard, ordered by package name.
 */
public class KeyboardInfo implements Comparable<KeyboardInfo> {

    public String packageName;

    public KeyboardInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int compareTo(KeyboardInfo other) {
        // A null packageName on either side throws NullPointerException.
        return packageName.compareTo(other.packageName);
    }
}
