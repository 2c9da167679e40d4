/*
 * Shows a grouped coupon list that comes from the caller, not from the network. setCouponBeans
 * must be called before the view is created, because initView flattens the groups once into items.
 * Each group becomes a title row followed by one row per coupon, and a multi-type adapter draws
 * each row with its own layout. Tapping a coupon row opens the coupon detail screen with that
 * coupon's id and state.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.yearcard.YCouponDetailActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.YCouponBean;
import krt.wid.tour_gz.bean.yearcard.YCouponListBean;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class YCouponListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Set through setCouponBeans before initView runs; when null, the list stays empty.
     */
    private List<YCouponBean.ListBean> couponBeans;
    private YCouponListAdapter adapter;

    /**
     * Flattened rows in display order: a group with 3 coupons adds 4 entries, the title first and
     * then its coupons.
     */
    List<YCouponListBean> items = new ArrayList<>();


    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        buildItems();
        adapter = new YCouponListAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    private void buildItems() {
        // Without coupon data there is nothing to flatten, and the adapter is created with the
        // empty list.
        if (couponBeans == null) {
            return;
        }
        for (YCouponBean.ListBean bean : couponBeans) {
            YCouponListBean item = new YCouponListBean(YCouponListBean.TITLE, bean);
            items.add(item);
            // Each group's coupon list is iterated directly, so it has to be non-null.
            for (YCouponBean.ListBean.CouponListBean couponListBean : bean.getCouponList()) {
                item = new YCouponListBean(YCouponListBean.USED, couponListBean);
                items.add(item);
            }
        }
    }

    /**
     * Returns the fragment so the call can be chained onto construction before the fragment is
     * attached.
     */
    public YCouponListFragment setCouponBeans(List<YCouponBean.ListBean> couponBeans) {
        this.couponBeans = couponBeans;
        return this;
    }


    @Override
    protected int bindLayout() {
        return R.layout.fragment_y_coupon_list;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Picks the row layout from each item's type, TITLE or USED, and binds that row in bindItem.
     */
    class YCouponListAdapter extends BaseMultiItemQuickAdapter<YCouponListBean, MViewHolder> {

        @Override
        protected void convert(MViewHolder helper, YCouponListBean item) {
            bindItem(helper, item);
        }

        public YCouponListAdapter(@Nullable List<YCouponListBean> data) {
            super(data);
            addItemType(YCouponListBean.TITLE, R.layout.item_y_coupon_title);
            addItemType(YCouponListBean.USED, R.layout.item_y_coupon_used);
        }

        protected void bindItem(MViewHolder holder, final YCouponListBean item) {
            // The view type equals the item type registered in the constructor, so each case reads
            // only the bean set for that type.
            switch (holder.getItemViewType()) {
                case YCouponListBean.TITLE:
                    holder.setText(R.id.title, item.getBean().getTitle());
                    break;
                case YCouponListBean.USED:
                    // The time text joins the begin and end times with "-"; the price is prefixed
                    // with a yuan sign.
                    holder.loadImage(R.id.logo, item.getCouponListBean().getImg())
                            .setText(R.id.title, item.getCouponListBean().getTitle())
                            .setText(R.id.time, "起止时间: " + item.getCouponListBean().getBeginTime() + "-" + item.getCouponListBean().getEndTime())
                            .setText(R.id.price, "原价: ￥" + item.getCouponListBean().getPrice());

                    // State "0" shows the img_ifgq marker and the kjlb_5 background; any other
                    // state hides the marker and uses kjlb_2.
                    if (item.getCouponListBean().getState().equals("0")) {
                        holder.setVisible(R.id.img_ifgq, true);
                        holder.getView(R.id.clayout2).setBackgroundResource(R.mipmap.kjlb_5);
                    } else {
                        holder.setVisible(R.id.img_ifgq, false);
                        holder.getView(R.id.clayout2).setBackgroundResource(R.mipmap.kjlb_2);
                    }

                    holder.getView(R.id.clayout2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The state is passed along to the detail screen, and isHx is always
                            // "0" from this list.
                            startActivity(new Intent(getActivity(), YCouponDetailActivity.class)
                                    .putExtra("id", item.getCouponListBean().getId())
                                    .putExtra("state", item.getCouponListBean().getState())
                                    .putExtra("isHx", "0")
                                    .putExtra("title", "卡卷详情"));
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
