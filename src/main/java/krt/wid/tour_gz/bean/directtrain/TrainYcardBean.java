/*
 * Holds one record as a flat set of text fields plus a single int, with one getter and one setter
 * per field and no other behaviour. Every String field starts as "", so a fresh instance returns
 * that instead of null from each String getter until a setter is called. Setters store exactly
 * what they are given, with no checks, trimming or conversion. No field depends on another, so
 * fields can be set in any order, and a partial fill leaves the rest at their defaults.
 */
package krt.wid.tour_gz.bean.directtrain;

public class TrainYcardBean {

    /**
     * The only non-String field; it starts at 0, and since an int has no empty state, a default 0
     * cannot be told apart from an explicit setCheckstate(0).
     */
    private int checkstate;
    private String orderType = "";
    private String isMasterCard = "";
    /**
     * The price is kept as text and nothing here parses or checks it, so code that does arithmetic
     * on it must convert it itself and handle the "" default.
     */
    private String totalPrice = "";
    /**
     * Like stime, ftime, updateTime and insertTime below, this is a plain string in whatever
     * format the setter received; no parsing, validation or ordering of times happens in this
     * class.
     */
    private String payTime = "";
    private String orderId = "";
    private String distributorType = "";
    /**
     * Separate from idcard further down; each has its own accessors and neither value is ever
     * copied into the other.
     */
    private String receiverIdCard = "";
    /**
     * orderStatus, state and flag are independent fields, and setting one never updates the
     * others, so a caller that needs them consistent must set each one itself.
     */
    private String orderStatus = "";
    private String stime = "";
    private String uuid = "";
    private String updater = "";
    private String distributorName = "";
    private String payType = "";
    private String orderPcode = "";
    private String paymentId = "";
    private String logo = "";
    /**
     * id, uuid, orderId, paymentId, unionId, userId and distributorId are distinct fields; the
     * bean enforces no uniqueness and no link between them.
     */
    private String id = "";
    private String state = "";
    private String platformName = "";
    /**
     * Kept as a String rather than a number or date, so no range or format check applies to it.
     */
    private String day = "";
    private String paymentName = "";
    private String providerName = "";
    private String transferPhone = "";
    private String paymentMark = "";
    private String ftime = "";
    private String unionId = "";
    private String isTransfer = "";
    private String receiverName = "";
    private String distributorId = "";
    private String receiverMobile = "";
    private String updateTime = "";
    /**
     * Stored as a String, so leading zeros or separators in the value are kept exactly as set.
     */
    private String travelCardNum = "";
    private String enterPriceNo = "";
    private String userName = "";
    private String inserter = "";
    private String userId = "";
    private String insertTime = "";
    private String idcard = "";
    private String orderValidity = "";
    /**
     * Held as one String; nothing here splits or joins it, so if it carries several ids, the
     * caller owns that format.
     */
    private String travelCardInfoIds = "";
    private String region = "";
    private String flag = "";

    public String getFlag() {
        return flag;
    }

    /**
     * Setters assign directly, so passing null replaces the "" default and later getter calls
     * return null.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getCheckstate() {
        return checkstate;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setCheckstate(int checkstate) {
        this.checkstate = checkstate;
    }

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

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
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

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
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

    public String getTransferPhone() {
        return transferPhone;
    }

    public void setTransferPhone(String transferPhone) {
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

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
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

    public String getInserter() {
        return inserter;
    }

    public void setInserter(String inserter) {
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

    /**
     * Returns the stored reference itself; String is immutable, so a caller cannot change the
     * bean's state through the returned value.
     */
    public String getTravelCardInfoIds() {
        return travelCardInfoIds;
    }

    public void setTravelCardInfoIds(String travelCardInfoIds) {
        this.travelCardInfoIds = travelCardInfoIds;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
