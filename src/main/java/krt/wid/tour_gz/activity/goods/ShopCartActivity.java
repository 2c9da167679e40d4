/*
 * Shows the shopping cart stored as a JSON string in spUtil, keeps a select-all icon and a total
 * price in step with it, and turns the selected items into an order. Each method re-parses the
 * stored string instead of holding a list, so the stored cart is the only shared state, and
 * setAllSelected writes it back before refreshing. initView registers a local receiver for
 * "action.cart", and onResume redraws the list, the total and the icon. submitOrder either opens
 * the order-confirmation screen or, on a large screen, shows the selection grouped by shop as an
 * encrypted QR code.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.buyflow.ConformOrderActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.OldGoodItem;
import krt.wid.tour_gz.bean.PcOrderBean;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CipherHelper;
import unnamed.CommonUtils;
import unnamed.JsonUtils;
import unnamed.QrCodeDialogFragment;
import unnamed.SectionListManager;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.state_img)
    ImageView selectImg;
    @BindView(R.id.empty_view)
    ImageView emptyView;

    /**
     * Draws the shop sections into mRecyclerView; refreshCart hands it a freshly parsed list each
     * time.
     */
    private SectionListManager adapter;
    /**
     * Kept so onDestroy can unregister the same instance that registerCartReceiver created.
     */
    private BroadcastReceiver cartReceiver;

    @Override
    public void initView() {
        new TitleManager(this).addText("我的购物车", R.color.color_333333);
        adapter = new SectionListManager(this, mRecyclerView);
        // Registered once per activity instance, here, and paired with the unregister in
        // onDestroy.
        registerCartReceiver();
    }

    /**
     * The list is shown and the select-all icon enabled only when the stored cart parses to a
     * non-empty list; an empty stored string and an empty parsed list both hide the list, show the
     * empty image and disable the icon.
     */
    private void refreshCart() {
        if (!spUtil.getCart().equals("")) {
            List<ShopCartBean> list = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);
            if (!list.isEmpty()) {
                selectImg.setEnabled(true);
                adapter.showCart(list);
                emptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                selectImg.setEnabled(false);
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            selectImg.setEnabled(false);
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every return to this screen, so changes made elsewhere to the stored cart
        // appear here; the icon state is computed last, from the same stored data.
        refreshCart();
        updatePrice();
        selectImg.setSelected(isAllSelected());
    }

    private void registerCartReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.cart");
        LocalBroadcastManager.getInstance(this).registerReceiver(cartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A "delete" message reloads the list and the total, a "price" message only
                // recomputes the total, and any other type goes straight to the icon update below.
                String type = intent.getStringExtra("type");
                switch (type) {
                    case "delete":
                        refreshCart();
                        updatePrice();
                        break;

                    case "price":
                        updatePrice();
                        break;
                }
                // Runs after every message whatever its type, so the select-all icon follows the
                // latest stored flags.
                selectImg.setSelected(isAllSelected());
            }
        }, filter);
    }


    /**
     * True only when the cart holds at least one shop and every item in every shop is selected; an
     * empty cart gives false, so the icon never shows checked with nothing in it. A shop whose
     * item list is empty adds no unselected item.
     */
    private boolean isAllSelected() {
        List<ShopCartBean> list = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (ShopCartBean bean : list) {
            for (GoodItem goodItem : bean.getList()) {
                if (!goodItem.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sums price times quantity over selected items only, passing both values as strings to the
     * CommonUtils helpers and feeding the running double back in as a string.
     */
    private void updatePrice() {
        if (!spUtil.getCart().equals("")) {
            double total = 0;
            List<ShopCartBean> list = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);

            for (ShopCartBean bean : list) {
                for (GoodItem goodItem : bean.getList()) {
                    if (goodItem.isSelect()) {
                        double m = CommonUtils.multiplyAmounts(goodItem.getGoodprice(),
                                "" + goodItem.getGoodnum());
                        total = CommonUtils.addAmounts("" + total, "" + m);
                    }
                }
            }
            // total is printed with Java's default double formatting, so a total of 28 shows as
            // "28.0", while the branch below shows the fixed text "0.00".
            price.setText("合计 : ￥ " + total + " 元");
        } else {
            price.setText("合计 : ￥ 0.00 元");
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_shop_cart;
    }

    @OnClick({R.id.all_tv, R.id.img_layout, R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
            case R.id.img_layout:
                // The icon is flipped first because setAllSelected reads its new state; the price
                // is recomputed afterwards so it sees the flags just saved.
                selectImg.setSelected(!selectImg.isSelected());
                setAllSelected(selectImg.isSelected());
                updatePrice();
                break;
            case R.id.submit:
                submitOrder();
                break;
        }
    }

    /**
     * 设置全选
     */
    private void setAllSelected(boolean flag) {
        // Sets every item in every shop to flag, saves the whole cart back as JSON and redraws the
        // list from it; a null parse leaves storage untouched.
        List<ShopCartBean> list = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);
        if (list == null) return;
        for (ShopCartBean bean : list) {
            for (GoodItem goodItem : bean.getList()) {
                goodItem.setSelect(flag);
            }
        }
        // Saving must come before refreshCart, since refreshCart reads only the stored string.
        spUtil.setCart(JsonUtils.toJson(list));
        refreshCart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in initView so broadcasts no longer reach this
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartReceiver);
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // Without a login the user is sent to LoginActivity and nothing else happens; the cart is
        // left as it is.
        if (!spUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        List<GoodItem> itemList = new ArrayList<GoodItem>();
        List<ShopCartBean> list = JsonUtils.parseArray(spUtil.getCart(), ShopCartBean.class);

        if (list == null || list.isEmpty()) {
            showToast("请先添加需要购买的商品!");
            return;
        }

        /**
         * 将选中的商品筛选出来
         */
        for (ShopCartBean bean : list) {
            for (GoodItem goodItem : bean.getList()) {
                if (goodItem.isSelect()) {
                    itemList.add(goodItem);
                }
            }
        }

        // Having items in the cart is not enough; at least one of them must be selected.
        if (itemList.isEmpty()) {
            showToast("请勾选要下单的商品");
            return;
        }
        /**
         * 进入到确认订单界面
         */
        if (!CommonUtils.isLargeScreen(this)) {
            // On a normal screen only the screen switch happens; no item list is put into the
            // Intent.
            startActivity(new Intent(this, ConformOrderActivity.class));
        } else {
            // Selected items are grouped by shop id: each shop gets one OldGoodItem, and every
            // further item of that shop is appended to its list. E.g. selected A (shop s1), B
            // (s2), C (s1) give [s1: A, C] and [s2: B], in order of first appearance.
            List<OldGoodItem> temp = new ArrayList<>();
            /**
             * 大屏版提交方式
             */
            for (ShopCartBean bean : list) {
                for (GoodItem goodItem : bean.getList()) {
                    if (goodItem.isSelect()) {
                        if (!temp.isEmpty()
                                ) {
                            // findShopIndex runs twice with the same arguments; temp does not
                            // change between the two calls, so both return the same index.
                            if (findShopIndex((ArrayList<OldGoodItem>) temp, goodItem.getShopid()) != -1) {
                                OldGoodItem.DateBean dateBean = new OldGoodItem.DateBean();
                                dateBean.setNum(goodItem.getGoodnum() + "");
                                dateBean.setId(goodItem.getGoodid());
                                // Underscores in the spec id become commas, e.g. "3_7" becomes
                                // "3,7"; toOldGoodItem does the same.
                                dateBean.setGsp(goodItem.getGspid().replace("_", ","));
                                dateBean.setGoodtype(goodItem.getGoodtype());
                                temp.get(findShopIndex((ArrayList<OldGoodItem>) temp, goodItem.getShopid())).getList().add(dateBean);
                            } else temp.add(toOldGoodItem(goodItem));
                        } else {
                            temp.add(toOldGoodItem(goodItem));
                        }
                    }
                }
            }
            // The order bean is serialised to JSON, encrypted to a hex string with CipherHelper
            // and shown as a QR code in a dialog tagged "qr".
            try {
                PcOrderBean pcOrderBean = new PcOrderBean();
                pcOrderBean.setData(temp);
                pcOrderBean.setTag("krt006");
                pcOrderBean.setType("1");
                QrCodeDialogFragment codeDialogFragment = new QrCodeDialogFragment();
                String content = CipherHelper.encryptToHex(JsonUtils.toJson(pcOrderBean),
                        "YOUR_16_CHAR_KEY");

                codeDialogFragment.setQrContent(content).show(getFragmentManager(), "qr");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps one item as a new shop entry: provider id from the item's shop id, a blank coupon id,
     * and a one-element list holding the item's id, spec, type and quantity as a string.
     */
    private OldGoodItem toOldGoodItem(GoodItem goodItem) {
        OldGoodItem item = new OldGoodItem();
        item.setProvider_id(goodItem.getShopid());
        item.setCoupon_id("");
        List<OldGoodItem.DateBean> dateList = new ArrayList<>();
        OldGoodItem.DateBean dateBean = new OldGoodItem.DateBean();
        dateBean.setGsp(goodItem.getGspid().replace("_", ","));
        dateBean.setId(goodItem.getGoodid());
        dateBean.setGoodtype(goodItem.getGoodtype());
        dateBean.setNum(goodItem.getGoodnum() + "");
        dateList.add(dateBean);
        item.setList(dateList);
        return item;
    }

    /**
     * Linear search returning the index of the first entry whose provider id equals shopId, or -1
     * if there is none; e.g. providers ["s1","s2"] give 1 for "s2" and -1 for "s3". shopId must
     * not be null, since equals is called on it.
     */
    private int findShopIndex(List<OldGoodItem> itemList, String shopId) {
        int position = -1;
        for (int i = 0; i < itemList.size(); i++) {
            if (shopId.equals(itemList.get(i).getProvider_id())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Passes each item to spUtil.addToCart with false, one at a time in list order.
     */
    private void saveGoods(List<GoodItem> itemList) {
        /**
         * 将提交的订单重新写入sp
         */
        for (GoodItem item : itemList) {
            spUtil.addToCart(item, false);
        }
    }
}
