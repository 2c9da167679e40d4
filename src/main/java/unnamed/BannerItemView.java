/*
 * Supplies banner pages to an MZBanner view: createView inflates one image layout and keeps its
 * ImageView, then onBind casts each item to Cell0 and loads its image into that view with a
 * placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zhouwei.mzbanner.holder.MZViewHolder;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell0;

public class BannerItemView implements MZViewHolder {
    private ImageView image;


    @Override
    public void onBind(Context context, int position, Object o) {
        bindCell( context, position, (Cell0)o);
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img,null);
        // The layout's root is cast straight to ImageView, so item_banner_img needs an ImageView
        // as its root.
        image = (ImageView)view;
        return view;
    }

    public void bindCell(Context context, int position, Cell0 cell0){
        ImageLoadUtil.loadImageWithPlaceholder(context,cell0.getImg(),R.drawable.default_load,image);
    }
}
