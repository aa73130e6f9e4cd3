/*
 * Mutable pair of two strings, an illustrate text and a tel value, each with a getter and a setter
 * and no validation.
 */
package com.lorderio.io;

public class CustomerServiceVO {
    private String illustrate;
    private String tel;

    public String getIllustrate() {
        return illustrate;
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
