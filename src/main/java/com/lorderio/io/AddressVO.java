/*
 * Holds one delivery address: names plus their codes for province, city and area, the detail line,
 * two boolean marks and three flow fields. All accessors are plain reads and writes with no
 * checks, so an unset String is null, an unset boolean false and an unset int 0. toString lists
 * every field for logging.
 */
package com.lorderio.io;

import java.io.Serializable;

/**
 * Serializable delivery address. type, position and state are set by the address list screen only
 * and tell the listeners of the "AddressVO" event which flow picked it.
 */
public class AddressVO implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding or removing a field makes previously serialized copies unreadable.
     */
    private String id;
    private String name;
    private String phone;
    private String province;
    /**
     * Each code is stored beside its name, and nothing keeps the two in step; setting a province
     * name leaves provinceCode as it was.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String area;
    private String areaCode;
    private String detail;
    /**
     * Read as isDefault and written with setDefault.
     */
    private boolean isDefault;
    private boolean isSelector;
    /**
     * type and state default to 0, the value every AddressVO carries unless it is set explicitly.
     */
    private int type;
    /**
     * Carries the order id, not a list index.
     */
    private String position;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Strings are quoted, and numbers and booleans are not: a fresh instance prints id='null',
     * ..., isDefault=false, isSelector=false, type=0, position='null', state=0.
     */
    @Override
    public String toString() {
        return "AddressVO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", province='" + province + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", area='" + area + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", detail='" + detail + '\'' +
                ", isDefault=" + isDefault +
                ", isSelector=" + isSelector +
                ", type=" + type +
                ", position='" + position + '\'' +
                ", state=" + state +
                '}';
    }
}
