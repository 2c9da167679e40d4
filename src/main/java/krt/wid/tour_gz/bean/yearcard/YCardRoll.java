/*
 * Holds the same five text fields as YCardInfo with identical accessors, but as a separate type,
 * so an instance of one cannot be assigned to the other and values must be copied field by field.
 */
package krt.wid.tour_gz.bean.yearcard;

public class YCardRoll {
    /**
     * foodname : String 名称
     * address : String 地址
     * oldprice : String 原价
     * vipprice : String 年卡价格
     * time : String 时间
     */
    private String foodname;
    private String address;
    private String oldprice;
    private String vipprice;
    /**
     * Free text with no date format enforced; it starts as null like every field here.
     */
    private String time;

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
