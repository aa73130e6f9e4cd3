/*
 * Holds a user's profile and the delegating unit's details in one Serializable object. Every field
 * is a String except the boxed gender. Getters and setters do no checks, so empty and null values
 * pass through unchanged. toString prints every field, so a logged instance shows the whole
 * profile, including phone and email.
 */
package com.lorderio.io;

import java.io.Serializable;

/**
 * Serializable user profile and order delegate. Every field stays null until set; gender is boxed
 * so an unset value stays null.
 */
public class UserInfoVO implements Serializable {
    private String userName;//联系人
    private String phone;//手机号
    /**
     * Separate from userName; nothing here derives one from the other.
     */
    private String nickName;
    /**
     * Kept exactly as set; nothing here loads or checks the image reference.
     */
    private String headImg;
    private String company;
    /**
     * 1 is 男 and 2 is 女; null or any other value shows as 未设置.
     */
    private Integer gender;
    private String delegateUnitName;//委托单位名称
    /**
     * Province, city and area are separate Strings. Nothing here checks that they match one
     * another or joins them with delegateUnitAddress.
     */
    private String delegateUnitProvince;
    private String delegateUnitCity;
    private String delegateUnitArea;
    private String delegateUnitAddress;//委托单位地址
    private String payUnitAddress;//付款单位名称
    private String email;//联系邮箱
    /**
     * Free text with no length or content check here.
     */
    private String remark;//备注

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns the boxed value. In Java, comparing it with == 1 unboxes it and throws
     * NullPointerException when gender is null, so test for null first.
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * Stores any Integer: values other than 1 and 2 are kept as given, not rejected.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getDelegateUnitName() {
        return delegateUnitName;
    }

    public void setDelegateUnitName(String delegateUnitName) {
        this.delegateUnitName = delegateUnitName;
    }

    public String getDelegateUnitProvince() {
        return delegateUnitProvince;
    }

    public void setDelegateUnitProvince(String delegateUnitProvince) {
        this.delegateUnitProvince = delegateUnitProvince;
    }

    public String getDelegateUnitCity() {
        return delegateUnitCity;
    }

    public void setDelegateUnitCity(String delegateUnitCity) {
        this.delegateUnitCity = delegateUnitCity;
    }

    public String getDelegateUnitArea() {
        return delegateUnitArea;
    }

    public void setDelegateUnitArea(String delegateUnitArea) {
        this.delegateUnitArea = delegateUnitArea;
    }

    public String getDelegateUnitAddress() {
        return delegateUnitAddress;
    }

    public void setDelegateUnitAddress(String delegateUnitAddress) {
        this.delegateUnitAddress = delegateUnitAddress;
    }

    public String getPayUnitAddress() {
        return payUnitAddress;
    }

    public void setPayUnitAddress(String payUnitAddress) {
        this.payUnitAddress = payUnitAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // gender prints bare, as gender=1 or gender=null, while every String prints quoted, so an
        // unset name shows as userName='null'.
        return "UserInfoVO{" +
                "userName='" + userName + '\'' +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", company='" + company + '\'' +
                ", gender=" + gender +
                ", delegateUnitName='" + delegateUnitName + '\'' +
                ", delegateUnitProvince='" + delegateUnitProvince + '\'' +
                ", delegateUnitCity='" + delegateUnitCity + '\'' +
                ", delegateUnitArea='" + delegateUnitArea + '\'' +
                ", delegateUnitAddress='" + delegateUnitAddress + '\'' +
                ", payUnitAddress='" + payUnitAddress + '\'' +
                ", email='" + email + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
