/*
 * Builds a vertical stack of order rows, one inflated row per GoodItem, showing name, spec, price,
 * count and image. Each row's count stepper and express row are wired to caller-supplied
 * listeners. setData stores the list, the read-only flag and the count listener, then renders at
 * once. The express listener is assigned after rendering, but the click handlers read that field
 * only when clicked, so they still reach it. Each render discards the rows shown before.
 */
package krt.wid.tour_gz.view.buyflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.view.NumberButton;

import android.support.annotation.Nullable;
import unnamed.ImageLoadUtil;

public class ConformOrderLayout extends LinearLayout {

    List<GoodItem> goods;
    /**
     * Read at render time only; changing it afterwards has no effect until setData renders again.
     */
    boolean readOnly = false;
    OnCountChangeListener countListener;
    private OnExpressClickListener expressListener;

    public interface OnExpressClickListener{
        void onExpressClick(int idx);
    }
    public interface OnCountChangeListener {
        void onCountChange(int count,String type);
    }

    public ConformOrderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ConformOrderLayout(Context context) {
        this(context, null);
    }
    /**
     * Same as the full overload with the stepper left editable.
     */
    public void setData(List<GoodItem> goods, boolean readOnly, OnCountChangeListener countListener,OnExpressClickListener expressListener){
        setData(goods, readOnly, countListener, expressListener, true);
    }

    public void setData(List<GoodItem> goods, boolean readOnly, OnCountChangeListener countListener,OnExpressClickListener expressListener, boolean isEnableEdit) {
        this.goods = goods;
        this.readOnly = readOnly;
        this.countListener = countListener;
        renderItems(isEnableEdit);
        this.expressListener = expressListener;
    }

    private void renderItems(boolean isEnableEdit){
        // Rows already shown are removed first, so a null or empty list leaves no rows.
        removeAllViews();
        if (goods == null || goods.isEmpty())return;
        for(int i=0;i<goods.size();i++){
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_conform_good,this,false);
            TextView tv_title =  item.findViewById(R.id.title);
            TextView tv_content =  item.findViewById(R.id.content);
            TextView tv_price =  item.findViewById(R.id.price);
            TextView tv_count =  item.findViewById(R.id.count);
            TextView tv_express = item.findViewById(R.id.textView2);
            ImageView iv_img =  item.findViewById(R.id.img);
            FrameLayout yf_layout = item.findViewById(R.id.yf_layout);
            View divider = item.findViewById(R.id.divider);
            View num_layout = item.findViewById(R.id.num_layout);
            View divider2 = item.findViewById(R.id.divider2);
            View layout = item.findViewById(R.id.layout);
            tv_title.setText(goods.get(i).getGoodname());
            tv_content.setText(goods.get(i).getGspname());
            tv_price.setText("￥ "+goods.get(i).getGoodprice());
            tv_count.setText("X "+goods.get(i).getGoodnum());
            ImageLoadUtil.loadImageWithPlaceholder(getContext(), goods.get(i).getGoodurl(), R.drawable.default_load, iv_img);
            // Items of goodtype "1" hide the express row. Every item needs a non-null goodtype,
            // since equals is called on it here and in later steps.
            yf_layout.setVisibility(goods.get(i).getGoodtype().equals("1")?View.GONE:View.VISIBLE);
            // A null express name shows a placeholder prompt instead of the name.
            tv_express.setText(goods.get(i).getExpressName()==null?"请选择":goods.get(i).getExpressName());
            divider.setVisibility(readOnly?View.GONE:View.VISIBLE);
            num_layout.setVisibility(readOnly?View.GONE:View.VISIBLE);
            // Hidden only when both hold: the item is type "1" and the view is read-only. Type "0"
            // read-only stays visible, and type "1" editable stays visible.
            layout.setVisibility(!goods.get(i).getGoodtype().equals("1")||!readOnly?View.VISIBLE:View.GONE);
            divider2.setVisibility(!readOnly||!goods.get(i).getGoodtype().equals("1")?View.VISIBLE:View.GONE);
            // the second divider finally follows the express row's visibility
            divider2.setVisibility(yf_layout.getVisibility()==View.GONE?View.GONE:View.VISIBLE);
            NumberButton numberButton = item.findViewById(R.id.num_btn);
            numberButton.setCurrentNumber(goods.get(i).getGoodnum());
            // Captured so each listener keeps this row's position. The listeners look up goods at
            // event time, so they see whatever list the field holds then.
            final int index = i;
            numberButton.setEditable(isEnableEdit).setButtonsEnabled(true).setListener(new NumberButton.OnNumberChangeListener() {
                        @Override
                        public void onNumberChange(int value) {
                            // Passes the new stepper value with the item's type, not its index, so
                            // the receiver cannot tell which row changed.
                            countListener.onCountChange(value,goods.get(index).getGoodtype());
                        }
                    });
            yf_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type "0" items forward the click. Rows of other types that show the
                    // express row ignore it.
                    if(goods.get(index).getGoodtype().equals("0")){
                        // The express listener may be null here, because setData assigns it only
                        // after the rows are built.
                        if(expressListener!=null){
                            expressListener.onExpressClick(index);
                        }
                    }
                }
            });
            addView(item);
        }
        invalidate();
    }

}
