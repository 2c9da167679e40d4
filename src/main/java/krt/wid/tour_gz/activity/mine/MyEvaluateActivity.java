package krt.wid.tour_gz.activity.mine;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.EvaluateFragment;
import krt.wid.tour_gz.manager.TitleManager;

/**
 * 我的评价
 */
public class MyEvaluateActivity extends BaseActivity {

    @Override
    public void initView() {
        new TitleManager(this).addText(getIntent().getStringExtra("title"));
        // The screen is a title plus one EvaluateFragment, added when none is restored. The title
        // comes from the "title" extra.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new EvaluateFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }
}
