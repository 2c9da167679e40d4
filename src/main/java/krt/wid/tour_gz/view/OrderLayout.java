package krt.wid.tour_gz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.buyflow.GoodsInfo;

import unnamed.ImageLoadUtil;

/**
 * The goods rows of an order: picture, name, price and count. With {@code afterSale} each row
 * has an after-sale button ("申请售后", or the return's title once one was applied for) that
 * reports its goods to the listener.
 */
public class OrderLayout extends LinearLayout {

    public interface OnGoodsInfoListener {
        void onGoodsInfoClick(GoodsInfo info);
    }

    private final List<TextView> countViews = new ArrayList<>();

    public OrderLayout(Context context) {
        this(context, null);
    }

    public OrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** {@code type} 1 is the after-sale form, whose count starts at one item returned. */
    public void setData(List<GoodsInfo> goods, boolean afterSale, int type, final OnGoodsInfoListener listener) {
        removeAllViews();
        countViews.clear();
        if (goods == null) {
            return;
        }
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (final GoodsInfo info : goods) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LayoutParams(pad * 9, pad * 9));
            ImageLoadUtil.loadImage(getContext(), info.getGoodsPic(), image);
            TextView name = new TextView(getContext());
            name.setPadding(pad, 0, pad, 0);
            name.setText(info.getGoodsName());
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(getContext());
            right.setOrientation(VERTICAL);
            right.setGravity(Gravity.END);
            TextView price = new TextView(getContext());
            price.setText("￥" + info.getGoodsPrice());
            right.addView(price);
            TextView count = new TextView(getContext());
            count.setText("x" + (type == 1 ? "1" : info.getGoodsCount()));
            countViews.add(count);
            right.addView(count);
            if (afterSale) {
                TextView button = new TextView(getContext());
                button.setPadding(0, pad, 0, 0);
                button.setText("0".equals(info.getIsApplyReturnExchange()) ? "申请售后" : info.getGoodsReturnTitle());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onGoodsInfoClick(info);
                        }
                    }
                });
                right.addView(button);
            }
            row.addView(right);
            addView(row);
        }
    }

    /** Shows {@code count} as the number of items on every row (the after-sale form's count). */
    public void setCount(int count) {
        for (TextView view : countViews) {
            view.setText("x" + count);
        }
    }
}
