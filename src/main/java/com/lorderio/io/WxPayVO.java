/*
 * Plain holder of the seven string values a pay request needs, read and written only through its
 * getters and setters; it has no logic or checks, so every field stays null until set.
 */
package com.lorderio.io;

/**
 * WeChat pay parameters for a PayReq, as the backend names them.
 */
public class WxPayVO {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String packAge;
    /**
     * timeStamp is kept as text, not a number, so it is passed on exactly as received.
     */
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPackAge() {
        return packAge;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
