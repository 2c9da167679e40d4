/*
 * Shows a list fragment that fills R.id.content and loads it with home data for three region
 * codes. initView creates the MRecyclerView fragment. loadData posts queryAppHomeData with the
 * code list and passes that fragment as the response callback, so initView must have run first.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ServerConfig;

public class GXActivity extends BaseActivity {

    private MRecyclerView recyclerFragment;

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void initView() {
        recyclerFragment = new MRecyclerView();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, recyclerFragment).commitAllowingStateLoss();
    }

    @Override
    public void loadData() {
        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryAppHomeData"))
                .params("code", "360723,360724,360725"))
                .execute(recyclerFragment);
    }

    @Override
    public void onClick(View v) {

    }
}
