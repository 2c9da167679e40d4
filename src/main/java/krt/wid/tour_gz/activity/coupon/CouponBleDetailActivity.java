/*
 * Shows a shop's beacon coupons once a beacon is reported. initView opens a loading dialog and
 * prepares a card-scaled pager and a horizontal list. Nothing is fetched in loadData. Instead,
 * event runs on the main thread for IndexedValue posts and, for the first one with index 28,
 * parses its JSON value into BleInfo and posts token, uuid, major and minor to
 * ibeacon/getIbeaconData. bindDetail then fills the pager with one BleCouponFragment per coupon
 * and sets the shop name and the held-coupon count and list. Each list item opens
 * CouponUseActivity, and the shop control opens the company profile.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.LocalWebViewActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BleInfo;
import krt.wid.tour_gz.bean.coupon.BleCouponDetailBean;
import krt.wid.tour_gz.bean.coupon.UseCouponBean;

import org.greenrobot.eventbus.ThreadMode;

import android.support.annotation.Nullable;
import unnamed.IndexedValue;
import krt.wid.http.LoadingDialog;
import unnamed.ConfigHolder;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CardScalePageTransformer;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import org.greenrobot.eventbus.Subscribe;

public class CouponBleDetailActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shop)
    TextView shop;
    UseCouponAdapter useAdapter;
    /**
     * Null until a successful response; the shop click and bindDetail do nothing while it is null.
     */
    private BleCouponDetailBean detail;
    LoadingDialog loadingDialog;
    /**
     * Only set to true, never reset, so at most one beacon request is sent per activity instance.
     */
    private boolean requested;

    @OnClick(R.id.shop)
    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop:
                // Opens the company profile text with an empty title, and only after detail has
                // loaded.
                if (detail != null)
                    LocalWebViewActivity.startWithContent(this, "", detail.getOperateEnterprice().getCompanyProfile());
                break;
        }
    }

    @Override
    public void initView() {
        // Shown at once with a transparent window background. It is closed by bindDetail, by a
        // network error or by onStop.
        loadingDialog = new LoadingDialog(this, ConfigHolder.getInstance().getIndicatorName());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new CardScalePageTransformer(0.7f));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        useAdapter = new UseCouponAdapter(null);
        recyclerView.setAdapter(useAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IndexedValue event) {
        //收到检测到beacon消息
        if (event.index == 28 & !requested) {
            // The value is cast to String, so an index-28 event must carry a JSON string; any
            // other type throws ClassCastException.
            String data = (String) event.value;
            // Set before the request goes out, so beacon events arriving while it is in flight are
            // ignored.
            requested = true;
            BleInfo ble = JsonUtils.parseObject(data, BleInfo.class);
            OkGo.<Result<BleCouponDetailBean>>post(ServerConfig.apiUrl("ibeacon/getIbeaconData"))
                    .params("token", spUtil.getToken())
                    .params("uuid", ble.getUuid())
                    .params("major", ble.getMajor())
                    .params("minor", ble.getMinor())
                    .execute(new MCallBack<Result<BleCouponDetailBean>>(this, false) {
                        @Override
                        public void onSuccess(Response<Result<BleCouponDetailBean>> response) {
                            Result<BleCouponDetailBean> body = response.body();
                            if (body.isSuccess()) {
                                detail = body.data;
                                bindDetail();
                            } else {
                                ToastUtil.showToast(CouponBleDetailActivity.this, body.msg);
                            }
                        }

                        @Override
                        public void onError(Response<Result<BleCouponDetailBean>> response) {
                            // Calls super first so MCallBack's own error handling still runs, then
                            // closes the dialog.
                            super.onError(response);
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    private void bindDetail() {
        if (detail == null) {
            return;
        }
        loadingDialog.dismiss();
        // The pager adapter keeps its own reference to this coupon list rather than reading detail
        // later.
        viewPager.setAdapter(new BleCouponPagerAdapter(getSupportFragmentManager(), detail.getCouponList()));
        name.setText(detail.getOperateEnterprice().getName());
        // The count is the size of couponUseList; for 3 the text reads "您共有此店铺券3张" with the 3 in
        // colour.
        countTv.setText(buildCountText(detail.getCouponUseList().size()));
        if (detail.getCouponUseList().isEmpty()) {
            // An empty use list shows the coupon_empty_view layout instead of rows.
            useAdapter.setEmptyView(LayoutInflater.from(CouponBleDetailActivity.this).inflate(R.layout.coupon_empty_view, null, false));
        } else {
            useAdapter.setNewData(detail.getCouponUseList());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only dismisses a dialog that is still showing, for when the activity leaves the screen
        // before data arrives.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private SpannableStringBuilder buildCountText(int count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("您共有此店铺券");

        String str = count + "";
        ForegroundColorSpan fgCSpan = new ForegroundColorSpan(Color.parseColor("#f73335"));
        SpannableString spannableString = new SpannableString(str);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the number take the colour, but
        // not text at its end, so the appended "张" stays uncoloured.
        spannableString.setSpan(fgCSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(spannableString);
        ssb.append("张");
        return ssb;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon_ble_detail;
    }

    @Override
    public void loadData() {

    }

    class UseCouponAdapter extends BaseQuickAdapter<UseCouponBean, BaseViewHolder> {
        public UseCouponAdapter(@Nullable List<UseCouponBean> data) {
            super(R.layout.item_user_coupon, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final UseCouponBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(final BaseViewHolder holder, final UseCouponBean bean) {
            ImageLoadUtil.loadImage(mContext, bean.getImg(), holder.getView(R.id.img));
            holder.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped row image and the transition name use_img to
                    // startActivityTransform. The coupon id is sent as a string extra named "id".
                    startActivityTransform((ImageView) holder.getView(R.id.img), "use_img", new Intent(CouponBleDetailActivity.this, CouponUseActivity.class).putExtra("id", bean.getId() + ""));
                }
            });
        }
    }

    class BleCouponPagerAdapter extends FragmentPagerAdapter {

        private List<BleCouponDetailBean.CouponListBean> coupons;

        public BleCouponPagerAdapter(FragmentManager fm, List<BleCouponDetailBean.CouponListBean> couponList) {
            super(fm);
            this.coupons = couponList;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new BleCouponFragment given its coupon before the fragment's views
            // exist, as setCoupon requires.
            return new BleCouponFragment().setCoupon(coupons.get(position));
        }

        @Override
        public int getCount() {
            return coupons.size();
        }
    }
}
