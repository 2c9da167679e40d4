/*
 * An empty placeholder fragment: it inflates layout_frame and does nothing in initView or
 * loadData.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;

public class DefaultFragment extends BaseFragment {
    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {

    }
}
