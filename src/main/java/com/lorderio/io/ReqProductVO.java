/*
 * Serializable request for one sample: its position index, the norms chosen for it and its sample
 * name, with isEmpty telling whether the entry has been filled in.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

public class ReqProductVO implements Serializable {
    private int simplePosition;
    private List<NormVO> normList;
    private String sampleName;//	样品名称

    public int getSimplePosition() {
        return simplePosition;
    }

    public void setSimplePosition(int simplePosition) {
        this.simplePosition = simplePosition;
    }

    public List<NormVO> getNormList() {
        return normList;
    }

    public void setNormList(List<NormVO> normList) {
        this.normList = normList;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    /**
     * Returns false only when sampleName is non-null, is neither empty nor the literal text null,
     * and normList is non-null with at least one item. For example, the name Soil with one norm
     * gives false, while Soil with an empty list gives true.
     */
    public boolean isEmpty(){
        if (sampleName != null && !sampleName.equals("null") && !sampleName.equals("") && normList != null && normList.size()!=0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * simplePosition is left out of this output.
     */
    @Override
    public String toString() {
        return "ReqProductVO{" +
                "normList=" + normList +
                ", sampleName='" + sampleName + '\'' +
                '}';
    }
}
