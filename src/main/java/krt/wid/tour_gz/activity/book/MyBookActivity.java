/*
 * Shows the signed-in user's bookings in a list and lets them act on each row according to its
 * order status. loadData posts the stored token to the booking-list endpoint and, on success,
 * replaces the adapter's rows; otherwise it shows the server message. loadData writes to the
 * adapter built in initView, so initView must have run first. Tapping a row's button on a status
 * 10 booking cancels it on the server, and on a status 20 booking dials the store. MyBookAdapter
 * fills each row from its booking and shows or hides the button, hint and divider by status.
 */
package krt.wid.tour_gz.activity.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.book.MyBookBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.CommonUtils;
import unnamed.ToastUtil;

public class MyBookActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; loadData and the click handler both read and replace its rows.
     */
    MyBookAdapter adapter;

    @Override
    protected void onClick(View view) {

    }

    @Override
    public void initView() {
        new TitleManager(this).addText("我的预定");

        // Starts with no rows; BaseQuickAdapter treats a null list as empty until loadData calls
        // setNewData.
        adapter = new MyBookAdapter(null);
        // The empty layout is shown while the list has no rows, including before the first
        // response arrives.
        adapter.setEmptyView(R.layout.empty_view, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only statuses 10 and 20 act; status 30 rows hide the button, and any other
                // status falls through the switch.
                int status = MyBookActivity.this.adapter.getData().get(position).getOrderStatus();
                switch (status) {
                    case 10:
                        // The id must be read before remove(position), because removal shifts
                        // later rows into this position.
                        String id = "" + MyBookActivity.this.adapter.getData().get(position).getId();
                        // The row is dropped locally before the cancel request is sent. If the
                        // request fails, the list is reloaded so the row comes back.
                        MyBookActivity.this.adapter.remove(position);
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("cancelBookOrder"))
                                .params("token", spUtil.getUserInfo().getToken())
                                .params("bookId", id)
                                .execute(new MCallBack<Result<Object>>(MyBookActivity.this) {
                                    @Override
                                    public void onSuccess(Response<Result<Object>> response) {
                                        Result<Object> data = response.body();
                                        // A successful cancel needs no further work, since the row
                                        // is already gone.
                                        if (!data.isSuccess()) {
                                            ToastUtil.showToast(MyBookActivity.this, data.msg);
                                            loadData();
                                        }

                                    }

                                    @Override
                                    public void onError(Response<Result<Object>> response) {
                                        super.onError(response);
                                        // A failed request is handled the same way as a server
                                        // refusal: the list is reloaded from the server.
                                        loadData();
                                    }
                                });
                        break;
                    case 20:
                        CommonUtils.callPhoneWithPermission(MyBookActivity.this, MyBookActivity.this.adapter.getData().get(position).getStorePhone());
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_book;
    }

    @Override
    public void loadData() {
        OkGo.<Result<List<MyBookBean>>>post(ServerConfig.apiUrl("queryBookMyOrderList"))
                .params("token", spUtil.getUserInfo().getToken())
                .execute(new MCallBack<Result<List<MyBookBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<MyBookBean>>> response) {
                        Result<List<MyBookBean>> data = response.body();
                        if (data.isSuccess()) {
                            // setNewData replaces every row, so a reload after a failed cancel
                            // also restores the removed row.
                            adapter.setNewData(data.data);
                        } else {
                            ToastUtil.showToast(MyBookActivity.this, data.msg);
                        }
                    }
                });

    }

    class MyBookAdapter extends BaseQuickAdapter<MyBookBean, MViewHolder> {

        public MyBookAdapter(@Nullable List<MyBookBean> data) {
            super(R.layout.item_my_book, data);
        }

        @Override
        protected void convert(MViewHolder helper, MyBookBean item) {
            // Type 2 bookings are titled with the provider name plus a restaurant-booking suffix,
            // and other types use the goods name. Registering btn as a child click is what routes
            // its taps to onItemChildClick.
            helper.loadImageWithOption(R.id.img, item.getPicture(), R.drawable.default_load)
                    .setText(R.id.shop_name, item.getProviderName())
                    .setText(R.id.title, item.getType()==2 ? item.getProviderName()+"餐厅预定" : item.getGoodsName())
                    .setText(R.id.count, "￥" + item.getTotalPrice())
                    .addOnClickListener(R.id.btn);


            // setGone(id, true) makes a view visible and false makes it gone. For example, status
            // 10 shows the cancel button but hides the hint and divider. A status outside 10, 20
            // and 30 sets none of these views, so a recycled row keeps whatever its previous
            // booking set.
            switch (item.getOrderStatus()) {
                case 10:
                    helper.setText(R.id.status, "等待商家确定");
                    helper.setText(R.id.btn, "取消订单");
                    helper.setGone(R.id.btn, true);
                    helper.setGone(R.id.hint, false);
                    helper.setGone(R.id.divider2, false);
                    break;
                case 20:
                    helper.setText(R.id.status, "预订成功");
                    helper.setText(R.id.btn, "联系商家");
                    helper.setGone(R.id.btn, true);
                    helper.setGone(R.id.hint, true);
                    helper.setGone(R.id.divider2, true);
                    helper.setText(R.id.hint, "温馨提示: 请您在消费前先与商家联系具体要求!");
                    break;
                case 30:
                    helper.setText(R.id.status, "预定失败");
                    helper.setGone(R.id.btn, false);
                    helper.setGone(R.id.hint, true);
                    helper.setGone(R.id.divider2, true);
                    helper.setText(R.id.hint, "失败原因: " + item.getFailureReason());
                    break;
            }

            // For other types, only the first ten characters of each date string are shown, so
            // both dates must be non-null and at least ten characters long or substring throws.
            if (item.getType() == 2){
                helper.setText(R.id.content, "自选内容");
            }else {
                helper.setText(R.id.content, "入住时间 : " +
                        item.getCheckInDate().substring(0, 10) + "  离店时间 : " + item.getCheckOutDate().substring(0, 10));
            }
        }
    }
}
