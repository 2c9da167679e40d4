/*
 * Carries one listing entry: names and numbers of an enterprice, several image addresses, a title,
 * price, district, first discount and a latitude/longitude pair. Every field is a String that is
 * null until set, and nothing here converts or checks the values.
 */
package krt.wid.tour_gz.bean;

public class BusinessCircleListBean {

    private String mainImg;
    /**
     * Coordinates are held as text. Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on "" or non-numeric text, so check both lat and lng before using them
     * as numbers.
     */
    private String lng;
    private String wzimg;
    private String dwimg;
    /**
     * enterpriceId and enterpriceNo are separate values with separate setters; setting one does
     * not fill the other.
     */
    private String enterpriceId;
    private String title;
    private String backImg;
    private String enterpriceNo;
    /**
     * Price and firstDiscount are text as well, so any sum or comparison needs parsing first;
     * compared as strings, "9.5" ranks above "10".
     */
    private String price;
    private String district;
    private String firstDiscount;
    private String lat;
    private String enterpriceName;

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getWzimg() {
        return wzimg;
    }

    public void setWzimg(String wzimg) {
        this.wzimg = wzimg;
    }

    public String getDwimg() {
        return dwimg;
    }

    public void setDwimg(String dwimg) {
        this.dwimg = dwimg;
    }

    public String getEnterpriceId() {
        return enterpriceId;
    }

    public void setEnterpriceId(String enterpriceId) {
        this.enterpriceId = enterpriceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getEnterpriceNo() {
        return enterpriceNo;
    }

    public void setEnterpriceNo(String enterpriceNo) {
        this.enterpriceNo = enterpriceNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(String firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getEnterpriceName() {
        return enterpriceName;
    }

    public void setEnterpriceName(String enterpriceName) {
        this.enterpriceName = enterpriceName;
    }
}
