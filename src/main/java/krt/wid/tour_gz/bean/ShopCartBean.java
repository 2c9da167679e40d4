/*
 * Groups one shop's cart: message id, shop id and name, a double shipping fee defaulting to 0.0,
 * and a list of GoodItem entries.
 */
package krt.wid.tour_gz.bean;

import java.util.List;

public class ShopCartBean {
    private String msgid;
    private String shopid;
    private String shopname;
    private double shipFees;
    /**
     * Exposed as getList/setList rather than getMList, so the bean property is "list"; the getter
     * returns this same list, not a copy.
     */
    private List<GoodItem> mList;

    public double getShipFees() {
        return shipFees;
    }

    public void setShipFees(double shipFees) {
        this.shipFees = shipFees;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public List<GoodItem> getList() {
        return mList;
    }

    public void setList(List<GoodItem> mList) {
        this.mList = mList;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
