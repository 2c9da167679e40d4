/*
 * Builds a promotional map from server data by stacking ImageViews in a FrameLayout. Each view is
 * sized and placed from design coordinates scaled to the screen. loadData requests queryMapData,
 * and addMapViews sets loaded so later loadData calls return early. Pieces of type "btn" open
 * AreaActivity with the piece's city code. Scaling treats the design as a 375 by 667 canvas and
 * casts mContext to Activity.
 */
package krt.wid.tour_gz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Priority;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AreaActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.MapBean;

import unnamed.ImageLoadUtil;
import unnamed.ScreenUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class LocationFragment extends BaseFragment {


    @BindView(R.id.content)
    FrameLayout mLayout;

    /**
     * This flag is set only once a successful response reaches addMapViews. A failed request, or a
     * loadData call while one is in flight, sends another request.
     */
    private boolean loaded = false;

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {
        if (loaded) {
            return;
        }
        OkGo.<Result<MapBean>>post(ServerConfig.apiUrl("queryMapData")).execute(new MCallBack<Result<MapBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<Result<MapBean>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                    addMapViews((MapBean) result.data);
                } else {
                    ToastUtil.showToast(mContext, result.msg);
                }
            }
        });


    }


    /**
     * 加载宣传地图
     */
    private void addMapViews(MapBean bean) {
        loaded = true;
        for (final MapBean.DataBean dataBean : bean.getList()) {
            ImageView childImageView = new ImageView(mContext);
            childImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            //模仿设计图线性缩放
            childImageView.setLayoutParams(new ViewGroup.LayoutParams(scaleWidth(dataBean.getWidth()), scaleHeight(dataBean.getHeight())));
            // Copying the sized params into FrameLayout.LayoutParams keeps the scaled width and
            // height while allowing margins. The left and top margins then place the view's corner
            // at the scaled x and y.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(childImageView.getLayoutParams());
            layoutParams.setMargins(scaleX(dataBean.getX()), scaleY(dataBean.getY()), 0, 0);
            childImageView.setLayoutParams(layoutParams);
            // equals is called on the value from getType, so a piece with a null type throws here.
            if (dataBean.getType().equals("btn")) {
                childImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, AreaActivity.class).putExtra("code", dataBean.getCityModel().getCode()));
                    }
                });
            }

            // Load priority follows position: a piece at (0,0) loads HIGH, a piece with both
            // offsets non-zero loads LOW, and a piece with exactly one zero offset loads NORMAL.
            if (dataBean.getX() == 0 && dataBean.getY() == 0) {
                ImageLoadUtil.loadImageWithPriority(mContext, dataBean.getUrl(), childImageView, Priority.HIGH);
            } else if (dataBean.getX() != 0 && dataBean.getY() != 0) {
                ImageLoadUtil.loadImageWithPriority(mContext, dataBean.getUrl(), childImageView, Priority.LOW);
            } else {
                ImageLoadUtil.loadImageWithPriority(mContext, dataBean.getUrl(), childImageView, Priority.NORMAL);
            }

            // Views are added in list order, so later pieces draw on top of earlier ones.
            mLayout.addView(childImageView);
        }
    }


    // 由西往东走
    private int scaleWidth(int width) {
        // Multiplying before dividing keeps integer precision. A width of 100 on a 1080-pixel
        // screen gives 100*1080/375 = 288.
        return width * ScreenUtil.getScreenWidth((Activity) mContext) / 375;
    }

    //从上往下走
    private int scaleHeight(int height) {
        // The remainder is dropped. A height of 50 on a 1920-pixel screen gives 96000/667 = 143.
        return height * ScreenUtil.getScreenHeight((Activity) mContext) / 667;
    }

    /**
     * Positions use the same horizontal and vertical factors as sizes, so the whole layout
     * stretches with the screen.
     */
    private int scaleX(int x) {
        return scaleWidth(x);

    }

    private int scaleY(int y) {
        return scaleHeight(y);
    }
}
