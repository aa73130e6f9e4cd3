/*
 * Carries one order row: ids, product name and image, the paid amount, the order, invoice and
 * sample-return status codes, an address id and the report file list. It is Serializable, so a row
 * can be handed whole to another screen; the report List must then be a serializable
 * implementation. There is no toString and no logic, only getters and setters.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable order row. payPrice is kept as the received string; specimenSendBackStatus is boxed
 * and may be null.
 */
public class OrderListVO implements Serializable {
    private String id;
    private String orderNum;
    private String productName;
    private String productImg;
    private String payPrice;
    /**
     * A primitive int, so a value that was never set reads as 0, which is none of the listed
     * states.
     */
    private int orderState;//订单状态 1-待付款，2-待发样，3-待收样，4-待检测，5-检测完成，98-退款中，99-退款完成,89-已取消
    /**
     * Also a primitive int that reads 0 when unset, outside the listed 1 to 3.
     */
    private int billStatus;//开票状态 1-可申请，2-已申请，3-已寄回
    private Integer specimenSendBackStatus;//样品寄回 1-可申请，2-已申请，3-已寄回
    private String customerAddressId;
    /**
     * Report files; a url ending in .pdf is shown as a PDF, any other as an image.
     */
    private List<String> reportUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public Integer getSpecimenSendBackStatus() {
        return specimenSendBackStatus;
    }

    public void setSpecimenSendBackStatus(Integer specimenSendBackStatus) {
        this.specimenSendBackStatus = specimenSendBackStatus;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    /**
     * Returns the stored list itself, or null if none was set, so iterating it without a null
     * check can throw.
     */
    public List<String> getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(List<String> reportUrl) {
        this.reportUrl = reportUrl;
    }
}
