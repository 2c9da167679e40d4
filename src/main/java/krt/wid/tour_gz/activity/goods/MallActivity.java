/*
 * Shows a shop list by placing an MRecyclerView fragment in R.id.content and posting to the
 * queryShop endpoint with an empty "code" parameter. The fragment itself is passed to execute as
 * the response callback, so loadData must follow initView, which creates that fragment.
 */
package krt.wid.tour_gz.activity.goods;

import android.view.View;

import com.lzy.okgo.OkGo;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class MallActivity extends BaseActivity {
    MRecyclerView listFragment;
    @Override
    public void initView() {
        new TitleManager(this).addText("特产商城", R.color.color_333333);
        listFragment=new MRecyclerView();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void loadData() {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryShop")).params("code","").execute(listFragment);
    }

    @Override
    public void onClick(View v) {

    }
}
