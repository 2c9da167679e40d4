/*
 * Holds one order record as plain data: a set of private fields, each reached only through a
 * matching getter and setter that read or assign it with no checks, conversion or derived values.
 * Nothing in the class ties one field to another, so state, orderStatus, payTime and the rest can
 * be set in any order and any combination, and a caller must keep them consistent itself.
 * Primitive fields start at 0 and reference fields at null until a setter runs.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

/**
 * 年卡订单
 */
public class JA_OrderBean {
    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a real 0; the same
     * holds for inserter, paymentId, distributorId, orderStatus and day.
     */
    private int id;
    private String uuid;
    /**
     * Times such as stime, insertTime, updateTime, payTime and ftime are kept as raw strings; the
     * bean never parses or checks their format, so comparing or sorting them depends on whatever
     * text was stored.
     */
    private String stime;
    private int inserter;
    private String insertTime;
    /**
     * Typed Object rather than int or String, so the setter accepts any value, a number, a string
     * or null, and a reader must check the runtime type before using it.
     */
    private Object updater;
    private String updateTime;
    private String remark;
    /**
     * state is a String while orderStatus further down is an int; the class keeps both side by
     * side and never derives one from the other.
     */
    private String state;
    /**
     * A binary double, so amounts like 0.1 are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004, so round before displaying or comparing totals.
     */
    private double totalPrice;
    private String paymentMark;
    private int paymentId;
    private String paymentName;
    private int distributorId;
    private String distributorName;
    private String providerName;
    private String idcard;
    private int orderStatus;
    private String cardtype;
    private String orderId;
    private String travelCardNum;
    private String enterPriceNo;
    private String region;
    private String userName;
    private String userId;
    private String receiverMobile;
    private String receiverName;
    private String payTime;
    private String orderValidity;
    private String payType;
    private String orderType;
    private String distributorType;
    private String unionId;
    /**
     * Flag kept as a String, not a boolean; the bean places no limit on its text, and the same
     * holds for isTransfer.
     */
    private String isMasterCard;
    private String receiverIdCard;
    private String picBack;
    private String platformName;
    /**
     * Like updater, typed Object, so any value passes through unchecked.
     */
    private Object transferPhone;
    private String ftime;
    private String isTransfer;
    /**
     * One String, not a list: if it carries several ids, splitting them is left to the caller.
     */
    private String travelCardInfoIds;
    /**
     * Primitive int defaulting to 0; no range is enforced, so a negative value is stored as given.
     */
    private int day;
    private String renewOrderId;
    private String orderPcode;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIsMasterCard() {
        return isMasterCard;
    }

    public void setIsMasterCard(String isMasterCard) {
        this.isMasterCard = isMasterCard;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the amount as passed; negative, NaN or infinite values are not rejected.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDistributorType() {
        return distributorType;
    }

    public void setDistributorType(String distributorType) {
        this.distributorType = distributorType;
    }

    public String getReceiverIdCard() {
        return receiverIdCard;
    }

    public void setReceiverIdCard(String receiverIdCard) {
        this.receiverIdCard = receiverIdCard;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Any int is accepted; the bean defines no set of valid status codes.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Object getUpdater() {
        return updater;
    }

    /**
     * Any Object, including null, is stored; getUpdater hands back that same reference.
     */
    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderPcode() {
        return orderPcode;
    }

    public void setOrderPcode(String orderPcode) {
        this.orderPcode = orderPcode;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Object getTransferPhone() {
        return transferPhone;
    }

    /**
     * Stores any Object as given, with the same unchecked typing as setUpdater.
     */
    public void setTransferPhone(Object transferPhone) {
        this.transferPhone = transferPhone;
    }

    public String getPaymentMark() {
        return paymentMark;
    }

    public void setPaymentMark(String paymentMark) {
        this.paymentMark = paymentMark;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(String isTransfer) {
        this.isTransfer = isTransfer;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public int getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(int distributorId) {
        this.distributorId = distributorId;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getPicBack() {
        return picBack;
    }

    public void setPicBack(String picBack) {
        this.picBack = picBack;
    }

    public String getRenewOrderId() {
        return renewOrderId;
    }

    public void setRenewOrderId(String renewOrderId) {
        this.renewOrderId = renewOrderId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTravelCardNum() {
        return travelCardNum;
    }

    public void setTravelCardNum(String travelCardNum) {
        this.travelCardNum = travelCardNum;
    }

    public String getEnterPriceNo() {
        return enterPriceNo;
    }

    public void setEnterPriceNo(String enterPriceNo) {
        this.enterPriceNo = enterPriceNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getInserter() {
        return inserter;
    }

    public void setInserter(int inserter) {
        this.inserter = inserter;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    public String getTravelCardInfoIds() {
        return travelCardInfoIds;
    }

    /**
     * Stores the string unsplit and unchecked, so getTravelCardInfoIds returns exactly the text
     * set here.
     */
    public void setTravelCardInfoIds(String travelCardInfoIds) {
        this.travelCardInfoIds = travelCardInfoIds;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Like every other setter here it assigns with no validation, so null or an empty string is
     * kept as is.
     */
    public void setRegion(String region) {
        this.region = region;
    }
}
