/*
 * Holds a single order's details as flat mutable fields: caption, prices, times, status, shipping
 * and express data, provider and receiver details, codes, and a list of GoodsInfo items. Every
 * member is a plain getter or setter with no validation, parsing or derived value, and the
 * accessors are declared in a different order from the fields. Every field except childGoodsList
 * is a String, so amounts, times and countdowns are kept exactly as given.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

public class OrderDetailBean {

    private String orderCaption;
    /**
     * The price-like values totalPrice, shipPrice, goodsAmount and coupon_amount are all strings;
     * this class never adds, compares or checks them against each other.
     */
    private String totalPrice;
    private String insertTime;
    private String writeCode;
    /**
     * countDown and shipCountDown are plain strings; nothing here decrements or refreshes them, so
     * each keeps the value last set.
     */
    private String countDown;
    private String shipCountDown;
    private String orderStatus;
    private String shipPrice;
    private String shipCode;
    private String shipTime;
    private String goodsAmount;
    private String expressCompanyName;
    private String providerName;
    private String enterPricePhone;
    /**
     * Null until set and returned by reference, so edits to the returned list change this object.
     */
    private List<GoodsInfo> childGoodsList;
    private String validationImg;
    private String orderCode;
    /**
     * The only snake_case field besides none other here; its accessors keep that spelling as
     * getCoupon_amount and setCoupon_amount.
     */
    private String coupon_amount;
    /**
     * The receiver fields are independent strings with no format checks; any that was never set
     * reads null.
     */
    private String receiverName;
    private String receiverMobile;
    private String receiverAreaInfo;

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getOrderCaption() {
        return orderCaption;
    }

    public void setOrderCaption(String orderCaption) {
        this.orderCaption = orderCaption;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }


    public String getShipCountDown() {
        return shipCountDown;
    }

    public void setShipCountDown(String shipCountDown) {
        this.shipCountDown = shipCountDown;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getWriteCode() {
        return writeCode;
    }

    public void setWriteCode(String writeCode) {
        this.writeCode = writeCode;
    }

    public String getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(String shipPrice) {
        this.shipPrice = shipPrice;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getEnterPricePhone() {
        return enterPricePhone;
    }

    public void setEnterPricePhone(String enterPricePhone) {
        this.enterPricePhone = enterPricePhone;
    }

    public String getReceiverAreaInfo() {
        return receiverAreaInfo;
    }

    public void setReceiverAreaInfo(String receiverAreaInfo) {
        this.receiverAreaInfo = receiverAreaInfo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }


    /**
     * Returns the string exactly as last set; no elapsed time is applied to it.
     */
    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public List<GoodsInfo> getChildGoodsList() {
        return childGoodsList;
    }

    public void setChildGoodsList(List<GoodsInfo> childGoodsList) {
        this.childGoodsList = childGoodsList;
    }

    public String getValidationImg() {
        return validationImg;
    }

    public void setValidationImg(String validationImg) {
        this.validationImg = validationImg;
    }
}
