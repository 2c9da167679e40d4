/*
 * Holds the display data of one ordered item through getters only. Count and price are strings
 * while the per-item discount is a double, so any total that mixes them must parse the strings
 * first.
 */
package krt.wid.tour_gz.bean.buyflow;

/** One goods line of an order. */
public class GoodsInfo {
    private String id;
    private String goodsName;
    private String goodsPic;
    private String goodsCount;
    private String goodsPrice;
    /**
     * A primitive double, so it reads 0.0 when never set instead of null.
     */
    private double everyGoodsPreferential;
    /**
     * Held as text rather than a boolean, so callers compare its string value.
     */
    private String isApplyReturnExchange;
    private String goodsReturnTitle;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public double getEveryGoodsPreferential() {
        return everyGoodsPreferential;
    }

    public String getIsApplyReturnExchange() {
        return isApplyReturnExchange;
    }

    public String getGoodsReturnTitle() {
        return goodsReturnTitle;
    }
}
