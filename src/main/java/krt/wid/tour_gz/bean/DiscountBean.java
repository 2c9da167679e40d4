/*
 * Groups one enterprice record with a list of card records, each a static nested bean.
 * DiscountBean only stores and hands back its two references. The nested EnterpriceBean and
 * CardlistBean likewise just keep values, with no computation, validation or defaults beyond
 * Java's own: null for String and Object fields, 0 for int fields and false for the one boolean.
 * Reading the cards means calling getCardlist, then walking each CardlistBean's getters.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

public class DiscountBean {
    /**
     * Null until setCardlist runs; an empty list and a null list are different states, and callers
     * iterating it must check for null first.
     */
    private List<CardlistBean> cardlist;
    /**
     * Only one enterprice per DiscountBean, while cardlist may hold many cards; nothing in this
     * class ties the cards to it.
     */
    private EnterpriceBean enterprice;


    public EnterpriceBean getEnterprice() {
        return enterprice;
    }

    public void setEnterprice(EnterpriceBean enterprice) {
        this.enterprice = enterprice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering through the
     * returned list changes this bean's cards directly.
     */
    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }


    /**
     * Static nested, so it can be created without a DiscountBean instance. It holds the
     * enterprice's names, image, two QR code strings, codes, discount texts, state and two ints.
     */
    public static class EnterpriceBean {
        /**
         * cardQrcode and spotQrcode are separate text values; neither is generated or checked
         * here.
         */
        private String cardQrcode;
        private String state;
        private String enterpriceName;
        private String enterpriceNo;
        private String mainImg;
        private String spotQrcode;
        private String codes;
        private String firstDiscount;
        /**
         * firstDiscount and discount are independent strings; setting one leaves the other as it
         * was, or null if it was never set.
         */
        private String discount;
        /**
         * id and px are ints, so they read 0 rather than null when never set, and that 0 cannot be
         * told apart from a real zero.
         */
        private int id;
        private int px;

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public String getSpotQrcode() {
            return spotQrcode;
        }

        public void setSpotQrcode(String spotQrcode) {
            this.spotQrcode = spotQrcode;
        }

        public String getEnterpriceNo() {
            return enterpriceNo;
        }

        public void setEnterpriceNo(String enterpriceNo) {
            this.enterpriceNo = enterpriceNo;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCardQrcode() {
            return cardQrcode;
        }

        public void setCardQrcode(String cardQrcode) {
            this.cardQrcode = cardQrcode;
        }

        public String getFirstDiscount() {
            return firstDiscount;
        }

        public void setFirstDiscount(String firstDiscount) {
            this.firstDiscount = firstDiscount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getEnterpriceName() {
            return enterpriceName;
        }

        public void setEnterpriceName(String enterpriceName) {
            this.enterpriceName = enterpriceName;
        }
    }

    /**
     * Static nested record of one card order. String and Object fields start null, the ints start
     * at 0 and isSelected starts false.
     */
    public static class CardlistBean {
        /**
         * The field is named isSelected, but its accessors are isSelected() and setSelected(), so
         * JavaBeans introspection sees a property called selected, not isSelected.
         */
        private boolean isSelected;
        /**
         * Fields typed Object take any value at all. Whatever is stored comes back uncast, so a
         * reader must check the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object distributorId;
        private Object distributorName;
        private String insertTime;
        private String state;
        /**
         * isTransfer, isFirst, isMasterCard, flag and state are Strings, not booleans, so tests on
         * them must compare text with equals and allow for null.
         */
        private String isTransfer;
        private String isFirst;
        /**
         * The time fields ctime, ftime, kstime, stime and insertTime are kept as text. Ordering
         * them by string comparison is only correct when every value has the same fixed-width
         * format.
         */
        private String ctime;
        private String ftime;
        private String flag;
        private String isMasterCard;
        private Object orderType;
        private Object inserter;
        private Object updater;
        private Object updateTime;
        private Object region;
        private Object transferPhone;
        /**
         * receiverMobile is a String while transferPhone is typed Object, so the two phone values
         * need different handling when read.
         */
        private String receiverMobile;
        private Object renewOrderId;
        private Object userName;
        private String travelCardInfoIds;
        /**
         * Being an int, it reads 0 when setIsExchange is never called, which by the note beside it
         * means not exchangeable.
         */
        private int isExchange; //是否可兑换,0表示不可
        /**
         * orderStatus has no range check; any value, including negatives, is stored as given.
         */
        private int orderStatus;
        private String kstime;
        private Object paymentId;
        private String logo;
        private int id;
        private Object paymentName;
        private Object platformName;
        private Object paymentMark;
        /**
         * Spelled with a capital P, unlike enterpriceNo in EnterpriceBean, so the accessors are
         * getEnterPriceNo and setEnterPriceNo and any name-based mapping must use this exact case.
         */
        private String enterPriceNo;
        private Object unionId;
        /**
         * travelCardNum and travelCardInfoIds are single Strings; no splitting into separate
         * values happens in this class.
         */
        private String travelCardNum;
        private Object distributorType;
        private String payType;
        private String stime;
        private String uuid;
        /**
         * userId is a String while userName is typed Object, so the two need different checks when
         * read.
         */
        private String userId;
        /**
         * orderId and orderPcode are separate Strings and renewOrderId is an Object; none of them
         * is derived from another here.
         */
        private String orderId;
        /**
         * receiverIdCard and idcard are kept in separate fields; setting one never fills the
         * other.
         */
        private String receiverIdCard;
        private Object orderValidity;
        private Object payTime;
        private String idcard;
        /**
         * An int, so it holds whole numbers only; a value with a fractional part cannot be
         * represented here.
         */
        private int totalPrice;
        private int day;
        private String receiverName;
        private String providerName;
        private String orderPcode;


        /**
         * Returns the flag last passed to setSelected, or false if that was never called.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Only changes the stored flag; nothing else in this class reacts to it.
         */
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getIsMasterCard() {
            return isMasterCard;
        }

        public void setIsMasterCard(String isMasterCard) {
            this.isMasterCard = isMasterCard;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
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

        public Object getDistributorType() {
            return distributorType;
        }

        public void setDistributorType(Object distributorType) {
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

        public Object getUpdater() {
            return updater;
        }

        public void setUpdater(Object updater) {
            this.updater = updater;
        }

        public Object getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(Object distributorName) {
            this.distributorName = distributorName;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getKstime() {
            return kstime;
        }

        public void setKstime(String kstime) {
            this.kstime = kstime;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getPlatformName() {
            return platformName;
        }

        public void setPlatformName(Object platformName) {
            this.platformName = platformName;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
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

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public Object getUnionId() {
            return unionId;
        }

        public void setUnionId(Object unionId) {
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

        public Object getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(Object distributorId) {
            this.distributorId = distributorId;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public Object getRenewOrderId() {
            return renewOrderId;
        }

        public void setRenewOrderId(Object renewOrderId) {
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

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getInserter() {
            return inserter;
        }

        public void setInserter(Object inserter) {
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

        public Object getOrderValidity() {
            return orderValidity;
        }

        public void setOrderValidity(Object orderValidity) {
            this.orderValidity = orderValidity;
        }

        public String getTravelCardInfoIds() {
            return travelCardInfoIds;
        }

        public void setTravelCardInfoIds(String travelCardInfoIds) {
            this.travelCardInfoIds = travelCardInfoIds;
        }

        public Object getRegion() {
            return region;
        }

        public void setRegion(Object region) {
            this.region = region;
        }

        /**
         * Returns the raw int with no mapping. A check written as != 0 and one written as == 1
         * disagree for a value like 2, so keep callers consistent.
         */
        public int getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(int isExchange) {
            this.isExchange = isExchange;
        }
    }

}
