/*
 * Pairs a display name with a selection flag that starts false, and has no other logic.
 */
package com.lorderio.io;

/**
 * One choice of the copy-sample dialog.
 */
public class SimpleVo {
    private String name;
    private boolean isSelector;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }
}
