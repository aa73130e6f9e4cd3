/*
 * Holds one title and content pair for a screen row plus a flag, with no logic beyond getters and
 * setters.
 */
package com.lorderio.io;

/**
 * One title/content row of an order screen; isRed colours the content.
 */
public class OrderArrayVo {
    private String title;
    private String content;
    private boolean isRed;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Defaults to false until setRed is called. Kotlin sees the pair as the property isRed.
     */
    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean isRed) {
        this.isRed = isRed;
    }
}
