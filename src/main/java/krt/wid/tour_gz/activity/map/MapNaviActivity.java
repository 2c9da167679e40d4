/*
 * Shows one image, loaded from the "url" extra, under a translucent status bar.
 */
package krt.wid.tour_gz.activity.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.ImageLoadUtil;
import com.jaeger.library.StatusBarUtil;

public class MapNaviActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;

    @Override
    public void initView() {
        // Alpha 0 with no offset view lets the image run under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The url is null when the extra is absent.
        ImageLoadUtil.loadImage(this, getIntent().getStringExtra("url"), img);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_navi_map;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
