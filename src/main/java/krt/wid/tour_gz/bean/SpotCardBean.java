/*
 * Holds one aggregate record in three parts: a single SpotMapBean, a list of CardlistBean entries
 * and a list of SpotLogBean entries, and each SpotLogBean carries its own list of CardjsonBean
 * entries. Every type here is a mutable holder with only the implicit no-argument constructor and
 * get/set pairs. There is no logic, validation or derived value anywhere, so each getter returns
 * exactly what its setter last stored, or the Java default (0, false or null) if it was never set.
 * No call order is enforced, so callers may fill and read fields in any sequence.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

/**
 * The three parts are independent references, so a SpotCardBean can exist with any of them still
 * null, and code reading it must check each one before use.
 */
public class SpotCardBean {


    /**
     * Single spot-level record; it stays null until setSpotMap is called.
     */
    private SpotMapBean spotMap;
    /**
     * Both lists are stored and returned by reference: setCardlist keeps the caller's list object
     * and getCardlist hands back that same object, so adding, removing or reordering through
     * either side changes what the other side sees.
     */
    private List<CardlistBean> cardlist;
    /**
     * Handled the same way as cardlist; an empty list and a null list are distinct states here,
     * and nothing converts one into the other.
     */
    private List<SpotLogBean> spotLog;

    public SpotMapBean getSpotMap() {
        return spotMap;
    }

    public void setSpotMap(SpotMapBean spotMap) {
        this.spotMap = spotMap;
    }

    public List<CardlistBean> getCardlist() {
        return cardlist;
    }

    public void setCardlist(List<CardlistBean> cardlist) {
        this.cardlist = cardlist;
    }

    public List<SpotLogBean> getSpotLog() {
        return spotLog;
    }

    public void setSpotLog(List<SpotLogBean> spotLog) {
        this.spotLog = spotLog;
    }

    /**
     * Static nested, so it can be created with new SpotCardBean.SpotMapBean() without an enclosing
     * SpotCardBean instance; it holds no back-reference to the container that stores it.
     */
    public static class SpotMapBean {

        /**
         * The int fields id, num, px and jsonId read as 0 when never set, so the getter alone
         * cannot tell 0 apart from a value that was never stored.
         */
        private int id;
        private String spotId;
        private String spotName;
        private int num;
        private int px;
        /**
         * price is kept as text, not as a number; any arithmetic needs the caller to parse it, and
         * the string comes back unchanged, including null or text that does not parse.
         */
        private String price;
        private String cardQrcode;
        private String spotQrcode;
        /**
         * state is a String in this class, in CardlistBean and in SpotLogBean; none of them
         * restricts it to a set of allowed values.
         */
        private String state;
        private String enterpriceNo;
        private int jsonId;
        /**
         * timeout and endTime are plain strings; no format is checked or converted here, so
         * comparing them as times is left to the caller.
         */
        private String timeout;
        private String enterpriceName;
        private String jsonQrcode;
        private String name;
        /**
         * networkmac is a String here, while SpotLogBean declares a field with the same name as
         * Object, so code moving the value between the two has to convert it explicitly.
         */
        private String networkmac;
        private String endTime;

        public String getSpotQrcode() {
            return spotQrcode;
        }

        public void setSpotQrcode(String spotQrcode) {
            this.spotQrcode = spotQrcode;
        }

        public String getSpotId() {
            return spotId;
        }

        public void setSpotId(String spotId) {
            this.spotId = spotId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public String getCardQrcode() {
            return cardQrcode;
        }

        public void setCardQrcode(String cardQrcode) {
            this.cardQrcode = cardQrcode;
        }

        public int getJsonId() {
            return jsonId;
        }

        public void setJsonId(int jsonId) {
            this.jsonId = jsonId;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getJsonQrcode() {
            return jsonQrcode;
        }

        public void setJsonQrcode(String jsonQrcode) {
            this.jsonQrcode = jsonQrcode;
        }

        public String getEnterpriceNo() {
            return enterpriceNo;
        }

        public void setEnterpriceNo(String enterpriceNo) {
            this.enterpriceNo = enterpriceNo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEnterpriceName() {
            return enterpriceName;
        }

        public void setEnterpriceName(String enterpriceName) {
            this.enterpriceName = enterpriceName;
        }

        public String getSpotName() {
            return spotName;
        }

        public void setSpotName(String spotName) {
            this.spotName = spotName;
        }

        public String getNetworkmac() {
            return networkmac;
        }

        public void setNetworkmac(String networkmac) {
            this.networkmac = networkmac;
        }
    }

    /**
     * Another static nested holder, one entry of the container's cardlist; besides its stored
     * fields it carries a local selection flag, isSelect, that no other field depends on.
     */
    public static class CardlistBean {


        private int day;
        /**
         * Fields typed as Object, such as paymentName, transferPhone and payTime, accept any value
         * without a type check; test a getter result with instanceof (or against null) before
         * casting, or the cast throws ClassCastException.
         */
        private Object paymentName;
        private String providerName;
        private Object transferPhone;
        private Object paymentMark;
        private String ftime;
        private Object unionId;
        private String isTransfer;
        private String receiverName;
        private String receiverMobile;
        private Object renewOrderId;
        private Object updateTime;
        private String travelCardNum;
        /**
         * Spelled enterPriceNo with a capital P, so its accessors are getEnterPriceNo and
         * setEnterPriceNo, unlike SpotMapBean's getEnterpriceNo; code copying between the two must
         * use each class's own spelling.
         */
        private String enterPriceNo;
        private Object userName;
        private Object inserter;
        /**
         * userId is a String here but an int in SpotLogBean; matching entries across the two needs
         * a conversion, and Integer.parseInt on this value throws NumberFormatException for null
         * or non-numeric text.
         */
        private String userId;
        private String insertTime;
        private String idcard;
        private String flag;
        private Object orderValidity;
        private String travelCardInfoIds;
        private Object region;
        /**
         * isExchange and orderStatus are ints, so unset values read as 0, while the similarly
         * named isTransfer and isMasterCard are strings that read as null when unset.
         */
        private int isExchange;
        private String isMasterCard;
        /**
         * totalPrice is an int, unlike SpotMapBean's String price; this class applies no unit or
         * scale to it.
         */
        private int totalPrice;
        private Object payTime;
        private String orderId;
        private Object distributorType;
        private String kstime;
        private String receiverIdCard;
        private String orderPcode;
        private Object updater;
        private Object distributorName;
        private Object paymentId;
        private String payType;
        private String ctime;
        private int id;
        private String uuid;
        private int orderStatus;
        private String stime;
        private String state;
        private Object platformName;
        private Object distributorId;
        private Object orderType;

        /**
         * The only field given an explicit initial value, false, which matches the Java default;
         * it stays false on every new instance until setSelect(true) is called, and no other
         * method reads or changes it.
         */
        private boolean isSelect = false;


        /**
         * Under JavaBeans naming this pair is a boolean property called select, not isSelect, so
         * tools that follow that convention see isSelect() and setSelect(boolean) as one property
         * named select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public int getIsExchange() {
            return isExchange;
        }

        public void setIsExchange(int isExchange) {
            this.isExchange = isExchange;
        }
    }

    /**
     * Third static nested holder, one entry of the container's spotLog list; it is the only class
     * here that nests a further class, CardjsonBean.
     */
    public static class SpotLogBean {

        private int id;
        private String spotId;
        private String spotName;
        private int cardnum;
        /**
         * insertDate and insertTime are separate strings; nothing here combines or cross-checks
         * them, so keeping them consistent is up to whoever sets them.
         */
        private String insertDate;
        private String insertTime;
        private String yzm;
        private String state;
        /**
         * An int here but a String in CardlistBean; an unset value reads as 0.
         */
        private int userId;
        /**
         * Declared as Object, unlike SpotMapBean's String networkmac, so cast it only after an
         * instanceof check.
         */
        private Object networkmac;
        private String remark;
        private String yjtime;
        private String pushflag;
        /**
         * Held by reference like the outer lists; it is null until setCardjson is called, so code
         * iterating it must check for null first.
         */
        private List<CardjsonBean> cardjson;

        public String getPushflag() {
            return pushflag;
        }

        public void setPushflag(String pushflag) {
            this.pushflag = pushflag;
        }

        public String getSpotId() {
            return spotId;
        }

        public void setSpotId(String spotId) {
            this.spotId = spotId;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getYzm() {
            return yzm;
        }

        public void setYzm(String yzm) {
            this.yzm = yzm;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public int getCardnum() {
            return cardnum;
        }

        public void setCardnum(int cardnum) {
            this.cardnum = cardnum;
        }

        public String getYjtime() {
            return yjtime;
        }

        public void setYjtime(String yjtime) {
            this.yjtime = yjtime;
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

        public Object getNetworkmac() {
            return networkmac;
        }

        public void setNetworkmac(Object networkmac) {
            this.networkmac = networkmac;
        }

        public String getSpotName() {
            return spotName;
        }

        public void setSpotName(String spotName) {
            this.spotName = spotName;
        }

        public List<CardjsonBean> getCardjson() {
            return cardjson;
        }

        public void setCardjson(List<CardjsonBean> cardjson) {
            this.cardjson = cardjson;
        }

        /**
         * Outside code names this type SpotCardBean.SpotLogBean.CardjsonBean; because it is
         * static, no enclosing instance is needed to create it.
         */
        public static class CardjsonBean {

            /**
             * All four fields are strings with no format checks; phone and idcard are stored
             * exactly as given, including null.
             */
            private String orderId;
            private String phone;
            private String idcard;
            private String name;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
