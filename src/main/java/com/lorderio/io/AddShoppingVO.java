/*
 * Serializable holder pairing a list of method id strings with one sample number string; the
 * accessors store and return the caller's list reference itself.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape and any field
 * change alters it.
 */
public class AddShoppingVO implements Serializable {
    private List<String> methodIds; //子产品列表
    private String sampleNum;//	样品编号

    public List<String> getMethodIds() {
        return methodIds;
    }

    public void setMethodIds(List<String> methodIds) {
        this.methodIds = methodIds;
    }

    public String getSampleNum() {
        return sampleNum;
    }

    public void setSampleNum(String sampleNum) {
        this.sampleNum = sampleNum;
    }

    @Override
    public String toString() {
        return "AddShoppingVO{" +
                "methodIds=" + methodIds +
                ", sampleNum='" + sampleNum + '\'' +
                '}';
    }
}
