/*
 * Lists cases in a RecyclerView and opens HBHDetailActivity with the tapped case's id. initView
 * creates the adapter with no data and sets the click handler. loadData then posts to the
 * queryCaseList endpoint; on success it replaces the adapter's data with the returned list, and
 * otherwise it shows the server message.
 */
package krt.wid.tour_gz.hbh;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class HBHListActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    MyAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_hbh_list;
    }

    @Override
    public void initView() {
        // The adapter is assigned inline so the click listener and loadData's callback can reach
        // it through mAdapter, which must therefore exist before loadData's response arrives.
        recyclerView.setAdapter(mAdapter = new MyAdapter(null));
        // load animation type 2
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the id comes from the list
                // last set by loadData.
                startActivity(new Intent(HBHListActivity.this, HBHDetailActivity.class).putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    @Override
    public void loadData() {
        OkGo.<Result<List<HBHListBean>>>post(ServerConfig.apiUrl("queryCaseList"))
                .execute(new MCallBack<Result<List<HBHListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<HBHListBean>>> response) {
                        Result<List<HBHListBean>> result = response.body();
                        if (result.isSuccess()) {
                            // setNewData swaps in the whole list rather than appending, so a
                            // repeated load does not duplicate items.
                            mAdapter.setNewData(result.data);
                        } else {
                            ToastUtil.showToast(HBHListActivity.this, result.msg);
                        }
                    }
                });
    }


    @Override
    protected void onClick(View view) {

    }

    public class MyAdapter extends BaseQuickAdapter<HBHListBean, MViewHolder> {

        public MyAdapter(@Nullable List<HBHListBean> data) {
            super(R.layout.item_hbh, data);
        }

        @Override
        protected void convert(MViewHolder holder, HBHListBean item) {
            // The theme goes to the name view and the title to the content view. Both images pass
            // default_load to ImageLoadUtil, the main image through its default variant and the
            // logo through its placeholder variant.
            holder.setText(R.id.name, item.getTheme())
                    .setText(R.id.content, item.getTitle());
            ImageLoadUtil.loadImageWithDefault(mContext, item.getImg(), R.drawable.default_load, holder.getView(R.id.img));
            ImageLoadUtil.loadImageWithPlaceholder(mContext, item.getLogo(), R.drawable.default_load, holder.getView(R.id.icon));
        }
    }
}
