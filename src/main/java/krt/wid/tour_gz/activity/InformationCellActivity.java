/*
 * Lists information cells of one type. initView adds a title bar and puts an MRecyclerView
 * fragment in R.id.content. loadData posts the infoType extra to the queryInformationCell API and
 * passes that fragment to execute as the response callback.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class InformationCellActivity extends BaseActivity{
    private MRecyclerView listFragment;

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void loadData() {
        loadInformationCells();
    }

    @Override
    protected void onClick(View view) {

    }

    @Override
    public void initView() {
        new TitleManager(this);
        // The request hands this fragment to execute, so initView must run before loadData or
        // execute gets null.
        listFragment = new MRecyclerView();
        // commitAllowingStateLoss still commits after state has been saved, but the change can be
        // lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, listFragment).commitAllowingStateLoss();
    }

    private void loadInformationCells() {
        PostRequest postRequest = (PostRequest) OkGo
                .post(ServerConfig.apiUrl("queryInformationCell"))
                .params("infoType", getIntent().getStringExtra("infoType"), new boolean[0]);
        postRequest.execute(listFragment);
    }


}
