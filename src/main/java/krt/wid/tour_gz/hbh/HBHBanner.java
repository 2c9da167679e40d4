/*
 * Banner page holder that inflates one item view and keeps its image and play button. On each bind
 * it loads the bean's image and makes the play button open VrPlayActivity with the bean's url as
 * the "url" extra.
 */
package krt.wid.tour_gz.hbh;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.joooonho.SelectableRoundedImageView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.VrPlayActivity;

import unnamed.ImageLoadUtil;

public class HBHBanner implements MZViewHolder<HBHVrBean> {
    SelectableRoundedImageView mImageView;
    ImageView play;

    @Override
    public View createView(Context context) {
        // Inflated without a parent, and the two views are kept in fields, so onBind relies on
        // createView having run first on this holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hbh_banner, null);
        mImageView = view.findViewById(R.id.banner_image);
        play  = view.findViewById(R.id.play);

        return view;
    }

    @Override
    public void onBind(Context context, int position, HBHVrBean bean) {
        ImageLoadUtil.loadImage(context, bean.getImg() , mImageView);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, VrPlayActivity.class).putExtra("url",bean.getUrl()));
            }
        });
    }
}
