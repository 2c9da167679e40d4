/*
 * Holds one search hit: goods name and advertising words, path, platform code, location point,
 * class name, provider and enterprice number, price, sales count and distance. Strings start null,
 * storePrice at 0.0 and goodsSalenum at 0, and nothing is parsed or checked.
 */
package krt.wid.tour_gz.bean;

public class SearchResultBean {

    private String goodsName;
    private String path;
    private String platformCode;
    /**
     * locationPoint and distance are text, so computing with them needs parsing first, and an
     * unset value is null, not zero.
     */
    private String locationPoint;
    private String className;
    private String goodsAdWords;
    private String providerName;
    /**
     * A double, so decimal prices carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Round or format before display or comparison.
     */
    private double storePrice;
    /**
     * An unset count reads 0, the same as a real count of zero.
     */
    private int goodsSalenum;
    private String enterpriceNo;
    private String distance;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getLocationPoint() {
        return locationPoint;
    }

    public void setLocationPoint(String locationPoint) {
        this.locationPoint = locationPoint;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGoodsAdWords() {
        return goodsAdWords;
    }

    public void setGoodsAdWords(String goodsAdWords) {
        this.goodsAdWords = goodsAdWords;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public int getGoodsSalenum() {
        return goodsSalenum;
    }

    public void setGoodsSalenum(int goodsSalenum) {
        this.goodsSalenum = goodsSalenum;
    }

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public void setEnterpriceNo(String enterpriceNo) {
        this.enterpriceNo = enterpriceNo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
