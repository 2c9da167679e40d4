/*
 * Food landing screen. initView sets up a two-column grid, starts two independent requests and
 * registers the tap handlers. The mastEat request sets a background image and fills a banner
 * carousel built from BannerHolder pages, keeping its items in bannerData for the page-click
 * handler. The queryInformation request for type "Delicacy" fills the grid adapter. Banner and
 * grid taps both open WebViewActivity with the item's url and title; the banner always enables
 * sharing, the grid only when the item's type is "share". The banner is started in onResume and
 * paused in onPause.
 */
package krt.wid.tour_gz.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.DeliciousFoodAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.DeliciousFoodBean;
import krt.wid.tour_gz.bean.MastEatBean;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtil;

public class DeliciousFoodActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.GourmetList)
    TextView GourmetList;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    private DeliciousFoodAdapter foodAdapter;
    /**
     * Starts as an empty list and is replaced by the server's list when mastEat succeeds; the
     * page-click handler indexes into it by banner position.
     */
    private List<MastEatBean.DataBean> bannerData = new ArrayList<>();

    @Override
    @OnClick({R.id.back, R.id.GourmetList})
    protected void onClick(View v) {
        // Ids other than the two named in the annotation fall through and do nothing.
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.GourmetList://美食列表
                startActivity(new Intent(this, DeliciousFoodListActivity.class));
                break;

        }
    }

    @Override
    public void initView() {
        foodAdapter = new DeliciousFoodAdapter(null);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(foodAdapter);
        // The two requests do not depend on each other, so the banner and the grid may fill in
        // either order.
        loadBanner();
        loadFoodList();

        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Page i indexes bannerData, which holds the same list given to banner.setPages,
                // so the positions line up.
                if (bannerData != null) {
                    startActivity(new Intent(DeliciousFoodActivity.this, WebViewActivity.class)
                            .putExtra("url", bannerData.get(i).getUrl())
                            .putExtra("share", true)
                            .putExtra("shareInfo", bannerData.get(i).getTitle())
                    );
                }
            }
        });

        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row's data from the adapter. The share flag is derived from the
                // type: "share" gives true, any other type gives false.
                startActivity(new Intent(DeliciousFoodActivity.this, WebViewActivity.class)
                        .putExtra("url", foodAdapter.getData().get(position).getUrl())
                        .putExtra("share", foodAdapter.getData().get(position).getType().equals("share"))
                        .putExtra("shareInfo", foodAdapter.getData().get(position).getTitle())
                );
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start and pause bracket the visible period, so the carousel runs only while the screen
        // is in the foreground.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    protected void setStatusBar() {
        // A translucent status bar at alpha 0 lets the background image show behind it;
        // setLightMode switches to dark status-bar icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void loadBanner() {
        OkGo.<Result<MastEatBean>>post(ServerConfig.apiUrl("mastEat"))
                .execute(new MCallBack<Result<MastEatBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<MastEatBean>> response) {
                        Result<MastEatBean> result = response.body();
                        if (result.isSuccess()) {
                            ImageLoadUtil.loadImage(DeliciousFoodActivity.this, result.data.getImg(), bgImg);
                            // Stored before setPages, so a page click indexes the same list that
                            // the banner displays.
                            bannerData = result.data.getData();
                            // The creator is asked for a holder per page, and each call returns a
                            // new BannerHolder.
                            banner.setPages(result.data.getData(), new MZHolderCreator() {
                                @Override
                                public MZViewHolder createViewHolder() {
                                    return createHolder();
                                }

                                public BannerHolder createHolder() {
                                    return new BannerHolder();
                                }
                            });
                        } else {
                            ToastUtil.showToast(DeliciousFoodActivity.this, result.msg);
                        }
                    }
                });
    }

    private void loadFoodList() {
        // removeParam makes sure no "length" parameter goes out with this request; only "type" is
        // added here.
        OkGo.<Result<List<DeliciousFoodBean>>>post(ServerConfig.apiUrl("queryInformation"))
                .params("type", "Delicacy")
                .removeParam("length")
                .execute(new MCallBack<Result<List<DeliciousFoodBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<DeliciousFoodBean>>> response) {
                        Result<List<DeliciousFoodBean>> result = response.body();
                        if (result.isSuccess()) {
                            foodAdapter.setNewData(result.data);
                        } else {
                            ToastUtil.showToast(DeliciousFoodActivity.this, result.msg);
                        }
                    }
                });

    }

    /**
     * Left empty because both requests start from initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_deliciousfood;
    }


    /**
     * One holder per banner page. createView inflates item_deliciousfood and caches its four child
     * views; onBind then fills them from the page's data.
     */
    public static class BannerHolder implements MZViewHolder {
        private ImageView topImage;
        private SelectableRoundedImageView image;
        private TextView nameText;
        private TextView descriptionText;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_deliciousfood, null);
            // Child views are looked up once here and reused on every bind.
            topImage = view.findViewById(R.id.topImg);
            image = view.findViewById(R.id.img);
            nameText = view.findViewById(R.id.name);
            descriptionText = view.findViewById(R.id.description);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // The banner passes page data as Object; the cast holds because setPages is given a
            // list of MastEatBean.DataBean.
            bindData(context, position, (MastEatBean.DataBean) data);
        }

        public void bindData(Context context, int position, MastEatBean.DataBean data) {
            ImageLoadUtil.loadImage(context, data.getImg(), topImage);
            // The rounded image is center-cropped with default_load as its placeholder, while the
            // top image uses the plain loader.
            ImageLoadUtil.loadCenterCropNoAnim(context, data.getTopicImg(), R.drawable.default_load, image);
            nameText.setText(data.getTheme());
            descriptionText.setText(data.getTitle());
        }
    }

}
