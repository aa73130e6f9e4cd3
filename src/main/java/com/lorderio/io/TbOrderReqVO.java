/*
 * Builds a partial order update. id picks the order, and each other field is set only for the
 * change being made. Logistics, sample return, invoice return and status changes all share this
 * one body and differ only in which fields are filled. Nothing here checks which fields belong
 * together, so the caller must set the right combination. toString prints every field, so a logged
 * instance shows exactly which ones the caller set.
 */
package com.lorderio.io;

/**
 * Partial order update for tbOrder/update. Only id is always sent; every other field stays null
 * unless the caller sets it, so the numbers are boxed.
 */
public class TbOrderReqVO {
    private String id;
    /**
     * Left null when the update does not touch the order state.
     */
    private Integer orderState;
    /**
     * "0" means no logistics (noLogisticsNote says why) and "1" means shipped. The getter is
     * getIsLogistics, so Kotlin reads and writes it as isLogistics.
     */
    private String isLogistics;
    /**
     * Read together with isLogistics "0"; nothing here requires it to be set when isLogistics is
     * "0".
     */
    private String noLogisticsNote;
    private String noLogisticsAddressId;
    private String specimenBackAddressId;
    private String specimenBackNumber;
    private Integer specimenSendBackStatus;
    /**
     * Boxed here, while OrderListVO holds billStatus as an int, so copying a null from this class
     * into that setter throws NullPointerException on unboxing.
     */
    private Integer billStatus;
    private String invoiceBackAddressId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getOrderState() {
        return orderState;
    }

    /**
     * Accepts null, which clears a value set before; any Integer is stored unchecked.
     */
    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public String getIsLogistics() {
        return isLogistics;
    }

    public void setIsLogistics(String isLogistics) {
        this.isLogistics = isLogistics;
    }

    public String getNoLogisticsNote() {
        return noLogisticsNote;
    }

    public void setNoLogisticsNote(String noLogisticsNote) {
        this.noLogisticsNote = noLogisticsNote;
    }

    public String getNoLogisticsAddressId() {
        return noLogisticsAddressId;
    }

    public void setNoLogisticsAddressId(String noLogisticsAddressId) {
        this.noLogisticsAddressId = noLogisticsAddressId;
    }

    public String getSpecimenBackAddressId() {
        return specimenBackAddressId;
    }

    public void setSpecimenBackAddressId(String specimenBackAddressId) {
        this.specimenBackAddressId = specimenBackAddressId;
    }

    public String getSpecimenBackNumber() {
        return specimenBackNumber;
    }

    public void setSpecimenBackNumber(String specimenBackNumber) {
        this.specimenBackNumber = specimenBackNumber;
    }

    public Integer getSpecimenSendBackStatus() {
        return specimenSendBackStatus;
    }

    public void setSpecimenSendBackStatus(Integer specimenSendBackStatus) {
        this.specimenSendBackStatus = specimenSendBackStatus;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public String getInvoiceBackAddressId() {
        return invoiceBackAddressId;
    }

    public void setInvoiceBackAddressId(String invoiceBackAddressId) {
        this.invoiceBackAddressId = invoiceBackAddressId;
    }

    @Override
    public String toString() {
        // Null Integer fields print bare as billStatus=null, while null Strings print quoted, for
        // example id='null'.
        return "TbOrderReqVO{" +
                "id='" + id + '\'' +
                ", orderState=" + orderState +
                ", isLogistics='" + isLogistics + '\'' +
                ", noLogisticsNote='" + noLogisticsNote + '\'' +
                ", noLogisticsAddressId='" + noLogisticsAddressId + '\'' +
                ", specimenBackAddressId='" + specimenBackAddressId + '\'' +
                ", specimenBackNumber='" + specimenBackNumber + '\'' +
                ", specimenSendBackStatus=" + specimenSendBackStatus +
                ", billStatus=" + billStatus +
                ", invoiceBackAddressId='" + invoiceBackAddressId + '\'' +
                '}';
    }
}
