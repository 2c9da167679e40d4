/*
 * Hosts LocationFragment full screen in R.id.content and uses StatusBarHelper to color the status
 * bar instead of the base behavior. It has no data loading or click handling of its own.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.LocationFragment;

import unnamed.StatusBarHelper;

public class LocationActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void setStatusBar() {
        // Color 0 is fully transparent in ARGB.
        StatusBarHelper.setStatusBarColorForView(this, 0, null);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Unlike commitAllowingStateLoss, commit throws if it runs after the activity state was
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new LocationFragment())
                .commit();
    }

    @Override
    protected void onClick(View view) {
    }

}
