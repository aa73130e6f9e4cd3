/*
 * Serializable pair of boolean flags, phone and wxLoginOpenid, read through is-style getters.
 * Unset flags read false, matching the sample values shown in the field comment.
 */
package com.lorderio.io;

import java.io.Serializable;

public class UserBindStateVO implements Serializable {

    /**
     * wxLoginOpenid : false
     * phone : false
     */

    private boolean phone;
    private boolean wxLoginOpenid;


    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isWxLoginOpenid() {
        return wxLoginOpenid;
    }

    public void setWxLoginOpenid(boolean wxLoginOpenid) {
        this.wxLoginOpenid = wxLoginOpenid;
    }
}
