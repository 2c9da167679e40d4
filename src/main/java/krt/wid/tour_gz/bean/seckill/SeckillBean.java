/*
 * Holds one flash-sale goods entry as plain get/set properties: fifteen text fields and five long
 * counters, with no logic linking any of them. Every String field starts as an empty string and
 * every long starts at zero, so a freshly built instance reads as blank rather than null. Values
 * enter only through the setters and leave through the getters, in any order; nothing is validated
 * or converted on the way.
 */
package krt.wid.tour_gz.bean.seckill;

public class SeckillBean {

    /**
     * img : 商品主图
     * goodsDetails : 商品描述
     * goodsSalenum : 商品售卖总量
     * enterPriceNo : 商品ids
     * goodsInventory : 库存
     * recommendSequence : 排序值
     * spikeLimitCount : 单次限购数量
     * goodsInventoryDetail : 库存明细
     * goodsChoiceType : 商品推荐展示方式
     * spikeEndDate : 结束时间
     * goodsPrice : 商品售价
     * storePrice : 商品售价格
     * id : 商品Id
     * isCard : 是否免预约
     * goodsName : 商品名称
     */

    private String img = "";
    private String goodsDetails = "";
    private String goodsSalenum = "";
    private String enterPriceNo = "";
    /**
     * Counts such as this one, the sale total above and the purchase limit below are kept as text;
     * the empty-string default is not a number, so Integer.parseInt on an untouched bean throws
     * NumberFormatException and callers must check first.
     */
    private String goodsInventory = "";
    private String recommendSequence = "";
    private String spikeLimitCount = "";
    private String goodsInventoryDetail = "";
    private String goodsChoiceType = "";
    /**
     * Kept as raw text with no format enforced; any conversion to a date happens outside this
     * class.
     */
    private String spikeEndDate = "";
    /**
     * This and storePrice are independent strings; nothing here compares them or ties one to the
     * other.
     */
    private String goodsPrice = "";
    private String storePrice = "";
    private String id = "";
    /**
     * A text flag rather than a boolean, so compare it with equals against the values the source
     * uses; == on strings compares references.
     */
    private String isCard = "";
    private String goodsName = "";
    /**
     * countTime and the four unit counters below are set separately; no method here derives days,
     * hours, minutes or seconds from countTime, so a caller that updates one must update the
     * others to keep them consistent.
     */
    private long countTime = 0;
    private long days = 0L;
    private long hours = 0L;
    private long minutes = 0L;
    private long seconds = 0L;

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public long getHours() {
        return hours;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }

    public long getMinutes() {
        return minutes;
    }

    public void setMinutes(long minutes) {
        this.minutes = minutes;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public String getGoodsSalenum() {
        return goodsSalenum;
    }

    public void setGoodsSalenum(String goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
    }

    public String getEnterPriceNo() {
        return enterPriceNo;
    }

    public void setEnterPriceNo(String enterPriceNo) {
        this.enterPriceNo = enterPriceNo;
    }

    public String getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(String goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public String getRecommendSequence() {
        return recommendSequence;
    }

    public void setRecommendSequence(String recommendSequence) {
        this.recommendSequence = recommendSequence;
    }

    public String getSpikeLimitCount() {
        return spikeLimitCount;
    }

    public void setSpikeLimitCount(String spikeLimitCount) {
        this.spikeLimitCount = spikeLimitCount;
    }

    public String getGoodsInventoryDetail() {
        return goodsInventoryDetail;
    }

    public void setGoodsInventoryDetail(String goodsInventoryDetail) {
        this.goodsInventoryDetail = goodsInventoryDetail;
    }

    public String getGoodsChoiceType() {
        return goodsChoiceType;
    }

    public void setGoodsChoiceType(String goodsChoiceType) {
        this.goodsChoiceType = goodsChoiceType;
    }

    public String getSpikeEndDate() {
        return spikeEndDate;
    }

    public void setSpikeEndDate(String spikeEndDate) {
        this.spikeEndDate = spikeEndDate;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCard() {
        return isCard;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Setters store null as given, which replaces the empty-string default, so a getter can still
     * return null after a setter call.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
