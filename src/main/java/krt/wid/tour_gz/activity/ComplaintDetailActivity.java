/*
 * Shows one complaint fetched by id. initView sets the title and attaches an empty vertical image
 * list. loadData then posts the intent's "id" extra and the user's token to queryComplaintsDetail.
 * On success, showDetail fills the type, time and text views, sets the extra view's visibility by
 * whether pictures exist, and hands the picture list to PicAdapter; on failure the server message
 * is toasted. PicAdapter loads each picture and, on tap, opens an image browser over all the
 * listed pictures, starting at the tapped one.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.QueryComplaintDetail;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ImageLoadUtil;
import unnamed.ImageBrowserHelper;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class ComplaintDetailActivity extends BaseActivity {

    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.insertTime)
    TextView insertTime;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view)
    View view;
    PicAdapter imageAdapter;

    @Override
    public void initView() {
        new TitleManager(this).addText("\u8be6\u60c5", R.color.color_333333);
        // The adapter starts with no data; showDetail later replaces its contents through
        // setNewData.
        imageAdapter = new PicAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(imageAdapter);
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    public void loadData() {
        // Depends on initView having run first, because the success path writes into the views and
        // into the imageAdapter that initView sets up.
        OkGo.<Result<QueryComplaintDetail>>post(ServerConfig.apiUrl("queryComplaintsDetail"))
                .params("id", getIntent().getStringExtra("id"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<QueryComplaintDetail>>(this) {
                    @Override
                    public void onSuccess(Response<Result<QueryComplaintDetail>> response) {
                        Result<QueryComplaintDetail> result = response.body();
                        // A non-success result leaves the screen as laid out and only shows the
                        // server's message.
                        if (result.isSuccess()) {
                            showDetail(result.data);
                        } else {
                            ToastUtil.showToast(ComplaintDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    private void showDetail(QueryComplaintDetail data) {
        typename.setText("\u7c7b\u522b:" + data.getTypeName());
        insertTime.setText(data.getInsertTime());
        content.setText(data.getContents());
        // An empty picture list makes the view INVISIBLE rather than GONE, so it keeps its space
        // and the layout does not shift.
        if (data.getPicList().size() == 0) {
            //没有图片
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // setNewData replaces whatever list the adapter held, so a repeated load does not append
        // duplicates.
        imageAdapter.setNewData(data.getPicList());
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_complaintdetail;
    }

    /**
     * Binds each picture row by loading its path into R.id.img and attaching a tap handler that
     * opens the full-screen browser.
     */
    class PicAdapter extends BaseQuickAdapter<QueryComplaintDetail.PicListBean, BaseViewHolder> {

        public PicAdapter(@Nullable List<QueryComplaintDetail.PicListBean> data) {
            super(R.layout.item_complaintimg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryComplaintDetail.PicListBean item) {
            bindImage(helper, item);
        }

        /**
         * Rebuilt each time the viewer opens, so it always mirrors the adapter's current data.
         */
        private ArrayList<String> paths;

        protected void bindImage(final BaseViewHolder holder, QueryComplaintDetail.PicListBean bean) {
            ImageLoadUtil.loadImage(mContext, bean.getPath(), holder.getView(R.id.img));
            //预览
            holder.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row's current position, which becomes the
                    // browser's starting index.
                    openViewer(holder.getLayoutPosition(), (ImageView) view);
                }
            });
        }

        /**
         * Collects every item's path in adapter order, so index p in paths matches row p. For
         * example, tapping the third of five pictures opens the browser at index 2 with all five
         * paths.
         */
        private void openViewer(int p, final ImageView iv) {
            paths = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                paths.add(mData.get(i).getPath());
            }
            ImageBrowserHelper.getInstance().showImageBrowser(mContext, p, paths, iv);
        }
    }
}
