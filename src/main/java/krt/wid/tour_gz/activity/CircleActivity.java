/*
 * Hosts TalkFragment, set to view type 1, in the content container; commitAllowingStateLoss lets
 * the transaction go through even after the activity state was saved.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.TalkFragment;

public class CircleActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new TalkFragment().setViewType(1)).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View view) {

    }
}
