package com.lorderio.io.base;

/**
 * Envelope of every backend reply: a status code, a message and the payload. HttpUtils treats code
 * 0 and 200 as success and 401 as a lost login; data stays null when the reply carries none.
 */
public class BaseVo<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
