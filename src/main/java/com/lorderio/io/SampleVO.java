/*
 * Serializable description of one sample within an order: a list of method id strings, a sample
 * number and a list of norms. toString prints all three, and the getters hand back the stored
 * lists themselves, so edits made through a getter change this object.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

public class SampleVO implements Serializable {
     // 子产品列表
     // 样品编号
    private List<String> methodIdList;
    private String sampleNum;
    /**
     * Held alongside methodIdList, though nothing here keeps the two lists the same length.
     */
    private List<NormVO> normList;

    public List<NormVO> getNormList() {
        return normList;
    }

    public void setNormList(List<NormVO> normList) {
        this.normList = normList;
    }

    public List<String> getMethodIdList() {
        return methodIdList;
    }

    public void setMethodIdList(List<String> methodIdList) {
        this.methodIdList = methodIdList;
    }

    public String getSampleNum() {
        return sampleNum;
    }

    public void setSampleNum(String sampleNum) {
        this.sampleNum = sampleNum;
    }

    @Override
    public String toString() {
        return "SampleVO{" +
                "methodIdList=" + methodIdList +
                ", sampleNum='" + sampleNum + '\'' +
                ", normList=" + normList +
                '}';
    }
}
