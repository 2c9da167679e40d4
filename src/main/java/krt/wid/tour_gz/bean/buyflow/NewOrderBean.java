/*
 * Wraps a list of order entries, each a GoodsInfoBean. An entry carries id, status and title
 * strings, contact and provider strings, a total price string, an item count and a list of
 * GoodsInfo items. The outer class only holds the list, and the nested static class holds the
 * per-entry fields. Every member is a plain getter or setter with no validation or derived values.
 * Lists are stored and returned by reference and stay null until set.
 */
package krt.wid.tour_gz.bean.buyflow;

import java.util.List;

public class NewOrderBean {

    /**
     * Null until setGoodsInfo is called; the list is kept as passed, so later changes by the
     * caller show here too.
     */
    private List<GoodsInfoBean> goodsInfo;

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Static nested class, so entries can be built without a NewOrderBean; each entry's fields are
     * independent of the others in the list.
     */
    public static class GoodsInfoBean {
        private String id;
        private String goodsReturnStatus;
        private String goodsReturnTitle;
        private String writeCode;
        private String enterPricePhone;
        private String goodsChoiceType;
        private String orderCaption;
        private String orderId;
        /**
         * Kept as a string; this class does no arithmetic with it or with the child items' values.
         */
        private String totalPrice;
        private String orderStatus;
        private String enterPriceNo;
        private String providerName;
        /**
         * Primitive, so it reads 0 when unset. It is set on its own rather than computed from
         * childGoodsList, so the two can disagree.
         */
        private int goodsSumCount;
        /**
         * Same element type used by AfterSaleDetailInfo and OrderDetailBean; null until set and
         * returned by reference.
         */
        private List<GoodsInfo> childGoodsList;
        private String validationImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsReturnStatus() {
            return goodsReturnStatus;
        }

        public void setGoodsReturnStatus(String goodsReturnStatus) {
            this.goodsReturnStatus = goodsReturnStatus;
        }

        public String getGoodsReturnTitle() {
            return goodsReturnTitle;
        }

        public void setGoodsReturnTitle(String goodsReturnTitle) {
            this.goodsReturnTitle = goodsReturnTitle;
        }

        public String getWriteCode() {
            return writeCode;
        }

        public void setWriteCode(String writeCode) {
            this.writeCode = writeCode;
        }

        public String getEnterPricePhone() {
            return enterPricePhone;
        }

        public void setEnterPricePhone(String enterPricePhone) {
            this.enterPricePhone = enterPricePhone;
        }

        public String getGoodsChoiceType() {
            return goodsChoiceType;
        }

        public void setGoodsChoiceType(String goodsChoiceType) {
            this.goodsChoiceType = goodsChoiceType;
        }

        public String getOrderCaption() {
            return orderCaption;
        }

        public void setOrderCaption(String orderCaption) {
            this.orderCaption = orderCaption;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public int getGoodsSumCount() {
            return goodsSumCount;
        }

        public void setGoodsSumCount(int goodsSumCount) {
            this.goodsSumCount = goodsSumCount;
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
}
