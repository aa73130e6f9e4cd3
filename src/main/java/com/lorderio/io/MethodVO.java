/*
 * Describes one test method of a norm: ids linking it to its product, norm and method, two name
 * fields, two price strings and two selection flags. It is Serializable, so it can travel inside a
 * NormVO list between screens. The fields are stored as set, and no arithmetic happens here.
 */
package com.lorderio.io;

import java.io.Serializable;

/**
 * Serializable test method of a norm. price and methodPrice are decimal strings; callers parse
 * price with BigDecimal.
 */
public class MethodVO implements Serializable {
    private String id;
    private String productId;
    private String testNormId;
    private String methodId;
    private String testMethod;
    private String methodName;
    /**
     * methodPrice and price are separate strings. Nothing here keeps them equal, so a caller must
     * choose the one it means.
     */
    private String methodPrice;
    private String price;
    /**
     * Client-side selection mark.
     */
    private boolean isSelector;
    /**
     * Selection sent by the backend for cart and order samples; null counts as not selected.
     */
    private Boolean select;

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

    public String getTestNormId() {
        return testNormId;
    }

    public void setTestNormId(String testNormId) {
        this.testNormId = testNormId;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getTestMethod() {
        return testMethod;
    }

    public void setTestMethod(String testMethod) {
        this.testMethod = testMethod;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodPrice() {
        return methodPrice;
    }

    public void setMethodPrice(String methodPrice) {
        this.methodPrice = methodPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The getter is isSelector and the setter setSelector, so Kotlin reads and writes it as
     * isSelector. It defaults to false.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    /**
     * Returns the boxed value. Unboxing it straight into a boolean throws NullPointerException
     * when select was never set, so check for null first.
     */
    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // select prints bare and shows as select=null when unset, while the String fields print
        // quoted, for example price='null'.
        return "MethodVO{" +
                "id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", testNormId='" + testNormId + '\'' +
                ", methodId='" + methodId + '\'' +
                ", testMethod='" + testMethod + '\'' +
                ", methodName='" + methodName + '\'' +
                ", methodPrice='" + methodPrice + '\'' +
                ", price='" + price + '\'' +
                ", isSelector=" + isSelector +
                ", select=" + select +
                '}';
    }
}
