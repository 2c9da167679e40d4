package krt.wid.tour_gz.bean.coupon;

/** A coupon tab with its count. */
public class CouponCountBean {
    private int num;
    /** drawable id of the tab icon */
    private int img;
    private boolean selected;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
