/*
 * Builds the request body for adding a cart entry or updating one: a product id, a sample name and
 * the chosen methods as a list of AddShoppingVO. It has getters, setters and a toString for
 * logging.
 */
package com.lorderio.io;

import java.util.List;

/**
 * Body of product/addShoppingCart. id is set only when an existing cart entry is updated.
 */
public class ShoppingCartAddVO {
    private String id;
    private String productId;
    private String sampleName;
    private List<AddShoppingVO> methodList;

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

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public List<AddShoppingVO> getMethodList() {
        return methodList;
    }

    /**
     * The list reference is stored as given, so a caller that changes it afterwards changes this
     * request too.
     */
    public void setMethodList(List<AddShoppingVO> methodList) {
        this.methodList = methodList;
    }

    @Override
    public String toString() {
        // methodList prints through the list's own toString, which calls each element's toString,
        // and prints as null when unset.
        return "ShoppingCartAddVO{" +
                "id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", sampleName='" + sampleName + '\'' +
                ", methodList=" + methodList +
                '}';
    }
}
