/*
 * Shows one page of a Cell0 list in a ListAdapter-style adapter: getCount reports only the entries
 * of page pageIndex, and getView offsets each position by pageIndex*pageSize to fetch the right
 * entry. Rows are inflated once and then reused through a ButterKnife-bound ViewHolder kept as the
 * view's tag. Each bind sizes the icon and title spacing in design pixels and loads the icon
 * image.
 */
package krt.wid.tour_gz.adapter.cell;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell0;

import unnamed.BaseListAdapter;
import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;

public class Cell119Adapter extends BaseListAdapter<Cell0> {

    public Cell119Adapter(Context context, List<Cell0> items, int index, int pageSize) {
        super(context, items);
        pageIndex = index;
        this.pageSize = pageSize;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's pageSize always
     * replaces this 10.
     */
    private int pageSize = 10;
    private int pageIndex;

    // 当前页的条目数：满页为 pageSize，最后一页为剩余数量
    @Override
    public int getCount() {
        // Example with 23 items and pageSize 10: pages 0 and 1 report 10, and page 2 reports 23 −
        // 20 = 3. With exactly 20 items, page 1 reports 20 − 10 = 10.
        return getItems().size() > (pageIndex + 1) * pageSize ? pageSize : getItems().size() - pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cell119, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem receives the absolute index, so position 2 on page 1 with pageSize 10 reads item
        // 12.
        Cell0 cell = getItem(position + pageIndex * pageSize);
        holder.tvTitle.setText(cell.getName());
        // The title is 28 design px in raw pixels, the icon is 90×90, and the title sits 14 below
        // the icon.
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,CommonUtils.scaleDesignPx(28));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(90),CommonUtils.scaleDesignPx(90));
        LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTv.topMargin = CommonUtils.scaleDesignPx(14);
        holder.ivImage.setLayoutParams(params);
        holder.tvTitle.setLayoutParams(paramsTv);
        ImageLoadUtil.loadImage(context, cell.getImg(), holder.ivImage);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
