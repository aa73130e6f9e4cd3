/*
 * Serializable entry for one order in a batch request: a name string, a price string, a product, a
 * list of per-sample product requests and a cart id. The accessors pass references through without
 * copying or checks.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

public class ReqAddOrderVO implements Serializable {
    private String simpleName;//	string	简单名
    private String orderPrice;//	string	订单价格
    private ProductVO vo;
    /**
     * Each ReqProductVO can report itself empty through isEmpty, but this class does not filter
     * out such entries.
     */
    private List<ReqProductVO> list;
    private String cartId;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public ProductVO getVo() {
        return vo;
    }

    public void setVo(ProductVO vo) {
        this.vo = vo;
    }

    public List<ReqProductVO> getList() {
        return list;
    }

    public void setList(List<ReqProductVO> list) {
        this.list = list;
    }
}
