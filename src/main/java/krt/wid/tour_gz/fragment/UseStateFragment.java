/*
 * Shows the signed-in user's coupons for one `state` value in a RecyclerView. Each load POSTs the
 * token, `state` and `code` to the coupon endpoint and hands the returned list to the inner
 * `CouponAdapter`. `state` is fixed through `setState` before the fragment is shown. `code` can
 * change later: `setCode` reloads at once if the view already exists. Each row shows a rating
 * taken from the item's code string and an expiry warning when few days are left. Tapping a row
 * opens the detail screen, and the use button opens the use screen; both pass the coupon id.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.ratingbar.BaseRatingBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.coupon.CouponUseActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponDetailActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.CouponBean;

import unnamed.CommonUtils;
import unnamed.DateUtil;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class UseStateFragment extends BaseFragment {

    /**
     * Sent as the "state" parameter, and also read while binding rows to choose which views show
     * and whether a row tap navigates.
     */
    int state;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    CouponAdapter adapter;
    /**
     * Starts as an empty string so the "code" parameter is always sent, even if `setCode` is never
     * called.
     */
    private String code = "";

    /**
     * Returns this so it can be chained right after construction; it must run before the first
     * load, because `loadCoupons` and `bindItem` read `state`.
     */
    public UseStateFragment setState(int state) {
        this.state = state;
        return this;
    }

    public void setCode(String code) {
        this.code = code;
        // before the view exists, loadData loads with this code
        if (adapter != null) loadCoupons();
    }

    @Override
    protected void initView(View view) {
        // Starts with no data; the list is filled later by `setNewData` in `loadCoupons`.
        adapter = new CouponAdapter(null);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Rows of state 2 do not react to taps; every other state opens the detail screen for
            // the tapped position.
            if (2 != state) {
                // The row image is the shared element of the "use_img" transition into the detail
                // screen.
                ImageView imageView = (ImageView) view1.findViewById(R.id.img);
                ((BaseActivity) getActivity()).startActivityTransform(imageView, "use_img", new Intent(mContext, MyCouponDetailActivity.class)
                        .putExtra("id", (adapter.getData().get(position)).getId()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_use_state;
    }

    @Override
    protected void loadData() {
        loadCoupons();
    }

    private void loadCoupons() {
        // The token, state and current code are all read when the request is built, so a later
        // `setCode` needs a new call to take effect.
        PostRequest request = OkGo.<Result<List<CouponBean>>>post(ServerConfig.apiUrl("ibeacon/ibeaconMyCoupon")).params("token", spUtil.getToken())
                .params("state", state);
        request.params("code", code).execute(new MCallBack<Result<List<CouponBean>>>(getActivity(), false) {
            @Override
            public void onSuccess(Response<Result<List<CouponBean>>> response) {
                Result<List<CouponBean>> result = response.body();
                // On a failed result, the server's message is shown as a toast and the current
                // list stays as it was.
                if (result.isSuccess()) {
                    adapter.setNewData(result.data);
                    // The empty placeholder is attached only after a successful load that returns
                    // no coupons.
                    if (adapter.getData().isEmpty()) {
                        adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, null));
                    }
                } else {
                    ToastUtil.showToast(mContext, result.msg);
                }
            }
        });
    }

    /**
     * Reparses the string and formats it with the same "yyyy-MM-dd HH:mm" pattern, so a parseable
     * time comes back in that exact layout; unparseable input prints the stack trace and yields
     * "".
     */
    private String formatDate(String apiTime) {
        SimpleDateFormat format;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(format.parse(apiTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Binds each coupon to the item_use_state layout; the state-dependent views read the enclosing
     * fragment's `state`.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
        public CouponAdapter(@Nullable List<CouponBean> data) {
            super(R.layout.item_use_state, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CouponBean item) {
            bindItem(holder, item);
        }

        protected void bindItem(BaseViewHolder holder, CouponBean t) {
            ImageLoadUtil.loadImageWithPlaceholder(mContext, t.getImg(), R.drawable.default_load, holder.getView(R.id.img));
            // `setGone(id, flag)` shows the view when the flag is true and removes it otherwise.
            // So use_layout appears only for state 1, and use_tag and usetv appear only for state
            // 2.
            holder.setText(R.id.name, t.getName())
                    .setText(R.id.remark, t.getRemark())
                    .setText(R.id.date, "有效期至: " + t.getEndTime())
                    .setGone(R.id.use_layout, state == 1)
                    .setGone(R.id.use_tag, state == 2)
                    .setGone(R.id.usetv, state == 2)
                    .setOnClickListener(R.id.use_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the button is clicked, not at bind time,
                            // so the id sent is the one for the row's current position. It is
                            // passed as a String.
                            ImageView imageView = holder.getView(R.id.img);
                            ((BaseActivity) getActivity()).startActivityTransform(imageView, "use_img", new Intent(mContext, CouponUseActivity.class)
                                            .putExtra("id", "" + adapter.getData().get(holder.getLayoutPosition()).getId()));
                        }
                    });

            BaseRatingBar ratingBar = holder.getView(R.id.rating);
            // A null code becomes "" so the switch cannot throw; codes "type1" to "type5" set 1 to
            // 5 stars, and any other value leaves the rating bar untouched.
            switch (t.getCode() == null ? "" : t.getCode()) {
                case "type1":
                    ratingBar.setRating(1);
                    break;
                case "type2":
                    ratingBar.setRating(2);
                    break;
                case "type3":
                    ratingBar.setRating(3);
                    break;
                case "type4":
                    ratingBar.setRating(4);
                    break;
                case "type5":
                    ratingBar.setRating(5);
                    break;
            }

            Date date = new Date();
            // `days` is whatever `DateUtil.daysBetween` reports from now to the end time. The
            // advent label shows only when that is 7 or less: 3 shows "还有3天到期", and 10 hides the
            // label.
            int days = DateUtil.daysBetween(date, DateUtil.parseDate(t.getEndTime()));
            holder.setGone(R.id.advent, days <= 7);
            // The text is set even when the label is hidden.
            holder.setText(R.id.advent, "还有" + days + "天到期");
        }
    }

}
