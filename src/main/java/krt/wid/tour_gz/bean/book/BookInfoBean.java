/*
 * Collects one booking in a flat record: provider details, the chosen goods with count and total
 * price, the customer's contact and identity fields, free-text notes and check-in and check-out
 * dates. Every field has a setter and nothing validates, so a caller fills it step by step and
 * anything left unset stays null or 0.
 */
package krt.wid.tour_gz.bean.book;

/** A restaurant or hotel booking, sent to the server as JSON. */
public class BookInfoBean {
    /** 1 hotel, 2 restaurant */
    private int type;
    /**
     * orderType is a String separate from the int type; the two are set independently and nothing
     * here keeps them consistent.
     */
    private String orderType;
    private String enterPriceNo;
    private String providerName;
    private String region;
    private String picture;
    private String storePhone;
    private String goodsId;
    private String goodsName;
    /**
     * goodsCount is an int while totalPrice is a String, and nothing here computes one from the
     * other: a caller booking two items at 99.00 each supplies "198.00" itself.
     */
    private int goodsCount;
    private String totalPrice;
    private String userId;
    private String userName;
    private String userPhone;
    private String trueName;
    /**
     * trueName and idCard are kept exactly as given, with no masking or format check.
     */
    private String idCard;
    private String remark;
    private String bookingContent;
    /**
     * Both dates are Strings with no parsing here, so nothing checks that check-out falls after
     * check-in.
     */
    private String checkInDate;
    private String checkOutDate;

    /**
     * Returns 0 when unset, which is neither listed type code.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getEnterPriceNo() {
        return enterPriceNo;
    }

    public void setEnterPriceNo(String enterPriceNo) {
        this.enterPriceNo = enterPriceNo;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBookingContent() {
        return bookingContent;
    }

    public void setBookingContent(String bookingContent) {
        this.bookingContent = bookingContent;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }
}
