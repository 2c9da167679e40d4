/*
 * Hosts a single order-list fragment under a title bar. The title comes from the "name" extra and
 * the list state from the "state" extra, which must be a numeric string or Integer.valueOf throws.
 */
package krt.wid.tour_gz.activity.order;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.NewOrderFragment;
import krt.wid.tour_gz.manager.TitleManager;

public class OrderActivity extends BaseActivity {

    private NewOrderFragment orderFragment;

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void initView() {
        new TitleManager(this).addText(getIntent().getStringExtra("name"));
        orderFragment = NewOrderFragment.newInstance(Integer.valueOf(getIntent().getStringExtra("state")));
        getSupportFragmentManager().beginTransaction().replace(R.id.content,orderFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }
}
