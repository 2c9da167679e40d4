package krt.wid.tour_gz.adapter.cell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell0;

import unnamed.BaseListAdapter;
import unnamed.ImageLoadUtil;

/**
 * One page of the home header's channel grid: the page's slice of the whole channel list, each
 * channel shown as its icon and name.
 */
public class MainHeaderChannelAdapter extends BaseListAdapter<Cell0> {

    private final int pageIndex;
    private final int pageSize;

    public MainHeaderChannelAdapter(Context context, List<Cell0> items, int pageIndex, int pageSize) {
        super(context, items);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /** A full page, or what is left on the last one. */
    @Override
    public int getCount() {
        return Math.min(pageSize, getItems().size() - pageIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cell119Adapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_channel_grid, parent, false);
            holder = new Cell119Adapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Cell119Adapter.ViewHolder) convertView.getTag();
        }
        Cell0 cell = getItem(position + pageIndex * pageSize);
        holder.tvTitle.setText(cell.getName());
        ImageLoadUtil.loadImage(context, cell.getImg(), holder.ivImage);
        return convertView;
    }
}
