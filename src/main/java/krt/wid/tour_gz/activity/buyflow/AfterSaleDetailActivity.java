/*
 * Shows one after-sale return request, whose id is taken from the launching intent's "id" extra.
 * initView builds a four-column photo grid and calls loadDetail. When the request succeeds, the
 * response is stored in info, and bindDetail fills the order fields, goods list, photos, and the
 * status text and icon. The two buttons dial numbers taken from info. Tapping a photo opens an
 * image browser over all photo paths, starting at the tapped position.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.buyflow.AfterSaleDetailInfo;
import krt.wid.tour_gz.bean.buyflow.GoodsInfo;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.OrderLayout;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ImageBrowserHelper;
import unnamed.CommonUtils;
import unnamed.ToastUtil;

public class AfterSaleDetailActivity extends BaseActivity {
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.orderTime)
    TextView orderTime;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.orderLayout)
    OrderLayout orderLayout;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.Explain)
    TextView Explain;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.red_tv)
    TextView redTv;
    @BindView(R.id.gray_tv)
    TextView grayTv;
    private AfterSaleDetailAdapter adapter;
    /**
     * Null until loadDetail gets a successful response, and it stays null after a failed one.
     * Every use of info depends on that response.
     */
    private AfterSaleDetailInfo info;

    @Override
    @OnClick({R.id.gray_tv, R.id.red_tv})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.gray_tv:
                // The button does nothing until the detail has arrived. gray_tv dials
                // info.getTel() and red_tv dials info.getEnterPricePhone().
                if (info != null)
                    callPhone(info.getTel());
                break;
            case R.id.red_tv:
                if (info != null)
                    callPhone(info.getEnterPricePhone());
                break;
        }
    }

    private void callPhone(String phone){
        CommonUtils.callPhoneWithPermission(this, phone);
    }

    @Override
    public void initView() {
        new TitleManager(this).addText("售后详情");
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new AfterSaleDetailAdapter(null);
        recycler.setAdapter(adapter);
        // The detail request starts here; loadData is left empty.
        loadDetail();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = new ArrayList<>();
                // info is not null here, because grid rows exist only after bindDetail has filled
                // the adapter from it.
                for (AfterSaleDetailInfo.PhotoListBean i : info.getPhotoList()) {
                    data.add(i.getPath());
                }
                // Casting the tapped item view to ImageView requires the root of
                // item_aftersaledetail to be an ImageView.
                ImageBrowserHelper.getInstance().showImageBrowser(AfterSaleDetailActivity.this, position, data, (ImageView) view);
            }
        });

    }

    private void loadDetail() {
        OkGo.<Result<AfterSaleDetailInfo>>post(ServerConfig.apiUrl("queryReturnGoodsById"))
                .headers("token", spUtil.getToken())
                .params("id", getIntent().getStringExtra("id"))
                .execute(new MCallBack<Result<AfterSaleDetailInfo>>(this) {
                    @Override
                    public void onSuccess(Response<Result<AfterSaleDetailInfo>> response) {
                        Result<AfterSaleDetailInfo> res = response.body();
                        if (res.isSuccess()) {
                            info = res.data;
                            bindDetail();
                        } else ToastUtil.showToast(AfterSaleDetailActivity.this, res.msg);
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_aftersaledetail;
    }

    @Override
    public void loadData() {

    }


    private void bindDetail() {
        if (info != null) {
            adapter.setNewData(info.getPhotoList());

            orderNumber.setText("退单编号:" + info.getReturnServiceId());
            orderTime.setText("申请时间:" + info.getInsertTime());
            // The goods listener is empty, so tapping a goods entry has no effect.
            orderLayout.setData(info.getChildGoodsList(), false, 0, new OrderLayout.OnGoodsInfoListener() {
                @Override
                public void onGoodsInfoClick(GoodsInfo info) {

                }
            });
            count.setText(info.getGoodsCount());
            refund.setText("￥" + info.getGoodsAllPrice());
            reason.setText(info.getReason());
            Explain.setText(info.getReturnContent());
            String state = "";
            int iconRes = R.mipmap.tkcg;
            // Codes 5, 6 and 7 set both the text and a matching icon; every other code keeps the
            // tkcg icon. For example, "-1" shows the refund-failed text with that icon.
            // getGoodsReturnStatus must be non-null, because equals is called on it.
            if (info.getGoodsReturnStatus().equals("5")) {
                state = "等待商家审核";
                iconRes = R.mipmap.ddsjsh;
            } else if (info.getGoodsReturnStatus().equals("6")) {
                state = "等待买家发货";
                iconRes = R.mipmap.ddsjfh;
            } else if (info.getGoodsReturnStatus().equals("7")) {
                state = "等待商家确认收货";
                iconRes = R.mipmap.ddmjqrsh;
            } else if (info.getGoodsReturnStatus().equals("-1"))
                state = "退款失败";
            else if (info.getGoodsReturnStatus().equals("10"))
                state = "等待退款";
            else if (info.getGoodsReturnStatus().equals("11"))
                state = "退款成功";
            else
                state = "未知";
            payState.setText(state);
            ImageLoadUtil.loadImage(this, iconRes, stateImg);


        }
    }

    /**
     * This field is bound like the others even though it is declared below the methods.
     */
    @BindView(R.id.state_img)
    ImageView stateImg;

    /**
     * Each grid cell shows one photo, loaded from its path.
     */
    class AfterSaleDetailAdapter extends BaseQuickAdapter<AfterSaleDetailInfo.PhotoListBean, MViewHolder> {

        public AfterSaleDetailAdapter(@Nullable List<AfterSaleDetailInfo.PhotoListBean> list) {
            super(R.layout.item_aftersaledetail, list);
        }

        @Override
        protected void convert(MViewHolder helper, AfterSaleDetailInfo.PhotoListBean item) {
            helper.loadImage(R.id.img, item.getPath());
        }
    }
}
