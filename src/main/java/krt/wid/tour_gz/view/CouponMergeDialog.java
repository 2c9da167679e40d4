/*
 * Full-screen dialog on a dark background that lays out eight entries in a three-column grid.
 * Every cell shows the same image resource, whatever its item value. The Context passed in is kept
 * for the grid's layout manager.
 */
package krt.wid.tour_gz.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CouponMergeDialog extends Dialog {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    List<Integer> items = new ArrayList<>();
    Context context;

    private int[] imageResIds = new int[]{
            R.mipmap.yhq_test_img, R.mipmap.yhq_test_img_2, R.mipmap.yhq_test_img_3
    };

    public CouponMergeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_merge);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1c182d")));
        // -1 is MATCH_PARENT for both width and height, so the window covers the screen.
        getWindow().setLayout(-1, -1);

        ButterKnife.bind(this);

        // Eight items in three columns give rows of 3, 3 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        // Values 0 through 7 are appended to the items field, which the adapter takes as its data.
        for (int i = 0; i < 8; i++) {
            items.add(i);
        }

        CouponImageAdapter adapter = new CouponImageAdapter(items);
        adapter.openLoadAnimation(2);
        recyclerView.setAdapter(adapter);
    }

    class CouponImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public CouponImageAdapter(@Nullable List<Integer> data) {
            super(R.layout.item_dialog_merge, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // The item value is not read, so every cell gets yhq_test_img_3.
            helper.setImageResource(R.id.img, R.mipmap.yhq_test_img_3);
        }
    }
}
