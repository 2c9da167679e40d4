package krt.wid.tour_gz.manager;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.BusinessCircleActivity;
import krt.wid.tour_gz.activity.CircleActivity;
import krt.wid.tour_gz.activity.ComplaintActivity;
import krt.wid.tour_gz.activity.DeliciousFoodActivity;
import krt.wid.tour_gz.activity.DiscoverActivity;
import krt.wid.tour_gz.activity.NearByActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.SelfDrivingActivity;
import krt.wid.tour_gz.activity.VrPlayActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.book.CateActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.directtrain.DirectTrainActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.activity.gift.GiftActivity;
import krt.wid.tour_gz.activity.gift.GiftListActivity;
import krt.wid.tour_gz.activity.goods.ActiveListActivity;
import krt.wid.tour_gz.activity.goods.FoodActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncListActivity;
import krt.wid.tour_gz.activity.goods.InformationActivity;
import krt.wid.tour_gz.activity.goods.MallActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.activity.seckill.SeckillListActivity;
import krt.wid.tour_gz.adapter.cell.MainHeaderChannelAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.Line;
import krt.wid.tour_gz.bean.cell.Cell0;
import krt.wid.tour_gz.bean.cell.Cell39;
import krt.wid.tour_gz.bean.cell.Cell44;
import krt.wid.tour_gz.bean.cell.Cell45;
import krt.wid.tour_gz.bean.cell.Cell47;
import krt.wid.tour_gz.bean.cell.Cell48;
import krt.wid.tour_gz.bean.cell.Cell49;
import krt.wid.tour_gz.bean.cell.Cell50;
import krt.wid.tour_gz.bean.cell.Cell51;
import krt.wid.tour_gz.utils.GlideImageLoader;
import krt.wid.tour_gz.view.FixedGridView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import unnamed.ViewPagerAdapter;
import unnamed.BuyNowHelper;
import unnamed.AppPreferences;
import unnamed.CipherHelper;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * Binds server JSON cell data to the home page row layouts and turns each tap into a screen
 * launch, mostly through handleJump.
 */
public class MViewHolder extends BaseViewHolder {

    /**
     * Every click path starts activities from this context and checks login with userManager, so
     * both must be set before any handler fires.
     */
    private Context context;
    private AppPreferences userManager;

    public interface ActionListener {
        void onAction(String action, int pos);
    }

    /**
     * The "list" field holds the slides. The banner is restyled and its data replaced on each
     * bind.
     */
    private void loadBanner(String data) {
        List<String> pics = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        String item = JsonUtils.getString2(data, "list");
        final List<Cell0> a = JsonUtils.parseArray(item, Cell0.class);
        Banner banner = getView(R.id.banner);
        banner.setBannerStyle(5);
        banner.setIndicatorGravity(7);
        banner.setOffscreenPageLimit(2);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置自动轮播
        banner.isAutoPlay(true);
        // Images and captions are collected in list order, keeping each slide's picture and text
        // at the same position.
        for (Cell0 lunbo : a) {
            pics.add(lunbo.getImg());
            texts.add(lunbo.getName());
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JumpInfo jumpInfo = new JumpInfo();
                // The position indexes into a. pics and texts were filled in the same order from
                // a, so slide N and a.get(N) always match.
                jumpInfo.setMaintype(a.get(position).getPara().getType());
                jumpInfo.setUrl(a.get(position).getPara().getItem().getUrl());
                jumpInfo.setId(a.get(position).getPara().getItem().getId());
                jumpInfo.setTitle(a.get(position).getName());
                handleJump(jumpInfo);

            }
        });
        banner.update(pics, texts);
    }

    private int currentPage = 0;

    /**
     * Builds one grid page per 8 channels inside the pager, with a circle indicator for paging.
     */
    private void loadGridChannels(String data) {
        // The page offset is reset each time channels are rebound.
        currentPage = 0;
        String item = JsonUtils.getString2(data, "list");
        final List<Cell0> cells = JsonUtils.parseArray(item, Cell0.class);


        ViewPager viewPager = getView(R.id.viewpager);
        MagicIndicator indicator = getView(R.id.indicator);
        List<View> views = new ArrayList<>();
        int pageSize = 8;
        // Channels are split into pages of 8, rounding up. For example, 17 channels give ceil(17 /
        // 8.0) = 3 pages of 8, 8 and 1. An empty list gives 0 pages, so no grid, adapter or
        // indicator is set up.
        int pageCount = (int) Math.ceil(cells.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            final FixedGridView gridView = (FixedGridView) LayoutInflater.from(context).inflate(R.layout.layout_main_gridview, null);
            gridView.setFocusable(false);
            // Each page's adapter gets the whole list plus its page index and page size, so it
            // shows only that page's slice.
            gridView.setAdapter(new MainHeaderChannelAdapter(context, cells, i, pageSize));
            views.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                    YoYo.with(Techniques.ZoomIn)
                            .duration(500)
                            .interpolate(new BounceInterpolator())
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    // position in the whole channel list, 8 channels per page
                                    int pos = i + currentPage * 8;
                                    JumpInfo jumpInfo = new JumpInfo();
                                    jumpInfo.setMaintype(cells.get(pos).getPara().getType());
                                    jumpInfo.setCode(cells.get(pos).getPara().getItem().getSelect());
                                    jumpInfo.setType(cells.get(pos).getPara().getType());
                                    jumpInfo.setTypekey(cells.get(pos).getPara().getItem().getTypekey());
                                    jumpInfo.setTitle(cells.get(pos).getName());
                                    jumpInfo.setTypekey1(cells.get(pos).getPara().getItem().getTypekey1());
                                    jumpInfo.setTypekey2(cells.get(pos).getPara().getItem().getTypekey2());
                                    jumpInfo.setGltype(cells.get(pos).getPara().getItem().getType());
                                    jumpInfo.setPage(cells.get(pos).getPara().getItem().getPage());
                                    jumpInfo.setLength(cells.get(pos).getPara().getItem().getLength());
                                    jumpInfo.setIds(cells.get(pos).getPara().getItem().getIds());
                                    jumpInfo.setMorename(cells.get(pos).getPara().getItem().getMorename());
                                    jumpInfo.setUrl(cells.get(pos).getPara().getItem().getUrl());
                                    handleJump(jumpInfo);
                                }
                            })
                            .playOn(iv_image);
                }
            });
            viewPager.setAdapter(new ViewPagerAdapter(views));
            setupCircleIndicator(pageCount, indicator, viewPager, context);
        }
    }

    /**
     * Maps a jump description to the screen to open. Only some routes check login first.
     */
    public void handleJump(JumpInfo jumpInfo) {

        // Routes on the server-supplied maintype string. It must not be null, because switching on
        // a null String throws NullPointerException. Any key not listed here falls to the default
        // toast, so a new server type needs a case here.
        switch (jumpInfo.getMaintype()) {
            // The url and urlAndName cases open the same web view, both titled with morename.
            case "url":
                //加载url
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getMorename()));
                break;

            case "Destination":
                startIntent(new Intent(context, DiscoverActivity.class));
                break;

            case "travelcardUrl":
                context.startActivity(new Intent(context, YBuyActivity.class));
                break;
            case "queryActivityList":
                //列表-活动
                context.startActivity(new Intent(context, ActiveListActivity.class).putExtra("title", jumpInfo.getTitle()).putExtra("type", jumpInfo.getType()));
                break;
            // Goods lists and enterprise lists share one list screen. The list kind is passed in
            // "type" and "code".
            case "queryGoodsList":
            case "queryEnterpriceList":
                context.startActivity(new Intent(context, FuncListActivity.class).putExtra("typekey", jumpInfo.getTypekey()).
                        putExtra("type", jumpInfo.getType()).
                        putExtra("code", jumpInfo.getCode()).
                        putExtra("title", jumpInfo.getTitle()));
                break;
            case "queryInformationList":
                //列表-资讯
                context.startActivity(new Intent(context, InformationActivity.class).putExtra("title", jumpInfo.getTitle()));
                break;
            case "queryEnterpriceDetails":
            case "queryGoodsDetails":
                // "type" carries maintype itself, so the detail screen can tell an enterprise
                // detail from a goods detail. A null url is sent as "" rather than null.
                Intent intent = new Intent(context, FuncDetailActivity.class)
                        .putExtra("id", jumpInfo.getId())
                        .putExtra("type", jumpInfo.getMaintype())
                        .putExtra("title",jumpInfo.getTitle())
                        .putExtra("name", jumpInfo.getTitle())
                        .putExtra("url", jumpInfo.getUrl()!=null?jumpInfo.getUrl():"");
                context.startActivity(intent);
                break;
            case "queryDireectCarList":
                //直通车列表跳转
                context.startActivity(new Intent(context, DirectTrainActivity.class));
                break;
            case "queryDireectCarDetails":
                context.startActivity(new Intent(context, TrainDetailActivity.class).putExtra("id", jumpInfo.getId()));
                break;
            case "urlNeedKrtNo":
                try {
                    // The login check comes first. The user's krtNo is encrypted, hex-encoded and
                    // appended directly to the configured URL. If not logged in, the login screen
                    // opens instead. If encoding fails, the trace is printed and nothing opens.
                    if (userManager.isLogin())
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url", jumpInfo.getUrl() + CipherHelper.encryptToHex((userManager.getUserInfo().getUserVo().getKrtNo()) + "", "YOUR_ENCRYPTION_KEY")));
                    else
                        context.startActivity(new Intent(context, LoginActivity.class));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

            case "giftHomePage":
                context.startActivity(new Intent(context, GiftActivity.class));
                break;

            case "mastEat":
                context.startActivity(new Intent(context, DeliciousFoodActivity.class));
                break;


            case "queryGiftList":
                context.startActivity(new Intent(context, GiftListActivity.class)
                        .putExtra("ids", jumpInfo.getIds())
                        .putExtra("page", jumpInfo.getPage())
                        .putExtra("morename", jumpInfo.getMorename()));
                break;

            case "complaints":
                startIntentWithLogin(new Intent(context, ComplaintActivity.class), true);
                break;

            case "Seckill":
                context.startActivity(new Intent(context, SeckillListActivity.class));
                break;

            case "camera":
                startIntentWithLogin(new Intent(context, QRCodeActivity.class), true);
                break;

            case "queryTwoColumnList":
                context.startActivity(new Intent(context, FoodActivity.class)
                        .putExtra("code", jumpInfo.getCode())
                        .putExtra("typekey1", jumpInfo.getTypekey1())
                        .putExtra("typekey2", jumpInfo.getTypekey2()));
                break;

            case "queryShop":
                context.startActivity(new Intent(context, MallActivity.class));
                break;

            case "tradingAreaHomePage":
                context.startActivity(new Intent(context, BusinessCircleActivity.class));
                break;
            case "queryStrategyList":
                context.startActivity(new Intent(context, SelfDrivingActivity.class).putExtra("title", jumpInfo.getTitle()));
                break;
            case "queryCircle":
                context.startActivity(new Intent(context, CircleActivity.class));
                break;
            case "vr":
                startIntent(new Intent(context, VrPlayActivity.class).putExtra("url", jumpInfo.getUrl()));
                break;
            case "queryLyMyOrderList":
                // A null name is sent as an empty title.
                if (userManager.isLogin())
                    context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("title", jumpInfo.getName() != null ? jumpInfo.getName() : ""));
                else
                    context.startActivity(new Intent(context, LoginActivity.class));
                break;
            case "share":
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getTitle()).putExtra("share", true).putExtra("shareInfo", jumpInfo.getName()));
                break;
            case "urlAndName":
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getMorename()));
                break;
            // Unknown jump types only show a "coming soon" toast.
            default:
                ToastUtil.showToast(context, "功能待开发,敬请期待!");
                break;
        }
    }

    /**
     * Starts the intent without any login check.
     */
    public void startIntent(Intent intent) {
        startIntentWithLogin(intent, false);
    }

    /**
     * When login is required and the user is not logged in, only the login screen starts. The
     * requested intent is dropped, not resumed after login.
     */
    public void startIntentWithLogin(Intent intent, boolean loginRequid) {
        if (loginRequid) {
            if (userManager.isLogin()) {
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            context.startActivity(intent);
        }

    }

    public void loadLine(String s) {
        Line line = JsonUtils.parseObject(s, Line.class);
        View view = getView(R.id.line);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height from the JSON is in design pixels and is scaled to the device before use.
        params.height = CommonUtils.scaleDesignPx(line.getHeight());
        // The color comes without a leading '#', so one is prepended. A malformed value makes
        // Color.parseColor throw IllegalArgumentException.
        view.setBackgroundColor(Color.parseColor("#" + line.getColor()));
    }

    private void loadCellImage(String s) {
        final Cell39 cell = JsonUtils.parseObject(s, Cell39.class);
        // Clicks route through handleJump using the para type as both maintype and type, so every
        // key handleJump knows is reachable from this image.
        loadCircleImage(R.id.img, cell.getImg(), R.drawable.default_load).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(cell.getPara().getType());
                jumpInfo.setType(cell.getPara().getType());
                jumpInfo.setUrl(cell.getPara().getItem().getUrl());
                jumpInfo.setTitle(cell.getName());
                jumpInfo.setTypekey(cell.getPara().getItem().getTypekey());
                jumpInfo.setCode(cell.getPara().getItem().getSelect());
                handleJump(jumpInfo);
            }
        });
    }

    /**
     * Binds the same way as loadCellImage, with the same fields passed to handleJump.
     */
    private void loadCellImageAlt(String s) {
        final Cell39 cell = JsonUtils.parseObject(s, Cell39.class);
        loadCircleImage(R.id.img, cell.getImg(), R.drawable.default_load).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(cell.getPara().getType());
                jumpInfo.setType(cell.getPara().getType());
                jumpInfo.setUrl(cell.getPara().getItem().getUrl());
                jumpInfo.setTitle(cell.getName());
                jumpInfo.setTypekey(cell.getPara().getItem().getTypekey());
                jumpInfo.setCode(cell.getPara().getItem().getSelect());
                handleJump(jumpInfo);
            }
        });
    }


    /**
     * Opens the first item's URL in the web view, titled with its name.
     */
    private void loadCell47(String s) {
        String item = JsonUtils.getString2(s, "list");
        List<Cell47> cell47s = JsonUtils.parseArray(item, Cell47.class);
        // Only the first element of "list" is shown. An empty list throws
        // IndexOutOfBoundsException here.
        final Cell47 cell = cell47s.get(0);
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.line_img, cell.getLineImg()).setText(R.id.content, cell.getName());
        setOnClickListener(R.id.linelayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", cell.getName());
                intent.putExtra("url", cell.getPara().getItem().getUrl());
                context.startActivity(intent);
            }
        });
    }

    private void loadCell44(String s) {
        final Cell44 cell = JsonUtils.parseObject(s, Cell44.class);
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.location_img, cell.getLocationIcon())
                .setText(R.id.title, cell.getName())
                .setText(R.id.distance, CommonUtils.formatDistanceKm(new LatLng(((BaseActivity) context).mApp.getLatitude(), ((BaseActivity) context).mApp.getLongitude()),new LatLng(Double.valueOf(cell.getLat()), Double.valueOf(cell.getLng()))))
                .setText(R.id.count, cell.getTitle())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(
                                new Intent(context, FuncDetailActivity.class)
                                        .putExtra("type", cell.getPara().getType())
                                        .putExtra("url", cell.getPara().getItem().getUrl())
                                        .putExtra("id", cell.getPara().getItem().getId())
                                        .putExtra("name", cell.getName())
                                        .putExtra("title", cell.getTitle()));
                    }
                });
    }

    /**
     * The whole row opens the nearby screen, whatever the cell data says.
     */
    private void loadCell48(String s) {
        String item = JsonUtils.getString2(s, "list");
        // Here "list" is parsed as a single object, not as an array like in the other list cells.
        final Cell48 cell = JsonUtils.parseObject(item, Cell48.class);
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.right_img, cell.getRightImg())
                .setText(R.id.title, cell.getName())
                .setText(R.id.info, cell.getInfo())
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, NearByActivity.class));
                    }
                });
    }

    private void loadCell45(String s) {
        final Cell45 cell = JsonUtils.parseObject(s, Cell45.class);
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .loadImage(R.id.tj_img, cell.getTjimg())
                .loadImage(R.id.address_img, cell.getWzimg())
                .loadImage(R.id.lx_img, cell.getLximg())
                .loadImage(R.id.dw_img, cell.getDwimg())
                .setText(R.id.lx_tv, cell.getType())
                .setText(R.id.address_tv, cell.getEndAddress())
                .setText(R.id.title, cell.getGoods_name())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cell.getStore_price() + "起"))
                .setText(R.id.sell_count, "已售出" + cell.getSellNum() + "张")
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only goods details and direct-car details react. Any other para type
                        // makes the tap do nothing.
                        switch (cell.getPara().getType()) {
                            case "queryGoodsDetails":
                                context.startActivity(new Intent(context, FuncDetailActivity.class)
                                        .putExtra("id", cell.getPara().getItem().getId())
                                        .putExtra("type", cell.getPara().getType())
                                        .putExtra("url", cell.getPara().getItem().getUrl())
                                        .putExtra("name", cell.getGoods_name())
                                        .putExtra("title", cell.getTitle()));
                                break;
                            case "queryDireectCarDetails":
                                context.startActivity(new Intent(context, TrainDetailActivity.class)
                                        .putExtra("id", cell.getPara().getItem().getId()));
                                break;
                        }
                    }
                });
    }

    private void loadCell49(String s) {
        final Cell49 cell = JsonUtils.parseObject(s, Cell49.class);
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .setText(R.id.title, cell.getName())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell.getPara().getItem().getId())
                                .putExtra("type", cell.getPara().getType())
                                .putExtra("url", cell.getPara().getItem().getUrl())
                                .putExtra("title", cell.getPara().getItem().getTitle())
                                .putExtra("name", cell.getName()));
                    }
                });
    }

    private void loadCell50(String s) {
        final Cell50 cell = JsonUtils.parseObject(s, Cell50.class);
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .setText(R.id.title, cell.getName())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.price, cell.getStore_price())
                .setOnClickListener(R.id.cell50, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hotels and dining have their own launchers that take only the id. Every
                        // other type goes to the generic detail screen.
                        switch (cell.getPara().getType()) {
                            case "queryEnterpriceHotalDetails":
                                HotelDetailActivity.launch(context, cell.getPara().getItem().getId());
                                break;
                            case "queryEnterpriceDiningDetails":
                                CateActivity.start(context, cell.getPara().getItem().getId());
                                break;
                            default:
                                context.startActivity(new Intent(context, FuncDetailActivity.class)
                                        .putExtra("id", cell.getPara().getItem().getId())
                                        .putExtra("type", cell.getPara().getType())
                                        .putExtra("url", cell.getPara().getItem().getUrl())
                                        .putExtra("name", cell.getName())
                                        .putExtra("title", cell.getTitle()));
                                break;
                        }
                    }
                });
    }

    private void loadCell51(String s) {
        final Cell51 cell = JsonUtils.parseObject(s, Cell51.class);
        // The height is 394 design pixels, scaled to the device.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .loadImage(R.id.address_img, cell.getWzimg())
                .loadImage(R.id.buy_btn, cell.getRightImg())
                .loadImage(R.id.dw_img, cell.getDwimg())
                .setText(R.id.address_tv, cell.getAddress())
                .setText(R.id.title, cell.getName())
                .setText(R.id.distance, cell.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cell.getStore_price()) + "起")
                .setText(R.id.content, cell.getTitle())
                .setOnClickListener(R.id.buy_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Buying needs a logged-in user. The purchase dialog is built from para1's
                        // goods item, not from para.
                        if (userManager.isLogin()) {
                            new BuyNowHelper(context, cell.getPara1().getItem().getGooditem()).show();
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }).setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id comes from the cell itself, not from para's item as in the other
                        // detail cells. A null url is sent as "".
                        Intent intent = new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell.getId())
                                .putExtra("type", cell.getPara().getType())
                                .putExtra("name", cell.getName())
                                .putExtra("title", cell.getTitle())
                                .putExtra("url", cell.getPara().getItem().getUrl() != null ? cell.getPara().getItem().getUrl() : "");
                        context.startActivity(intent);
                    }
                });
    }

}
