/*
 * Describes one test norm of a product: ids, two name fields, audit strings, a client-side
 * selection flag and two MethodVO lists. It is Serializable, so a norm can be passed whole between
 * screens together with its methods. That works because MethodVO is also Serializable. The List
 * instances themselves must still be serializable implementations such as ArrayList. Getters hand
 * out the stored references, and toString nests the methods' own output.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable test norm of a product. methodVOList holds the methods of a product detail,
 * methodList the methods of a cart or order sample; either may be null.
 */
public class NormVO implements Serializable {
    private String id;
    private String productId;
    /**
     * normId is stored apart from id, and nothing here ties the two together.
     */
    private String normId;
    private String normName;
    private String testNormName;
    /**
     * The audit fields are kept as Strings exactly as set and are never parsed as dates here.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * Client-side selection mark, read as isSelector and written with setSelector.
     */
    private boolean isSelector;
    private List<MethodVO> methodVOList;
    private List<MethodVO> methodList;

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

    public String getNormId() {
        return normId;
    }

    public void setNormId(String normId) {
        this.normId = normId;
    }

    public String getNormName() {
        return normName;
    }

    public void setNormName(String normName) {
        this.normName = normName;
    }

    public String getTestNormName() {
        return testNormName;
    }

    public void setTestNormName(String testNormName) {
        this.testNormName = testNormName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a change a caller makes to
     * the list shows in this norm too. The same holds for getMethodList.
     */
    public List<MethodVO> getMethodVOList() {
        return methodVOList;
    }

    public void setMethodVOList(List<MethodVO> methodVOList) {
        this.methodVOList = methodVOList;
    }

    public List<MethodVO> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<MethodVO> methodList) {
        this.methodList = methodList;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, which calls MethodVO.toString for every
        // element. A missing list prints as methodVOList=null.
        return "NormVO{" +
                "id='" + id + '\'' +
                ", productId='" + productId + '\'' +
                ", normId='" + normId + '\'' +
                ", normName='" + normName + '\'' +
                ", testNormName='" + testNormName + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", isSelector=" + isSelector +
                ", methodVOList=" + methodVOList +
                ", methodList=" + methodList +
                '}';
    }
}
