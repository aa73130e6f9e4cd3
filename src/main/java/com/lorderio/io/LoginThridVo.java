/*
 * Holds the fields of a phone-binding request after a third-party login as seven Strings with
 * getters and setters, with no checks or conversion.
 */
package com.lorderio.io;

/**
 * Body of login/third/bind/phone. sex is sent as text.
 */
public class LoginThridVo {
    private String phone;
    private String code;
    private String mark;
    /**
     * openid, headimgurl and nickname carry the third-party profile exactly as set; nothing here
     * checks their format or length.
     */
    private String openid;
    private String headimgurl;
    private String nickname;
    /**
     * Being a String, it stays null until setSex is called, where an int field would default to 0.
     */
    private String sex;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
