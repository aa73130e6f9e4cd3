/*
 * Plain mutable holder for an add-order request: a delegate's user info, a list of id strings, a
 * list of per-product entries and a free-text remark, each set and read through its own accessor
 * with no checks. Nothing here links the id list to the product list, so callers must keep the two
 * consistent, and toString prints all four fields, nulls included.
 */
package com.lorderio.io;

import java.util.List;

public class AddOrderProductsVO {
    private UserInfoVO delegateVO;
    /**
     * The accessors take their names from this spelling, as getProdictIds and setProdictIds.
     */
    private List<String> prodictIds;
    private List<AddOrderProductVO> productList;
    private String remark;

    public UserInfoVO getDelegateVO() {
        return delegateVO;
    }

    public void setDelegateVO(UserInfoVO delegateVO) {
        this.delegateVO = delegateVO;
    }

    public List<String> getProdictIds() {
        return prodictIds;
    }

    public void setProdictIds(List<String> prodictIds) {
        this.prodictIds = prodictIds;
    }

    public List<AddOrderProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<AddOrderProductVO> productList) {
        // Stores the caller's list reference rather than a copy, so later changes the caller makes
        // to that list show up here.
        this.productList = productList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "AddOrderProductsVO{" +
                "delegateVO=" + delegateVO +
                ", prodictIds=" + prodictIds +
                ", productList=" + productList +
                ", remark='" + remark + '\'' +
                '}';
    }
}
