/*
 * Holds one order-product record: its own id, the id of the order it belongs to and the norms
 * attached to it. It has plain accessors and no toString override, so printing an instance shows
 * the class name and hash.
 */
package com.lorderio.io;

import java.util.List;

public class TbOrderProductVO {
    private String id;
    private List<NormVO> normVOList;
    private String orderId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<NormVO> getNormVOList() {
        return normVOList;
    }

    public void setNormVOList(List<NormVO> normVOList) {
        this.normVOList = normVOList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
