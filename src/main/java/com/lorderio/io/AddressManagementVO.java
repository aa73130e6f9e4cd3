/*
 * Plain holder of a contact name, phone and address with getters and setters. Nothing is
 * validated, and each field stays null until set.
 */
package com.lorderio.io;

/**
 * The lab's receiving address shown on the order detail.
 */
public class AddressManagementVO {
    private String contacts;
    private String phone;
    private String address;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
