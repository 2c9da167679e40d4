/*
 * Hosts one TalkFragment set up from the intent. The view type comes from "enterType", which
 * defaults to 2, and the keyword comes from "title". The krtNo comes from the stored user info
 * when the type is 2 and from the "krtNo" extra otherwise.
 */
package krt.wid.tour_gz.activity.mine;

import android.view.View;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.TalkFragment;

public class MyTalkActivity extends BaseActivity {

    private int enterType;

    @Override
    public void initView() {
        // With no extra the type is 2, so krtNo then comes from stored user info instead of the
        // intent.
        enterType = getIntent().getIntExtra("enterType", 2);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new TalkFragment()
                .setViewType(enterType)
                .setKrtNo(enterType == 2 ? spUtil.getUserInfo().getUserVo().getKrtNo() + "" : getIntent().getStringExtra("krtNo"))
                .setKeyword(getIntent().getStringExtra("title")))
                .commitAllowingStateLoss();
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }
}
