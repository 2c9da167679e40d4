/*
 * Holds the detail of one flash-sale goods item as plain properties: the same five long counters
 * and most of the goods text fields of SeckillBean, plus enterpriceName, noteDetail and gglist,
 * without recommendSequence. Unlike SeckillBean, the String fields have no initializer and start
 * as null, while the long counters start at zero. Data enters only through setters and leaves
 * through getters; nothing here validates, parses or links one field to another.
 */
package krt.wid.tour_gz.bean.seckill;

public class SeckillDetailBean {
    /**
     * These accessors sit above the field declarations; Java resolves fields regardless of
     * declaration order, so the placement has no effect.
     */
    public String getEnterpriceName() {
        return enterpriceName;
    }

    public void setEnterpriceName(String enterpriceName) {
        this.enterpriceName = enterpriceName;
    }

    /**
     * img : 商品主图
     * goodsDetails : 商品描述
     * goodsSalenum : 商品售卖总量
     * noteDetail : 商品详情
     * enterPriceNo : 商品id
     * goodsInventory : 库存总量
     * spikeLimitCount : 限制单次购买数量
     * goodsInventoryDetail : 库存
     * goodsChoiceType : 商品推荐类型
     * spikeEndDate : 销售结束时间
     * goodsPrice : 商品售价
     * storePrice : 商品售价
     * id : 商品id
     * isCard : 商品是否免预约
     * goodsName : 商品名称
     * gglist : 规格数据
     */
    private String enterpriceName;
    /**
     * As in SeckillBean, countTime and the four unit counters are independent fields; no code here
     * computes one from another.
     */
    private long countTime = 0L;
    private long days = 0L;
    private long hours = 0L;
    private long minutes = 0L;
    private long seconds = 0L;
    /**
     * Text fields start as null here, so code that moves from SeckillBean, whose fields default to
     * the empty string, needs null checks: getGoodsName().length() throws NullPointerException on
     * a fresh instance.
     */
    private String img;
    private String goodsDetails;
    private String goodsSalenum;
    /**
     * Separate from goodsDetails; both are plain strings with no length or content rule applied
     * here.
     */
    private String noteDetail;
    /**
     * enterPriceNo and enterpriceName have similar names but are two fields with their own
     * accessors; setting one leaves the other unchanged.
     */
    private String enterPriceNo;
    /**
     * Stock counts and the purchase limit are text that starts as null, so check for null before
     * parsing them as numbers.
     */
    private String goodsInventory;
    private String spikeLimitCount;
    private String goodsInventoryDetail;
    private String goodsChoiceType;
    private String spikeEndDate;
    private String goodsPrice;
    private String storePrice;
    private String id;
    private String isCard;
    private String goodsName;
    /**
     * Holds the spec data as a single String rather than a typed list, so any structured entries
     * must be parsed from it by the caller.
     */
    private String gglist;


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

    public String getNoteDetail() {
        return noteDetail;
    }

    public void setNoteDetail(String noteDetail) {
        this.noteDetail = noteDetail;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGglist() {
        return gglist;
    }

    public void setGglist(String gglist) {
        this.gglist = gglist;
    }
}
