/*
 * Plain holder of one banner's title, image url, jump target and jump type, with unchecked getters
 * and setters.
 */
package com.lorderio.io;

/**
 * Home banner. jumpType 1 opens the product whose id is jumpUrl; 2 opens a web page from content,
 * else jumpUrl.
 */
public class BannerVO {
    private String title;
    private String imgUrl;
    private String jumpUrl;
    private String content;
    /**
     * An int, so an unset jumpType is 0, which matches neither of the two jump cases described
     * above.
     */
    private int jumpType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
