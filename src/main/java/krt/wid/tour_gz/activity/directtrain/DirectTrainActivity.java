/*
 * Shows a list of direct-train items fetched from the server and opens a detail screen for the
 * tapped one. initView builds the adapter and list, and loadData posts to the list endpoint with
 * the stored token. Its callback fills the adapter, shows an empty layout for an empty list, or
 * toasts the server message when the result is not a success. The callback relies on the adapter
 * field that initView creates. Tapping a row passes that row's id as the "id" extra to
 * TrainDetailActivity.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.directtrain.DirectTrainAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.directtrain.DirectTrainBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class DirectTrainActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    DirectTrainAdapter adapter;

    @Override
    public void initView() {
        new TitleManager(this).addText("旅游直通车");
        // The adapter starts with no data; rows appear only through setNewData in the load
        // callback.
        adapter = new DirectTrainAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is only given DirectTrainBean lists.
                DirectTrainBean item = (DirectTrainBean) adapter.getItem(position);
                startActivity(new Intent(DirectTrainActivity.this,TrainDetailActivity.class).putExtra("id", item.getId()));
            }
        });
    }

    @Override
    public void loadData() {
        // The token header comes from spUtil, so a missing or stale token affects this request.
        OkGo.<Result<List<DirectTrainBean>>>post(ServerConfig.apiUrl("queryDireectCarList"))
                .headers("token", spUtil.getToken())
                .execute(new MCallBack<Result<List<DirectTrainBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<DirectTrainBean>>> response) {
                        Result<List<DirectTrainBean>> result = response.body();
                        if (result.isSuccess()){
                            // For an empty list, setNewData is skipped, so existing rows stay and
                            // only the empty_view layout is set.
                            if (result.data.size()==0){
                                adapter.setEmptyView(LayoutInflater.from(DirectTrainActivity.this).inflate(R.layout.empty_view,null));
                            }else {
                               adapter.setNewData(result.data);
                            }
                        }else {
                            // msg is whatever text the server returned with the failed result.
                            ToastUtil.showToast(DirectTrainActivity.this,result.msg);
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_directtrain;
    }

    @Override
    public void onClick(View v) {

    }
}
