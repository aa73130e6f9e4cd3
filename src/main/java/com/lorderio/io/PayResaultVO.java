package com.lorderio.io;

import java.io.Serializable;

/**
 * Serializable payment result. type 1 is a single order and 2 an order from several cart entries.
 */
public class PayResaultVO implements Serializable {
    private String orderId;
    private int type;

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
}
