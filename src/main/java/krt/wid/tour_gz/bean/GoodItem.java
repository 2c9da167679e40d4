/*
 * Holds one cart line with getters and setters for the goods, its gsp fields, the shop, shipping
 * and a selection flag. goodnum and select are the only non-text fields. Price, fees and goodcount
 * stay strings, so totals must parse them. Since the line is stored as JSON, select is saved with
 * it.
 */
package krt.wid.tour_gz.bean;

/** One goods line of the shopping cart, stored in preferences as JSON. */
public class GoodItem {
    private String goodid;
    private String goodname;
    private String goodurl;
    /**
     * Text, not a number. Summing prices means parsing this, and non-numeric text fails at that
     * point.
     */
    private String goodprice;
    private String goodtype;
    /**
     * A text count beside the int goodnum. Each setter changes only its own field, so nothing
     * keeps the two equal.
     */
    private String goodcount;
    /**
     * Defaults to 0 when the data lacks it.
     */
    private int goodnum;
    private String gspid;
    private String gspname;
    private String shopid;
    private String shopname;
    private String expressName;
    /**
     * Text, like the price, so parsing it is up to the caller.
     */
    private String shipFees;
    /**
     * Defaults to false, so a line is unchecked unless select was saved as true.
     */
    private boolean select;

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGoodurl() {
        return goodurl;
    }

    public void setGoodurl(String goodurl) {
        this.goodurl = goodurl;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    public String getGoodtype() {
        return goodtype;
    }

    public void setGoodtype(String goodtype) {
        this.goodtype = goodtype;
    }

    public String getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(String goodcount) {
        this.goodcount = goodcount;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public String getGspid() {
        return gspid;
    }

    public void setGspid(String gspid) {
        this.gspid = gspid;
    }

    public String getGspname() {
        return gspname;
    }

    public void setGspname(String gspname) {
        this.gspname = gspname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getShipFees() {
        return shipFees;
    }

    public void setShipFees(String shipFees) {
        this.shipFees = shipFees;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
