/*
 * Holds six independent String fields behind plain get/set pairs, with no validation or derived
 * values; each getter returns exactly what its setter last stored, or null if it was never set.
 */
package krt.wid.tour_gz.bean;

public class TradingAreaEnterpriceList {


    private String backImg;
    /**
     * enterpriceNo and enterpriceId are separate fields, and nothing here keeps them consistent
     * with each other.
     */
    private String enterpriceNo;
    private String mainImg;
    /**
     * firstDiscount is text, not a number, so any comparison or arithmetic on it needs the caller
     * to parse it first.
     */
    private String firstDiscount;
    private String enterpriceId;
    private String enterpriceName;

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

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getFirstDiscount() {
        return firstDiscount;
    }

    public void setFirstDiscount(String firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public String getEnterpriceId() {
        return enterpriceId;
    }

    public void setEnterpriceId(String enterpriceId) {
        this.enterpriceId = enterpriceId;
    }

    public String getEnterpriceName() {
        return enterpriceName;
    }

    public void setEnterpriceName(String enterpriceName) {
        this.enterpriceName = enterpriceName;
    }
}
