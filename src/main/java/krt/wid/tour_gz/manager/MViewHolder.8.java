package krt.wid.tour_gz.manager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.tencent.smtt.sdk.TbsVideo;
import java.util.ArrayList;
import java.util.List;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.InformationCellActivity;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.activity.book.CateActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.adapter.cell.Cell130Adapter;
import krt.wid.tour_gz.adapter.cell.Cell131Adapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.cell.Cell127;
import krt.wid.tour_gz.bean.cell.Cell128;
import krt.wid.tour_gz.bean.cell.Cell129;
import krt.wid.tour_gz.bean.cell.Cell130;
import krt.wid.tour_gz.bean.cell.Cell131;
import krt.wid.tour_gz.bean.cell.Cell132;
import krt.wid.tour_gz.bean.cell.Cell133;
import krt.wid.tour_gz.bean.cell.Cell134;
import krt.wid.tour_gz.bean.cell.Cell135;
import krt.wid.tour_gz.bean.cell.Cell136;
import krt.wid.tour_gz.bean.cell.Cell137;
import krt.wid.tour_gz.fragment.Cell136Fragment;
import krt.wid.tour_gz.view.SViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import unnamed.TabPagerAdapter;
import unnamed.GlideImageLoader2;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.JsonUtils;
import unnamed.ViewPagerHelper;
import unnamed.NavigatorAdapter;
import unnamed.IndicatorView;
import unnamed.TitleView;

/**
 * Each bind method parses its own JSON string and looks views up by id. Each one therefore assumes
 * the holder's layout contains those ids.
 */
public class MViewHolder extends BaseViewHolder {

    private Context context;
    private ActionListener listener;
    private AppPreferences userManager;
    private int currentPage = 0;

    public void bindCell127(String json) {
        final Cell127 bean = JsonUtils.parseObject(json, Cell127.class);

        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(params0);
        GlideImageLoader2.loadImageSizedCrossFade(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        setText(R.id.name, bean.getName());
        setText(R.id.description, bean.getTitle());
        setText(R.id.source, "来源:" + bean.getInitiator());
        setText(R.id.share, bean.getShareCount());
        setText(R.id.collect, bean.getThumbsUpCount());
        // bean is read when the row is tapped, not when it is bound. A null para therefore
        // surfaces as a NullPointerException on click.
        setOnClickListener(R.id.line, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setName(bean.getName());
                info.setUrl(bean.getPara().getItem().getUrl());
                handleJump(info);
            }
        });
        // These are two separate instances so the left margin applies only to the vr icon. Sharing
        // one object would shift the video icon as well.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.vr).setLayoutParams(layoutParams);
        getView(R.id.video).setLayoutParams(layoutParams2);

        GlideImageLoader2.loadImage(context, (Object) bean.getVrIcon(), getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) bean.getVideoIcon(), getView(R.id.video));

    }

    public void bindCell128(String json) {
        final Cell128 bean = JsonUtils.parseObject(json, Cell128.class);
        GlideImageLoader2.loadImageSizedCrossFade(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        setText(R.id.name, bean.getName());
        setOnClickListener(R.id.line, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setId(bean.getPara().getItem().getId());
                info.setName(bean.getName());
                info.setTitle(bean.getPara().getItem().getTitle());
                info.setUrl(bean.getPara().getItem().getUrl());
                handleJump(info);
            }
        });

        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(226), CommonUtils.scaleDesignPx(188));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.img).setLayoutParams(params0);
        getView(R.id.vr).setLayoutParams(layoutParams);
        getView(R.id.video).setLayoutParams(layoutParams2);
        GlideImageLoader2.loadImage(context, (Object) bean.getVrIcon(), getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) bean.getVideoIcon(), getView(R.id.video));
    }

    public void bindCell129(String json) {
        final Cell129 bean = JsonUtils.parseObject(json, Cell129.class);
        ((TextView) getView(R.id.price)).setText(SpanFormatter.highlightLastRed(bean
                .getStore_price()));
        GlideImageLoader2.loadImageSizedCrossFade(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        // String concatenation turns a null distance into "nullKM". A distance of 2.5 gives
        // "2.5KM".
        setText(R.id.distance, bean.getDistance()+"KM");
        setText(R.id.name, bean.getName());
        setText(R.id.description, bean.getTitle());
        // Appending "" passes a CharSequence. If the count is an int, passing it bare would pick
        // the setText overload that treats it as a string resource id.
        setText(R.id.share, bean.getShareCount() + "");
        setText(R.id.collect, bean.getThumbsUpCount() + "");
        setOnClickListener(R.id.cell129, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws NullPointerException if the type is null. Hotel and
                // dining types open their own screens with only the item id. Any other type goes
                // to FuncDetailActivity with id, type, url, name and title.
                switch (bean.getPara().getType()) {
                    case "queryEnterpriceHotalDetails": //酒店
                        HotelDetailActivity.launch(context, bean.getPara().getItem().getId());
                        break;
                    case "queryEnterpriceDiningDetails": //餐饮
                        CateActivity.start(context, bean.getPara().getItem().getId());
                        break;
                    default:
                        context.startActivity(new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", bean.getPara().getItem().getId())
                                .putExtra("type", bean.getPara().getType())
                                .putExtra("url", bean.getPara().getItem().getUrl())
                                .putExtra("name", bean.getName())
                                .putExtra("title", bean.getTitle()));
                        break;
                }
            }
        });


        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(226), CommonUtils.scaleDesignPx(188));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.img).setLayoutParams(params0);
        getView(R.id.vr).setLayoutParams(layoutParams);
        getView(R.id.video).setLayoutParams(layoutParams2);
        GlideImageLoader2.loadImage(context, (Object) bean.getVrIcon(), getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) bean.getVideoIcon(), getView(R.id.video));

    }

    public void bindCell130List(String json) {
        // The cell's items sit under the "list" key of its JSON, which is extracted and parsed as
        // an array.
        final List<Cell130> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"),
                Cell130.class);

        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params0.setMarginStart(CommonUtils.scaleDesignPx(20));
        params0.setMarginEnd(CommonUtils.scaleDesignPx(20));

        RecyclerView recycleView = getView(R.id.recycler);
        recycleView.setLayoutParams(params0);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);

        Cell130Adapter adapter = new Cell130Adapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpInfo info = new JumpInfo();
                // The position indexes the list captured at bind time, which is the same list
                // handed to the adapter.
                Cell130 bean = items.get(position);
                info.setMaintype(bean.getPara().getType());
                info.setName(bean.getTheme());
                info.setUrl(bean.getPara().getItem().getUrl());
                handleJump(info);
            }
        });
        recycleView.setAdapter(adapter);
    }

    public void bindCell131List(String json) {
        final List<Cell131> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"), Cell131
                .class);
        RecyclerView recycleView = getView(R.id.recyclerview);
        Cell131Adapter adapter = new Cell131Adapter(items);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked bean is read from the adapter's current data rather than from a
                // captured list.
                Cell131 bean = (Cell131) adapter.getData().get(position);
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setId(bean.getEnterpriceNo());
                info.setUrl(bean.getPara().getItem().getUrl());
                info.setTitle(bean.getPara().getItem().getTitle());
                handleJump(info);
            }
        });
    }


    public void bindBanner3(String json) {
        final krt.wid.tour_gz.bean.cell.Banner banner = JsonUtils.parseObject(json, krt.wid.tour_gz
                .bean.cell.Banner.class);
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(710), CommonUtils.scaleDesignPxCompat(160));
        params0.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.dp10));
        params0.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.dp10));
        ((SelectableRoundedImageView) getView(R.id.img)).setLayoutParams(params0);
        GlideImageLoader2.loadImageSizedCrossFade(context, banner.getImg(), R.drawable.default_load, getView(R.id.img));
        getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "vrWeb" and "video" react. Any other type makes the tap do nothing, and a
                // null type throws NullPointerException.
                switch (banner.getPara().getType()) {
                    case "vrWeb":
                        startIntent(new Intent(context, X5WebActivity.class).putExtra("url",
                                banner.getPara().getItem().getUrl()));
                        break;
                    case "video":
                        // When the TBS player cannot be used, the tap is silently ignored.
                        if (TbsVideo.canUseTbsPlayer(context)) {
                            TbsVideo.openVideo(context, banner.getPara().getItem().getUrl());
                        }
                        break;
                }
            }
        });
    }

    public void bindCell134(String json) {
        final List<Cell134> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"),
                Cell134.class);

        SelectableRoundedImageView img1 = getView(R.id.img1);
        SelectableRoundedImageView img2 = getView(R.id.img2);
        SelectableRoundedImageView img3 = getView(R.id.img3);
        SelectableRoundedImageView img4 = getView(R.id.img4);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(260), CommonUtils.scaleDesignPxCompat(294));
        img1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(213), CommonUtils.scaleDesignPxCompat(136));
        img2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(213), CommonUtils.scaleDesignPxCompat(136));
        params3.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp6), 0, 0, 0);
        img3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(438), CommonUtils.scaleDesignPxCompat(142));
        img4.setLayoutParams(params4);

        // This cell needs at least four items; with fewer, get throws IndexOutOfBoundsException.
        // Items 0 to 3 map to img1 to img4 in order.
        GlideImageLoader2.loadImageSizedCrossFade(context, items.get(0).getImg(), R.drawable.default_load, img1);
        GlideImageLoader2.loadImageSizedCrossFade(context, items.get(1).getImg(), R.drawable.default_load, img2);
        GlideImageLoader2.loadImageSizedCrossFade(context, items.get(2).getImg(), R.drawable.default_load, img3);
        GlideImageLoader2.loadImageSizedCrossFade(context, items.get(3).getImg(), R.drawable.default_load, img4);

        // Only the main type is passed on, so these jumps carry no id, name or url.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(items.get(0).getPara().getType());
                handleJump(info);
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(items.get(1).getPara().getType());
                handleJump(info);
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(items.get(2).getPara().getType());
                handleJump(info);
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(items.get(3).getPara().getType());
                handleJump(info);
            }
        });
    }

    public void bindCell135(String json) {
        final List<Cell135> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"),
                Cell135.class);

        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPxCompat(258));
        params0.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPxCompat(258));
        params1.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPxCompat(258));
        params2.gravity = Gravity.CENTER;
        ImageView img1 = getView(R.id.img1);
        ImageView img2 = getView(R.id.img2);
        ImageView img3 = getView(R.id.img3);
        img1.setLayoutParams(params0);
        img2.setLayoutParams(params1);
        img3.setLayoutParams(params2);
        // This cell needs at least three items, and items 0 to 2 map to img1 to img3.
        GlideImageLoader2.loadImage(context, items.get(0).getImg(), R.drawable.default_load, img1);
        GlideImageLoader2.loadImage(context, items.get(1).getImg(), R.drawable.default_load, img2);
        GlideImageLoader2.loadImage(context, items.get(2).getImg(), R.drawable.default_load, img3);

        // Each tile opens InformationCellActivity carrying only its own item's infoType.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(new Intent(context, InformationCellActivity.class)
                        .putExtra("infoType", items.get(0).getPara().getItem().getInfoType()));
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(new Intent(context, InformationCellActivity.class)
                        .putExtra("infoType", items.get(1).getPara().getItem().getInfoType()));
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(new Intent(context, InformationCellActivity.class)
                        .putExtra("infoType", items.get(2).getPara().getItem().getInfoType()));
            }
        });
    }

    /**
     * Builds one tab and one page per item under "list".
     */
    public void bindCell136List(String json) {
        final List<Cell136> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"),
                Cell136.class);
        setupTabs(items);
    }

    private void bindCell132(String json) {
        final Cell132 bean = JsonUtils.parseObject(json, Cell132.class);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(CommonUtils.scaleDesignPx(20), 0, CommonUtils.scaleDesignPx
                (20), CommonUtils.scaleDesignPx(30));
        getView(R.id.cell132).setLayoutParams(layoutParams);
        GlideImageLoader2.loadImageWithDefault(context, bean.getImg(), R.drawable
                .default_load, getView(R.id.img));
        loadImage(R.id.location_img, bean.getDwimg());
        loadImage(R.id.vrImg, bean.getVrimg());
        loadImage(R.id.playImg, bean.getPlayimg());

        setText(R.id.name, bean.getGoods_name());
        setText(R.id.content, bean.getTitle());
        // The context must be a BaseActivity, since the current position comes from its mApp. If
        // lat or lng are strings, a non-numeric value throws NumberFormatException and a null
        // throws NullPointerException while binding. The text reads the end address, a slash, then
        // the formatted distance.
        setText(R.id.tag_tv, bean.getEndAddress() + "/" + CommonUtils.formatDistanceKm(new LatLng(((BaseActivity) context).mApp.getLatitude(),((BaseActivity) context).mApp.getLongitude())
                , new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()))));
        setText(R.id.storePrice, SpanFormatter.formatYuanSize("会员价￥" + bean
                .getStore_price(), context.getResources().getDimensionPixelSize(R.dimen.dp16)));
        setText(R.id.goodPrice, "原价￥" + bean.getGoods_price());
        setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setId(bean.getPara().getItem().getId());
                info.setTitle(bean.getTitle());
                handleJump(info);
            }
        }).setOnClickListener(R.id.playImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setOnClickListener(R.id.vrImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This sets the alpa view to 40% opacity.
        getView(R.id.alpa).setAlpha(0.4f);

    }

    private void bindCell133(String json) {
        final Cell133 bean = JsonUtils.parseObject(json, Cell133.class);

        GlideImageLoader2.loadImageSizedCrossFade(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        loadImage(R.id.location_img, bean.getDwimg());
        setText(R.id.name, bean.getGoods_name());
        setText(R.id.storePrice, "￥" + bean.getStore_price());
        // Example: endAddress "A", type "B" and sellNum 12 give "A/B/已售12份".
        setText(R.id.address, bean.getEndAddress() + "/" + bean.getType() +
                "/已售" + bean.getSellNum() + "份");
        setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setUrl(bean.getPara().getItem().getUrl());
                info.setId(bean.getPara().getItem().getId());
                info.setTitle(bean.getPara().getItem().getTitle());
                handleJump(info);
            }
        });
    }

    private void setupTabs(final List<Cell136> beans) {
        MagicIndicator magicIndicator = getView(R.id.magicIndicator);
        final SViewPager viewPager = getView(R.id.viewPager);
        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled in one pass, so tab index i always shows the page built
        // from beans.get(i).
        for (int i = 0; i < beans.size(); i++) {
            titles.add(beans.get(i).getTitle());
            // Each page receives only its bean's para, serialized back to a JSON string.
            fragments.add(Cell136Fragment.newInstance(JsonUtils.toJson(beans.get(i).getPara())));

        }

        // The limit equals the tab count so every Cell136Fragment stays alive when switching tabs.
        // With an empty list this is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(titles.size());
        // The context must be an AppCompatActivity or this cast throws ClassCastException. The
        // pages are added through the activity's fragment manager.
        viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) context)
                .getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new
                        ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MViewHolder.this.context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));

                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IndicatorView getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void bindCell137List(String json) {
        final List<Cell137> items = JsonUtils.parseArray(JsonUtils.getString2(json, "list"),
                Cell137.class);
        bindCell137Tabs(items);
    }


    public interface ActionListener {
        void onAction(String type, int position);
    }


}
