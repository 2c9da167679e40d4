/*
 * Shows the usage log of one year-card order as a timeline list. initView reads the order id
 * passed in the Intent and attaches an empty MyAdapter to the RecyclerView. loadData then posts
 * that id with the login token to cardUseLogByOrderId and hands the returned list to the adapter,
 * which renders each entry's insert time and name. A failed result shows the server message as a
 * toast and leaves the list as it was.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YearCardRecordBean;

import unnamed.CircleTimelineDecoration;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class DynamicRecordActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Read from the "orderId" Intent extra in initView and sent as is by loadData, so initView
     * must have set it before the request is made.
     */
    String orderId;
    MyAdapter adapter;
    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        // Starts with no rows; the server list replaces them in loadData's onSuccess.
        adapter = new MyAdapter(null);
        recyclerView.addItemDecoration(new CircleTimelineDecoration(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void loadData() {
        ((PostRequest)OkGo.<Result<List<YearCardRecordBean.UseListBean>>>post(ServerConfig.apiUrl("cardUseLogByOrderId"))
        .params("token", spUtil.getToken())
                .params("orderId",orderId)
        )
                .execute(new MCallBack<Result<List<YearCardRecordBean.UseListBean>>>(this) {

                    @Override
                    public void onSuccess(Response<Result<List<YearCardRecordBean.UseListBean>>> response) {
                        Result<List<YearCardRecordBean.UseListBean>> result = response.body();
                        if(result.isSuccess()){
                            // setNewData swaps in the whole server list, replacing the rows rather
                            // than appending to them.
                            adapter.setNewData(result.data);
                        }else{
                            ToastUtil.showToast(DynamicRecordActivity.this,result.msg);
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_dynamic_record;
    }

    @Override
    protected void onClick(View view) {

    }

    public class MyAdapter extends BaseQuickAdapter<YearCardRecordBean.UseListBean,BaseViewHolder>{

        public MyAdapter( @Nullable List<YearCardRecordBean.UseListBean> data) {
            super(R.layout.item_dynamic_record,data);

        }

        @Override
        protected void convert(BaseViewHolder helper, YearCardRecordBean.UseListBean item) {
            fillItem(helper, item);
        }

        /**
         * Fills one row: the entry's insert time goes to R.id.time and its name to R.id.content.
         * It is protected, so a subclass can change the row text without touching convert.
         */
        protected void fillItem(BaseViewHolder helper, YearCardRecordBean.UseListBean item){
            helper.setText(R.id.time,item.getInsertTime())
                    .setText(R.id.content,item.getName());
        }
    }

}
