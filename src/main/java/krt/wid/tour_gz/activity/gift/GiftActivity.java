/*
 * Shows the gift home page. initView puts a list fragment into the content container under a fixed
 * title. loadData posts the giftHomePage request with that fragment as the callback, so the
 * fragment renders the response. No refresh or load-more listeners are attached.
 */
package krt.wid.tour_gz.activity.gift;

import android.view.View;

import com.lzy.okgo.OkGo;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class GiftActivity extends BaseActivity {

    MRecyclerView listFragment;

    @Override
    public void initView() {
        new TitleManager(this).addText("赣州礼物", R.color.color_333333);
        listFragment = new MRecyclerView();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {
        // listFragment must already have been set by initView, or the request would be executed
        // with a null callback.
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("giftHomePage")).execute(listFragment);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    protected void onClick(View view) {

    }
}
