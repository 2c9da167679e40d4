/*
 * Fills BaseActivity's hooks with no behaviour: bindLayout returns 0, and initView, loadData and
 * onClick have empty bodies.
 */
package krt.wid.tour_gz.contact.activity;

import android.view.View;

import krt.wid.tour_gz.base.BaseActivity;

public class AnswerQuestionActivity extends BaseActivity {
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
    protected void onClick(View v) {

    }
}
