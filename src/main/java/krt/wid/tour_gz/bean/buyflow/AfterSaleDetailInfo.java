/*
 * Holds one return-service record as mutable fields with getters and setters and no logic. The
 * fields cover service and status strings, contact and store details, reason text and id, a total
 * price, a list of photo entries and a list of GoodsInfo items. The nested PhotoListBean wraps a
 * single path string, so each photo is an object rather than a bare string. Nothing is validated,
 * copied or derived, and both lists stay null until set and are returned by reference.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

public class AfterSaleDetailInfo {

    private String returnServiceId;
    private String goodsReturnStatus;
    /**
     * Count is a string even though returnReasonId and goodsAllPrice are numeric; nothing here
     * parses it.
     */
    private String goodsCount;
    private String enterPricePhone;
    private String tel;
    private String insertTime;
    private String reason;
    private String returnContent;
    /**
     * Primitive, so it reads 0 when never set rather than null; an unset id cannot be told apart
     * from 0.
     */
    private int returnReasonId;
    /**
     * Primitive double defaulting to 0.0. Being binary floating point, it does not hold amounts
     * such as 0.1 exactly.
     */
    private double goodsAllPrice;
    private String storeAddress;
    private String storeUser;
    private String storePhone;
    /**
     * Declared as Object, so any value type can be stored; a caller must check the runtime type
     * before casting the getter's result.
     */
    private Object returnOrderId;
    private String goodsReturnTitle;
    /**
     * Each entry wraps one path through PhotoListBean; the list is null until setPhotoList is
     * called.
     */
    private List<PhotoListBean> photoList;
    /**
     * Held by reference like photoList, so edits made through the returned list show up in this
     * object.
     */
    private List<GoodsInfo> childGoodsList;

    public String getReturnServiceId() {
        return returnServiceId;
    }

    public void setReturnServiceId(String returnServiceId) {
        this.returnServiceId = returnServiceId;
    }

    public String getGoodsReturnStatus() {
        return goodsReturnStatus;
    }

    public void setGoodsReturnStatus(String goodsReturnStatus) {
        this.goodsReturnStatus = goodsReturnStatus;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getEnterPricePhone() {
        return enterPricePhone;
    }

    public void setEnterPricePhone(String enterPricePhone) {
        this.enterPricePhone = enterPricePhone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }

    public int getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(int returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public double getGoodsAllPrice() {
        return goodsAllPrice;
    }

    public void setGoodsAllPrice(double goodsAllPrice) {
        this.goodsAllPrice = goodsAllPrice;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreUser() {
        return storeUser;
    }

    public void setStoreUser(String storeUser) {
        this.storeUser = storeUser;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public Object getReturnOrderId() {
        return returnOrderId;
    }

    public void setReturnOrderId(Object returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public String getGoodsReturnTitle() {
        return goodsReturnTitle;
    }

    public void setGoodsReturnTitle(String goodsReturnTitle) {
        this.goodsReturnTitle = goodsReturnTitle;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoListBean> photoList) {
        this.photoList = photoList;
    }

    public List<GoodsInfo> getChildGoodsList() {
        return childGoodsList;
    }

    public void setChildGoodsList(List<GoodsInfo> childGoodsList) {
        this.childGoodsList = childGoodsList;
    }

    /**
     * Static nested class, so it can be created without an enclosing AfterSaleDetailInfo; it
     * stores its single path with no checks.
     */
    public static class PhotoListBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
