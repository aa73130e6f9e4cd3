/*
 * Describes one cart entry as the cart list shows it: a product name, an image, a total amount,
 * method names and a client-side check mark. Unlike ShoppingCartProductVO, it is not Serializable
 * and holds method names as Strings rather than method objects.
 */
package com.lorderio.io;

import java.util.List;

/**
 * One cart entry in the cart list. totalAmount is a decimal string; methodList holds display
 * names.
 */
public class ShoppingCartVO {
    private String id;
    private String productName;
    private String imgUrl;
    private String totalAmount;
    private List<String> methodList;
    /**
     * Client-side check mark.
     */
    private boolean isSelector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list itself, so a caller adding a name changes this entry.
     */
    public List<String> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<String> methodList) {
        this.methodList = methodList;
    }

    /**
     * Defaults to false, so a newly built entry starts unchecked. Kotlin sees the pair as
     * isSelector.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }
}
