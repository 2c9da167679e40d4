/*
 * Hosts a single MapFragment in R.id.content under a translucent status bar.
 */
package krt.wid.tour_gz.activity.map;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.MapFragment;

import com.jaeger.library.StatusBarUtil;

public class MapActivity extends BaseActivity {
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initView() {
        // After recreation the manager restores the earlier fragment, so this check keeps a second
        // one from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new MapFragment()).commit();
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
