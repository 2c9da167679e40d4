/*
 * Screen built on BaseActivity that supplies only its layout, activity_surequestion; view setup,
 * data loading and click handling are left empty and do nothing.
 */
package krt.wid.tour_gz.contact.activity;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

/**
 * 确认咨询
 */
public class SureQuestionActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_surequestion;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
