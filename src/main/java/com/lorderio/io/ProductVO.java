package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable product with its test norms. minPrice is kept as the received string.
 */
public class ProductVO implements Serializable {
    private String id;
    private String name;
    private String alias;
    private String imgUrl;
    private String minPrice;
    /**
     * The getter is isCollected and the setter setCollected, so Kotlin reads and writes it as
     * isCollected.
     */
    private boolean isCollected;
    private List<NormVO> normList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public List<NormVO> getNormList() {
        return normList;
    }

    public void setNormList(List<NormVO> normList) {
        this.normList = normList;
    }
}
