package krt.wid.tour_gz.manager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.activity.book.CateActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.ImageListActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.adapter.cell.Cell8Adapter;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.cell.Cell51_1;
import krt.wid.tour_gz.bean.cell.Cell52;
import krt.wid.tour_gz.bean.cell.Cell52_1;
import krt.wid.tour_gz.bean.cell.Cell53;
import krt.wid.tour_gz.bean.cell.Cell54;
import krt.wid.tour_gz.bean.cell.Cell55;
import krt.wid.tour_gz.bean.cell.Cell56;
import krt.wid.tour_gz.bean.cell.Cell57;
import krt.wid.tour_gz.bean.cell.Cell58;
import krt.wid.tour_gz.bean.cell.Cell60;
import krt.wid.tour_gz.bean.cell.Cell61;
import krt.wid.tour_gz.bean.cell.Cell62;
import krt.wid.tour_gz.bean.cell.Cell8;
import unnamed.ServerConfig;
import unnamed.GlideImageLoader2;
import unnamed.ImageBrowserHelper;
import unnamed.BuyNowHelper;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * A view holder that binds one kind of cell from its raw JSON string. Each bind method parses the
 * string itself and attaches click handlers that capture the parsed object.
 */
public class MViewHolder extends BaseViewHolder {
    private AppPreferences userManager;
    private Context context;
    private int currentPage = 0;

    public interface ActionListener {
        void onAction(String action, int pos);
    }



    private void bindCell51_1(String str) {
        Cell51_1 cl = JsonUtils.parseObject(str, Cell51_1.class);
        // -1 is MATCH_PARENT, so the image fills the width. Its height is 394 design pixels scaled
        // to the screen.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(394));
        getView(R.id.img).setLayoutParams(l);
        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.address_img, cl.getWzimg())
                .loadImage(R.id.buy_btn, cl.getRightImg())
                .loadImage(R.id.dw_img, cl.getDwimg())
                .setText(R.id.TravelAgencyName, cl.getProvider_name())
                .setText(R.id.address_tv, cl.getAddress())
                .setText(R.id.title, cl.getName())
                .setText(R.id.distance, cl.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cl.getStore_price()) + "起")
                .setText(R.id.content, cl.getTitle())
                .setOnClickListener(R.id.buy_btn, v -> {
                    // Buying needs a logged-in user, and otherwise the login screen opens.
                    if (userManager.isLogin()) {
                        BuyNowHelper buyNowHelper = new BuyNowHelper(context, cl.getPara1().getItem().getGooditem());
                        buyNowHelper.show();
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setOnClickListener(R.id.img, v -> {
                    context.startActivity(new Intent(context, FuncDetailActivity.class)
                            .putExtra("id", cl.getId())
                            .putExtra("type", cl.getPara().getType())
                            .putExtra("name", cl.getName())
                            .putExtra("title", cl.getTitle())
                            .putExtra("url", cl.getPara().getItem().getUrl() != null ? cl.getPara().getItem().getUrl() : "")
                    );
                });

    }

    private void bindCell52(String str) {
        Cell52 cl = JsonUtils.parseObject(str, Cell52.class);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(500));
        getView(R.id.img).setLayoutParams(l);

        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.count_img, cl.getPicture())
                .setText(R.id.count, cl.getNum())
                .setOnClickListener(R.id.img, v -> {
                    context.startActivity(new Intent(context, ImageListActivity.class).putExtra("id", cl.getPara().getItem().getId()).putExtra("type", cl.getPara().getItem().getType()));
                });
    }

    private void bindCell52_1(String str) {
        Cell52_1 cl = JsonUtils.parseObject(str, Cell52_1.class);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(500));
        getView(R.id.img).setLayoutParams(l);
        getView(R.id.bgImg).setLayoutParams(l);
        // The backdrop gets the same size as the main image and is drawn at 75% opacity over it.
        getView(R.id.bgImg).setAlpha((float) 0.75);

        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.videoImg, cl.getVideoBackImg())
                .loadImage(R.id.picImg, cl.getPicture())
                .loadImage(R.id.vrImg, cl.getVrBackImg())
                .setText(R.id.picNum, cl.getNum() + "张")
                .setGone(R.id.picImgLine, !cl.getNum().equals("0"))
                .setGone(R.id.videoImg, TextUtils.isEmpty(cl.getVideoBackImg()) ? false : true)
                .setGone(R.id.bgImg, TextUtils.isEmpty(cl.getVideoBackImg()) ? false : true)
                .setOnClickListener(R.id.videoImg, v -> {
                    // A click plays only when the type is exactly "video" and the TBS player is
                    // available. Otherwise it does nothing.
                    if (cl.getParaVideo().getType().equals("video") && TbsVideo.canUseTbsPlayer(context)) {
                        TbsVideo.openVideo(context, cl.getParaVideo().getItem().getUrl());
                    }
                })
                .setOnClickListener(R.id.vrImg, v -> {
                    startIntent(new Intent(context, X5WebActivity.class).putExtra("url", cl.getParaVr().getItem().getUrl()));
                })
                .setOnClickListener(R.id.picImgLine, v -> {
                    context.startActivity(new Intent(context, ImageListActivity.class).putExtra("id", cl.getPara().getItem().getId()).putExtra("type", cl.getPara().getItem().getType()));
                });
    }

    private void bindCell53(String s) {
        Cell53 cl = JsonUtils.parseObject(s, Cell53.class);
        // State "1" shows img1 and any other value shows img0. A null state throws.
        loadImage(R.id.img_collect, cl.getState().equals("1") ? cl.getImg1() : cl.getImg0())
                .setText(R.id.tv_collect, cl.getCollectionName())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.img_collect, v -> {
                    if (userManager.isLogin()) {
                        // The request goes out only when the context is an Activity. Otherwise a
                        // logged-in click does nothing.
                        if (context instanceof Activity) {
                            // The icon flips at once, before the request. The stored state flips
                            // only when the server reports success, so after a failure the icon
                            // shows the other state until the cell is bound again.
                            loadImage(R.id.img_collect, cl.getState().equals("1") ? cl.getImg0() : cl.getImg1());
                            OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                    .params("id", cl.getPara().getItem().getId())
                                    .params("type", cl.getPara().getItem().getType())
                                    .params("state1", cl.getState().equals("1") ? "0" : "1")
                                    .params("token", userManager.getToken2())
                                    .execute(new JsonCallback<Result<Object>>() {
                                        @Override
                                        public void onSuccess(Response<Result<Object>> response) {
                                            Result<Object> data = response.body();
                                            if (data.isSuccess()) {
                                                cl.setState(cl.getState().equals("1") ? "0" : "1");
                                            } else {
                                                ToastUtil.showToast(context, data.msg);
                                            }
                                        }
                                    });
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                });

        // An empty title hides the price text and shows the collect control. A non-empty title
        // shows the price and hides the control, so exactly one is visible.
        if (TextUtils.isEmpty(cl.getTitle())) {
            setVisible(R.id.content, false);
            getView(R.id.collect_layout).setVisibility(View.VISIBLE);
        } else {
            setText(R.id.content, SpanFormatter.formatPriceTag("￥ " + cl.getTitle() + " 起"));
            getView(R.id.collect_layout).setVisibility(View.GONE);
        }
    }

    private void bindCell54(String str) {
        Cell54 cl = JsonUtils.parseObject(str, Cell54.class);
        loadImage(R.id.img, cl.getImg())
                .loadImage(R.id.right_img, cl.getRightImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell54, v -> {
                    // Only this type opens the detail screen, and clicks on any other type are
                    // ignored.
                    if (cl.getPara().getType().equals("queryEnterpriceDetails")) {
                        context.startActivity(new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cl.getPara().getItem().getId())
                                .putExtra("type", cl.getPara().getType())
                                .putExtra("title", cl.getPara().getItem().getTitle())
                                .putExtra("url", cl.getPara().getItem().getUrl())
                                .putExtra("name", cl.getName())
                        );
                    }
                });
    }

    private void bindCell55(String str) {
        Cell55 cl = JsonUtils.parseObject(str, Cell55.class);
        loadImage(R.id.right_img, cl.getRightImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell55, v -> {
                    CommonUtils.callPhoneWithPermission(context, cl.getPara().getItem().getTel());
                });
    }

    private void bindCell56(String str) {
        Cell56 cl = JsonUtils.parseObject(str, Cell56.class);
        loadImage(R.id.img, cl.getDwImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell56, v -> {
                    // This assumes the context is a BaseActivity, and any other context throws
                    // ClassCastException. Double.valueOf throws if lat or lng is null or not
                    // numeric.
                    App app = ((BaseActivity) context).mApp;
                    CommonUtils.openMapNavigation(context, new LatLng(app.getLatitude(), app.getLongitude()), Double.valueOf(cl.getPara().getItem().getLat()), Double.valueOf(cl.getPara().getItem().getLng()));
                });
    }

    private void bindCell57(String str) {
        Cell57 cl = JsonUtils.parseObject(str, Cell57.class);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // a bad value fails the whole bind.
        loadImage(R.id.buy_btn, cl.getImg())
                .setText(R.id.price, SpanFormatter.makeBold("￥" + cl.getPrice()))
                .setTextColor(R.id.price, Color.parseColor(cl.getColor()))
                .setText(R.id.title, cl.getSpecifications())
                .setOnClickListener(R.id.buy_btn, v -> {
                    GoodItem goodItem = cl.getPara().getItem().getGooditem();
                    // The item is marked selected before it is added, then the cart screen opens.
                    goodItem.setSelect(true);
                    userManager.addToCart(goodItem, true);
                    context.startActivity(new Intent(context, ShopCartActivity.class));
                });
    }

    private void bindCell58(String str) {
        Cell58 cl = JsonUtils.parseObject(str, Cell58.class);
        loadImage(R.id.right_img, cl.getRightImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell58, v -> {
                    // Buying is offered only for this type. Even then a logged-out user is sent to
                    // the login screen first.
                    if (cl.getPara().getType().equals("queryGoodsSpecifications")) {
                        if (userManager.isLogin()) {
                            BuyNowHelper buyNowHelper = new BuyNowHelper(context, cl.getPara().getItem().getGooditem());
                            buyNowHelper.show();
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });
    }

    private void bindWebDescription(String str) {
        String html = JsonUtils.getString2(str, "description");
        WebView webView = (WebView) getView(R.id.web);
        // 设置Web视图
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebView is told not to store form passwords for this content.
        webView.getSettings().setSavePassword(false);
        // The script comes after the HTML, so the img elements already exist when it runs. It
        // stretches each image to the full width with proportional height, and it needs the
        // JavaScript setting above.
        webView.loadData(html + "<script type=\"text/javascript\">" + "var imgs = document.getElementsByTagName" +
                "('img');for(var i = 0; i" + "<imgs.length; i++){" + "imgs[i].style.width = '100%';" + "" +
                "imgs[i].style.height = 'auto';}</script>", "text/html; charset=utf-8", "utf-8");

    }

    private void bindCell60(String str) {
        Cell60 cl = JsonUtils.parseObject(str, Cell60.class);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(394));
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        // This is a separate instance from l2 because l2 carries a left margin. Sharing one object
        // would give the video icon the same margin.
        LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        // This is a 20 design-pixel gap to the left of the VR icon only.
        l2.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.img).setLayoutParams(l);
        getView(R.id.vr).setLayoutParams(l2);
        getView(R.id.video).setLayoutParams(l3);
        GlideImageLoader2.loadImage(context, (Object) cl.getVrIcon(), (ImageView) getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) cl.getVideoIcon(), (ImageView) getView(R.id.video));

        getView(R.id.img).setLayoutParams(l);
        loadImageWithOption(R.id.img, cl.getMainImg(),R.drawable.default_load)
                .loadImage(R.id.address_img, cl.getWzimg())
                .loadImage(R.id.dw_img, cl.getDwimg())
                .setGone(R.id.book_img, cl.getIsBook() == 1 ? true : false)
                .setText(R.id.address_tv, cl.getAddress())
                .setText(R.id.title, cl.getName())
                .setText(R.id.rightdistance, cl.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cl.getPrice()) + "起")
                .setText(R.id.content, cl.getTitle())
                .setGone(R.id.buy_btn, false)
                .setGone(R.id.distance, false)
                .setGone(R.id.rightdistance, true)
                .setOnClickListener(R.id.img, v -> {
                    // Hotel and dining types open their dedicated screens, and every other type
                    // falls through to the generic detail screen. A null type throws
                    // NullPointerException in the switch.
                    switch (cl.getPara().getType()) {
                        case "queryEnterpriceHotalDetails":
                            HotelDetailActivity.launch(context, cl.getId());
                            break;
                        case "queryEnterpriceDiningDetails":
                            CateActivity.start(context, cl.getId());
                            break;
                        default:
                            context.startActivity(new Intent(context, FuncDetailActivity.class)
                                    .putExtra("id", cl.getId())
                                    .putExtra("type", cl.getPara().getType())
                                    .putExtra("url", cl.getPara().getItem().getUrl())
                                    .putExtra("name", cl.getName())
                                    .putExtra("title", cl.getTitle())
                            );
                            break;
                    }
                });
    }

    private void bindCell61(String str) {
        Cell61 cl = JsonUtils.parseObject(str, Cell61.class);
        // The cast and the coordinate parsing below happen during binding, not on click. A
        // non-BaseActivity context or bad lat/lng fails as soon as the cell is shown.
        App app = ((BaseActivity) context).mApp;
        setText(R.id.address, cl.getName())
                .setText(R.id.distance, "距离您约" + CommonUtils.formatDistanceKm(new LatLng(app.getLatitude(), app.getLongitude()), new LatLng(Double.valueOf(cl.getPara1().getItem().getLat()), Double.valueOf(cl.getPara1().getItem().getLng()))))
                .setOnClickListener(R.id.nav, v -> {
                    CommonUtils.openMapNavigation(context, new LatLng(app.getLatitude(), app.getLongitude()),
                            Double.valueOf(cl.getPara1().getItem().getLat()), Double.valueOf(cl.getPara1().getItem().getLng()));
                });
    }

    private void bindCell62(String str) {
        Cell62 cl = JsonUtils.parseObject(str, Cell62.class);
        setText(R.id.title, cl.getName());
    }

    private void bindImage(String str) {
        String img = JsonUtils.getString2(str, "img");
        // The browser gets a one-element list and opens at index 0, the only image.
        ArrayList<String> images = new ArrayList<>();
        images.add(img);
        loadImageWithOption(R.id.img, img,R.drawable.default_load).setOnClickListener(R.id.img, v -> {
            ImageBrowserHelper.getInstance().showImageBrowser(context, 0, images, (ImageView) v);
        });

    }

    public void bindCell8(String str) {
        String list = JsonUtils.getString2(str, "list");
        List<Cell8> data = JsonUtils.parseArray(list, Cell8.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        // The span count equals the item count, so every item sits in one row. An empty list gives
        // a span count of 0, which GridLayoutManager rejects with an IllegalArgumentException.
        recyclerView.setLayoutManager(new GridLayoutManager(context, data.size()));
        Cell8Adapter adapter = new Cell8Adapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (userManager.isLogin()) {
                context.startActivity(new Intent(context, MyOrderActivity.class)
                        .putExtra("state", data.get(position).getPara().getType().equals("queryLyMyOrderList") ? data.get(position).getPara().getItem().getState() : "-1")
                );
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }


}
