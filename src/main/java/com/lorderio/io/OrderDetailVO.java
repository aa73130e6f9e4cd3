/*
 * Serializable bag of order-detail values: status codes as ints, timestamps and amounts as
 * unformatted strings, and nested objects for the delegate user, samples, part, order summary,
 * order product and logistics entries. Every accessor stores or returns its value unchanged, so
 * parsing timestamps or the refund amount is left to callers. The int fields read as 0 when never
 * set, while every object field starts out null.
 */
package com.lorderio.io;

import java.io.Serializable;
import java.util.List;

public class OrderDetailVO implements Serializable {

    /**
     * Status as a raw int; no constants or range checks are defined here, and an unset value reads
     * as 0.
     */
    private int billStatus;
    /**
     * Times here and in the other time fields are plain strings, and no format is enforced.
     */
    private String createTime;
    private String customerPhone;
    private String detectCompleteTime;
    /**
     * An int flag rather than a boolean; getIsLogistics returns it unchanged, so the meaning of
     * each value is decided by callers.
     */
    private int isLogistics;
    private String remark;
    private String reportStatus;
    private String specimenBackTime;
    private String specimenGoTime;
    private String refundCompleteTime;
    private String refundApplyTime;
    /**
     * Kept as a string, so a value such as 12.50 stays exactly as received with no rounding; any
     * arithmetic needs parsing first.
     */
    private String refundAmount;
    private UserInfoVO delegate;
    /**
     * The stored list reference is returned by the getter itself, so edits through it change this
     * object.
     */
    private List<SampleVO> sampleList;
    private String sampleName;
    private PartVO partVO;
    private String refuseReason;

    /**
     * The nested order summary and order product objects are held by reference, and the same
     * instances come back from the getters.
     */
    private OrderListVO orderListVO;
    private TbOrderProductVO tbOrderProductVO;
    /**
     * A list despite the singular name; null and an empty list are separate states that callers
     * have to handle.
     */
    private List<LogisticsVO> logisticsVO;
    /**
     * Unrelated to isLogistics in this class; nothing here sets one field from the other.
     */
    private String noLogisticsNote;

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public PartVO getPartVO() {
        return partVO;
    }

    public void setPartVO(PartVO partVO) {
        this.partVO = partVO;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public List<SampleVO> getSampleList() {
        return sampleList;
    }

    public void setSampleList(List<SampleVO> sampleList) {
        this.sampleList = sampleList;
    }

    public UserInfoVO getDelegate() {
        return delegate;
    }

    public void setDelegate(UserInfoVO delegate) {
        this.delegate = delegate;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundCompleteTime() {
        return refundCompleteTime;
    }

    public void setRefundCompleteTime(String refundCompleteTime) {
        this.refundCompleteTime = refundCompleteTime;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public OrderListVO getOrderListVO() {
        return orderListVO;
    }

    public void setOrderListVO(OrderListVO orderListVO) {
        this.orderListVO = orderListVO;
    }

    public TbOrderProductVO getTbOrderProductVO() {
        return tbOrderProductVO;
    }

    public void setTbOrderProductVO(TbOrderProductVO tbOrderProductVO) {
        this.tbOrderProductVO = tbOrderProductVO;
    }

    public List<LogisticsVO> getLogisticsVO() {
        return logisticsVO;
    }

    public void setLogisticsVO(List<LogisticsVO> logisticsVO) {
        this.logisticsVO = logisticsVO;
    }

    public String getNoLogisticsNote() {
        return noLogisticsNote;
    }

    public void setNoLogisticsNote(String noLogisticsNote) {
        this.noLogisticsNote = noLogisticsNote;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getDetectCompleteTime() {
        return detectCompleteTime;
    }

    public void setDetectCompleteTime(String detectCompleteTime) {
        this.detectCompleteTime = detectCompleteTime;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public void setIsLogistics(int isLogistics) {
        this.isLogistics = isLogistics;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getSpecimenBackTime() {
        return specimenBackTime;
    }

    public void setSpecimenBackTime(String specimenBackTime) {
        this.specimenBackTime = specimenBackTime;
    }

    public String getSpecimenGoTime() {
        return specimenGoTime;
    }

    public void setSpecimenGoTime(String specimenGoTime) {
        this.specimenGoTime = specimenGoTime;
    }
}
