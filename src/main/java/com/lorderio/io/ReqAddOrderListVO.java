/*
 * Serializable request holding several order entries plus a total price string, the requesting
 * user's info and a list of id strings. ids is declared as ArrayList rather than List, so setIds
 * only accepts that concrete class.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReqAddOrderListVO implements Serializable {
    private List<ReqAddOrderVO> orders;

    /**
     * The total is kept as a string; nothing here checks that it equals the sum of each order's
     * orderPrice.
     */
    private String price;//	string	订单价格

    private UserInfoVO userInfoVO;

    private ArrayList<String> ids;

    /**
     * Wraps ids in quotes as if it were a string, so the output reads ids='[a, b]'. ReqAddOrderVO
     * declares no toString, so each order prints as its class name and hash.
     */
    @Override
    public String toString() {
        return "ReqAddOrderListVO{" +
                "orders=" + orders +
                ", price='" + price + '\'' +
                ", userInfoVO=" + userInfoVO +
                ", ids='" + ids + '\'' +
                '}';
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public UserInfoVO getUserInfoVO() {
        return userInfoVO;
    }

    public void setUserInfoVO(UserInfoVO userInfoVO) {
        this.userInfoVO = userInfoVO;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ReqAddOrderVO> getOrders() {
        return orders;
    }

    public void setOrders(List<ReqAddOrderVO> orders) {
        this.orders = orders;
    }
}
