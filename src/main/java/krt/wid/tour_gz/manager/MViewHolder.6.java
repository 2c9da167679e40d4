package krt.wid.tour_gz.manager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhouwei.mzbanner.MZBannerView;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AppShareActivity;
import krt.wid.tour_gz.activity.DiscoverActivity;
import krt.wid.tour_gz.activity.MyComplaintActivity;
import krt.wid.tour_gz.activity.book.MyBookActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponActivity;
import krt.wid.tour_gz.activity.gift.GiftActivity;
import krt.wid.tour_gz.activity.gift.GiftListActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.EditMyAddressActivity;
import krt.wid.tour_gz.activity.mine.MyCollectActivity;
import krt.wid.tour_gz.activity.mine.MyEvaluateActivity;
import krt.wid.tour_gz.activity.mine.MyTalkActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.adapter.cell.Cell116Adapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.Cell104;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.cell.Cell0;
import krt.wid.tour_gz.bean.cell.Cell100;
import krt.wid.tour_gz.bean.cell.Cell101;
import krt.wid.tour_gz.bean.cell.Cell102;
import krt.wid.tour_gz.bean.cell.Cell103;
import krt.wid.tour_gz.bean.cell.Cell105;
import krt.wid.tour_gz.bean.cell.Cell106;
import krt.wid.tour_gz.bean.cell.Cell107;
import krt.wid.tour_gz.bean.cell.Cell108;
import krt.wid.tour_gz.bean.cell.Cell109;
import krt.wid.tour_gz.bean.cell.Cell110;
import krt.wid.tour_gz.bean.cell.Cell113;
import krt.wid.tour_gz.bean.cell.Cell114;
import krt.wid.tour_gz.bean.cell.Cell115;
import krt.wid.tour_gz.bean.cell.Cell116;
import krt.wid.tour_gz.bean.cell.Cell117;

import unnamed.ScreenUtil;
import unnamed.PageCreator;
import unnamed.BannerItemView;
import unnamed.ServerConfig;
import unnamed.BuyNowHelper;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * Binds server-driven cells: each bind method parses its JSON string into the matching Cell bean,
 * fills the views, and on click copies routing fields into a JumpInfo for handleJump. Handlers
 * that check login or cast the context need context and userManager set before they run.
 */
public class MViewHolder extends BaseViewHolder {
    private Context context;
    private int currentPage = 0;
    private AppPreferences userManager;
    
    public void bindDoubleImage(String json) {//双图片展示

        Cell100 cell = JsonUtils.parseObject(json, Cell100.class);
        // The list must hold at least two entries, or get(1) throws IndexOutOfBoundsException
        // during bind.
        loadImage(R.id.image1, cell.getList().get(0).getImg())
                .loadImage(R.id.image2, cell.getList().get(1).getImg())
                .setOnClickListener(R.id.image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read when the click happens, from the cell captured at bind
                        // time. Image1 always maps to entry 0 and image2 to entry 1.
                        Cell100.ListBean listBean = cell.getList().get(0);
                        JumpInfo info = new JumpInfo();
                        info.setMaintype(listBean.getPara().getType());
                        info.setPage(listBean.getPara().getItem().getPage());
                        info.setLength(listBean.getPara().getItem().getLength());
                        info.setIds(listBean.getPara().getItem().getIds());
                        info.setMorename(listBean.getPara().getItem().getMorename());
                        handleJump(info);
                    }
                }).setOnClickListener(R.id.image2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cell100.ListBean listBean = cell.getList().get(1);
                JumpInfo info = new JumpInfo();
                info.setMaintype(listBean.getPara().getType());
                info.setPage(listBean.getPara().getItem().getPage());
                info.setLength(listBean.getPara().getItem().getLength());
                info.setIds(listBean.getPara().getItem().getIds());
                info.setMorename(listBean.getPara().getItem().getMorename());
                handleJump(info);

            }
        });
    }

    public void bindSingleImage2(String json) {//单图片展示2
        // The click copies the page, length, ids and morename routing fields from para.item, along
        // with the para type.
        Cell101 cell = JsonUtils.parseObject(json, Cell101.class);
        loadImage(R.id.img, cell.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpInfo info = new JumpInfo();
                info.setIds(cell.getPara().getItem().getIds());
                info.setMaintype(cell.getPara().getType());
                info.setPage(cell.getPara().getItem().getPage());
                info.setLength(cell.getPara().getItem().getLength());
                info.setMorename(cell.getPara().getItem().getMorename());
                handleJump(info);
            }
        });
    }

    public void bindGoodsCard(String json) {//商品展示卡
        // A tap on the card routes through handleJump, while a tap on the buy image goes straight
        // to purchase or login.
        Cell102 cell = JsonUtils.parseObject(json, Cell102.class);
        loadCircleImage(R.id.img, cell.getImg(),R.drawable.default_load).loadImage(R.id.buyimg, cell.getBuyImg()).setText(R.id.title, cell.getName()).setText(R.id.price, "￥" + cell.getStore_price()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cell.getPara().getType());
                Cell102.ParaBean.ItemBean item = cell.getPara().getItem();
                info.setTitle(item.getTitle());
                info.setType(cell.getPara().getType());
                // The name is filled from the item title, the same value as setTitle above.
                info.setName(item.getTitle());
                info.setUrl(item.getUrl());
                info.setId(item.getId());
                handleJump(info);
            }
        }).setOnClickListener(R.id.buyimg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity, and the purchase is not
                // resumed afterwards.
                if (userManager.isLogin()) {
                    // The buy button takes its goods item from para1, while the card click on the
                    // same cell uses para.
                    BuyNowHelper buyNowHelper = new BuyNowHelper(context, cell.getPara1().getItem().getGooditem());
                    buyNowHelper.buyNow();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    public void bindGoodsTagCard(String json) {//商品展示卡
        Cell103 cell = JsonUtils.parseObject(json, Cell103.class);
        loadCircleImage(R.id.img, cell.getImg(),R.drawable.default_load).loadImage(R.id.buyimg, cell.getBuyImg()).setText(R.id.title, cell.getName()).setText(R.id.price, "￥" + cell.getStore_price()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cell.getPara().getType());
                Cell103.ParaBean.ItemBean item = cell.getPara().getItem();
                info.setTitle(item.getTitle());
                info.setType(cell.getPara().getType());
                info.setName(item.getTitle());
                info.setUrl(item.getUrl());
                info.setId(item.getId());
                handleJump(info);
            }
        }).setOnClickListener(R.id.buyimg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.isLogin()) {
                    // The buy button uses para1, the same as in bindGoodsCard. A user who is not
                    // logged in only gets the login screen.
                    BuyNowHelper buyNowHelper = new BuyNowHelper(context, cell.getPara1().getItem().getGooditem());
                    buyNowHelper.buyNow();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    public void bindPlainImage(String json) {//普通图片展示
        // This cell shows only an image and sets no click handler.
        Cell104 cell = JsonUtils.parseObject(json, Cell104.class);
        loadImage(R.id.img, cell.getImg());
    }

    public void bindImageJump(String json) {//图片跳转展示

        Cell105 cell = JsonUtils.parseObject(json, Cell105.class);
        loadImage(R.id.img, cell.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setIds(cell.getPara().getItem().getIds());
                info.setMorename(cell.getPara().getItem().getMorename());
                info.setMaintype(cell.getPara().getType());
                info.setPage(cell.getPara().getItem().getPage());
                info.setLength(cell.getPara().getItem().getLength());
                handleJump(info);
            }
        });
    }

    public void bindAddAddress(String json) {//加入地址模块
        Cell106 cell = JsonUtils.parseObject(json, Cell106.class);
        // The add entry always opens UserAddressActivity with no extras.
        loadImage(R.id.addimg, cell.getAddimg()).loadImage(R.id.rightimg, cell.getMoreimg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.title, cell.getTitle()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, UserAddressActivity.class));
            }
        });
    }

    public void bindAddressInfo(String json) {//地址信息模块
        Cell107 cell = JsonUtils.parseObject(json, Cell107.class);
        // The receiver name is shown with a "收货人:" prefix, while the phone and address are shown
        // as they come.
        loadImage(R.id.local, cell.getDwimg()).loadImage(R.id.rightimg, cell.getMoreimg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.name, "收货人:" + cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.constraint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EditMyAddressActivity.class));
            }
        });
    }

    public void bindDefaultAddress(String json) {//地址信息模块
        final Cell108 cell = JsonUtils.parseObject(json, Cell108.class);
        // A default_val of "1" shows defaultImg1, and every other value shows defaultImg0.
        loadImage(R.id.rightimg, cell.getDefault_val().equals("1") ? cell.getDefaultImg1() : cell.getDefaultImg0()).setText(R.id.name, cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.constraint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cell.getDefault_val().equals("0")) {
                    PostRequest request = OkGo.post(ServerConfig.apiUrl("updateReceivingAddress")).headers("token", userManager.getToken2());
                    Cell108.ParaBean.ItemBean item = cell.getPara().getItem();
                    request.params("id", item.getId()).params("default_val", item.getDefault_val()).execute(new JsonCallback<Result<Object>>() {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> result = response.body();
                            if (result.isSuccess()) {
                                // The broadcast goes out before finish() so that screens listening
                                // for "action.address" can reload the list. The context must be an
                                // Activity, or the cast throws. On failure the server message is
                                // shown and the screen stays open.
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
                                ((Activity) context).finish();
                            } else {
                                ToastUtil.showToast(context, result.msg);
                            }
                        }
                    });
                } else {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void bindAddAddressAlt(String json) {//加入地址模块
        final Cell109 cell = JsonUtils.parseObject(json, Cell109.class);
        loadImage(R.id.addimg, cell.getAddimg()).loadImage(R.id.lineimg, cell.getLineimg()).loadImage(R.id.rightimg, cell.getMoreimg()).setText(R.id.title, cell.getTitle()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, UserAddressActivity.class));
            }
        });
    }

    public void bindEditableAddress(String json) {//可编辑的地址信息

        final Cell110 cell = JsonUtils.parseObject(json, Cell110.class);
        loadImage(R.id.delete_img, cell.getDeleteImg()).loadImage(R.id.edit_img, cell.getEditImg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.name, cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.delete_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("删除").setMessage("确定要删除该地址吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // MCallBack is given the hosting Activity, so the context must be an
                        // Activity here as well.
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("deleteReceivingAddressById")).params("token", userManager.getToken2()).params("id", cell.getPara().getItem().getId()).execute(new MCallBack<Result<Object>>(((Activity) context)) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {

                            }
                        });
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }).setOnClickListener(R.id.edit_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UserAddressActivity is opened with "alter" set to true and the address id. The
                // add-address cells open the same activity without extras.
                context.startActivity(new Intent(context, UserAddressActivity.class).putExtra("alter", true).putExtra("id", cell.getPara().getItem().getId()));
            }
        });
    }

    private void bindNavImage(String json) {
        final Cell113 cell = JsonUtils.parseObject(json, Cell113.class);
        loadImage(R.id.img, cell.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch goes by the para type string. "Destination1" and "Destination" both
                // open DiscoverActivity, and unknown types do nothing.
                switch (cell.getPara().getType()) {
                    case "giftHomePage":
                        context.startActivity(new Intent(context, GiftActivity.class));
                        break;
                    case "Destination1":
                        context.startActivity(new Intent(context, DiscoverActivity.class));
                        break;
                    case "Destination":
                        context.startActivity(new Intent(context, DiscoverActivity.class));
                        break;
                    case "queryLyMyShare":
                        startIntentWithLogin(new Intent(context, MyTalkActivity.class).putExtra("title", cell.getName()), true);
                        break;
                    case "queryGiftList":
                        // This activity is started directly, without the login check used by the
                        // "queryLy…" entries.
                        context.startActivity(new Intent(context, GiftListActivity.class)
                                .putExtra("page", cell.getPara().getItem().getPage())
                                .putExtra("morename", cell.getPara().getItem().getMorename())
                                .putExtra("ids", cell.getPara().getItem().getIds()));
                        break;
                    case "queryLyMyShopCar":
                        startIntentWithLogin(new Intent(context, ShopCartActivity.class), true);
                        break;
                    default:

                }
            }
        });
    }

    private void bindSortedItem(String json) {//带分类标签的图片入口
        final Cell114 cell = JsonUtils.parseObject(json, Cell114.class);
        // Only the image is clickable; the tag image and the name are display only.
        loadImage(R.id.img, cell.getImg()).loadImage(R.id.tag, cell.getSortImg()).setText(R.id.name, cell.getName()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cell.getPara().getType());
                Cell114.ParaBean.ItemBean item = cell.getPara().getItem();
                info.setTitle(item.getTitle());
                info.setId(item.getId());
                info.setUrl(item.getUrl());
                handleJump(info);

            }
        });
    }

    private void bindRecommendGoods(String json) {

        Cell115 cell = JsonUtils.parseObject(json, Cell115.class);
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes are design pixels converted by scaleDesignPx: a 394-high image, 20 on each side
        // and 30 below the card.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        itemParams.setMargins(CommonUtils.scaleDesignPx(20), 0, CommonUtils.scaleDesignPx(20), CommonUtils.scaleDesignPx(30));
        getView(R.id.cell115).setLayoutParams(itemParams);
        getView(R.id.img).setLayoutParams(params);
        // Text sizes use COMPLEX_UNIT_PX because scaleDesignPx already returns pixels. Passing
        // them as sp would scale them a second time.
        loadImageWithOption(R.id.img, cell.getImg(),R.drawable.default_load).loadImage(R.id.ltag, cell.getRecommend()).loadImage(R.id.location_img, cell.getPosimg())
                .loadImage(R.id.pricebg, cell.getPriceBack()).setTextSizeById(R.id.name, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.content, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(22))
                .setTextSizeById(R.id.distance, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(20))
                .setText(R.id.name, cell.getGoods_name())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.distance, CommonUtils.formatDistanceKm(new LatLng(((BaseActivity) context).mApp.getLatitude(), ((BaseActivity) context).mApp.getLongitude()), new LatLng(Double.valueOf(cell.getLat()), Double.valueOf(cell.getLng()))))
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cell.getGoods_price() + " 起"))
                .setText(R.id.tag_tv, String.format("%s | %s | 已售%s份", cell.getType(), cell.getEndAddress(), cell.getSellNum()))
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpInfo info = new JumpInfo();
                        info.setId(cell.getPara().getItem().getId());
                        info.setMaintype(cell.getPara().getType());
                        info.setUrl(cell.getPara().getItem().getUrl());
                        info.setTitle(cell.getPara().getItem().getTitle());
                        handleJump(info);
                    }
                });
        // The overlay alpha is set again on every bind, so a reused view always ends at 0.4.
        getView(R.id.alpa).setAlpha(0.4f);
    }

    private void bindRecyclerList(String json) {

        // Only the "list" field is parsed. The cells are captured so that a click position indexes
        // the same list the adapter shows.
        String string = JsonUtils.getString2(json, "list");
        final List<Cell116> cells = JsonUtils.parseArray(string, Cell116.class);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMarginStart(CommonUtils.scaleDesignPx(20));
        linearParams.setMarginEnd(CommonUtils.scaleDesignPx(20));
        RecyclerView view = getView(R.id.recycler);
        view.setLayoutParams(linearParams);
        // A new horizontal layout manager and adapter are created on every bind, replacing
        // whatever the recycled view held.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);
        Cell116Adapter adapter = new Cell116Adapter(cells);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpInfo info = new JumpInfo();
                // The position given by the adapter indexes the captured cells list directly.
                info.setMaintype(cells.get(position).getPara().getType());
                info.setId(cells.get(position).getPara().getItem().getId());
                handleJump(info);
            }
        });
        view.setAdapter(adapter);
    }

    private void bindMenuItem(String json) {

        final Cell117 cell = JsonUtils.parseObject(json, Cell117.class);
        loadImage(R.id.img, cell.getImg()).setText(R.id.name, cell.getName()).setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries tied to the user go through startIntentWithLogin. "ShareApp" starts its
                // activity directly, "CardInfo" does nothing, and unknown types fall through to do
                // nothing.
                switch (cell.getPara().getType()) {
                    case "queryBookMyOrderList":
                        startIntentWithLogin(new Intent(context, MyBookActivity.class), true);
                        break;
                    case "queryMyReceivingAddress":
                        startIntentWithLogin(new Intent(context, EditMyAddressActivity.class).putExtra("title", cell.getName()), true);
                        break;
                    case "ContactCustomerService":
                        // The phone number comes from para.item, not from the cell's top-level
                        // fields.
                        CommonUtils.callPhoneWithPermission(context,cell.getPara().getItem().getPhone());
                        break;
                    case "queryLyMyComment":
                        startIntentWithLogin(new Intent(context, MyEvaluateActivity.class).putExtra("title", cell.getName()), true);
                        break;
                    case "CardInfo":
                        break;
                    case "queryLyMyCoupon":
                        startIntentWithLogin(new Intent(context, MyCouponActivity.class).putExtra("title", cell.getName()), true);
                        break;
                    case "queryMyComplaintsList":
                        startIntentWithLogin(new Intent(context, MyComplaintActivity.class), true);
                        break;

                    case "queryLyMyCollection":
                        startIntentWithLogin(new Intent(context, MyCollectActivity.class), true);
                        break;
                    case "ShareApp":
                        context.startActivity(new Intent(context, AppShareActivity.class));
                        break;
                    default:
                }
            }
        });
    }

    private void bindBanner2(String json) {

        String list = JsonUtils.getString2(json, "list");
        final List<Cell0> cells = JsonUtils.parseArray(list, Cell0.class);
        MZBannerView view = getView(R.id.banner);
        // The banner height is the screen width divided by 1.6 and truncated by the int cast. For
        // example, a width of 1080 gives 675 and a width of 720 gives 450.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 1.6)));
        // The position is used as an index into the same cells list given to setPages, so both
        // must come from this one parse.
        view.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cells.get(position).getPara().getType());
                info.setUrl(cells.get(position).getPara().getItem().getUrl());
                info.setId(cells.get(position).getPara().getItem().getId());
                info.setTitle(cells.get(position).getName());
                handleJump(info);

            }
        });
        view.setPages(cells, new PageCreator() {
            @Override
            public BannerItemView createHolder() {
                return new BannerItemView();
            }
        });
        view.a();
    }

    /**
     * A callback that carries an action type string and a list position.
     */
    public interface ActionListener {
        void onAction(String type, int position);
    }
}
