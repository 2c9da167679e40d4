/*
 * Shows the goods about to be ordered, grouped by shop, works out freight for each item, and
 * submits either a normal order or a seckill order before opening the payment screen. initView
 * builds the shop list from the intent's "data" JSON or from the selected items of the saved cart.
 * onResume then calls refreshView, which reloads the default address and so starts the freight
 * queries. Each freight answer is kept in two parallel lists, transportBeans and transportShops,
 * keyed by item position and shop index; the delivery popup edits the chosen price there, and
 * totalShipFees and the price labels are recomputed from them. submit checks the default address
 * again before posting the order.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.mine.EditMyAddressActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.adapter.buyflow.ConformOrderAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.bean.SubmitOrderBean;
import krt.wid.tour_gz.bean.buyflow.AddressBean;
import krt.wid.tour_gz.bean.buyflow.TransportBean;
import krt.wid.tour_gz.bean.seckill.SeckillDateBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.CommonUtils;
import unnamed.ScreenUtil;
import unnamed.DividerItemDecoration;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class ConformOrderActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.address_tv)
    TextView addressLayout;

    @BindView(R.id.bottom_layout)
    View bottom_layout;

    @BindView(R.id.price)
    TextView price;

    /**
     * Two alternative list headers: addressHeaderView shows the default address and
     * addAddressHeaderView asks for one; refreshView installs one of them at a time.
     */
    View addressHeaderView, addAddressHeaderView;

    View footerView;

    TextView footerPriceText;

    /**
     * Shops with their goods, filled in initView and passed to the adapter's constructor;
     * selectedTotal reads this list while allGoodsTotal and the freight code read
     * adapter.getData().
     */
    List<ShopCartBean> shopCartList = new ArrayList<>();

    ConformOrderAdapter adapter;

    /**
     * Sum of every dy seen by the scroll listener, i.e. how far the list has moved from the top;
     * it is compared with the address header height to toggle the pinned address bar.
     */
    int scrollOffset;

    String areaInfo;

    Handler handler = new Handler();

    private RecyclerView transportRecycler;

    private PopupWindow transportPopup;

    private TransportInfoAdapter transportAdapter;

    private TextView transportClearButton;

    /**
     * One entry per item whose freight options have arrived; index i here pairs with index i of
     * transportShops, so both lists must be added to and removed from together.
     */
    private List<TransportBean> transportBeans = new ArrayList<>();

    /**
     * Holds the shop index for the transportBeans entry at the same index, since a TransportBean
     * only stores the item position.
     */
    private List<Integer> transportShops = new ArrayList<>();

    /**
     * Empty until showAddress stores the default address id; while it is empty the message
     * listener shows a toast instead of refetching freight.
     */
    private String addressId = "";

    /**
     * Last value of totalShipFees, kept so the message listener can add it to the goods total
     * without recomputing.
     */
    private double freightTotal = 0;

    private TextView freightText;

    /**
     * True when any item has goodtype "0"; only such items are priced for freight, and without
     * them the address request, header and freight queries are skipped.
     */
    boolean needsAddress;

    private boolean isSeckill = false;

    @Override
    public void initView() {

        //产品清单
        if (getIntent().getStringExtra("data") == null) {
            // Without a "data" extra the order comes from the saved cart, keeping only the items
            // ticked there.
            loadCheckedGoods();
        } else {
            shopCartList = JsonUtils.parseArray(getIntent().getStringExtra("data"), ShopCartBean.class);
        }

        isSeckill = getIntent().getBooleanExtra("ifSeckill", false);

        // Every item starts with the placeholder delivery name until a freight answer or a popup
        // choice sets a real one.
        resetExpressNames();

        // Must run after shopCartList is filled, because it scans those items.
        needsAddress = hasAddressGoods();


        new TitleManager(this)
                .addText("确认订单", R.color.color_333333);

        addressHeaderView = LayoutInflater.from(this).inflate(R.layout.item_cell107, null, false);
        addAddressHeaderView = LayoutInflater.from(this).inflate(R.layout.item_cell106, null, false);
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_conform_foot, null, false);
        footerPriceText = footerView.findViewById(R.id.price);
        freightText = footerView.findViewById(R.id.yf);

        // Counts only items whose isSelect is set; the message listener later replaces this with a
        // total over all adapter items plus freight.
        price.setText("￥" + selectedTotal());


        // Opening these activities leaves this screen; when it comes back, onResume calls
        // refreshView, which reloads the default address.
        addressHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConformOrderActivity.this, EditMyAddressActivity.class));
            }
        });
        addAddressHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConformOrderActivity.this, UserAddressActivity.class));
            }
        });

        footerPriceText.setText("￥" + selectedTotal());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 滑动时收起输入法
                        hideInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Example: with a header 300 px high, once the offset reaches 320 (above 300) the
                // pinned "送货至" bar appears; scrolling back until the offset is 300 or less hides
                // it. The bar is shown only when goods need an address.
                if (scrollOffset > 0 && scrollOffset > addressHeaderView.getHeight() && addressLayout.getVisibility() == View.GONE && needsAddress) {
                    addressLayout.setVisibility(View.VISIBLE);
                } else if (scrollOffset - addressHeaderView.getHeight() <= 0 && addressLayout.getVisibility() == View.VISIBLE) {
                    addressLayout.setVisibility(View.GONE);
                }
            }
        });

        // The second argument is true exactly when the goods came from the saved cart rather than
        // the "data" extra; setEnabled receives false for seckill orders.
        adapter = new ConformOrderAdapter(shopCartList, getIntent().getStringExtra("data") != null ? false : true)
                .setMessageListener(new ConformOrderAdapter.MessageListener() {
                    @Override
                    public void onMessageChanged(String message) {

                        // This total counts every item in the adapter plus the freight loaded
                        // so far. Freight is refreshed once fetchTransportFees answers.
                        price.setText("￥" + (freightTotal + allGoodsTotal()));
                        footerPriceText.setText("￥" + allGoodsTotal());

                        // A "0" message from the adapter starts a new freight query for every
                        // addressed item, using the stored addressId.
                        if (message.equals("0")) {
                            if (!TextUtils.isEmpty(addressId)) {
                                //重新获取运费
                                fetchTransportFees();
                            } else {
                                ToastUtil.showToast(ConformOrderActivity.this, "请设置默认地址");
                            }

                        }
                    }
                })
                .setCountListener(new ConformOrderAdapter.ItemCountListener() {
                    @Override
                    public void onCountChanged(int position, int shopIndex, int lastPosition) {
                        //显示物流
                        if (!transportBeans.isEmpty()) {
                            for (int i = 0; i < transportBeans.size(); i++) {
                                if (transportBeans.get(i).getPosition() == position && transportShops.get(i) == shopIndex) {
                                    showTransportPopup(transportBeans.get(i).getmList(), position, shopIndex, lastPosition);

                                }
                            }

                        }
                    }
                })
                .setEnabled(!isSeckill);
    }

    private void resetExpressNames() {
        for (ShopCartBean shop : shopCartList)
            for (int position = 0; position < shop.getList().size(); position++)
                shop.getList().get(position).setExpressName("请选择");
    }

    /**
     * Builds a fresh bottom popup on each call, listing one item's freight options with the chosen
     * one marked. position and shopIndex identify the transportBeans entry to update, and
     * shopIndex + lastPosition is the adapter row redrawn after a choice.
     */
    private void showTransportPopup(List<TransportBean.TransportInfo> mList, int position, int shopIndex, int lastPosition) {
        View popupView = LayoutInflater.from(ConformOrderActivity.this).inflate(R.layout.dialog_bottomsheet, null);
        //配送方式列表
        transportRecycler = popupView.findViewById(R.id.recycler);
        transportRecycler.setLayoutManager(new LinearLayoutManager(ConformOrderActivity.this));

        transportAdapter = new TransportInfoAdapter(mList);
        transportRecycler.setAdapter(transportAdapter);
        transportRecycler.addItemDecoration(new DividerItemDecoration(ConformOrderActivity.this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider1));
        transportClearButton = popupView.findViewById(R.id.clear);
        ((TextView) popupView.findViewById(R.id.reason_tkyy)).setText("配送方式");

        // 创建PopupWindow对象
        transportPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(this) * 2 / 5);
        // 设置属性
        transportPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        transportPopup.setOutsideTouchable(true);
        //弹出框显示时依附的父布局
        View rootview = LayoutInflater.from(ConformOrderActivity.this).inflate(R.layout.activity_conform_order, null);

        transportPopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //popupWindow在弹窗的时候背景半透明
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open; the dismiss listener restores
        // full opacity, so closing by outside touch, the clear button or a choice all undo the
        // dimming.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        transportPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        transportClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transportPopup.dismiss();
            }
        });

        transportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                // requestTransportFee marks index 0 as chosen, and each later choice clears the
                // old mark before setting the new one, so the first marked option found here is
                // the current choice.
                int pos = -1;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isState()) {//查找选中的position
                        pos = i;
                        break;
                    }
                }
                // Picking the option that is already chosen changes nothing and just closes the
                // popup.
                if (pos == position1) {//如果点击的是同一个
                    transportPopup.dismiss();//隐藏底部弹出层
                } else {//如果不是同一个
                    //更新数据
                    TransportBean.TransportInfo item = (TransportBean.TransportInfo) adapter.getItem(position1);
                    ((List<TransportBean.TransportInfo>) adapter.getData()).get(pos).setState(false);
                    transportAdapter.notifyItemChanged(pos);//更新之前选中的条目
                    item.setState(true);
                    transportAdapter.notifyItemChanged(position1);//更新点击的条目

                    // Updates the selected price of the matching entry so that totalShipFees picks
                    // up the new choice.
                    for (int i = 0; i < transportBeans.size(); i++) {
                        if (transportBeans.get(i).getPosition() == position && transportShops.get(i) == shopIndex) {
                            transportBeans.get(i).setSelectPrice(Double.valueOf(item.getPrice()));
                        }
                    }
                    // Freight is recomputed from all entries; the grand total here adds it to
                    // selectedTotal, not to allGoodsTotal.
                    freightText.setText("￥" + totalShipFees());
                    freightTotal = totalShipFees();
                    price.setText("￥" + (freightTotal + selectedTotal()));
                    // The chosen name and fee are also written into the item itself, so its row
                    // shows them and submitOrder can sum them per shop.
                    ShopCartBean cart = ConformOrderActivity.this.adapter.getItem(shopIndex);
                    cart.getList().get(position).setExpressName(item.getName());
                    cart.getList().get(position).setShipFees(item.getPrice());
                    ConformOrderActivity.this.adapter.notifyItemChanged(shopIndex + lastPosition);
                    transportPopup.dismiss();
                }
            }
        });
    }

    /**
     * Parses the cart JSON and keeps, per shop, only the selected items, dropping shops left with
     * none. Example: a shop with A (selected) and B (not) enters the order with only A. The parsed
     * shop objects are changed through setList.
     */
    private void loadCheckedGoods() {
        List<ShopCartBean> shopCartList_ = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);
        for (ShopCartBean shopCart : shopCartList_) {
            List<GoodItem> goodItems = new ArrayList<>();
            for (GoodItem item : shopCart.getList()) {
                if (item.isSelect()) {
                    goodItems.add(item);
                }
            }
            if (!goodItems.isEmpty()) {
                shopCart.setList(goodItems);
                shopCartList.add(shopCart);
            }
        }
    }

    /**
     * onResume runs after initView and again after returning from the address screens, so the
     * header and freight follow any change of address.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void loadData() {

    }

    /**
     * With no addressed goods it only makes sure the footer and adapter are attached. Otherwise it
     * asks the server for the default address and shows the matching header. A footer count of
     * zero marks the first run: the footer is added and the adapter set on the list then, and
     * later runs just redraw.
     */
    public void refreshView() {
        if (!needsAddress) {
            if (adapter.getFooterLayoutCount() == 0) {
                adapter.addFooterView(footerView);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        OkGo.<Result<AddressBean>>post(ServerConfig.apiUrl("queryMyDefaultReceivingAddress"))
                .params("token", spUtil.getToken()).execute(new MCallBack<Result<AddressBean>>(this) {
            @Override
            public void onSuccess(Response<Result<AddressBean>> response) {
                // Clears the header from an earlier run so only one header is present after this
                // answer.
                adapter.removeAllHeaderView();
                Result<AddressBean> result = response.body();
                if (result.isSuccess()) {
                    //修改地址信息
                    adapter.addHeaderView(addressHeaderView);
                    showAddress(result.data);

                } else {
                    adapter.addHeaderView(addAddressHeaderView);
                    // With no default address the pinned bar shows just its label.
                    addressLayout.setText("送货至: ");
                }

                if (adapter.getFooterLayoutCount() == 0) {
                    adapter.addFooterView(footerView);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the header from the address and stores its id for freight queries, then refetches
     * freight for every addressed item because the fee depends on the destination.
     */
    private void showAddress(AddressBean addressBean) {
        TextView nameText = addressHeaderView.findViewById(R.id.name);
        TextView addressText = addressHeaderView.findViewById(R.id.address);
        TextView phoneText = addressHeaderView.findViewById(R.id.phone);
        areaInfo = addressBean.getArea_info();
        nameText.setText("收货人: " + addressBean.getTrueName());
        addressText.setText(addressBean.getArea_info());
        phoneText.setText(addressBean.getMobile());
        addressLayout.setText("送货至: " + addressBean.getArea_info());
        addressId = addressBean.getId();
        //获取运费
        fetchTransportFees();
    }

    /**
     * Sends one request per item with goodtype "0", in shop then item order; the answers arrive
     * independently and each updates its own entry. Items of other types are never priced.
     */
    private void fetchTransportFees() {
        for (int s = 0; s < adapter.getData().size(); s++) {
            ShopCartBean cart = adapter.getData().get(s);
            for (int position = 0; position < cart.getList().size(); position++) {
                GoodItem goodItem = cart.getList().get(position);
                if (goodItem.getGoodtype().equals("0")) {
                    requestTransportFee(goodItem.getGoodprice(), goodItem.getGoodnum(), goodItem.getGoodid(), addressId, position, s);
                }
            }
        }
    }

    /**
     * position is the item's index inside its shop list, and shopIndex is the shop's index in
     * the adapter data.
     */
    private void requestTransportFee(String goodsPrice, int goodnum, String goodid, String addressid, int position, int shopIndex) {
        // As in submit's address query, the token goes in a header here, while refreshView and the
        // order posts send it as a form parameter.
        OkGo.<Result<List<TransportBean.TransportInfo>>>post(ServerConfig.apiUrl("queryTransport"))
                .headers("token", spUtil.getToken())
                .params("id", goodid)
                .params("addressId", addressid)
                .params("goodsPrice", goodsPrice)
                .params("num", goodnum + "")
                .execute(new JsonCallback<Result<List<TransportBean.TransportInfo>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<TransportBean.TransportInfo>>> response) {
                        Result<List<TransportBean.TransportInfo>> result = response.body();
                        if (result.isSuccess()) {
                            if (!transportBeans.isEmpty()) {
                                for (int i = 0; i < transportBeans.size(); i++) {
                                    // Entries are matched by the item's position inside its shop
                                    // list and by shop index. A fresh result replaces the earlier
                                    // entry for that position, and the new one is appended at the
                                    // end.
                                    if (transportBeans.get(i).getPosition() == position && transportShops.get(i) == shopIndex) {
                                        transportBeans.remove(i);
                                        transportShops.remove(i);
                                    }
                                }
                            }

                            TransportBean transportBean = new TransportBean();
                            transportBean.setPosition(position);
                            // With several options the list is sorted by price, ascending, and the
                            // cheapest is preselected: prices "12", "8" and "10" become 8, 10, 12
                            // and "8" is chosen. A single option is preselected as is.
                            if (result.data.size() > 1) {
                                List<TransportBean.TransportInfo> mList = sortByPrice(result.data);
                                mList.get(0).setState(true);
                                transportBean.setmList(mList);
                                transportBean.setSelectPrice(Double.valueOf(mList.get(0).getPrice()));
                            } else {
                                result.data.get(0).setState(true);
                                transportBean.setmList(result.data);
                                transportBean.setSelectPrice(Double.valueOf(result.data.get(0).getPrice()));
                            }
                            transportBeans.add(transportBean);
                            transportShops.add(shopIndex);
                            ShopCartBean shop = adapter.getData().get(shopIndex);
                            // Index 0 is the preselected option in both branches, so the item
                            // shows the cheapest option's name and fee.
                            shop.getList().get(position).setExpressName(transportBean.getmList().get(0).getName());
                            shop.getList().get(position).setShipFees(transportBean.getmList().get(0).getPrice());
                            // Adapter rows include the single address header, so shop s sits at
                            // row s + 1.
                            adapter.notifyItemChanged(shopIndex + 1);
                            freightText.setText("￥" + totalShipFees());
                            // The freight label, the kept freightTotal and the grand total are
                            // refreshed together so they stay in step.
                            freightTotal = totalShipFees();
                            price.setText("￥" + (freightTotal + selectedTotal()));
                        } else {
                            ToastUtil.showToast(ConformOrderActivity.this, result.msg);
                        }
                    }


                });

    }

    /**
     * Sorts the given list in place, ascending by price parsed as a double, and returns that same
     * list. Equal prices compare as 0, and Collections.sort is stable, so their order is kept.
     */
    private List<TransportBean.TransportInfo> sortByPrice(List<TransportBean.TransportInfo> mList) {
        Collections.sort(mList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                TransportBean.TransportInfo s1 = (TransportBean.TransportInfo) o1;
                TransportBean.TransportInfo s2 = (TransportBean.TransportInfo) o2;
                return compareByPrice(s1, s2);
            }

            public int compareByPrice(TransportBean.TransportInfo s1, TransportBean.TransportInfo s2) {
                if (Double.valueOf(s1.getPrice()) > Double.valueOf(s2.getPrice())) {
                    return 1;
                } else if (Double.valueOf(s1.getPrice()) < Double.valueOf(s2.getPrice())) {
                    return -1;
                }
                return 0;
            }
        });
        return mList;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_conform_order;
    }

    @Override
    protected void onClick(View view) {

    }

    /**
     * With addressed goods the default address is checked on the server again just before posting;
     * if that fails, the server message is shown and nothing is sent. Without them the seckill
     * path gets null, which submitSeckillOrder does not read because it tests needsAddress first.
     */
    @OnClick(R.id.submit)
    public void submit() {
        if (needsAddress) {
            OkGo.<Result<AddressBean>>post(ServerConfig.apiUrl("queryMyDefaultReceivingAddress"))
                    .headers("token", spUtil.getToken())
                    .execute(new JsonCallback<Result<AddressBean>>() {

                        @Override
                        public void onSuccess(Response<Result<AddressBean>> response) {
                            Result<AddressBean> result = response.body();
                            if (result.isSuccess()) {
                                if (isSeckill) {
                                    submitSeckillOrder(result.data);
                                } else {
                                    submitOrder();
                                }
                            } else {
                                ToastUtil.showToast(ConformOrderActivity.this, result.msg);
                            }
                        }


                    });
        } else {
            if (isSeckill) {
                submitSeckillOrder(null);
            } else {
                submitOrder();
            }
        }
    }

    /**
     * Before posting, each shop's ShipFees becomes the sum of its goodtype "0" items' fees; e.g.
     * two items with fees 8 and 10 give 18, and other items add nothing. All shops are then sent
     * as one JSON array.
     */
    private void submitOrder() {
        List<ShopCartBean> cartBeanList = adapter.getData();

        for (ShopCartBean shopCartBean : cartBeanList) {
            double shipfee = 0;
            for (int i = 0; i < shopCartBean.getList().size(); i++) {
                if (shopCartBean.getList().get(i).getGoodtype().equals("0"))
                    shipfee = CommonUtils.addAmounts(shipfee + "", shopCartBean.getList().get(i).getShipFees() + "");
            }
            shopCartBean.setShipFees(shipfee);
        }

        OkGo.<Result<SubmitOrderBean.DataBean>>post(ServerConfig.apiUrl("insertOrderForm"))
                .params("token", spUtil.getToken())
                .params("data1", JsonUtils.toJson(cartBeanList))
                .execute(new MCallBack<Result<SubmitOrderBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<SubmitOrderBean.DataBean>> response) {
                        Result<SubmitOrderBean.DataBean> result = response.body();
                        if (result.isSuccess()) {
                            // Only cart-based orders rewrite the saved cart; goods passed in
                            // through "data" leave it untouched.
                            if (getIntent().getStringExtra("data") == null)
                                keepUnselectedInCart();
                            //通知列表刷新
                            LocalBroadcastManager.getInstance(ConformOrderActivity.this).sendBroadcast(new Intent("action.order"));
                            //跳转到支付页面
                            startActivity(new Intent(ConformOrderActivity.this, PayCenterActivity.class)
                                    .putExtra("orderType", "1")
                                    .putExtra("orderCode", result.data.getOrderCode())
                                    .putExtra("type", "0")
                            );
                            finish();
                        } else {
                            ToastUtil.showToast(ConformOrderActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Counterpart of loadCheckedGoods: rereads the cart and saves back only the unselected items,
     * dropping shops with nothing left. Example: a shop with A (selected and ordered) and B (not)
     * is saved with only B.
     */
    private void keepUnselectedInCart() {
        List<ShopCartBean> shopCartList = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);
        List<ShopCartBean> tobeSave = new ArrayList<>();
        for (ShopCartBean shopCart : shopCartList) {
            List<GoodItem> goodItems = new ArrayList<>();
            for (GoodItem item : shopCart.getList()) {
                if (!item.isSelect()) {
                    goodItems.add(item);
                }
            }
            if (!goodItems.isEmpty()) {
                shopCart.setList(goodItems);
                tobeSave.add(shopCart);
            }
        }
        spUtil.setCart(JsonUtils.toJson(tobeSave));
    }

    /**
     * Adds the selected price of every entry through CommonUtils.addAmounts on their string forms;
     * e.g. entries at 8.0 and 10.0 give 18.0. With no entries it returns 0.
     */
    private double totalShipFees() {
        if (!transportBeans.isEmpty()) {
            double totalPrice = 0.0;
            for (int i = 0; i < transportBeans.size(); i++) {
                totalPrice = CommonUtils.addAmounts(totalPrice + "", transportBeans.get(i).getSelectPrice() + "");
            }
            return totalPrice;
        }

        return 0;
    }

    /**
     * Sums price times quantity over the selected items of shopCartList; e.g. price "12.5" with
     * quantity 2 adds 25.0. Unselected items are skipped.
     */
    private double selectedTotal() {

        double totalPrice = 0;

        for (ShopCartBean shopCartBean : shopCartList) {
            List<GoodItem> list = shopCartBean.getList();
            for (GoodItem item : list) {
                if (item.isSelect()) {
                    double cPrice = CommonUtils.multiplyAmounts(item.getGoodprice(), item.getGoodnum() + "");
                    totalPrice = CommonUtils.addAmounts(totalPrice + "", cPrice + "");
                }
            }
        }

        return totalPrice;
    }

    /**
     * Same sum over the adapter's data, but counting every item whether it is selected or not.
     */
    private double allGoodsTotal() {
        double totalPrice = 0;
        List<ShopCartBean> list = adapter.getData();
        for (ShopCartBean shopCartBean : list) {
            for (GoodItem item : shopCartBean.getList()) {
                double cPrice = CommonUtils.multiplyAmounts(item.getGoodprice(), item.getGoodnum() + "");
                totalPrice = CommonUtils.addAmounts(totalPrice + "", cPrice + "");
            }

        }
        return totalPrice;
    }

    /**
     * Lists the freight options in the popup; each row shows the option's name, and its image is
     * in the selected state when the option's state flag is set.
     */
    class TransportInfoAdapter extends BaseQuickAdapter<TransportBean.TransportInfo, MViewHolder> {

        public TransportInfoAdapter(@Nullable List<TransportBean.TransportInfo> data) {
            super(R.layout.item_bottomsheet, data);
        }

        @Override
        protected void convert(MViewHolder helper, TransportBean.TransportInfo item) {
            bindTransportInfo(helper, item);

        }

        protected void bindTransportInfo(MViewHolder helper, TransportBean.TransportInfo item) {
            helper.setText(R.id.title, item.getName());
            ((ImageView) helper.getView(R.id.img)).setSelected(item.isState());
        }
    }

    /**
     * Returns true at the first goodtype "0" item; an empty shop list gives false.
     */
    private boolean hasAddressGoods() {
        for (ShopCartBean item : shopCartList) {
            for (GoodItem i : item.getList()) {
                if (i.getGoodtype().equals("0"))
                    return true;
            }
        }
        return false;
    }

    /**
     * data is read only when needsAddress holds; otherwise the address id is empty and the contact
     * name and phone come from the stored user profile. Only the first item of the first shop is
     * sent, with that shop's msgid as the remark, or an empty remark when msgid is null.
     */
    private void submitSeckillOrder(AddressBean data) {

        SeckillDateBean seckillDateBean = new SeckillDateBean();
        seckillDateBean.setAddrId(needsAddress ? data.getId() : "");
        seckillDateBean.setLinkname(needsAddress ? data.getTrueName() : spUtil.getUserInfo().getUserVo().getNickname());
        seckillDateBean.setLinktel(needsAddress ? data.getMobile() : spUtil.getUserInfo().getUserVo().getPhone());
        ShopCartBean shopCartBean = adapter.getData().get(0);
        seckillDateBean.setId(shopCartBean.getList().get(0).getGoodid());
        seckillDateBean.setRemark(shopCartBean.getMsgid() == null ? "" : shopCartBean.getMsgid());
        OkGo.<String>post(ServerConfig.apiUrl("seckill/insertSeckillGoodsOrder"))
                .params("token", spUtil.getToken())
                .params("data1", JsonUtils.toJson(seckillDateBean))
                .execute(new MCallBack<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonString = response.body();
                        // The reply is read as raw JSON; code "0" counts as success, and
                        // data.orderCode is passed to the next step.
                        if (JsonUtils.getString(jsonString, "code").equals("0")) {
                            payForSeckillOrder(JsonUtils.getString(JsonUtils.getString(jsonString, "data"), "orderCode"));
                        } else
                            ToastUtil.showToast(ConformOrderActivity.this, JsonUtils.getString(jsonString, "msg"));
                    }
                });
    }

    /**
     * Second step of a seckill purchase: sends the order code to the server and, on success, opens
     * payment with orderType "0", unlike the "1" used by submitOrder. This screen is not finished
     * here.
     */
    private void payForSeckillOrder(String orderId) {

        OkGo.<Result<String>>post(ServerConfig.apiUrl("seckill/seckillGoodsCount"))
                .params("token", spUtil.getToken())
                .params("orderId", orderId)
                .execute(new MCallBack<Result<String>>(this) {
                    @Override
                    public void onSuccess(Response<Result<String>> response) {
                        Result<String> result = response.body();
                        if (result.isSuccess()) {
                            startActivity(new Intent(ConformOrderActivity.this, PayCenterActivity.class)
                                    .putExtra("orderType", "0")
                                    .putExtra("orderCode", orderId)
                                    .putExtra("type", "0")
                            );
                        } else
                            ToastUtil.showToast(ConformOrderActivity.this, result.msg);
                    }
                });
    }
}
