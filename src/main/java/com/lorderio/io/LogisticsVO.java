package com.lorderio.io;

/**
 * One waybill row: carrier name and number for an order. type 1 is the samples sent to the lab, 2
 * the samples sent back, 3 the invoice mailed back.
 */
public class LogisticsVO {
    /**
     * Null for a new row; the backend assigns it.
     */
    private String id;
    private String orderId;
    private String logisticsName;//快递公司
    private String logisticsNum;//快递单号
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns true when the row is not filled in, that is when the carrier name or the waybill number
     * is null or empty.
     */
    public boolean checkNull() {
        return logisticsName == null || logisticsName.isEmpty() || logisticsNum == null || logisticsNum.isEmpty();
    }

    @Override
    public String toString() {
        return "LogisticsVO{" +
                "id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", logisticsName='" + logisticsName + '\'' +
                ", logisticsNum='" + logisticsNum + '\'' +
                ", type=" + type +
                '}';
    }
}
