/*
 * Describes one selectable entry with a name, a pay type, three image strings and a selected flag,
 * with no nested object and no logic beyond getters and setters.
 */
package krt.wid.tour_gz.bean.cell;

public class Cell85 {

    private String img;
    private String img0;
    private String img1;
    private String name;
    private String payType;
    /**
     * A primitive boolean, so a new instance starts unselected (false) rather than null, and
     * callers change it through setSelect.
     */
    private boolean select;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg0() {
        return img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
