/*
 * Shows a vertical list of images for one item and opens a full-screen image browser when an image
 * is tapped. initView reads the "id" and "type" extras, picks the title and attaches an empty
 * adapter to the recycler. loadData then posts type and id to the queryImgList endpoint and fills
 * imagePaths from the answer. loadData must run after initView, because it sends the fields
 * initView sets and feeds the adapter initView creates. The adapter and the browser share the same
 * imagePaths list, so a tapped row's position is also the index of its image in that list.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ImageBrowserHelper;
import unnamed.CommonUtils;
import unnamed.JsonUtils;

public class ImageListActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private ImageListAdapter adapter;
    private String itemId,type;
    /**
     * Entries are only appended, in loadData, and nothing in this class removes them.
     */
    private ArrayList<String> imagePaths;

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        // A type of "1" gets the first title text and any other value gets the second.
        if (type.equals("1")) {
            new TitleManager(this).addText("商品图集",R.color.color_333333);
        }else
            new TitleManager(this).addText("商家图集",R.color.color_333333);

        imagePaths=new ArrayList<>();
        // The adapter starts with no data, and rows appear only once loadData calls setNewData.
        adapter = new ImageListAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast to ImageView relies on R.id.img being the only child click target,
                // which loadImage registers.
                ImageBrowserHelper
                        .getInstance()
                        .showImageBrowser(
                                ImageListActivity.this,
                                position,
                                imagePaths,
                                (ImageView) view);
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_imagelist;
    }

    @Override
    public void loadData() {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryImgList"))
                .params("type", type)
                .params("id", itemId)
                .execute(new MCallBack<Result<BaseListBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<BaseListBean>> response) {
                        Result<BaseListBean> result = response.body();
                        // Only the first section is read. An answer without sections shows no
                        // images.
                        if (result.isSuccess()) {
                            // A null or empty section list returns before setNewData, so the rows
                            // on screen stay as they were.
                            if (result.data.getListsection() == null || result.data.getListsection().isEmpty()) {
                                return;
                            }
                            // only "cell63" entries of the first section carry an image
                            for (int i = 0; i < result.data.getListsection().get(0).getList().size(); i++) {
                                if (result.data.getListsection().get(0).getList().get(i).getType().equals("cell63")) {
                                    // JsonUtils reads the "img" key of the cell's typejson, and
                                    // that value becomes the row's image path.
                                    imagePaths.add(JsonUtils.getString(result.data.getListsection().get(0).getList().get(i).getTypejson(), "img"));
                                }
                            }
                          adapter.setNewData(imagePaths);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    class ImageListAdapter extends BaseQuickAdapter<String, MViewHolder> {

        public ImageListAdapter(@Nullable ArrayList<String> data) {
            super(R.layout.item_imglist, data);
        }

        @Override
        protected void convert(MViewHolder holder, String item) {
            loadImage(holder, item);
        }

        protected void loadImage(MViewHolder holder, String item) {
            // Every row is full width with a fixed height from CommonUtils.scaleDesignPx(395), and
            // these layout params are set before the image load starts.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
            holder.getView(R.id.img).setLayoutParams(layoutParams);
            ImageLoadUtil.loadCenterCropNoAnim(mContext, item, R.drawable.default_load, holder.getView(R.id.img));
            // Registering R.id.img as a child click target is what routes taps to the
            // OnItemChildClickListener set in initView.
            holder.addOnClickListener(R.id.img);
        }
    }
}
