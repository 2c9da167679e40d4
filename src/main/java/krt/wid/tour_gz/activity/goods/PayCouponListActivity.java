/*
 * Lets the user pick coupons for an order and apply them. An MRecyclerView fragment shows the list
 * fetched from queryLyMyCoupon with the order code and token. A local "action.pay.coupon"
 * broadcast carries JSON that updateSelection folds into selectedItems. The button sends those
 * items to useLyMyCoupon, and on success the activity finishes and broadcasts "action.use.coupon".
 * The receiver registered in initView is unregistered in onDestroy.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.cell.Cell90;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class PayCouponListActivity extends BaseActivity {
    private String orderId;
    private MRecyclerView couponList;
    /**
     * This list holds at most one item per enterprise number, because updateSelection replaces a
     * match rather than appending it. A cell that arrives unselected leaves the list unchanged.
     */
    private List<Cell90.ParaBean.ItemBean> selectedItems = new ArrayList<>();
    private BroadcastReceiver couponReceiver;

    @Override
    public void initView() {
        new TitleManager(this);
        orderId = getIntent().getStringExtra("orderId");
        couponList = new MRecyclerView();

        // The fragment must exist here, because loadData passes it to execute as the response
        // callback.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, couponList)
                .commitAllowingStateLoss();
        couponReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String json = intent.getStringExtra("data");
                updateSelection(json);
            }
        };
        IntentFilter intentFilter = new IntentFilter("action.pay.coupon");
        LocalBroadcastManager.getInstance(this).registerReceiver(couponReceiver, intentFilter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_coupon_list;
    }

    @Override
    public void loadData() {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryLyMyCoupon"))
                .params("orderCode", orderId)
                .params("token", spUtil.getToken())
                .execute(couponList);
    }

    @OnClick(R.id.btn)
    public void useCoupon() {
        // With nothing selected, only a toast is shown and no request is sent.
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "请先勾选优惠券", Toast.LENGTH_SHORT).show();
        } else {
            OkGo.<Result<Object>>post(ServerConfig.apiUrl("useLyMyCoupon"))
                    .params("data", JsonUtils.toJson(selectedItems))
                    .params("token", spUtil.getToken())
                    .execute(new MCallBack<Result<Object>>(this) {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> result = response.body();
                            if (result.isSuccess()) {
                                // Listeners of "action.use.coupon" hear about it only after the
                                // server accepts the coupons. A failure keeps the screen open and
                                // shows the server's msg instead.
                                finish();
                                LocalBroadcastManager.getInstance(PayCouponListActivity.this).sendBroadcast(new Intent("action.use.coupon"));
                            } else {
                                ToastUtil.showToast(PayCouponListActivity.this, result.msg);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView, so the receiver is not left registered
        // after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(couponReceiver);
    }

    private void updateSelection(String json) {
        // The broadcast JSON is an array of list cells, and only cells of type "cell90" are read
        // as coupons.
        List<ListsectionBean.ListBean> list = JsonUtils.parseArray(json, ListsectionBean.ListBean.class);
        for (ListsectionBean.ListBean item : list) {
            if (item.getType().equals("cell90")) {
                Cell90 cell = JsonUtils.parseObject(item.getTypejson(), Cell90.class);
                if (cell.isSelect()) {
                    // one selected coupon per enterprise: replace an earlier choice
                    if (indexOfEnterprise(selectedItems, cell) == -1) {
                        selectedItems.add(cell.getPara().getItem());
                    } else {
                        selectedItems.set(indexOfEnterprise(selectedItems, cell), cell.getPara().getItem());
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the item whose enterprise number equals the cell's, or -1 if there is
     * none. With items for enterprises A and B, a selected cell from B returns 1 and replaces that
     * entry, while a cell from C returns -1 and is appended.
     */
    private int indexOfEnterprise(List<Cell90.ParaBean.ItemBean> items, Cell90 cell) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getEnterpriceNo().equals(cell.getEnterpriceNo())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {

    }
}
