/*
 * Read-only shuttle detail with getters only; goodsPrice is a String, and goodsDetails, phone and
 * url are plain strings that read null when absent.
 */
package krt.wid.tour_gz.bean.directtrain;

public class TrainDetailBean {
    private String name;
    private String goodsPrice;
    private String goodsDetails;
    private String phone;
    private String url;

    public String getName() {
        return name;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }
}
