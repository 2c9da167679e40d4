/*
 * Shows six coupon categories in a three-column grid. Each cell pairs a title with the icon at the
 * same index, and tapping any cell opens a new CouponMergeDialog. No data is loaded, and the
 * activity's own click callback does nothing.
 */
package krt.wid.tour_gz.activity.coupon;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.view.CouponMergeDialog;

import android.support.annotation.Nullable;
import com.jaeger.library.StatusBarUtil;

/**
 * 合并优惠券
 */
public class MergeCouponActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * titles and icons are parallel arrays; they must keep the same length and order, because a
     * cell's icon is looked up by its position.
     */
    private String[] titles = new String[]{"门票", "餐饮", "酒店", "农家乐", "线路", "特产"};
    private int[] icons=new int[]{R.mipmap.mp,R.mipmap.noodle,R.mipmap.hotel,R.mipmap.njl,R.mipmap.icon,R.mipmap.tc};

    @Override
    public int bindLayout() {
        return R.layout.activity_merge_coupon;
    }

    @Override
    public void initView() {
        // With three columns, the six entries fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new CouponAdapter(Arrays.asList(titles)));
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#8b79e1"), 0);
    }


    class CouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CouponAdapter(@Nullable List<String> data) {
            super(R.layout.item_merge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, String title) {
            // getLayoutPosition indexes icons directly, e.g. the fourth cell (position 3) shows
            // titles[3] with icons[3]; the dialog opened on tap does not depend on which cell was
            // tapped.
            holder.setText(R.id.title, title).setImageResource(R.id.img,icons[holder.getLayoutPosition()]).setOnClickListener(R.id.layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CouponMergeDialog(MergeCouponActivity.this).show();
                }
            });
        }
    }


}
