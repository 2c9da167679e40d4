/*
 * Holds six strings with plain getters and setters and no nested types, so unlike most sibling
 * Cell classes it carries no para/item chain.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell122 {

    private String goodsName;
    /**
     * goodsPrice and storePrice use camelCase here, while some Cell classes spell their
     * counterparts goods_price or store_price. Accessor names follow each class's own field
     * spelling.
     */
    private String goodsPrice;
    private String id;
    private String img;
    private String storePrice;
    private String title;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(String storePrice) {
        this.storePrice = storePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
