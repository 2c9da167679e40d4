/*
 * Plain mutable record of five text fields (id, addrId, linkname, linktel and remark), each with a
 * getter and setter and no checks.
 */
package krt.wid.tour_gz.bean.seckill;

/** A flash-sale order, sent to the server as JSON. */
public class SeckillDateBean {
    /**
     * All fields start null, and nothing here requires any of them to be set before the object is
     * used.
     */
    private String id;
    /**
     * Kept as text; no format is enforced here.
     */
    private String addrId;
    private String linkname;
    private String linktel;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
