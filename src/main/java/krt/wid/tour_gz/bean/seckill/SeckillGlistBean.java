/*
 * Holds one spec entry as five plain text properties with get/set accessors and no logic. Every
 * field starts as null, and numeric-looking values such as count and both prices stay strings, so
 * callers parse them and check for null themselves.
 */
package krt.wid.tour_gz.bean.seckill;

public class SeckillGlistBean {

    /**
     * count : String 数量
     * goodsPrice : String 售价
     * gsp : string 规格名称
     * pwname : 名称
     * storePrice : String 价格
     */

    private String count;
    /**
     * Stored independently of storePrice; nothing here relates the two.
     */
    private String goodsPrice;
    private String gsp;
    private String pwname;
    private String storePrice;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGsp() {
        return gsp;
    }

    public void setGsp(String gsp) {
        this.gsp = gsp;
    }

    public String getPwname() {
        return pwname;
    }

    public void setPwname(String pwname) {
        this.pwname = pwname;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }
}
