/*
 * Wraps one row of a multi-type BaseRecyclerViewAdapterHelper list: getItemType returns the stored
 * type, which the adapter uses to pick the row layout, and the chosen constructor decides whether
 * the row carries a ListBean, a CouponListBean or neither.
 */
package krt.wid.tour_gz.bean.yearcard;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class YCouponListBean implements MultiItemEntity {
    public static final int TITLE = 0;//类目
    public static final int USED = 1;//已消费与未消费
    private YCouponBean.ListBean bean;
    private YCouponBean.ListBean.CouponListBean couponListBean;

    private int itemType = USED;

    public YCouponListBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The type is not checked against the payload, and passing a bare null as the second argument
     * is ambiguous between this and the next constructor, so it needs a cast.
     */
    public YCouponListBean(int type, YCouponBean.ListBean.CouponListBean bean) {
        itemType = type;
        couponListBean = bean;
    }

    public YCouponListBean(int type, YCouponBean.ListBean bean) {
        itemType = type;
        this.bean = bean;
    }

    public YCouponBean.ListBean getBean() {
        return bean;
    }

    public YCouponBean.ListBean.CouponListBean getCouponListBean() {
        return couponListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
