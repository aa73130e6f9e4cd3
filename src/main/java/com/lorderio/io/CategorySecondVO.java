package com.lorderio.io;

/**
 * Second-level category. isSelector is a client-side mark.
 */
public class CategorySecondVO {
    private Integer id;
    private String name;
    private boolean isSelector;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    /**
     * Same flag as isSelector, for callers that read it as the property selector.
     */
    public boolean getSelector() {
        return isSelector;
    }
}
