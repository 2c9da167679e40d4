/*
 * Shows a VIP membership offer. loadData fetches a list of VIP coupon entries from
 * ibeacon/queryVipList, keeps the whole list in coupons, and shows the rule list of the first
 * entry through VipSpaceAdapter. Tapping the pay control starts a VIP payment through WxPayHelper
 * with the stored token and the first entry's code. initView must have created the adapter before
 * loadData's callback arrives, because the callback writes into it.
 */
package krt.wid.tour_gz.activity.coupon;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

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
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.coupon.CouponVipBean;

import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.WxPayHelper;
import android.support.annotation.Nullable;
public class BelcomeVipActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    VipSpaceAdapter adapter;
    /**
     * Last successful response list: null until the first success, and possibly empty after it.
     */
    List<CouponVipBean> coupons;

    @OnClick(R.id.pay)
    @Override
    protected void onClick(View v) {
        // Before loading, or after an empty response, an empty string is passed as the code
        // instead of reading index 0.
        new WxPayHelper(this).startVipPayment(spUtil.getToken(), coupons == null || coupons.isEmpty() ? "" : coupons.get(0).getCode());
    }

    @Override
    public void initView() {
        // The adapter starts with no rows; they arrive later from loadData's callback through
        // setNewData.
        adapter = new VipSpaceAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        OkGo.<Result<List<CouponVipBean>>>get(ServerConfig.apiUrl("ibeacon/queryVipList"))
                .execute(new MCallBack<Result<List<CouponVipBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<CouponVipBean>>> response) {
                        Result<List<CouponVipBean>> body = response.body();
                        // Only the first entry's rule list is displayed; any further entries are
                        // kept in coupons but not rendered, and an empty list leaves the adapter
                        // as it was.
                        if (body.isSuccess()) {
                            coupons = body.data;
                            if (!body.data.isEmpty()) {
                                adapter.setNewData(body.data.get(0).getCouponRuleList());
                            }
                        } else {
                            // On a failed result the server message is toasted and coupons keeps
                            // its previous value.
                            ToastUtil.showToast(BelcomeVipActivity.this, body.msg);
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_belcome_vip;
    }

    class VipSpaceAdapter extends BaseQuickAdapter<CouponVipBean.CouponRuleListBean, BaseViewHolder> {

        String textFormat = "增加至%s个空间";

        public VipSpaceAdapter(@Nullable List<CouponVipBean.CouponRuleListBean> data) {
            super(R.layout.item_vip_space, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponVipBean.CouponRuleListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder holder, CouponVipBean.CouponRuleListBean bean) {
            holder.setText(R.id.name, bean.getName())
                    .setText(R.id.space, buildSpaceText(bean.getUseNum()));
        }

        /**
         * Builds "增加至N个空间" with only N coloured #FC4F65; for a count of 12 the span covers the two
         * characters of "12", and EXCLUSIVE_EXCLUSIVE keeps the appended "个空间" uncoloured.
         */
        private SpannableStringBuilder buildSpaceText(int count) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("增加至");

            String str = count + "";
            ForegroundColorSpan fgCSpan = new ForegroundColorSpan(Color.parseColor("#FC4F65"));
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(fgCSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannableString);
            ssb.append("个空间");
            return ssb;
        }
    }
}
