package com.lorderio.io;

/**
 * Login result: the token and whether the account has a phone bound.
 */
public class LoginVO {
    private String token;
    private boolean isBindPhone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean isBindPhone) {
        this.isBindPhone = isBindPhone;
    }
}
