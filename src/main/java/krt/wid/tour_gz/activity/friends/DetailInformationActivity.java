/*
 * Activity whose layout id is 0 and whose initView, loadData and click hooks are empty, so it sets
 * up no views and loads nothing.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import krt.wid.tour_gz.base.BaseActivity;

public class DetailInformationActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View view) {

    }
}
