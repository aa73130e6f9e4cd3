/*
 * Plain holder of one product line for an order submit: getters and setters with no checks, and a
 * toString for logging.
 */
package com.lorderio.io;

import java.util.List;

/**
 * One product of an order submit with its samples. cartId is null unless the product comes from
 * the cart.
 */
public class AddOrderProductVO {
    private String productId;
    private String sampleName;
    private String cartId;
    /**
     * Starts null until set. The setter keeps the caller's list as given rather than a copy.
     */
    private List<SampleVO> sampleList;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public List<SampleVO> getSampleList() {
        return sampleList;
    }

    public void setSampleList(List<SampleVO> sampleList) {
        this.sampleList = sampleList;
    }

    @Override
    public String toString() {
        // String fields are quoted, so an unset cartId prints as cartId='null'. sampleList prints
        // through its own toString, or as null.
        return "AddOrderProductVO{" +
                "productId='" + productId + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", cartId='" + cartId + '\'' +
                ", sampleList=" + sampleList +
                '}';
    }
}
