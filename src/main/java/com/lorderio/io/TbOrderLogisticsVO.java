/*
 * Groups one order id, an int type and a list of LogisticsVO rows into a single request body, with
 * toString for logging.
 */
package com.lorderio.io;

import java.util.List;

/**
 * Body of tbOrder/logistic/add: the waybill rows of one order.
 */
public class TbOrderLogisticsVO {
    private String orderId;
    /**
     * Set apart from each row's own type field; nothing in this class keeps the two in step.
     */
    private int type;
    private List<LogisticsVO> logisticsVO;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LogisticsVO> getLogisticsVO() {
        return logisticsVO;
    }

    public void setLogisticsVO(List<LogisticsVO> logisticsVO) {
        this.logisticsVO = logisticsVO;
    }

    @Override
    public String toString() {
        // Rows print through LogisticsVO.toString, so each shows its id, carrier, number and type,
        // and a null list prints as logisticsVO=null.
        return "TbOrderLogisticsVO{" +
                "orderId='" + orderId + '\'' +
                ", type=" + type +
                ", logisticsVO=" + logisticsVO +
                '}';
    }
}
