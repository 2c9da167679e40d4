/*
 * Holds one card order record as a flat set of plain properties with get/set accessors and no
 * logic, validation or field-to-field links. Fields come in four kinds: Strings, a double total
 * price, ints for id, status, card type, distributor id and inserter, and untyped Object slots for
 * values such as payment details and timestamps. Data enters only through the setters and leaves
 * through the getters; no method reads more than one field. Equality is object identity, since
 * equals and hashCode are not overridden, so two records with the same orderId still compare as
 * different.
 */
package krt.wid.tour_gz.bean.yearcard.ja_yearcard;

public class JACardInfoBean {

    /**
     * Several flags and types here, such as orderType, isMasterCard and isTransfer, are Strings
     * rather than booleans or enums, so tests must use equals against the source's values.
     */
    private String orderType;
    private String isMasterCard;
    /**
     * A binary double, so sums can pick up rounding error: 0.1 + 0.2 gives 0.30000000000000004;
     * round or use BigDecimal before showing or comparing amounts.
     */
    private double totalPrice;
    /**
     * Declared as Object, like the other Object fields, so it holds whatever type the producer
     * supplies; check with instanceof before casting, and expect null.
     */
    private Object payTime;
    private String orderId;
    private String distributorType;
    /**
     * A text form kept apart from the int cardtype; no code keeps the two consistent.
     */
    private String cardTypsStr;
    private String receiverIdCard;
    /**
     * Primitive ints such as this cannot be null, so a value never set reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int orderStatus;
    private Object uuid;
    private Object updater;
    private String distributorName;
    private Object payType;
    private String orderPcode;
    private Object paymentId;
    /**
     * The int id is distinct from the String orderId and orderPcode; each is set and read on its
     * own.
     */
    private int id;
    private int cardtype;
    private Object state;
    private String platformName;
    private Object paymentName;
    private String providerName;
    private Object transferPhone;
    private Object paymentMark;
    private Object ftime;
    private String unionId;
    private String isTransfer;
    private String receiverName;
    /**
     * An int, while distributorName and distributorType are Strings; setting one does not fill in
     * the others.
     */
    private int distributorId;
    private String receiverMobile;
    private String renewOrderId;
    private Object updateTime;
    /**
     * Kept as text, so leading zeros survive, unlike in the int fields.
     */
    private String travelCardNum;
    private String enterPriceNo;
    private String userName;
    private int inserter;
    private String userId;
    /**
     * insertTime is a String while updateTime, ftime and payTime are Object, so date handling
     * differs from field to field.
     */
    private String insertTime;
    /**
     * idcard (Object) and receiverIdCard (String) are separate fields; setting one leaves the
     * other unchanged.
     */
    private Object idcard;
    private String orderValidity;
    /**
     * Held as a single String; any splitting into separate ids is left to the caller.
     */
    private String travelCardInfoIds;
    private String region;

    public String getCardTypsStr() {
        return cardTypsStr;
    }

    public void setCardTypsStr(String cardTypsStr) {
        this.cardTypsStr = cardTypsStr;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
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

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    public Object getUpdater() {
        return updater;
    }

    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public String getOrderPcode() {
        return orderPcode;
    }

    public void setOrderPcode(String orderPcode) {
        this.orderPcode = orderPcode;
    }

    public Object getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Object paymentId) {
        this.paymentId = paymentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCardtype() {
        return cardtype;
    }

    public void setCardtype(int cardtype) {
        this.cardtype = cardtype;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Object getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(Object paymentName) {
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

    public void setTransferPhone(Object transferPhone) {
        this.transferPhone = transferPhone;
    }

    public Object getPaymentMark() {
        return paymentMark;
    }

    public void setPaymentMark(Object paymentMark) {
        this.paymentMark = paymentMark;
    }

    public Object getFtime() {
        return ftime;
    }

    public void setFtime(Object ftime) {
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

    public String getRenewOrderId() {
        return renewOrderId;
    }

    public void setRenewOrderId(String renewOrderId) {
        this.renewOrderId = renewOrderId;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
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

    public Object getIdcard() {
        return idcard;
    }

    public void setIdcard(Object idcard) {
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

    public void setTravelCardInfoIds(String travelCardInfoIds) {
        this.travelCardInfoIds = travelCardInfoIds;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Like every setter here, this stores the value as given, with no trimming, null check or
     * format check.
     */
    public void setRegion(String region) {
        this.region = region;
    }
}
