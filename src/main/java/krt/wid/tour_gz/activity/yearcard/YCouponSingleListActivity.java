/*
 * Lists the coupons tied to the enterPriceNo passed in the intent. They are fetched once from
 * queryCouponList in loadData and shown through CouponSingleAdapter. Each row shows its state:
 * expired rows get a marker and a different background. A tap either toasts why the coupon cannot
 * be redeemed or, for a logged-in user, opens YCouponDetailActivity for redemption.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.YCouponSingle;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;
import android.support.annotation.Nullable;
public class YCouponSingleListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CouponSingleAdapter adapter;
    /**
     * Value of the enterPriceNo intent extra, read in initView and sent unchanged with the list
     * request.
     */
    private String priceNo;

    @Override
    public int bindLayout() {
        return R.layout.activity_ycoupon_single_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        new TitleManager(this).addText("卡卷列表");
        priceNo = getIntent().getStringExtra("enterPriceNo");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the whole list is replaced by setNewData when the reply arrives.
        adapter = new CouponSingleAdapter(null);
        mRecyclerView.setAdapter(adapter);

    }


    @Override
    public void loadData() {
        OkGo.<Result<YCouponSingle>>post(ServerConfig.apiUrl("queryCouponList"))
                .params("token", spUtil.getToken())
                .params("enterPriceNo",priceNo)
                .params("user","")
                .execute(new MCallBack<Result<YCouponSingle>>(this) {
                    @Override
                    public void onSuccess(Response<Result<YCouponSingle>> response) {
                        Result<YCouponSingle> result = response.body();
                        if (result.isSuccess()){
                            // There is no paging: the server's list replaces the adapter data in
                            // one go. On failure the message is toasted and the list keeps what it
                            // had.
                            adapter.setNewData(result.data.getList());
                        }else{
                            ToastUtil.showToast(YCouponSingleListActivity.this, result.msg);
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    class CouponSingleAdapter extends BaseQuickAdapter<YCouponSingle.ListBean,MViewHolder>{

        public CouponSingleAdapter(@Nullable List<YCouponSingle.ListBean> data) {
            super(R.layout.item_y_coupon_used, data);
        }

        @Override
        protected void convert(MViewHolder helper, YCouponSingle.ListBean item) {
            bindItem(helper,item);
        }

        protected void bindItem(MViewHolder helper, final YCouponSingle.ListBean item){
            helper.loadImageWithPlaceholder(R.id.logo,item.getImg())
                    .setText(R.id.title,item.getTitle())
                    .setText(R.id.time,"起止时间: "+item.getBeginTime()+"-"+item.getEndTime())
                    .setText(R.id.price,"原价: ￥"+item.getPrice());
            // state is a string code. The click handler below checks 0, 2, 3 and 5, and any other
            // value counts as redeemable.
            final String state = item.getState();
            View clayout2 = helper.getView(R.id.clayout2);
            // Rows are recycled, so the layout's first background is cached in a tag keyed by the
            // view's own id before it is ever changed; later binds can then undo the expired
            // background.
            if(clayout2.getTag(R.id.clayout2)==null){
                clayout2.setTag(R.id.clayout2,new Object[]{clayout2.getBackground()});
            }
            // Example: a row first bound to a state 5 coupon gets kjlb_5; when it is reused for a
            // state 0 coupon, the else branch restores the cached original background.
            if(state.equals("5")){  //已过期
                helper.setVisible(R.id.img_ifgq,true);
                helper.getView(R.id.clayout2).setBackgroundResource(R.mipmap.kjlb_5);
            }else{
                helper.setVisible(R.id.img_ifgq,false);
                clayout2.setBackgroundDrawable((Drawable)((Object[])clayout2.getTag(R.id.clayout2))[0]);
            }
            // A new listener is set on every bind and captures this item's state, so a recycled
            // row never acts on an earlier item.
            helper.getView(R.id.clayout2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(state.equals("0")){
                        ToastUtil.showToast(mContext,"活动未开始,暂不可兑换");
                    }else if(state.equals("2")){
                        ToastUtil.showToast(mContext,"卡卷正在兑换中");
                    }else if(state.equals("3")){
                        ToastUtil.showToast(mContext,"卡卷已使用");
                    }else if(state.equals("5")){
                        ToastUtil.showToast(mContext,"卡卷已过期");
                    }else{
                        // Login is checked only for redeemable states; the other states just
                        // toast.
                        if(!spUtil.isLogin()){
                            startActivity(new Intent(YCouponSingleListActivity.this, LoginActivity.class));
                            return;
                        }
                        // Passes the coupon's cid as id and the row's own id as hxid, with isHx
                        // set to "1", to the detail screen.
                        startActivity(new Intent(mContext,YCouponDetailActivity.class).putExtra("id",item.getCid()).putExtra("hxid",item.getId()).putExtra("state",state).putExtra("isHx","1").putExtra("title","卡卷兑换"));
                    }
                }
            });

        }
    }
}
