/*
 * Lists the must-eat entries. initView sets up a vertical list, requests the mastEat endpoint and
 * registers a tap handler. On success, the response's inner data list replaces the adapter's
 * contents; otherwise the server message is toasted. Tapping a row opens WebViewActivity with that
 * row's url and title, with sharing always enabled.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.DeliciousFoodListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.MastEatBean;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class DeliciousFoodListActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private DeliciousFoodListAdapter listAdapter;

    @Override
    public void initView() {
        listAdapter = new DeliciousFoodListAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(listAdapter);
        // The request starts after the adapter is attached, so the success callback has a list to
        // fill.
        loadList();

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list set by
                // loadList.
                startActivity(new Intent(DeliciousFoodListActivity.this, WebViewActivity.class)
                        .putExtra("url", listAdapter.getData().get(position).getUrl())
                        .putExtra("share", true)
                        .putExtra("shareInfo", listAdapter.getData().get(position).getTitle())
                );
            }
        });
    }

    private void loadList() {
        OkGo.<Result<MastEatBean>>post(ServerConfig.apiUrl("mastEat"))
                .execute(new MCallBack<Result<MastEatBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<MastEatBean>> response) {
                        Result<MastEatBean> result = response.body();
                        if (result.isSuccess()) {
                            // setNewData replaces the adapter's list rather than appending to it.
                            listAdapter.setNewData(result.data.getData());
                        } else {
                            ToastUtil.showToast(DeliciousFoodListActivity.this, result.msg);
                        }
                    }
                });

    }

    @Override
    protected void onClick(View v) {

    }


    /**
     * Left empty because the fetch starts from initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_deliciousfoodlist;
    }
}
