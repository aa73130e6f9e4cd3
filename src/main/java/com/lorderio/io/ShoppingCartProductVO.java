/*
 * Describes one cart entry in full: ids, product name and alias, image, detail text, sample name,
 * a total price string and the list of SampleVO samples. It is Serializable, so the entry can pass
 * whole between screens, provided the sample list and its elements are serializable as well.
 * Fields are stored as set, and toString prints all of them, recursing into the samples.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable cart entry with its samples, as cartDetail and cartProducts return it.
 */
public class ShoppingCartProductVO implements Serializable {
    private String id;
    private String productId;
    private String productName;
    private String alias;
    private String imgUrl;
    private String detail;
    private String sampleName;
    /**
     * Kept as a String, so totalling entries needs a parse first, for example with BigDecimal, to
     * avoid joining text.
     */
    private String totalPrice;
    private List<SampleVO> sampleList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so a caller must check before
     * iterating.
     */
    public List<SampleVO> getSampleList() {
        return sampleList;
    }

    public void setSampleList(List<SampleVO> sampleList) {
        this.sampleList = sampleList;
    }

    @Override
    public String toString() {
        // Each String prints quoted, so a null name shows as productName='null', and the samples
        // print through the list's toString.
        return "ShoppingCartProductVO{" +
                "id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", alias='" + alias + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", detail='" + detail + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", sampleList=" + sampleList +
                '}';
    }
}
