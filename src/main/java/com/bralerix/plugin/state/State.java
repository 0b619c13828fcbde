/*
 * Base of every state result; callers tell results apart by their class and read the shared
 * pkgName.
 */
package com.bralerix.plugin.state;

/**
 * A result of ImeStateManager.getState, naming the keyboard package it is about.
 */
public abstract class State {

    public String pkgName;

    public State(String pkgName) {
        this.pkgName = pkgName;
    }
}
