/*
 * Carries one invoice request as plain fields with getters and setters and no checks or
 * conversion. It is Serializable, so the whole request, including orderId and the client-only
 * fields, can be passed as one object. invoiceType, titleType and orderState are primitive ints
 * and read 0 until set. The title, tax and bank fields and the ids are Strings and stay null until
 * set. toString prints every field for logging.
 */
package com.lorderio.io;

import java.io.Serializable;

/**
 * Serializable invoice request. position and orderState are set on the client only, to carry the
 * order id and the list tab through the address pick.
 */
public class InvoiceReqVO implements Serializable {
    /**
     * 1 is a plain invoice and 2 a special VAT invoice.
     */
    private int invoiceType;
    /**
     * 1 is a personal title and 2 a company title.
     */
    private int titleType;
    private String title;
    /**
     * The tax number, register details and bank account are kept as Strings, so a value such as
     * 0123 keeps its leading zero and a long account number cannot overflow an int.
     */
    private String unitTaxNum;
    private String registerAddress;
    private String registerPhone;
    private String accountBank;
    private String bankNum;
    private String orderId;
    private String position;
    private int orderState;

    public int getInvoiceType() {
        return invoiceType;
    }

    /**
     * Stores any int: values other than 1 and 2 are kept as given and not rejected here. The same
     * holds for setTitleType.
     */
    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnitTaxNum() {
        return unitTaxNum;
    }

    public void setUnitTaxNum(String unitTaxNum) {
        this.unitTaxNum = unitTaxNum;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and a null one prints as 'null', while the
        // int fields print bare, for example invoiceType=0 when it was never set.
        return "InvoiceReqVO{" +
                "invoiceType=" + invoiceType +
                ", titleType=" + titleType +
                ", title='" + title + '\'' +
                ", unitTaxNum='" + unitTaxNum + '\'' +
                ", registerAddress='" + registerAddress + '\'' +
                ", registerPhone='" + registerPhone + '\'' +
                ", accountBank='" + accountBank + '\'' +
                ", bankNum='" + bankNum + '\'' +
                ", orderId='" + orderId + '\'' +
                ", position='" + position + '\'' +
                ", orderState=" + orderState +
                '}';
    }
}
