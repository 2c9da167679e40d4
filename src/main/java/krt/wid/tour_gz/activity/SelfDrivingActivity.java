/*
 * Places a SelfDrivingFragment, typed "Tourism_strategy", into the content frame of the shared
 * title layout. Nothing else happens on this screen: loadData and onClick do nothing.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.SelfDrivingFragment;
import krt.wid.tour_gz.manager.TitleManager;

/**
 * The travel strategy list (jump "queryStrategyList"), titled with the "title" extra.
 */
public class SelfDrivingActivity extends BaseActivity {

    @Override
    public void initView() {
        new TitleManager(this).addText(getIntent().getStringExtra("title"), R.color.color_333333);
        SelfDrivingFragment fragment = new SelfDrivingFragment();
        fragment.setType("Tourism_strategy");
        // The commit goes through even after the activity's state has been saved. In that case
        // this change may be absent on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View view) {

    }
}
