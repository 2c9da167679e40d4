/*
 * Read-only shuttle listing entry with getters only; storePrice is a String, so it is shown as
 * text or must be parsed before any arithmetic.
 */
package krt.wid.tour_gz.bean.directtrain;

public class DirectTrainBean {
    private String id;
    private String title;
    private String goodsName;
    private String img;
    private String storePrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImg() {
        return img;
    }

    public String getStorePrice() {
        return storePrice;
    }
}
