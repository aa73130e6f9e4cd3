/*
 * Holds the refund amount, time, item and reason of an order detail as four Strings with getters
 * and setters and no checks.
 */
package com.lorderio.io;

/**
 * Refund part of an order detail, all kept as received strings.
 */
public class PartVO {
    /**
     * Because the amount is a String, adding two refunds with + joins text, for example "5" + "3"
     * gives "53". Parse first to sum them.
     */
    private String amount;//退款金额
    private String refundTime;//退款时间
    private String item;//退款项目
    private String reason;//退款原因

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
