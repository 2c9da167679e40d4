/*
 * Supplies MapView with one child per map data item. Each child is inflated from item_map_child,
 * placed at a point scaled from the item's X and Y, and opens MFrameLayout with the item's id when
 * tapped. MapView calls onCreateViewHolder, bindViewHolder and getItemLocation per position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.map.MFrameLayout;
import krt.wid.tour_gz.animate.map.MapView;
import krt.wid.tour_gz.bean.map.MapBean;
import com.blankj.utilcode.util.ScreenUtils;

public class MapChildAdapter extends MapView.Adapter {
    private Context context;
    private List<MapBean.MapJsonBean.NewDataBeanX> items;

    @Override
    public void bindViewHolder(MapView.ViewHolder holder, int position) {
        // The cast depends on onCreateViewHolder, which here always returns a ChildHolder.
        bindChild((ChildHolder) holder, position);
    }

    @Override
    public MapView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createChildHolder(viewGroup, viewType);
    }

    public MapChildAdapter(Context context, List<MapBean.MapJsonBean.NewDataBeanX> items) {
        this.context = context;
        // The list is kept by reference, so any change the caller makes to it shows through
        // getItemCount and getItemLocation.
        this.items = items;
    }

    public ChildHolder createChildHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_map_child, parent, false));
    }

    /**
     * The listener reads items.get(position) only at tap time, so if the list changes after
     * binding, a tap sends the id of whatever item is now at that index.
     */
    public void bindChild(ChildHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                context.startActivity(new Intent(context,MFrameLayout.class)
                .putExtra("id",items.get(position).getId()));
            }
        });
    }

    /**
     * 让map能拿到点的位置
     */
    @Override
    public PointF getItemLocation(int position) {
        // Both axes scale by the screen width and are truncated to int. For example, with a screen
        // width of 1080, x of 1.5 and y of 1, the point is (540, 366), because 1080/2.95 is 366.1.
        return new PointF((int) (items.get(position).getX() * ScreenUtils.getScreenWidth() / 3f),
                (int) (items.get(position).getY() * ScreenUtils.getScreenWidth() / 2.95));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ChildHolder extends MapView.ViewHolder {

        public ImageView imageView;

        public ChildHolder(View itemView) {
            super(itemView);
        }
    }
}
