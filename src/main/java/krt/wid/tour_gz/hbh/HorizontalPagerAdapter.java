/*
 * Backs a ViewPager with a list of VR entries, one page per entry. Each page inflates
 * item_hbh_banner, loads the entry's img into its image, and makes its play button start
 * VrPlayActivity with the entry's url. Pages are keyed by their own root view. getItemPosition
 * forces every page to be rebuilt on a data change.
 */
package krt.wid.tour_gz.hbh;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.VrPlayActivity;

import unnamed.ImageLoadUtil;

public class HorizontalPagerAdapter extends PagerAdapter{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference, so getCount and click handlers see later changes to the caller's list.
     */
    private List<HBHVrBean> list;

    public HorizontalPagerAdapter(Context context, List<HBHVrBean> list) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list= list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so identity is a direct view
        // comparison.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mLayoutInflater.inflate(R.layout.item_hbh_banner, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.banner_image);
        // The position is fixed when the page is built; the url is read from the list only at
        // click time.
        view.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,VrPlayActivity.class)
                        .putExtra("url",list.get(position).getUrl())
                );
            }
        });



        // Uses img, unlike the activity header, which uses the back image.
        ImageLoadUtil.loadImage(container.getContext(), list.get(position).getImg(), image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // Reports every page as removed, so notifyDataSetChanged destroys and re-inflates all
        // pages instead of keeping stale ones.
        return POSITION_NONE;
    }
}
