/*
 * Turns each server-sent home page row into bound views. bindItem reads the row's type string and
 * passes its JSON to the matching bind method, which parses its own Cell bean, fills views by id
 * and attaches handlers that capture the parsed data. Most taps copy routing fields into a
 * JumpInfo and go through handleJump, which switches on the maintype to start a screen and sends a
 * guest to LoginActivity where a case demands login. Other taps post to the server with OkGo and
 * report results through local broadcasts such as action.address, action.collect, action.cart and
 * action.order, rather than by rebinding the row. currentPage is shared by the two paged channel
 * grids and setupCircleIndicator: the grids reset it on bind, the pager listener updates it, and
 * taps add it to the in-page position.
 */
package krt.wid.tour_gz.manager;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.gson.JsonObject;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.TbsVideo;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AppShareActivity;
import krt.wid.tour_gz.activity.BusinessCircleActivity;
import krt.wid.tour_gz.activity.CircleActivity;
import krt.wid.tour_gz.activity.ComplaintActivity;
import krt.wid.tour_gz.activity.ComplaintDetailActivity;
import krt.wid.tour_gz.activity.DeliciousFoodActivity;
import krt.wid.tour_gz.activity.DeliciousFoodDetailActivity;
import krt.wid.tour_gz.activity.DiscoverActivity;
import krt.wid.tour_gz.activity.InformationCellActivity;
import krt.wid.tour_gz.activity.MyComplaintActivity;
import krt.wid.tour_gz.activity.NearByActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.SelfDrivingActivity;
import krt.wid.tour_gz.activity.SettingActivity;
import krt.wid.tour_gz.activity.VrPlayActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.X5WebActivity;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.book.CateActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.book.MyBookActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponActivity;
import krt.wid.tour_gz.activity.directtrain.DirectTrainActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.activity.friends.MyQrcodeCardActivity;
import krt.wid.tour_gz.activity.friends.TagActivity;
import krt.wid.tour_gz.activity.gift.GiftActivity;
import krt.wid.tour_gz.activity.gift.GiftListActivity;
import krt.wid.tour_gz.activity.goods.ActiveListActivity;
import krt.wid.tour_gz.activity.goods.AddEvaluateActivity;
import krt.wid.tour_gz.activity.goods.CulturalActivity;
import krt.wid.tour_gz.activity.goods.FoodActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncListActivity;
import krt.wid.tour_gz.activity.goods.ImageListActivity;
import krt.wid.tour_gz.activity.goods.InformationActivity;
import krt.wid.tour_gz.activity.goods.MallActivity;
import krt.wid.tour_gz.activity.goods.PayCouponListActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.EditMyAddressActivity;
import krt.wid.tour_gz.activity.mine.MyCollectActivity;
import krt.wid.tour_gz.activity.mine.MyEvaluateActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.activity.mine.MyTalkActivity;
import krt.wid.tour_gz.activity.mine.PersonalDataActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.activity.search.SearchActivity;
import krt.wid.tour_gz.activity.seckill.SeckillListActivity;
import krt.wid.tour_gz.adapter.ImageAdapter;
import krt.wid.tour_gz.adapter.PayAdapter;
import krt.wid.tour_gz.adapter.cell.Cell116Adapter;
import krt.wid.tour_gz.adapter.cell.Cell119Adapter;
import krt.wid.tour_gz.adapter.cell.Cell126Adapter;
import krt.wid.tour_gz.adapter.cell.Cell130Adapter;
import krt.wid.tour_gz.adapter.cell.Cell131Adapter;
import krt.wid.tour_gz.adapter.cell.Cell138Adapter;
import krt.wid.tour_gz.adapter.cell.Cell62Adapter;
import krt.wid.tour_gz.adapter.cell.Cell8Adapter;
import krt.wid.tour_gz.adapter.cell.Cell91Adapter;
import krt.wid.tour_gz.adapter.cell.Cell92Adapter;
import krt.wid.tour_gz.adapter.cell.Cell95Adapter;
import krt.wid.tour_gz.adapter.cell.Cell971Adapter;
import krt.wid.tour_gz.adapter.cell.MainHeaderChannelAdapter;
import krt.wid.tour_gz.adapter.cell.OrderAdapter;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.AgreeInfo;
import krt.wid.tour_gz.bean.Cell104;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.Line;
import krt.wid.tour_gz.bean.book.BookInfoBean;
import krt.wid.tour_gz.bean.buyflow.EvaluateImgBean;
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
import krt.wid.tour_gz.bean.cell.Cell121;
import krt.wid.tour_gz.bean.cell.Cell122;
import krt.wid.tour_gz.bean.cell.Cell123;
import krt.wid.tour_gz.bean.cell.Cell124;
import krt.wid.tour_gz.bean.cell.Cell125;
import krt.wid.tour_gz.bean.cell.Cell126;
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
import krt.wid.tour_gz.bean.cell.Cell138;
import krt.wid.tour_gz.bean.cell.Cell139;
import krt.wid.tour_gz.bean.cell.Cell38;
import krt.wid.tour_gz.bean.cell.Cell39;
import krt.wid.tour_gz.bean.cell.Cell44;
import krt.wid.tour_gz.bean.cell.Cell45;
import krt.wid.tour_gz.bean.cell.Cell47;
import krt.wid.tour_gz.bean.cell.Cell48;
import krt.wid.tour_gz.bean.cell.Cell49;
import krt.wid.tour_gz.bean.cell.Cell50;
import krt.wid.tour_gz.bean.cell.Cell51;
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
import krt.wid.tour_gz.bean.cell.Cell62_1;
import krt.wid.tour_gz.bean.cell.Cell64;
import krt.wid.tour_gz.bean.cell.Cell65;
import krt.wid.tour_gz.bean.cell.Cell67;
import krt.wid.tour_gz.bean.cell.Cell68;
import krt.wid.tour_gz.bean.cell.Cell69;
import krt.wid.tour_gz.bean.cell.Cell70;
import krt.wid.tour_gz.bean.cell.Cell71;
import krt.wid.tour_gz.bean.cell.Cell72;
import krt.wid.tour_gz.bean.cell.Cell73;
import krt.wid.tour_gz.bean.cell.Cell76;
import krt.wid.tour_gz.bean.cell.Cell77;
import krt.wid.tour_gz.bean.cell.Cell78;
import krt.wid.tour_gz.bean.cell.Cell79;
import krt.wid.tour_gz.bean.cell.Cell80;
import krt.wid.tour_gz.bean.cell.Cell81;
import krt.wid.tour_gz.bean.cell.Cell85;
import krt.wid.tour_gz.bean.cell.Cell86;
import krt.wid.tour_gz.bean.cell.Cell87;
import krt.wid.tour_gz.bean.cell.Cell89;
import krt.wid.tour_gz.bean.cell.Cell8;
import krt.wid.tour_gz.bean.cell.Cell90;
import krt.wid.tour_gz.bean.cell.Cell91;
import krt.wid.tour_gz.bean.cell.Cell92;
import krt.wid.tour_gz.bean.cell.Cell93;
import krt.wid.tour_gz.bean.cell.Cell94;
import krt.wid.tour_gz.bean.cell.Cell95;
import krt.wid.tour_gz.bean.cell.Cell96;
import krt.wid.tour_gz.bean.cell.Cell97;
import krt.wid.tour_gz.bean.cell.Cell97_1;
import krt.wid.tour_gz.bean.cell.Cell98;
import krt.wid.tour_gz.bean.cell.Cell99;
import krt.wid.tour_gz.bean.cell.Cell9;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import krt.wid.tour_gz.bean.cell.Sectionstyle1Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle2Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle3Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle4Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle5Bean;
import krt.wid.tour_gz.fragment.Cell136Fragment;
import krt.wid.tour_gz.fragment.Cell137Fragment;
import krt.wid.tour_gz.utils.GlideImageLoader;
import krt.wid.tour_gz.view.BookInfoCollectDialog;
import krt.wid.tour_gz.view.FixedGridView;
import krt.wid.tour_gz.view.NumberButton;
import krt.wid.tour_gz.view.SViewPager;
import krt.wid.tour_gz.view.ScaleCircleNavigator;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.AppPreferences;
import unnamed.BannerItemView;
import unnamed.BuyNowHelper;
import unnamed.CardPagerAdapter;
import unnamed.CipherHelper;
import unnamed.CommonUtils;
import unnamed.EvaluateDialog;
import unnamed.ImageLoadUtil;
import com.bumptech.glide.Glide;
import unnamed.ImageBrowserHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.JsonUtils;
import unnamed.LocationHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import unnamed.ScreenUtil;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.ServerConfig;
import unnamed.SpanFormatter;
import unnamed.TabPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import android.support.annotation.IdRes;
import unnamed.ViewPagerAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Binds server JSON cell data to the home page row layouts and turns each tap into a screen
 * launch, mostly through handleJump.
 *
 * A view holder that binds one kind of cell from its raw JSON string. Each bind method parses the
 * string itself and attaches click handlers that capture the parsed object.
 *
 * Binds one JSON-described cell to this row's views. Each bind method parses its own bean type
 * from the string. context and userManager must be set before any bind or click handler runs.
 *
 * Binds one server-sent JSON cell per call into this row's views. Click handlers keep the parsed
 * cell, so taps act on the data from the last bind.
 *
 * Binds server-driven cells: each bind method parses its JSON string into the matching Cell bean,
 * fills the views, and on click copies routing fields into a JumpInfo for handleJump. Handlers
 * that check login or cast the context need context and userManager set before they run.
 *
 * 主页数据
 *
 * Each bind method parses its own JSON string and looks views up by id. Each one therefore assumes
 * the holder's layout contains those ids.
 *
 * Binds several server-driven cell layouts from JSON strings. Several paths cast context to
 * Activity or AppCompatActivity, so the holder's context must be such an activity.
 */
public class MViewHolder extends BaseViewHolder {

    /**
     * Receives the action string and adapter position from views wired through bindClickListener.
     * It stays null until setActionListener is called, and clicks made while it is null are
     * dropped without any effect.
     */
    private ActionListener listener;
    /**
     * Index of the page showing in a paged channel grid. loadGridChannels and bindCell119 reset it
     * to 0, the page listener added by setupCircleIndicator updates it, and grid taps multiply it
     * by the page size and add the tapped position to find the channel.
     */
    private int currentPage = 0;
    /**
     * Every click path starts activities from this context and checks login with userManager, so
     * both must be set before any handler fires.
     * Used for inflating, loading images and starting screens. The network callbacks cast it to
     * Activity.
     */
    private Context context;
    /**
     * Preference-backed user state built from the view's context in the constructor. The login
     * check, the token, the stored user info and the cart storage used by the handlers below all
     * go through this one object.
     */
    private AppPreferences userManager;

    /**
     * Callback for clicks wired by bindClickListener. bindCell90 passes its para type as the
     * action, so the owner of the holder decides what a tap on that row means.
     */
    public interface ActionListener {
        void onAction(String action, int adapterPosition);
    }

    /**
     * Replaces any earlier listener. Handlers already wired read the field at click time, so they
     * pick up the new listener without rebinding.
     */
    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The context comes from the row view, so every handler acts through whatever context inflated
     * that view. Casts later in this class need it to be a BaseActivity, FragmentActivity,
     * AppCompatActivity or plain Activity, depending on the cell being bound.
     */
    public MViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.userManager = new AppPreferences(context);
    }

    // ==================== 高级布局方法 ====================

    /**
     * 设置文字大小
     */
    public MViewHolder setTextSizeById(@IdRes int viewId, int unit, int size) {
        // unit goes straight to TextView.setTextSize. Callers here pass TypedValue.COMPLEX_UNIT_PX
        // or 0, which is the same pixel unit, with sizes from CommonUtils.scaleDesignPx.
        TextView textView = getView(viewId);
        textView.setTextSize(unit, size);
        return this;
    }

    /**
     * 加载图片
     */
    public MViewHolder loadImage(@IdRes int viewId, String url) {
        // Each loader below looks the view up with getView and returns this, so calls chain with
        // the BaseViewHolder setters. An id that is absent from the bound layout gives a null view
        // and the cast or load fails on it.
        ImageView imageView = getView(viewId);
        ImageLoadUtil.loadImage(context, url, imageView);
        return this;
    }

    /**
     * 加载图片（支持占位图）
     */
    public MViewHolder loadImageWithOption(@IdRes int viewId, String url, int placeholderRes) {
        // Passes placeholderRes to ImageLoadUtil.loadImageWithDefault. Most bind methods call it
        // with R.drawable.default_load for their main picture.
        ImageView imageView = getView(viewId);
        ImageLoadUtil.loadImageWithDefault(context, url, placeholderRes, imageView);
        return this;
    }

    /**
     * 加载图片（指定占位图）
     */
    public MViewHolder loadCircleImage(@IdRes int viewId, String url, int placeholderRes) {
        // Delegates to ImageLoadUtil.loadWithPlaceholder with the caller's placeholder. Several
        // cells use it for their main image together with R.drawable.default_load.
        ImageView imageView = getView(viewId);
        ImageLoadUtil.loadWithPlaceholder(context, url, placeholderRes, imageView);
        return this;
    }

    /**
     * 加载图片（默认头像占位）
     */
    public MViewHolder loadImageWithPlaceholder(@IdRes int viewId, String url) {
        // Delegates to ImageLoadUtil.loadCircleWithError with R.mipmap.tx as the fallback.
        // bindCell76 uses it for the reviewer's avatar.
        ImageView imageView = getView(viewId);
        ImageLoadUtil.loadCircleWithError(context, url, R.mipmap.tx, imageView);
        return this;
    }

    /**
     * 加载图片（带圆角）
     */
    public MViewHolder loadImageWithRadius(@IdRes int viewId, String url, int radius) {
        // radius goes to ImageLoadUtil.loadImageRoundedCorners unchanged. bindCell97 passes 8 for
        // its large slot.
        ImageView imageView = getView(viewId);
        ImageLoadUtil.loadImageRoundedCorners(context, url, imageView, radius);
        return this;
    }

    /**
     * 加载图片（默认头像占位）
     */
    public MViewHolder loadImageCached(@IdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        // Uses the same R.mipmap.tx fallback as loadImageWithPlaceholder, but through the
        // unanimated loader with no circle crop.
        ImageLoadUtil.loadNoAnimWithError(context, url, R.mipmap.tx, imageView);
        return this;
    }

    /**
     * 设置View的选中状态
     */
    public MViewHolder setViewSelected(@IdRes int viewId, boolean selected) {
        // bindGoodItem uses this to show whether a cart item is checked; the state_img click
        // handler later flips the same flag on the view itself.
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * 设置View的启用状态
     */
    public MViewHolder setViewEnabled(int viewId, boolean enabled) {
        // bindSection2 disables an order button when its image URL is empty, so a button with no
        // picture cannot be tapped.
        getView(viewId).setEnabled(enabled);
        return this;
    }

    // ==================== 辅助方法 ====================

    /**
     * 绑定点击事件的辅助方法
     */
    private BaseViewHolder bindClickListener(@IdRes int viewId, final String action, final int adapterPosition) {
        // A view missing from the layout is skipped instead of failing. The action and position
        // are captured at bind time, so a later tap reports the values from this bind even if the
        // row has since moved.
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(action, adapterPosition);
                    }
                }
            });
        }
        return this;
    }

    // ==================== ListsectionBean.ListBean 绑定方法 ====================

    /**
     * 根据类型分发到对应的绑定方法
     */
    public void bindItem(ListsectionBean.ListBean item, int adapterPosition) {
        // type decides everything. A null type throws NullPointerException in the String switch,
        // and an unrecognized one falls to default, binding nothing and leaving the views as an
        // earlier bind set them.
        String type = item.getType();
        switch (type) {
            case "cell0":
                // Every case hands over only the row's typejson; cell90 alone also receives
                // adapterPosition, so its tap can report that position to the ActionListener.
                loadBanner(item.getTypejson());
                break;
            case "cell1":
                loadGridChannels(item.getTypejson());
                break;
            case "line":
                loadLine(item.getTypejson());
                break;
            case "cell39":
                loadCellImage(item.getTypejson());
                break;
            case "cell40":
                // cell39 and cell40 go to two methods with identical bodies, both parsing the
                // Cell39 bean.
                loadCellImageAlt(item.getTypejson());
                break;
            case "cell47":
                loadCell47(item.getTypejson());
                break;
            case "cell44":
                loadCell44(item.getTypejson());
                break;
            case "cell45":
                loadCell45(item.getTypejson());
                break;
            case "cell48":
                loadCell48(item.getTypejson());
                break;
            case "cell49":
                loadCell49(item.getTypejson());
                break;
            case "cell50":
                loadCell50(item.getTypejson());
                break;
            case "cell51":
                loadCell51(item.getTypejson());
                break;
            case "cell52":
                bindCell52(item.getTypejson());
                break;
            case "cell53":
                bindCell53(item.getTypejson());
                break;
            case "cell54":
                bindCell54(item.getTypejson());
                break;
            case "cell55":
                bindCell55(item.getTypejson());
                break;
            case "cell56":
                bindCell56(item.getTypejson());
                break;
            case "cell57":
                bindCell57(item.getTypejson());
                break;
            case "cell58":
                bindCell58(item.getTypejson());
                break;
            case "cell59":
                bindWebDescription(item.getTypejson());
                break;
            case "cell60":
                bindCell60(item.getTypejson());
                break;
            case "cell61":
                bindCell61(item.getTypejson());
                break;
            case "cell62":
                bindCell62(item.getTypejson());
                break;
            case "cell63":
                bindCell63(item.getTypejson());
                break;
            case "cell8":
                bindCell8(item.getTypejson());
                break;
            case "cell9":
                bindCell9(item.getTypejson());
                break;
            case "cell65":
                bindCell65(item.getTypejson());
                break;
            case "cell67":
                bindCell67(item.getTypejson());
                break;
            case "cell68":
                bindCell68(item.getTypejson());
                break;
            case "cell69":
                bindCell69(item.getTypejson());
                break;
            case "cell64":
                bindCell64(item.getTypejson());
                break;
            case "cell70":
                bindCell70(item.getTypejson());
                break;
            case "cell71":
                bindCell71(item.getTypejson());
                break;
            case "cell73":
                bindCell73(item.getTypejson());
                break;
            case "cell72":
                bindCell72(item.getTypejson());
                break;
            case "cell76":
                bindCell76(item.getTypejson());
                break;
            case "cell38":
                bindCell38(item.getTypejson());
                break;
            case "cell77":
                bindCell77(item.getTypejson());
                break;
            case "cell78":
                bindCell78(item.getTypejson());
                break;
            case "cell79":
                bindCell79(item.getTypejson());
                break;
            case "cell80":
                bindCell80(item.getTypejson());
                break;
            case "cell81":
                bindCell81(item.getTypejson());
                break;
            case "cell82":
            // cell82, cell83 and cell84 all share bindInfo, which only shows the info string.
            case "cell83":
            case "cell84":
                bindInfo(item.getTypejson());
                break;
            case "cell85":
                bindCell85(item.getTypejson());
                break;
            case "cell88":
                bindCell88(item.getTypejson());
                break;
            case "cell87":
                bindCell87(item.getTypejson());
                break;
            case "cell89":
                bindCell89(item.getTypejson());
                break;
            case "cell90":
                bindCell90(item.getTypejson(), adapterPosition);
                break;
            case "cell86":
                bindCell86(item.getTypejson());
                break;
            case "cell91":
                bindCell91(item.getTypejson());
                break;
            case "cell92":
                bindCell92(item.getTypejson());
                break;
            case "cell93":
                bindCell93(item.getTypejson());
                break;
            case "cell94":
                bindCell94(item.getTypejson());
                break;
            case "cell95":
                bindCell95(item.getTypejson());
                break;
            case "cell96":
                bindSingleImage(item.getTypejson());
                break;
            case "cell97":
                bindCell97(item.getTypejson());
                break;
            case "cell98":
                bindCell98(item.getTypejson());
                break;
            case "cell99":
                bindCell99(item.getTypejson());
                break;
            case "cell100":
                bindDoubleImage(item.getTypejson());
                break;
            case "cell101":
                bindCell101(item.getTypejson());
                break;
            case "cell102":
                bindGoodsCard(item.getTypejson());
                break;
            case "cell103":
                bindCell103(item.getTypejson());
                break;
            case "cell104":
                bindCell104(item.getTypejson());
                break;
            case "cell105":
                bindCell105(item.getTypejson());
                break;
            case "cell106":
                bindCell106(item.getTypejson());
                break;
            case "cell107":
                bindCell107(item.getTypejson());
                break;
            case "cell108":
                bindCell108(item.getTypejson());
                break;
            case "cell109":
                bindCell109(item.getTypejson());
                break;
            case "cell110":
                bindEditableAddress(item.getTypejson());
                break;
            case "cell113":
                bindCell113(item.getTypejson());
                break;
            case "cell114":
            // cell114 and cell114_0 share the same binding with the Cell114 bean.
            case "cell114_0":
                bindSortedItem(item.getTypejson());
                break;
            case "cell115":
                bindCell115(item.getTypejson());
                break;
            case "cell116":
                bindCell116(item.getTypejson());
                break;
            case "cell117":
                bindCell117(item.getTypejson());
                break;
            case "cell118":
                bindCell118(item.getTypejson());
                break;
            case "cell119":
                bindCell119(item.getTypejson());
                break;
            case "cell120":
                // cell120 is bound by bindCell120, which parses the Cell121 bean but wires the
                // guest version of the header; cell121 further down wires the signed-in version.
                bindCell120(item.getTypejson());
                break;
            case "cell121":
                bindCell121(item.getTypejson());
                break;
            case "cell122":
                bindCell122(item.getTypejson());
                break;
            case "cell62_1":
                bindCell62_1(item.getTypejson());
                break;
            case "cell53_1":
                bindCallItem(item.getTypejson());
                break;
            case "cell123":
                bindCell123(item.getTypejson());
                break;
            case "cell124":
                bindCell124(item.getTypejson());
                break;
            case "cell125":
                bindCell125(item.getTypejson());
                break;
            case "cell62_2":
                bindCell62_2(item.getTypejson());
                break;
            case "cell97_1":
                bindCell97List(item.getTypejson());
                break;
            case "cell51_1":
                bindCell51_1(item.getTypejson());
                break;
            case "cell126":
                bindCell126(item.getTypejson());
                break;
            case "cell127":
                bindCell127(item.getTypejson());
                break;
            case "cell128":
                bindCell128(item.getTypejson());
                break;
            case "cell129":
                bindCell129(item.getTypejson());
                break;
            case "cell130":
                bindCell130(item.getTypejson());
                break;
            case "cell131":
                bindCell131(item.getTypejson());
                break;
            case "cell134":
                bindCell134(item.getTypejson());
                break;
            case "cell135":
                bindCell135(item.getTypejson());
                break;
            case "cell136":
                bindCell136(item.getTypejson());
                break;
            case "banner":
                // banner goes to bindBanner, which parses krt.wid.tour_gz.bean.cell.Banner, not
                // the carousel used by cell0.
                bindBanner(item.getTypejson());
                break;
            case "cell132":
                bindCell132(item.getTypejson());
                break;
            case "cell133":
                bindCell133(item.getTypejson());
                break;
            case "cell137":
                bindCell137(item.getTypejson());
                break;
            case "cell138":
                bindCell138(item.getTypejson());
                break;
            case "cell139":
                bindServicePhone(item.getTypejson());
                break;
            case "cell52_1":
                bindCell52_1(item.getTypejson());
                break;
            // Unknown types do nothing. bindSection1 to bindSection5Image and bindGoodItem are not
            // reached from this switch.
            default:
                break;
        }
    }

    /**
     * Carousel row. The slides come from the list array; pics and texts are filled in the same
     * order as a, so a slide's click position indexes straight into a.
     */
    private void loadBanner(String data) {
        List<String> pics = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        String item = JsonUtils.getString(data, "list");
        final List<Cell0> a = JsonUtils.parseArray(item, Cell0.class);
        Banner banner = getView(R.id.banner);
        banner.setBannerStyle(5);
        banner.setIndicatorGravity(7);
        // Two pages on each side of the current slide are kept by the pager while it plays
        // automatically with the Glide loader.
        banner.setOffscreenPageLimit(2);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置自动轮播
        banner.isAutoPlay(true);
        for (Cell0 lunbo : a) {
            pics.add(lunbo.getImg());
            texts.add(lunbo.getName());
        }
        // A tap copies the slide's para type as maintype plus its url, id and name as title into a
        // JumpInfo, which covers the url and the detail cases of handleJump.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(a.get(position).getPara().getType());
                jumpInfo.setUrl(a.get(position).getPara().getItem().getUrl());
                jumpInfo.setId(a.get(position).getPara().getItem().getId());
                jumpInfo.setTitle(a.get(position).getName());
                handleJump(jumpInfo);

            }
        });
        // update runs after the loader, autoplay and click listener are in place and passes image
        // URLs and captions together, in the same order as a.
        banner.update(pics, texts);
    }

    /**
     * Resets the page index so taps on a freshly bound grid count from page 0 rather than from
     * whatever page this recycled holder showed before.
     */
    private void loadGridChannels(String data) {
        currentPage = 0;
        String item = JsonUtils.getString(data, "list");
        final List<Cell0> cells = JsonUtils.parseArray(item, Cell0.class);


        ViewPager viewPager = getView(R.id.viewpager);
        MagicIndicator indicator = getView(R.id.indicator);
        List<View> views = new ArrayList<>();
        int pageSize = 8;
        // Eight channels per page, rounded up: 17 channels give ceil(17 / 8.0) = 3 pages. With 0
        // channels the loop never runs and the pager keeps whatever adapter it had.
        int pageCount = (int) Math.ceil(cells.size() * 1.0 / pageSize);
        for (int i = 0; i < pageCount; i++) {
            final FixedGridView gridView = (FixedGridView) LayoutInflater.from(context).inflate(R.layout.layout_main_gridview, null);
            gridView.setFocusable(false);
            // Each page's adapter receives the whole channel list plus its page index and page
            // size, so the slicing into pages is left to MainHeaderChannelAdapter.
            gridView.setAdapter(new MainHeaderChannelAdapter(context, cells, i, pageSize));
            views.add(gridView);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The jump waits for a 500 ms bouncing zoom on the tapped icon, so the screen
                    // opens only when the animation's end callback runs.
                    ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                    YoYo.with(Techniques.ZoomIn)
                            .duration(500)
                            .interpolate(new BounceInterpolator())
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                    // position in the whole channel list, 8 channels per page
                                    int pos = i + currentPage * 8;
                                    // With currentPage 1 and in-page position 3, pos is 3 + 1 * 8
                                    // = 11, the twelfth channel. This holds only while currentPage
                                    // matches the visible page, which the listener from
                                    // setupCircleIndicator keeps up to date.
                                    JumpInfo jumpInfo = new JumpInfo();
                                    // Every routing field read by the list, two-column, gift and
                                    // url cases of handleJump is copied, since a channel can point
                                    // at any of them.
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
            // Running inside the loop, this sets the adapter and indicator once per page; the last
            // pass, whose list holds every page view, is the one that remains.
            viewPager.setAdapter(new ViewPagerAdapter(views));
            setupCircleIndicator(pageCount, indicator, viewPager, context);
        }
    }

    /**
     * Routes on maintype alone, and each case reads only the JumpInfo fields it needs, which is
     * why callers fill different subsets. A null maintype throws NullPointerException in the
     * switch; an unlisted one shows a toast instead of navigating.
     */
    public void handleJump(JumpInfo jumpInfo) {

        switch (jumpInfo.getMaintype()) {
            case "url":
                //加载url
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getMorename()));
                break;

            case "Destination":
                // Goes through startIntent, which opens DiscoverActivity without checking login.
                startIntent(new Intent(context, DiscoverActivity.class));
                break;

            case "travelcardUrl":
                context.startActivity(new Intent(context, YBuyActivity.class));
                break;
            case "queryActivityList":
                //列表-活动
                context.startActivity(new Intent(context, ActiveListActivity.class).putExtra("title", jumpInfo.getTitle()).putExtra("type", jumpInfo.getType())
                        .putExtra("typekey", jumpInfo.getTypekey()));
                break;
            case "queryGoodsList":
            case "queryEnterpriceList":
                // Goods and enterprise lists share one screen; typekey, type and code, which
                // callers fill from the channel's select value, tell it what to list.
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
                // Detail screens receive maintype as type so they know which kind of detail to
                // show. title fills both the title and name extras, and a null url becomes an
                // empty string.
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
                // A signed-in user gets the url with the hex string from CipherHelper.encryptToHex
                // of their krtNo appended; a guest is sent to login. An
                // UnsupportedEncodingException is printed and no screen opens.
                try {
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
                // The gift list needs ids, page and morename; image cells such as bindDoubleImage
                // and bindCell105 copy exactly these fields.
                context.startActivity(new Intent(context, GiftListActivity.class)
                        .putExtra("ids", jumpInfo.getIds())
                        .putExtra("page", jumpInfo.getPage())
                        .putExtra("morename", jumpInfo.getMorename()));
                break;

            case "complaints":
                // Login-gated: a guest lands on LoginActivity and the complaint form is not
                // opened.
                startIntentWithLogin(new Intent(context, ComplaintActivity.class), true);
                break;

            case "Seckill":
                context.startActivity(new Intent(context, SeckillListActivity.class));
                break;

            case "camera":
                // The QR scanner is login-gated the same way as complaints.
                startIntentWithLogin(new Intent(context, QRCodeActivity.class), true);
                break;

            case "queryTwoColumnList":
                // The two-column list takes code plus typekey1 and typekey2, which only the two
                // channel grids and bindSection1 copy into the JumpInfo.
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
                // The VR url goes to VrPlayActivity through startIntent, without a login check.
                startIntent(new Intent(context, VrPlayActivity.class).putExtra("url", jumpInfo.getUrl()));
                break;
            case "queryLyMyOrderList":
                // The order list checks login inline. Its title comes from name and defaults to an
                // empty string when name is null.
                if (userManager.isLogin())
                    context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("title", jumpInfo.getName() != null ? jumpInfo.getName() : ""));
                else
                    context.startActivity(new Intent(context, LoginActivity.class));
                break;
            case "share":
                // Sharing page: name travels as shareInfo and title as the heading, so cells such
                // as bindCell95 and bindCell124 put their title into name.
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getTitle()).putExtra("share", true).putExtra("shareInfo", jumpInfo.getName()));
                break;
            case "urlAndName":
                context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", jumpInfo.getUrl()).putExtra("title", jumpInfo.getMorename()));
                break;
            default:
                // Any maintype not listed above ends here with a toast rather than an exception.
                ToastUtil.showToast(context, "功能待开发,敬请期待!");
                break;
        }
    }

    /**
     * Opens a screen with no login check; it is startIntentWithLogin with the gate turned off.
     */
    public void startIntent(Intent intent) {
        startIntentWithLogin(intent, false);
    }

    /**
     * With loginRequid true a guest gets LoginActivity and the requested intent is dropped, so the
     * user must tap again after signing in. With false the intent starts for anyone.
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
        // Divider row. The height in design pixels is scaled, and the color is a hex string
        // without '#', so "e5e5e5" becomes "#e5e5e5"; a malformed color makes Color.parseColor
        // throw IllegalArgumentException.
        Line line = JsonUtils.parseObject(s, Line.class);
        View view = getView(R.id.line);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view's own params object is edited in place; no setLayoutParams call follows.
        params.height = CommonUtils.scaleDesignPx(line.getHeight());
        view.setBackgroundColor(Color.parseColor("#" + line.getColor()));
    }

    private void loadCellImage(String s) {
        // Single image entry. The tap copies the para type into both maintype and type, with url,
        // name as title, typekey and the select value as code, enough for the list and url cases
        // of handleJump.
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

    private void loadCellImageAlt(String s) {
        // Same body as loadCellImage; cell40 rows bind through here with the same Cell39 bean.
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

    private void loadCell47(String s) {
        // Only the first element of the list array is shown; an empty array throws
        // IndexOutOfBoundsException at get(0).
        String item = JsonUtils.getString(s, "list");
        List<Cell47> cell47s = JsonUtils.parseArray(item, Cell47.class);
        final Cell47 cell = cell47s.get(0);
        // The chain mixes holder loaders and the BaseViewHolder setText, which works because each
        // loader returns this.
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.line_img, cell.getLineImg()).setText(R.id.content, cell.getName());
        // The whole row opens the item's url in WebViewActivity with the name as title, without
        // going through handleJump.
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
        // Needs a BaseActivity context for the app's current latitude and longitude, and lat and
        // lng strings that parse as numbers; Double.valueOf throws NumberFormatException
        // otherwise.
        final Cell44 cell = JsonUtils.parseObject(s, Cell44.class);
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.location_img, cell.getLocationIcon())
                .setText(R.id.title, cell.getName())
                .setText(R.id.distance, LocationHelper.getDistanceText(new LatLng(((BaseActivity) context).mApp.getLatitude(), ((BaseActivity) context).mApp.getLongitude()),new LatLng(Double.valueOf(cell.getLat()), Double.valueOf(cell.getLng()))))
                .setText(R.id.count, cell.getTitle())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen directly. name and title are kept apart here,
                        // whereas handleJump fills both from title.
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

    private void loadCell48(String s) {
        // Unlike cell47, the list key here holds one object, parsed with parseObject.
        String item = JsonUtils.getString(s, "list");
        final Cell48 cell = JsonUtils.parseObject(item, Cell48.class);
        loadImage(R.id.img, cell.getImg())
                .loadImage(R.id.right_img, cell.getRightImg())
                .setText(R.id.title, cell.getName())
                .setText(R.id.info, cell.getInfo())
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap ignores the cell's data and always opens NearByActivity.
                        context.startActivity(new Intent(context, NearByActivity.class));
                    }
                });
    }

    private void loadCell45(String s) {
        // Product card. Its price reads "￥" + store_price + "起" through
        // SpanFormatter.formatPriceTag, so a price of 99 shows as ￥99起, and the sold line reads
        // 已售出N张.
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
                        // Only goods details and through-train details react; any other para type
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
        // The title extra comes from the para item's title while name is the cell name.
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
        // store_price is shown as received, without the ￥ prefix the other cards add.
        final Cell50 cell = JsonUtils.parseObject(s, Cell50.class);
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .setText(R.id.title, cell.getName())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.price, cell.getStore_price())
                .setOnClickListener(R.id.cell50, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hotels and dining places have their own detail screens keyed by the para
                        // item's id; every other type falls back to FuncDetailActivity.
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
        // Card with a separate buy button. Buying uses para1's gooditem while the detail view uses
        // para, so the two taps read different parts of the server data; distance is shown as
        // received plus "km".
        final Cell51 cell = JsonUtils.parseObject(s, Cell51.class);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .loadImage(R.id.address_img, cell.getWzimg())
                .loadImage(R.id.buy_btn, cell.getRightImg())
                .loadImage(R.id.dw_img, cell.getDwimg())
                .setText(R.id.address_tv, cell.getAddress())
                .setText(R.id.title, cell.getName())
                .setText(R.id.distance, cell.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cell.getStore_price() + "起"))
                .setText(R.id.content, cell.getTitle())
                .setOnClickListener(R.id.buy_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A guest is sent to login; a signed-in user gets the BuyNowHelper dialog
                        // for para1's goods item.
                        if (userManager.isLogin()) {
                            new BuyNowHelper(context, cell.getPara1().getItem().getGooditem()).show();
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }).setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id comes from the cell itself rather than from para.item, and a null
                        // url is replaced by an empty string.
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

    private void bindCell51_1(String str) {
        // Variant of loadCell51 that also shows the provider name and sets the image height.
        Cell51_1 cl = JsonUtils.parseObject(str, Cell51_1.class);
        // The image fills the width. Its height is 394 design pixels scaled
        // to the screen.
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        getView(R.id.img).setLayoutParams(l);
        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.address_img, cl.getWzimg())
                .loadImage(R.id.buy_btn, cl.getRightImg())
                .loadImage(R.id.dw_img, cl.getDwimg())
                .setText(R.id.TravelAgencyName, cl.getProvider_name())
                .setText(R.id.address_tv, cl.getAddress())
                .setText(R.id.title, cl.getName())
                .setText(R.id.distance, cl.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cl.getStore_price() + "起"))
                .setText(R.id.content, cl.getTitle())
                .setOnClickListener(R.id.buy_btn, v -> {
                    // Same login gate and para1 goods item as loadCell51's buy button.
                    if (userManager.isLogin()) {
                        BuyNowHelper buyNowHelper = new BuyNowHelper(context, cl.getPara1().getItem().getGooditem());
                        buyNowHelper.show();
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setOnClickListener(R.id.img, v -> {
                    // Detail opened with the cell's own id; para.item only supplies the url, which
                    // defaults to an empty string.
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
        // Gallery cover 500 design pixels tall, with the picture icon and the count from num
        // beside it.
        Cell52 cl = JsonUtils.parseObject(str, Cell52.class);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(500));
        getView(R.id.img).setLayoutParams(l);

        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.count_img, cl.getPicture())
                .setText(R.id.count, cl.getNum())
                .setOnClickListener(R.id.img, v -> {
                    // Opens the image list for the para item's id and type.
                    context.startActivity(new Intent(context, ImageListActivity.class).putExtra("id", cl.getPara().getItem().getId()).putExtra("type", cl.getPara().getItem().getType()));
                });
    }

    private void bindCell52_1(String str) {
        // Cover with optional video, picture and VR entries. The cover and its background share
        // the same 500 px params object.
        Cell52_1 cl = JsonUtils.parseObject(str, Cell52_1.class);
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(500));
        getView(R.id.img).setLayoutParams(l);
        getView(R.id.bgImg).setLayoutParams(l);
        // The background layer is drawn at 75% opacity behind the entries.
        getView(R.id.bgImg).setAlpha((float) 0.75);

        // In these setGone calls a view shows when the flag is true: the picture entry appears
        // unless num is "0", and the video image and background appear only when a video back
        // image URL is present. A null num throws NullPointerException.
        loadImageWithOption(R.id.img, cl.getImg(),R.drawable.default_load)
                .loadImage(R.id.videoImg, cl.getVideoBackImg())
                .loadImage(R.id.picImg, cl.getPicture())
                .loadImage(R.id.vrImg, cl.getVrBackImg())
                .setText(R.id.picNum, cl.getNum() + "张")
                .setGone(R.id.picImgLine, !cl.getNum().equals("0"))
                .setGone(R.id.videoImg, TextUtils.isEmpty(cl.getVideoBackImg()) ? false : true)
                .setGone(R.id.bgImg, TextUtils.isEmpty(cl.getVideoBackImg()) ? false : true)
                .setOnClickListener(R.id.videoImg, v -> {
                    // Plays only when the video para type is "video" and the TBS player is usable;
                    // otherwise the tap does nothing.
                    if (cl.getParaVideo().getType().equals("video") && TbsVideo.canUseTbsPlayer(context)) {
                        TbsVideo.openVideo(context, cl.getParaVideo().getItem().getUrl());
                    }
                })
                .setOnClickListener(R.id.vrImg, v -> {
                    // VR opens in X5WebActivity through startIntent, with no login check.
                    startIntent(new Intent(context, X5WebActivity.class).putExtra("url", cl.getParaVr().getItem().getUrl()));
                })
                .setOnClickListener(R.id.picImgLine, v -> {
                    context.startActivity(new Intent(context, ImageListActivity.class).putExtra("id", cl.getPara().getItem().getId()).putExtra("type", cl.getPara().getItem().getType()));
                });
    }

    private void bindCell53(String s) {
        // Collection toggle. State "1" means collected, which selects img1 for the icon and makes
        // the next tap send state1 "0".
        Cell53 cl = JsonUtils.parseObject(s, Cell53.class);
        loadImage(R.id.img_collect, cl.getState().equals("1") ? cl.getImg1() : cl.getImg0())
                .setText(R.id.tv_collect, cl.getCollectionName())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.img_collect, v -> {
                    if (userManager.isLogin()) {
                        // Login is checked first; a signed-in tap with a non-Activity context does
                        // nothing.
                        if (context instanceof Activity) {
                            // The icon flips at once, before the request is sent; cl's state,
                            // which the next tap reads, is flipped only when the server reports
                            // success.
                            loadImage(R.id.img_collect, cl.getState().equals("1") ? cl.getImg0() : cl.getImg1());
                            OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                    .params("id", cl.getPara().getItem().getId())
                                    .params("type", cl.getPara().getItem().getType())
                                    .params("state1", cl.getState().equals("1") ? "0" : "1")
                                    .params("token", userManager.getToken())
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

        // An empty title means no price: the content line becomes invisible and the collect block
        // appears. Otherwise the price is shown and the collect block is removed.
        if (TextUtils.isEmpty(cl.getTitle())) {
            setVisible(R.id.content, false);
            getView(R.id.collect_layout).setVisibility(View.VISIBLE);
        } else {
            // The price wraps the title with spaces, so a title of 120 shows as "￥ 120 起".
            setText(R.id.content, SpanFormatter.formatPriceTag("￥ " + cl.getTitle() + " 起"));
            getView(R.id.collect_layout).setVisibility(View.GONE);
        }
    }

    private void bindCell54(String str) {
        // Only queryEnterpriceDetails reacts to the row tap; other para types do nothing.
        Cell54 cl = JsonUtils.parseObject(str, Cell54.class);
        loadImage(R.id.img, cl.getImg())
                .loadImage(R.id.right_img, cl.getRightImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell54, v -> {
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
                    // Hands the para item's tel to CommonUtils.callPhoneWithPermission.
                    CommonUtils.callPhoneWithPermission(context, cl.getPara().getItem().getTel());
                });
    }

    private void bindCell56(String str) {
        Cell56 cl = JsonUtils.parseObject(str, Cell56.class);
        loadImage(R.id.img, cl.getDwImg())
                .setText(R.id.title, cl.getName())
                .setOnClickListener(R.id.cell56, v -> {
                    // Navigation starts from the app's stored position, so the context must be a
                    // BaseActivity; lat and lng come from strings and must parse as doubles.
                    App app = ((BaseActivity) context).mApp;
                    CommonUtils.openMapNavigation(context, new LatLng(app.getLatitude(), app.getLongitude()), Double.valueOf(cl.getPara().getItem().getLat()), Double.valueOf(cl.getPara().getItem().getLng()));
                });
    }

    private void bindCell57(String str) {
        Cell57 cl = JsonUtils.parseObject(str, Cell57.class);
        // The color is a full color string passed to Color.parseColor, which throws
        // IllegalArgumentException on an invalid value.
        loadImage(R.id.buy_btn, cl.getImg())
                .setText(R.id.price, SpanFormatter.makeBold("￥" + cl.getPrice()))
                .setTextColor(R.id.price, Color.parseColor(cl.getColor()))
                .setText(R.id.title, cl.getSpecifications())
                .setOnClickListener(R.id.buy_btn, v -> {
                    // The goods item is marked selected and written to the cart with addToCart
                    // before ShopCartActivity opens; this path has no login check.
                    GoodItem goodItem = cl.getPara().getItem().getGooditem();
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
                    // Only queryGoodsSpecifications opens the buy dialog, and only for a signed-in
                    // user.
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
        // description is raw HTML. The appended script sets every img to full width and auto
        // height so pictures fit the row, which is why JavaScript is enabled.
        String html = JsonUtils.getString(str, "description");
        WebView webView = (WebView) getView(R.id.web);
        // 设置Web视图
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // A null base URL gives the page no origin, so relative links inside the description have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, html + "<script type=\"text/javascript\">" + "var imgs = document.getElementsByTagName" +
                "('img');for(var i = 0; i" + "<imgs.length; i++){" + "imgs[i].style.width = '100%';" + "" +
                "imgs[i].style.height = 'auto';}</script>", "text/html", "utf-8", null);

    }

    private void bindCell60(String str) {
        // The VR and video badges are 64 x 44 design pixels, with the VR badge 20 px from the
        // left; the main image is 394 px tall.
        Cell60 cl = JsonUtils.parseObject(str, Cell60.class);
        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        l2.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.img).setLayoutParams(l);
        getView(R.id.vr).setLayoutParams(l2);
        getView(R.id.video).setLayoutParams(l3);
        // Badge icons load through ImageLoadUtil directly rather than the holder helpers.
        ImageLoadUtil.loadImage(context, cl.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, cl.getVideoIcon(), getView(R.id.video));

        getView(R.id.img).setLayoutParams(l);
        loadImageWithOption(R.id.img, cl.getMainImg(),R.drawable.default_load)
                .loadImage(R.id.address_img, cl.getWzimg())
                .loadImage(R.id.dw_img, cl.getDwimg())
                .setGone(R.id.book_img, cl.getIsBook() == 1 ? true : false)
                .setText(R.id.address_tv, cl.getAddress())
                .setText(R.id.title, cl.getName())
                .setText(R.id.rightdistance, cl.getDistance() + "km")
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cl.getPrice() + "起"))
                .setText(R.id.content, cl.getTitle())
                .setGone(R.id.buy_btn, false)
                .setGone(R.id.distance, false)
                .setGone(R.id.rightdistance, true)
                .setOnClickListener(R.id.img, v -> {
                    // Same routing as loadCell50, except the id comes from the cell itself instead
                    // of para.item.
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
        // The App object is taken from the BaseActivity context at bind time. The distance text
        // uses para1's lat and lng with the 距离您约 prefix, and the navigation tap reads the app's
        // position again when pressed.
        App app = ((BaseActivity) context).mApp;
        setText(R.id.address, cl.getName())
                .setText(R.id.distance, "距离您约" + LocationHelper.getDistanceText(new LatLng(app.getLatitude(), app.getLongitude()), new LatLng(Double.valueOf(cl.getPara1().getItem().getLat()), Double.valueOf(cl.getPara1().getItem().getLng()))))
                .setOnClickListener(R.id.nav, v -> {
                    CommonUtils.openMapNavigation(context, new LatLng(app.getLatitude(), app.getLongitude()),
                            Double.valueOf(cl.getPara1().getItem().getLat()), Double.valueOf(cl.getPara1().getItem().getLng()));
                });
    }

    private void bindCell62(String str) {
        Cell62 cl = JsonUtils.parseObject(str, Cell62.class);
        setText(R.id.title, cl.getName());
    }

    private void bindCell63(String str) {
        // Single-picture row. The image list holds just this one URL, so the browser opens at
        // index 0 with the tapped view.
        String img = JsonUtils.getString(str, "img");
        ArrayList<String> images = new ArrayList<>();
        images.add(img);
        loadImageWithOption(R.id.img, img,R.drawable.default_load).setOnClickListener(R.id.img, v -> {
            ImageBrowserHelper.getInstance().showImageBrowser(context, 0, images, (ImageView) v);
        });

    }

    public void bindCell8(String str) {
        String list = JsonUtils.getString(str, "list");
        // Order status shortcuts. The grid has one column per item, so all shortcuts sit in a
        // single row; an empty list gives a span count of 0, which GridLayoutManager rejects with
        // IllegalArgumentException.
        List<Cell8> data = JsonUtils.parseArray(list, Cell8.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, data.size()));
        Cell8Adapter adapter = new Cell8Adapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A signed-in tap opens MyOrderActivity with the item's state for queryLyMyOrderList
            // items and "-1" for any other type; a guest goes to login.
            if (userManager.isLogin()) {
                context.startActivity(new Intent(context, MyOrderActivity.class)
                        .putExtra("state", data.get(position).getPara().getType().equals("queryLyMyOrderList") ? data.get(position).getPara().getItem().getState() : "-1")
                );
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    public void bindCell9(String json) {
        // Menu row. What a tap does depends on the para type, and only the last branch demands a
        // login.
        final Cell9 cell = JsonUtils.parseObject(json, Cell9.class);
        loadImage(R.id.more, cell.getMoreImg())
                .loadImage(R.id.icon, cell.getImg())
                .setText(R.id.title, cell.getName())
                .setOnClickListener(R.id.cell9, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cell.getPara().getType().equals("ContactCustomerService")) {
                            // Customer service asks for CALL_PHONE at tap time. RxPermissions
                            // needs a FragmentActivity, so any other context type fails the cast.
                            RxPermissions permissionRequester = new RxPermissions((FragmentActivity) context);
                            permissionRequester.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            // The emitted value is the Boolean grant flag. A grant
                                            // passes the para phone to callPhoneWithPermission; a
                                            // denial shows a toast asking to enable the permission
                                            // in settings.
                                            handlePermissionResult((Boolean) o);
                                        }

                                        public void handlePermissionResult(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CommonUtils.callPhoneWithPermission(context, cell.getPara().getItem().getPhone());
                                            } else {
                                                Toast.makeText(context, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                        } else if (cell.getPara().getType().equals("queryLyMyShopCar")) {
                            // The shopping cart opens without a login check.
                            context.startActivity(new Intent(context, ShopCartActivity.class));
                        } else {
                            if (!userManager.isLogin()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                switch (cell.getPara().getType()) {
                                    case "queryLyMyFreind"://我的好友
                                        // queryLyMyFreind is recognized but opens nothing, and
                                        // types not listed here also do nothing.
                                        break;
                                    case "queryLyMyComment"://评价管理
                                        context.startActivity(new Intent(context, MyEvaluateActivity.class).putExtra("title", cell.getName()));
                                        break;
                                    case "Cancellation"://注销
                                        new AlertDialog.Builder(context)
                                                .setTitle("注销")
                                                .setMessage("确定要注销吗？")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // The token is read before saveUser("") replaces the
                                                        // stored user, so the action.login broadcast still
                                                        // carries the token that was in use.
                                                        String token = userManager.getToken();
                                                        userManager.saveUser("");
                                                        // The broadcast goes through LocalBroadcastManager,
                                                        // so only receivers inside this app see it.
                                                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.login").putExtra("token", token));
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .show();
                                        break;
                                    case "queryLyMyCollection"://我的收藏
                                        context.startActivity(new Intent(context, MyCollectActivity.class));
                                        break;
                                    case "queryMyReceivingAddress":
                                        context.startActivity(new Intent(context, EditMyAddressActivity.class).putExtra("title", cell.getName()));
                                        break;
                                    case "queryLyMyCoupon":
                                        context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("title", cell.getName()));
                                        break;
                                    case "queryLyMyShare":
                                        context.startActivity(new Intent(context, MyTalkActivity.class).putExtra("title", cell.getName()));
                                        break;
                                    case "SysConfig":
                                        context.startActivity(new Intent(context, SettingActivity.class));
                                        break;
                                }

                            }
                        }
                    }
                });
    }

    public void bindCell65(String json) {
        // Order entry. A signed-in user gets MyOrderActivity with the cell name as title; a guest
        // gets LoginActivity carrying the same title extra.
        final Cell65 cell = JsonUtils.parseObject(json, Cell65.class);
        loadImage(R.id.more, cell.getMoreImg())
                .setText(R.id.seller_name, cell.getName())
                .setText(R.id.info, cell.getInfo())
                .setOnClickListener(R.id.cell65, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userManager.isLogin()) {
                            context.startActivity(new Intent(context, MyOrderActivity.class).putExtra("title", cell.getName()));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class).putExtra("title", cell.getName()));
                        }

                    }
                });
    }

    public void bindCell67(String json) {
        final Cell67 cell = JsonUtils.parseObject(json, Cell67.class);
        loadImage(R.id.img, cell.getImg())
                .setText(R.id.title, cell.getName())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The copied fields suit the list cases of handleJump: typekey, the select
                        // value as code and the name as title.
                        JumpInfo info = new JumpInfo();
                        info.setMaintype(cell.getPara().getType());
                        info.setTypekey(cell.getPara().getItem().getTypekey());
                        info.setType(cell.getPara().getType());
                        info.setCode(cell.getPara().getItem().getSelect());
                        info.setTitle(cell.getName());
                        handleJump(info);
                    }
                });
    }

    public void bindCell68(String json) {
        final Cell68 cell = JsonUtils.parseObject(json, Cell68.class);
        loadImage(R.id.img, cell.getImg())
                .setText(R.id.title, cell.getName())
                .setText(R.id.price, cell.getPrice())
                .setOnClickListener(R.id.allimg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both title and name come from the cell name; a null url becomes an empty
                        // string.
                        Intent intent = new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell.getPara().getItem().getId())
                                .putExtra("type", cell.getPara().getType())
                                .putExtra("title", cell.getName())
                                .putExtra("name", cell.getName())
                                .putExtra("url", cell.getPara().getItem().getUrl() != null ? cell.getPara().getItem().getUrl() : "");
                        context.startActivity(intent);
                    }
                });
    }

    public void bindCell69(String json) {
        final Cell69 cell = JsonUtils.parseObject(json, Cell69.class);
        loadImage(R.id.img, cell.getImg())
                .setText(R.id.title, cell.getName())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.address, cell.getAddress())
                .setOnClickListener(R.id.xzy_specialtyshop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // title comes from para.item while name is the cell name.
                        Intent intent = new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell.getPara().getItem().getId())
                                .putExtra("type", cell.getPara().getType())
                                .putExtra("name", cell.getName())
                                .putExtra("title", cell.getPara().getItem().getTitle())
                                .putExtra("url", cell.getPara().getItem().getUrl());
                        context.startActivity(intent);
                    }
                });
    }

    public void bindCell64(String json) {
        final Cell64 cell = JsonUtils.parseObject(json, Cell64.class);
        // Activity card. The image is 395 design pixels tall, the time line reads "活动时间 : " +
        // activityTime, and the distance gets a km suffix.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(layoutParams);
        loadImageWithOption(R.id.img, cell.getImg(), R.drawable.default_load)
                .loadImage(R.id.time_img, cell.getTimeImg())
                .loadImage(R.id.distance_bg, cell.getWzimg())
                .loadImage(R.id.dw_img, cell.getDwimg())
                .setText(R.id.title, cell.getName())
                .setText(R.id.time, "活动时间 : " + cell.getActivityTime())
                .setText(R.id.distance, cell.getDistance() + "km")
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image opens the activity's url in a WebView with no title extra.
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", cell.getPara().getItem().getUrl()));
                    }
                });
    }

    public void bindCell70(String json) {
        final Cell70 cell = JsonUtils.parseObject(json, Cell70.class);
        // Header height is 9/16 of the screen width with integer math: a 1080 px screen gives 1080
        // * 9 / 16 = 607. The cast needs an Activity context.
        getView(R.id.img).getLayoutParams().height = ScreenUtil.getScreenWidth((Activity) context) * 9 / 16;
        Glide.with(context)
                .load(cell.getBackgroundImg())
                .priority(Priority.NORMAL)
                .into((ImageView) getView(R.id.img));
        // State "0" is the guest header: only the login image shows, and it opens LoginActivity.
        // Any other state shows the avatar, name, signature, tag and QR entries instead.
        if (cell.getState().equals("0")) {
            loadImage(R.id.login_img, cell.getLoginImg())
                    .setGone(R.id.login_img, true)
                    .setGone(R.id.icon, false)
                    .setGone(R.id.seller_name, false)
                    .setGone(R.id.signature, false)
                    .setGone(R.id.person_label, false)
                    .setGone(R.id.qrcode, false)
                    .setOnClickListener(R.id.login_img, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    });
        } else {
            // The avatar loads with default_load as placeholder through ImageLoadUtil directly.
            ImageLoadUtil.loadImageWithPlaceholder(context, cell.getProfilePicture(), R.drawable.default_load, getView(R.id.icon));
            setText(R.id.signature, cell.getSignature())
                    .setText(R.id.seller_name, cell.getNickname())
                    .setGone(R.id.login_img, false)
                    .setGone(R.id.icon, true)
                    .setGone(R.id.seller_name, true)
                    .setGone(R.id.signature, true)
                    .setGone(R.id.person_label, true)
                    .setGone(R.id.qrcode, true)
                    .setOnClickListener(R.id.icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Avatar, tag and QR code each open their own screen; none of them
                            // checks login, since this branch is already the signed-in state.
                            context.startActivity(new Intent(context, PersonalDataActivity.class));
                        }
                    })
                    .setOnClickListener(R.id.person_label, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, TagActivity.class));
                        }
                    })
                    .setOnClickListener(R.id.qrcode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, MyQrcodeCardActivity.class));
                        }
                    });
        }
    }

    public void bindCell71(String json) {
        Cell71 cell = JsonUtils.parseObject(json, Cell71.class);
        // The weather banner height is 11/16 of the screen width: 1080 * 11 / 16 = 742 with
        // integer division.
        getView(R.id.img_weather).getLayoutParams().height = ScreenUtil.getScreenWidth((Activity) context) * 11 / 16;
        loadImage(R.id.img_weather, cell.getBackgroundImg())
                .setText(R.id.address, cell.getCurrentCity())
                .setText(R.id.nowTemperature, cell.getNowTemperature())
                .setText(R.id.temperature, cell.getTemperature())
                .setText(R.id.weather, cell.getWeather())
                .setText(R.id.date, cell.getDate());
    }

    public void bindCell73(String json) {
        Cell73 cell = JsonUtils.parseObject(json, Cell73.class);
        setText(R.id.date, cell.getDate()).setText(R.id.weather, cell.getWeather()).setText(R.id.temperature, cell.getTemperature());
    }

    public void bindCell72(String json) {
        Cell72 cell = JsonUtils.parseObject(json, Cell72.class);
        setText(R.id.des, cell.getDes()).setText(R.id.title, cell.getTitle());
    }

    public void bindCell76(String json) {
        final Cell76 cell = JsonUtils.parseObject(json, Cell76.class);
        // Review row. The content text shows only when non-empty and the photo grid only when
        // photos exist, and the video thumbnail starts hidden.
        loadImageWithPlaceholder(R.id.user_icon, cell.getUserInfo_photo())
                .setText(R.id.user_name, cell.getUserInfo_name())
                .setText(R.id.good_name, cell.getGoods_spec())
                .setText(R.id.time, cell.getInsertTime())
                .setText(R.id.content, cell.getEvaluate_info())
                .setGone(R.id.content, !cell.getEvaluate_info().equals(""))
                .setGone(R.id.recycler, !cell.getEvaluate_photos().isEmpty())
                .setGone(R.id.thumb_layout, false);
        // A lone video thumbnail shows only when there are no photos and video_url is set; with
        // photos, the video joins the grid through bindEvaluatePhotos instead.
        if (cell.getEvaluate_photos().isEmpty() && !cell.getVideo_url().equals("")) {
            loadImageWithOption(R.id.thumb, cell.getVideo_img(), R.drawable.default_load)
                    .setGone(R.id.thumb_layout, true)
                    .setOnClickListener(R.id.thumb, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Playback happens only if the TBS player is usable; otherwise the tap
                            // does nothing.
                            if (TbsVideo.canUseTbsPlayer(context)) {
                                TbsVideo.openVideo(context, cell.getVideo_url());
                            }
                        }
                    });
        } else if (!cell.getEvaluate_photos().isEmpty()) {
            // After either branch the rating is parsed from description_evaluate with
            // Float.valueOf, which throws NumberFormatException on a non-numeric string.
            bindEvaluatePhotos(cell);
        }
        ((BaseRatingBar) getView(R.id.rating)).setRating(Float.valueOf(cell.getDescription_evaluate()));
    }

    public void bindCell38(final String json) {
        // Address row. default_val "1" marks the default address and picks defaultImg1 for the
        // check icon.
        final Cell38 cell = JsonUtils.parseObject(json, Cell38.class);
        loadImage(R.id.check_img, cell.getDefault_val().equals("1") ? cell.getDefaultImg1() : cell.getDefaultImg0())
                .loadImage(R.id.edit_img, cell.getEditImg())
                .loadImage(R.id.delete_img, cell.getDeleteImg())
                .setText(R.id.name, cell.getTrueName())
                .setText(R.id.address, cell.getArea_info())
                .setText(R.id.phone, cell.getMobile())
                .setText(R.id.delete, cell.getDeleteName())
                .setText(R.id.edit, cell.getEditName())
                .setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除地址
                        new AlertDialog.Builder(context)
                                .setTitle("删除")
                                .setMessage("确定要删除该地址吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Delete sends the token as a form parameter. On success
                                        // action.address is broadcast, and a failed result toasts
                                        // the server message.
                                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("deleteReceivingAddressById"))
                                                .params("token", userManager.getToken())
                                                .params("id", cell.getPara().getItem().getId())
                                                .execute(new MCallBack<Result<Object>>((Activity) context) {
                                                    @Override
                                                    public void onSuccess(Response<Result<Object>> response) {
                                                        // This broadcast goes out only after the
                                                        // server reports a successful delete.
                                                        Result<Object> result = response.body();
                                                        if (result.isSuccess()) {
                                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
                                                        } else {
                                                            ToastUtil.showToast(context, result.msg);
                                                        }
                                                    }
                                                });
                                        // The dialog closes right after the request is queued; the
                                        // reply arrives later through MCallBack, which needs an
                                        // Activity context.
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .show();
                    }
                })
                .setOnClickListener(R.id.edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //修改地址
                        context.startActivity(new Intent(context, UserAddressActivity.class).putExtra("alter", true).putExtra("id", cell.getPara().getItem().getId()));
                    }
                })
                .setOnClickListener(R.id.checkaddress, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //设置默认地址
                        if (cell.getDefault_val().equals("0")) {
                            OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateReceivingAddress"))
                                    .headers("token", userManager.getToken())
                                    .params("id", cell.getPara().getItem().getId())
                                    .params("default_val", cell.getPara().getItem().getDefault_val())
                                    .execute(new JsonCallback<Result<Object>>() {
                                        @Override
                                        public void onSuccess(Response<Result<Object>> response) {
                                            Result<Object> result = response.body();
                                            if (result.isSuccess()) {
                                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
                                            } else {
                                                ToastUtil.showToast(context, result.msg);
                                            }
                                        }
                                    });
                        }
                    }
                })
                .setText(R.id.checkaddress, cell.getDefaultName());
    }

    public void bindCell77(String json) {
        Cell77 cell = JsonUtils.parseObject(json, Cell77.class);
        loadImage(R.id.img, cell.getImg()).setText(R.id.name, cell.getName());
    }

    public void bindCell78(String json) {
        final Cell78 cell = JsonUtils.parseObject(json, Cell78.class);
        // Coupon text: an order amount of 100 and a coupon of 20 give "满100元减20元", and the
        // validity line joins the begin and end times with 至.
        setText(R.id.amount_coupon, "满" + cell.getCoupon_order_amount() + "元减" + cell.getCoupon_amount() + "元")
                .setText(R.id.time_coupon, "有效期:" + cell.getCoupon_begin_time() + "至" + cell.getCoupon_end_time())
                .setText(R.id.name_coupon, cell.getCoupon_name())
                .setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    public void bindCell79(String json) {
        final Cell79 cell = JsonUtils.parseObject(json, Cell79.class);
        // Collected goods row with buy, detail and remove actions. After binding, the list price
        // is drawn struck through with anti-aliasing, replacing the paint's other flags.
        loadImage(R.id.img, cell.getImg())
                .setText(R.id.name, cell.getName())
                .setText(R.id.title, cell.getTitle())
                .setText(R.id.store_price, SpanFormatter.formatPriceTag("￥" + cell.getStore_price() + "起"))
                .setText(R.id.goods_price, "￥" + cell.getGoods_price() + "起")
                .setOnClickListener(R.id.buynow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userManager.isLogin()) {
                            // Buying uses para1's goods item and needs a login.
                            new BuyNowHelper(context, cell.getPara1().getItem().getGooditem()).show();
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                })
                .setOnClickListener(R.id.constraint, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detail uses para.item's id, keeps name and title apart and turns a null
                        // url into an empty string.
                        Intent intent = new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell.getPara().getItem().getId())
                                .putExtra("type", cell.getPara().getType())
                                .putExtra("name", cell.getName())
                                .putExtra("title", cell.getTitle())
                                .putExtra("url", cell.getPara().getItem().getUrl() != null ? cell.getPara().getItem().getUrl() : "");
                        context.startActivity(intent);
                    }
                })
                .setOnClickListener(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remove posts insertZhlyCollection with type "1" and state1 "0";
                        // bindCell80 does the same with type "2". Success broadcasts
                        // action.collect, and no login check happens first.
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                .params("id", cell.getPara().getItem().getId())
                                .params("type", "1")
                                .params("state1", "0")
                                .params("token", userManager.getToken())
                                .execute(new JsonCallback<Result<Object>>() {
                                    @Override
                                    public void onSuccess(Response<Result<Object>> response) {
                                        Result<Object> result = response.body();
                                        if (result.isSuccess()) {
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.collect"));
                                        } else {
                                            ToastUtil.showToast(context, result.msg);
                                        }
                                    }
                                });
                    }
                });
        ((TextView) getView(R.id.goods_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void bindCell80(String data) {
        Cell80 cell80 = JsonUtils.parseObject(data, Cell80.class);
        // discount holds the distance label. Below 1000 the double's text gets "m", so "850"
        // becomes "850.0m"; from 1000 up it is divided by 1000 with two decimals, so 2500 becomes
        // "2.50km". A non-numeric distance throws NumberFormatException.
        String discount;
        if (Double.valueOf(cell80.getDistance()) < 1000) {
            discount = Double.valueOf(cell80.getDistance()) + "m";
        } else {
            discount = new DecimalFormat("0.00").format(Double.valueOf(cell80.getDistance()) / 1000) + "km";
        }
        loadImage(R.id.img, cell80.getMainImg())
                .setText(R.id.name, cell80.getName())
                .setText(R.id.title, cell80.getTitle())
                .setText(R.id.store_price, SpanFormatter.formatPriceTag("￥" + cell80.getPrice() + "起"))
                .setText(R.id.address, cell80.getAddress())
                .setText(R.id.distance, discount)
                .setOnClickListener(R.id.constraint, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detail opens from para.item's id with name and title kept apart; the url
                        // passes through as given.
                        context.startActivity(new Intent(context, FuncDetailActivity.class)
                                .putExtra("id", cell80.getPara().getItem().getId())
                                .putExtra("type", cell80.getPara().getType())
                                .putExtra("name", cell80.getName())
                                .putExtra("title", cell80.getTitle())
                                .putExtra("url", cell80.getPara().getItem().getUrl()));
                    }

                }).setOnClickListener(R.id.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from the collection sends type "2" and state1 "0"; a successful
                        // reply broadcasts action.collect.
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                .params("id", cell80.getPara().getItem().getId())
                                .params("type", "2")
                                .params("state1", "0")
                                .params("token", userManager.getToken())
                                .execute(new JsonCallback<Result<Object>>() {
                                    @Override
                                    public void onSuccess(Response<Result<Object>> response) {
                                        Result<Object> results = response.body();
                                        if (results.isSuccess()) {
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.collect"));
                                        } else {
                                            ToastUtil.showToast(context, results.msg);
                                        }
                                    }
                                });
                    }
                });
    }

    public void bindInfo(String data) {
        // Plain text row showing the info value, with no click handler.
        String info = JsonUtils.getString(data, "info");
        setText(R.id.id, info);
    }

    public void bindCell81(String data) {
        Cell81 cell81 = JsonUtils.parseObject(data, Cell81.class);

        loadImage(R.id.right_img, cell81.getRightImg())
                .setText(R.id.name, cell81.getName())
                .setText(R.id.yhprice, cell81.getYhMoney())
                .setText(R.id.right_name, cell81.getRightName())
                .setOnClickListener(R.id.cell81, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the pay coupon list for para.item's order code.
                        context.startActivity(new Intent(context, PayCouponListActivity.class)
                                .putExtra("orderId", cell81.getPara().getItem().getOrderCode()));
                    }
                });
    }

    public void bindCell85(String data) {
        String list = JsonUtils.getString(data, "list");
        // Payment method list. The first method is preselected before display, so an empty list
        // throws IndexOutOfBoundsException, and no broadcast goes out for that first choice.
        List<Cell85> payTypes = JsonUtils.parseArray(list, Cell85.class);
        payTypes.get(0).setSelect(true);
        RecyclerView recyclerView = getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PayAdapter payAdapter = new PayAdapter(payTypes);
        payAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the right_img child reacts. Selection is exclusive: all methods are
                // cleared, the tapped one is set, action.pay carries its payType, and the adapter
                // redraws every row.
                if (view.getId() == R.id.right_img) {
                    for (Cell85 cell85 : payTypes) {
                        cell85.setSelect(false);
                    }
                    payTypes.get(position).setSelect(true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.pay")
                            .putExtra("payType", payTypes.get(position).getPayType()));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(payAdapter);
    }

    public void bindCell88(String data) {
        String info = JsonUtils.getString(data, "info");
        // Same as bindInfo, but the text is colored color_f73335.
        setText(R.id.id, info).setTextColor(R.id.id, ContextCompat.getColor(context, R.color.color_f73335));
    }

    public void bindCell87(String data) {
        Cell87 cell = JsonUtils.parseObject(data, Cell87.class);

        LinearLayout.LayoutParams photoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(photoParam);


        // Shows default_load, then the image without animation, in the rounded image view sized above.
        ImageLoadUtil.loadCenterCropNoAnim(context, cell.getImg(),
                R.drawable.default_load, getView(R.id.img));
        setText(R.id.name, cell.getName());
        getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell.getPara().getItem().getUrl())
                        .putExtra("share", cell.getPara().getType().equals("share"))
                        .putExtra("shareInfo", cell.getName()));
            }
        });
    }

    public void bindCell89(String data) {
        Cell89 cell89 = JsonUtils.parseObject(data, Cell89.class);
        // Agreement checkbox. Each change broadcasts action.agree with the new checked state, and
        // tapping the info text opens para1's url.
        setText(R.id.name, cell89.getName()).setText(R.id.info, cell89.getInfo()).setOnCheckedChangeListener(R.id.check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.agree").putExtra("agree", isChecked));
            }
        }).setOnClickListener(R.id.info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell89.getPara1().getItem().getUrl()));
            }
        });
    }

    public void bindCell90(String data, int position) {
        Cell90 coupon = JsonUtils.parseObject(data, Cell90.class);
        // Coupon picker row. The image reflects isSelect, and the row click reports the para type
        // and this adapter position to the ActionListener, leaving the selection itself to its
        // owner.
        loadImage(R.id.select_img, coupon.isSelect() ? coupon.getImg1() : coupon.getImg0())
                .bindClickListener(R.id.cell78, coupon.getPara().getType(), position);
        // Same text format as bindCell78; select_img is made visible here.
        setText(R.id.amount_coupon, "满" + coupon.getCoupon_order_amount() + "元减" + coupon.getCoupon_amount() + "元")
                .setText(R.id.time_coupon, "有效期:" + coupon.getCoupon_begin_time() + "至" + coupon.getCoupon_end_time())
                .setText(R.id.name_coupon, coupon.getCoupon_name())
                .setGone(R.id.select_img, true);
    }

    public void bindCell86(String data) {
        Cell86 cell86 = JsonUtils.parseObject(data, Cell86.class);
        // The title text opens para.item's url in a WebView.
        setText(R.id.title, cell86.getName()).setOnClickListener(R.id.title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell86.getPara().getItem().getUrl()));
            }
        });
    }

    public void bindCell91(String data) {
        Cell91 cell91 = JsonUtils.parseObject(data, Cell91.class);

        RecyclerView recycler = getView(R.id.recycler);
        // Horizontal strip; a tap indexes cell91's list by position and opens that item's detail
        // screen.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Cell91Adapter adapter = new Cell91Adapter(cell91.getList());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                context.startActivity(new Intent(context, FuncDetailActivity.class)
                        .putExtra("id", cell91.getList().get(position).getPara().getItem().getId())
                        .putExtra("type", cell91.getList().get(position).getPara().getType())
                        .putExtra("name", cell91.getList().get(position).getName())
                        .putExtra("url", cell91.getList().get(position).getPara().getItem().getUrl())
                        .putExtra("title", cell91.getList().get(position).getPara().getItem().getTitle()));
            }
        });
    }

    public void bindCell92(String data) {
        Cell92 cell92 = JsonUtils.parseObject(data, Cell92.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        // Four-column grid of entry icons, routed here by para type rather than through
        // handleJump. queryTwoColumnList does nothing, and queryActivityList opens
        // InformationActivity here instead of ActiveListActivity.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        Cell92Adapter adapter = new Cell92Adapter(cell92.getList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (cell92.getList().get(position).getPara().getType()) {
                    case "queryGoodsList":
                    case "queryEnterpriceList":
                        context.startActivity(new Intent(context, FuncListActivity.class)
                                .putExtra("typekey", cell92.getList().get(position).getPara().getItem().getTypekey())
                                .putExtra("type", cell92.getList().get(position).getPara().getType())
                                .putExtra("code", cell92.getList().get(position).getPara().getItem().getSelect())
                                .putExtra("title", cell92.getList().get(position).getTitle()));
                        break;
                    case "queryTwoColumnList":
                        break;
                    case "queryActivityList":
                    case "queryInformationList":
                        context.startActivity(new Intent(context, InformationActivity.class)
                                .putExtra("title", cell92.getList().get(position).getTitle()));
                        break;
                    case "queryShop":
                        context.startActivity(new Intent(context, MallActivity.class));
                        break;
                    case "queryCustoms":
                        // queryCustoms passes para.item's type to CulturalActivity; types not
                        // listed here do nothing.
                        context.startActivity(new Intent(context, CulturalActivity.class)
                                .putExtra("title", cell92.getList().get(position).getTitle())
                                .putExtra("type", cell92.getList().get(position).getPara().getItem().getType()));
                        break;
                    case "queryStrategyList":
                        context.startActivity(new Intent(context, SelfDrivingActivity.class)
                                .putExtra("title", cell92.getList().get(position).getTitle()));
                        break;
                    case "giftHomePage":
                        context.startActivity(new Intent(context, GiftActivity.class));
                        break;
                }
            }
        });
    }

    public void bindCell93(String data) {
        Cell93 good = JsonUtils.parseObject(data, Cell93.class);
        // Goods card with the same price format as loadCell45. The detail uses the bean's own id,
        // and a null url becomes empty.
        loadImageWithOption(R.id.img, good.getImg(), R.drawable.default_load)
                .loadImage(R.id.line, good.getLineImg())
                .setText(R.id.title, good.getGoodsName())
                .setText(R.id.address, good.getCodeName())
                .setText(R.id.content, good.getTitle())
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + good.getStorePrice() + "起"))
                .setText(R.id.classname, good.getClassName())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, FuncDetailActivity.class);

                        intent.putExtra("id", good.getId());
                        intent.putExtra("type", good.getPara().getType());
                        intent.putExtra("name", good.getGoodsName());
                        intent.putExtra("title", good.getTitle());
                        intent.putExtra("url", good.getPara().getItem().getUrl() != null ? good.getPara().getItem().getUrl() : "");
                        context.startActivity(intent);
                    }
                });
    }

    public void bindCell94(String data) {
        String list = JsonUtils.getString(data, "list");
        List<Cell94> cells = JsonUtils.parseArray(list, Cell94.class);
        // img is a background behind the whole carousel; the cards come from the list array and
        // are added one by one to CardPagerAdapter.
        String imgUrl = JsonUtils.getString(data, "img");
        Glide.with(context).load(imgUrl).priority(Priority.NORMAL).into((ImageView) getView(R.id.backgroud));
        CardPagerAdapter mCardAdapter = new CardPagerAdapter(context);
        for (Cell94 cell : cells) {
            mCardAdapter.addCell(cell);
        }
        // Auto-scroll is turned on with a 2000 ms scroll animation and accelerate-decelerate
        // easing.
        HorizontalInfiniteCycleViewPager viewPager = getView(R.id.viewpager);
        viewPager.setAdapter(mCardAdapter);
        viewPager.startAutoScroll(true);
        viewPager.setScrollDuration(2000);//设置动画持续时间

        viewPager.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));//设置滑动模式
    }

    public void bindCell95(String data) {
        Cell95 cell95 = JsonUtils.parseObject(data, Cell95.class);

        // Route card with 20 px margins on the left, right and bottom. Tapping the card or the
        // picture strip jumps with the para type, the title as name and the url, the fields the
        // url and share cases read.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        layoutParams.rightMargin = CommonUtils.scaleDesignPx(20);
        layoutParams.bottomMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.constraint).setLayoutParams(layoutParams);
        setText(R.id.theme, cell95.getTheme()).setText(R.id.price, cell95.getPrice()).setText(R.id.days, cell95.getDays()).setText(R.id.title, cell95.getTitle());
        setOnClickListener(R.id.constraint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(cell95.getPara().getType());
                jumpInfo.setName(cell95.getTitle());
                jumpInfo.setUrl(cell95.getPara().getItem().getUrl());
                handleJump(jumpInfo);
            }
        });
        setOnClickListener(R.id.recycler, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(cell95.getPara().getType());
                jumpInfo.setName(cell95.getTitle());
                jumpInfo.setUrl(cell95.getPara().getItem().getUrl());
                handleJump(jumpInfo);
            }
        });
        RecyclerView recycler = getView(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        // The adapter gets the pictures plus the VR and video icon URLs.
        Cell95Adapter cell95Adapter = new Cell95Adapter(cell95.getPics(), cell95.getVrIcon(), cell95.getVideoIcon());
        recycler.setAdapter(cell95Adapter);
        // A picture item opens the url directly, with share true only for para type "share" and
        // the title as shareInfo.
        cell95Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell95.getPara().getItem().getUrl())
                        .putExtra("share", cell95.getPara().getType().equals("share"))
                        .putExtra("shareInfo", cell95.getTitle()));
            }
        });

    }

    public void bindSingleImage(String data) {
        // Plain image with no click handler.
        Cell96 cell96 = JsonUtils.parseObject(data, Cell96.class);
        loadImage(R.id.img, cell96.getImg());
    }

    public void bindCell97(String data) {
        Cell97 cell97 = JsonUtils.parseObject(data, Cell97.class);

        // The first item of type "1" goes into the large, rounded image1 slot.
        List<Cell97.ListBean> list = cell97.getList();
        // Needs at least three items, checked first, second, else third. Types ["0", "1", "0"] put
        // item 1 in image1 and items 0 and 2 in image2 and image3. If neither of the first two is
        // "1", item 2 takes image1 whatever its type.
        if (list.get(0).getType().equals("1")) {
            loadImageWithRadius(R.id.image1, list.get(0).getImg(), 8);
            loadImage(R.id.image2, list.get(1).getImg());
            loadImage(R.id.image3, list.get(2).getImg());
            setJumpListener(R.id.image1, list.get(0));
            setJumpListener(R.id.image2, list.get(1));
            setJumpListener(R.id.image3, list.get(2));
        } else if (list.get(1).getType().equals("1")) {
            loadImageWithRadius(R.id.image1, list.get(1).getImg(), 8);
            loadImage(R.id.image2, list.get(0).getImg());
            loadImage(R.id.image3, list.get(2).getImg());
            setJumpListener(R.id.image1, list.get(1));
            setJumpListener(R.id.image2, list.get(0));
            setJumpListener(R.id.image3, list.get(2));
        } else {
            loadImageWithRadius(R.id.image1, list.get(2).getImg(), 8);
            loadImage(R.id.image2, list.get(0).getImg());
            loadImage(R.id.image3, list.get(1).getImg());
            setJumpListener(R.id.image1, list.get(2));
            setJumpListener(R.id.image2, list.get(0));
            setJumpListener(R.id.image3, list.get(1));
        }
    }

    /**
     * Binds a jump for one Cell97 item, copying the list fields (ids, page, length, morename) and
     * the detail fields (id, url), with the para item's title as both name and title, so any
     * handleJump case gets what it reads.
     */
    private void setJumpListener(int id, Cell97.ListBean listBean) {
        setOnClickListener(id, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(listBean.getPara().getType());
                jumpInfo.setIds(listBean.getPara().getItem().getIds());
                jumpInfo.setPage(listBean.getPara().getItem().getPage());
                jumpInfo.setLength(listBean.getPara().getItem().getLength());
                jumpInfo.setId(listBean.getPara().getItem().getId());
                jumpInfo.setName(listBean.getPara().getItem().getTitle());
                jumpInfo.setTitle(listBean.getPara().getItem().getTitle());
                jumpInfo.setUrl(listBean.getPara().getItem().getUrl());
                jumpInfo.setMorename(listBean.getPara().getItem().getMorename());
                handleJump(jumpInfo);
            }
        });
    }

    public void bindCell98(String data) {
        Cell98 cell98 = JsonUtils.parseObject(data, Cell98.class);
        // Two-image row needing at least two list items; each image jumps with its own bean's
        // fields, the title doubling as name.
        loadCircleImage(R.id.image1, cell98.getList().get(0).getImg(), R.drawable.default_load)
                .loadCircleImage(R.id.image2, cell98.getList().get(1).getImg(), R.drawable.default_load)
                .setOnClickListener(R.id.image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Cell98.ListBean bean = cell98.getList().get(0);
                        JumpInfo info = new JumpInfo();
                        info.setMaintype(bean.getPara().getType());
                        info.setTitle(bean.getPara().getItem().getTitle());
                        info.setType(bean.getPara().getType());
                        info.setName(bean.getPara().getItem().getTitle());
                        info.setUrl(bean.getPara().getItem().getUrl());
                        info.setId(bean.getPara().getItem().getId());
                        info.setIds(bean.getPara().getItem().getIds());
                        info.setPage(bean.getPara().getItem().getPage());
                        info.setLength(bean.getPara().getItem().getLength());
                        info.setMorename(bean.getPara().getItem().getMorename());
                        handleJump(info);
                    }
                }).setOnClickListener(R.id.image2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cell98.ListBean bean = cell98.getList().get(1);
                JumpInfo info = new JumpInfo();
                info.setMaintype(bean.getPara().getType());
                info.setTitle(bean.getPara().getItem().getTitle());
                info.setType(bean.getPara().getType());
                info.setName(bean.getPara().getItem().getTitle());
                info.setUrl(bean.getPara().getItem().getUrl());
                info.setId(bean.getPara().getItem().getId());
                info.setIds(bean.getPara().getItem().getIds());
                info.setPage(bean.getPara().getItem().getPage());
                info.setLength(bean.getPara().getItem().getLength());
                info.setMorename(bean.getPara().getItem().getMorename());
                handleJump(info);
            }
        });
    }

    public void bindCell99(String data) {
        Cell99 cell99 = JsonUtils.parseObject(data, Cell99.class);
        loadImage(R.id.img, cell99.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search opens scoped to para.item's enterPriceNo.
                context.startActivity(new Intent(context, SearchActivity.class)
                        .putExtra("enterPriceNo",cell99.getPara().getItem().getEnterPriceNo()));
            }
        });
    }

    
    public void bindDoubleImage(String json) {//双图片展示

        // Two images, needing at least two list items. Each tap copies only maintype, page,
        // length, ids and morename, enough for the gift list case of handleJump.
        Cell100 cell = JsonUtils.parseObject(json, Cell100.class);
        loadImage(R.id.image1, cell.getList().get(0).getImg())
                .loadImage(R.id.image2, cell.getList().get(1).getImg())
                .setOnClickListener(R.id.image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    public void bindCell101(String json) {//单图片展示2
        Cell101 cell = JsonUtils.parseObject(json, Cell101.class);
        loadImage(R.id.img, cell.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same field subset as bindDoubleImage.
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
        Cell102 cell = JsonUtils.parseObject(json, Cell102.class);
        // Goods card. The card jumps to the para item's detail; the buy icon, for a signed-in
        // user, calls BuyNowHelper.buyNow on para1's goods item instead of showing its dialog as
        // the other buy buttons do.
        loadCircleImage(R.id.img, cell.getImg(),R.drawable.default_load).loadImage(R.id.buyimg, cell.getBuyImg()).setText(R.id.title, cell.getName()).setText(R.id.price, "￥" + cell.getStore_price()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cell.getPara().getType());
                Cell102.ParaBean.ItemBean item = cell.getPara().getItem();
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
                    BuyNowHelper buyNowHelper = new BuyNowHelper(context, cell.getPara1().getItem().getGooditem());
                    buyNowHelper.buyNow();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    public void bindCell103(String json) {//商品展示卡
        Cell103 cell = JsonUtils.parseObject(json, Cell103.class);
        // Same as bindGoodsCard, but parsed as Cell103.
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
                    BuyNowHelper buyNowHelper = new BuyNowHelper(context, cell.getPara1().getItem().getGooditem());
                    buyNowHelper.buyNow();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
    }

    public void bindCell104(String json) {//普通图片展示
        Cell104 cell = JsonUtils.parseObject(json, Cell104.class);
        loadImage(R.id.img, cell.getImg());
    }

    public void bindCell105(String json) {//图片跳转展示

        Cell105 cell = JsonUtils.parseObject(json, Cell105.class);
        // The jump carries only the gift-list fields, as in bindDoubleImage.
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

    public void bindCell106(String json) {//加入地址模块
        Cell106 cell = JsonUtils.parseObject(json, Cell106.class);
        // Add-address entry. The row opens UserAddressActivity without the alter flag that
        // bindCell38 sets for editing.
        loadImage(R.id.addimg, cell.getAddimg()).loadImage(R.id.rightimg, cell.getMoreimg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.title, cell.getTitle()).setOnClickListener(R.id.relative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, UserAddressActivity.class));
            }
        });
    }

    public void bindCell107(String json) {//地址信息模块
        Cell107 cell = JsonUtils.parseObject(json, Cell107.class);
        // Shows the chosen delivery address with a 收货人 prefix on the name; the row opens
        // EditMyAddressActivity.
        loadImage(R.id.local, cell.getDwimg()).loadImage(R.id.rightimg, cell.getMoreimg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.name, "收货人:" + cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.constraint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EditMyAddressActivity.class));
            }
        });
    }

    public void bindCell108(String json) {//地址信息模块
        final Cell108 cell = JsonUtils.parseObject(json, Cell108.class);
        // Address picker row whose check icon reflects default_val. Choosing a non-default address
        // makes it default on the server, then broadcasts action.address and finishes the screen;
        // choosing the current default just finishes. Both paths need an Activity context.
        loadImage(R.id.rightimg, cell.getDefault_val().equals("1") ? cell.getDefaultImg1() : cell.getDefaultImg0()).setText(R.id.name, cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.constraint, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cell.getDefault_val().equals("0")) {
                    PostRequest request = OkGo.post(ServerConfig.apiUrl("updateReceivingAddress")).headers("token", userManager.getToken());
                    Cell108.ParaBean.ItemBean item = cell.getPara().getItem();
                    request.params("id", item.getId()).params("default_val", item.getDefault_val()).execute(new JsonCallback<Result<Object>>() {
                        @Override
                        public void onSuccess(Response<Result<Object>> response) {
                            Result<Object> result = response.body();
                            if (result.isSuccess()) {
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

    public void bindCell109(String json) {//加入地址模块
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
        // Editable address. Delete asks for confirmation, posts the removal and broadcasts
        // action.address on success; the dialog closes without waiting. Edit opens
        // UserAddressActivity with alter true.
        loadImage(R.id.delete_img, cell.getDeleteImg()).loadImage(R.id.edit_img, cell.getEditImg()).loadImage(R.id.lineimg, cell.getLineimg()).setText(R.id.name, cell.getTrueName()).setText(R.id.phone, cell.getMobile()).setText(R.id.address, cell.getArea_info()).setOnClickListener(R.id.delete_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("删除").setMessage("确定要删除该地址吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("deleteReceivingAddressById")).params("token", userManager.getToken()).params("id", cell.getPara().getItem().getId()).execute(new MCallBack<Result<Object>>(((Activity) context)) {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                                Result<Object> result = response.body();
                                if (result.isSuccess()) {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
                                } else {
                                    ToastUtil.showToast(context, result.msg);
                                }
                            }
                        });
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
                context.startActivity(new Intent(context, UserAddressActivity.class).putExtra("alter", true).putExtra("id", cell.getPara().getItem().getId()));
            }
        });
    }

    private void bindCell113(String json) {
        final Cell113 cell = JsonUtils.parseObject(json, Cell113.class);
        loadImage(R.id.img, cell.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image routed by para type. Destination1 and Destination both open
                // DiscoverActivity, the share and cart entries need a login, and an unlisted type
                // does nothing.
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
        // Tagged image. The tap sends maintype, title, id and url, covering the detail and url
        // cases of handleJump.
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

    private void bindCell115(String json) {

        Cell115 cell = JsonUtils.parseObject(json, Cell115.class);
        // Card sized in code: 20 px side margins and a 30 px bottom margin on the row, a 394 px
        // image, and text sizes of 30, 22 and 20 scaled pixels.
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        itemParams.setMargins(CommonUtils.scaleDesignPx(20), 0, CommonUtils.scaleDesignPx(20), CommonUtils.scaleDesignPx(30));
        getView(R.id.cell115).setLayoutParams(itemParams);
        getView(R.id.img).setLayoutParams(params);
        // The distance needs a BaseActivity context and numeric lat and lng. The tag line joins
        // type, end address and sold count, so type A, end address B and 12 sold read "A | B |
        // 已售12份".
        loadImageWithOption(R.id.img, cell.getImg(),R.drawable.default_load).loadImage(R.id.ltag, cell.getRecommend()).loadImage(R.id.location_img, cell.getPosimg())
                .loadImage(R.id.pricebg, cell.getPriceBack()).setTextSizeById(R.id.name, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.content, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(22))
                .setTextSizeById(R.id.distance, TypedValue.COMPLEX_UNIT_PX, CommonUtils.scaleDesignPx(20))
                .setText(R.id.name, cell.getGoods_name())
                .setText(R.id.content, cell.getTitle())
                .setText(R.id.distance, LocationHelper.getDistanceText(new LatLng(((BaseActivity) context).mApp.getLatitude(), ((BaseActivity) context).mApp.getLongitude()), new LatLng(Double.valueOf(cell.getLat()), Double.valueOf(cell.getLng()))))
                .setText(R.id.price, SpanFormatter.formatPriceTag("￥" + cell.getGoods_price() + " 起"))
                .setText(R.id.tag_tv, String.format("%s | %s | 已售%s份", cell.getType(), cell.getEndAddress(), cell.getSellNum()))
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap jumps with id, maintype, url and the para item's title.
                        JumpInfo info = new JumpInfo();
                        info.setId(cell.getPara().getItem().getId());
                        info.setMaintype(cell.getPara().getType());
                        info.setUrl(cell.getPara().getItem().getUrl());
                        info.setTitle(cell.getPara().getItem().getTitle());
                        handleJump(info);
                    }
                });
        // The alpa overlay is set to 40% opacity after binding.
        getView(R.id.alpa).setAlpha(0.4f);
    }

    private void bindCell116(String json) {

        String string = JsonUtils.getString(json, "list");
        // Horizontal cards with 20 px side margins. A tap sends only maintype and id, which suits
        // the detail cases of handleJump.
        final List<Cell116> cells = JsonUtils.parseArray(string, Cell116.class);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMarginStart(CommonUtils.scaleDesignPx(20));
        linearParams.setMarginEnd(CommonUtils.scaleDesignPx(20));
        RecyclerView view = getView(R.id.recycler);
        view.setLayoutParams(linearParams);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);
        Cell116Adapter adapter = new Cell116Adapter(cells);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpInfo info = new JumpInfo();
                info.setMaintype(cells.get(position).getPara().getType());
                info.setId(cells.get(position).getPara().getItem().getId());
                handleJump(info);
            }
        });
        view.setAdapter(adapter);
    }

    private void bindCell117(String json) {

        final Cell117 cell = JsonUtils.parseObject(json, Cell117.class);
        // Menu item routed by para type. Most entries pass through startIntentWithLogin with login
        // required; customer service calls the para phone and ShareApp opens without a login,
        // while CardInfo and unlisted types do nothing.
        loadImage(R.id.img, cell.getImg()).setText(R.id.name, cell.getName()).setOnClickListener(R.id.item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (cell.getPara().getType()) {
                    case "queryBookMyOrderList":
                        startIntentWithLogin(new Intent(context, MyBookActivity.class), true);
                        break;
                    case "queryMyReceivingAddress":
                        startIntentWithLogin(new Intent(context, EditMyAddressActivity.class).putExtra("title", cell.getName()), true);
                        break;
                    case "ContactCustomerService":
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

    private void bindCell118(String json) {

        String list = JsonUtils.getString(json, "list");
        // Zoom-style banner. Its height is the screen width divided by 1.6, so a 1080 px screen
        // gives 675 px.
        final List<Cell0> cells = JsonUtils.parseArray(list, Cell0.class);
        MZBannerView view = getView(R.id.banner);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenWidth() / 1.6)));
        // The click handler is set before setPages; a tap jumps with the slide's maintype, url, id
        // and name as title.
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
        view.setPages(cells, new MZHolderCreator() {
            @Override
            public BannerItemView createViewHolder() {
                return new BannerItemView();
            }
        });
        // start begins the banner's automatic paging once the pages are in place.
        view.start();
    }

    private void bindCell119(String json) {
        // Same reset as loadGridChannels, since both grids share currentPage.
        currentPage = 0;
        List<Cell0> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"), Cell0.class);
        final ViewPager pager = getView(R.id.viewpager);
        LinearLayout layout = getView(R.id.channel_layout);
        layout.setPadding(0, CommonUtils.scaleDesignPx(10), 0, CommonUtils.scaleDesignPx(10));
        // The height is 395 design pixels scaled for the screen.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395)));
        MagicIndicator indicator = getView(R.id.indicator);
        List<View> views = new ArrayList<>();
        int pageSize = 10;
        // Ten per page, so 23 items give ceil(23 / 10.0) = 3 pages.
        int pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize); // 计算出页面数量
        for (int i = 0; i < pageCount; i++) {
            FixedGridView gridView = (FixedGridView) LayoutInflater.from(context).inflate(R.layout.item_cell119_child, null);
            gridView.setFocusable(false);
            gridView.setVerticalSpacing(CommonUtils.scaleDesignPx(30));
            gridView.setAdapter(new Cell119Adapter(context, items, i, pageSize));
            views.add(gridView);
            // 设置item点击监听器
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    final ImageView img = (ImageView) view.findViewById(R.id.iv_image);
                    YoYo.with(Techniques.ZoomIn).duration(500).interpolate(new BounceInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // Position 2 on the third page (currentPage 2) gives 2 + 2 * 10 = 22.
                            // The jump itself runs when the 500 ms zoom on the icon ends.
                            int index = position + currentPage * 10;
                            JumpInfo jumpInfo = new JumpInfo();
                            jumpInfo.setMaintype(items.get(index).getPara().getType());
                            jumpInfo.setCode(items.get(index).getPara().getItem().getSelect());
                            jumpInfo.setType(items.get(index).getPara().getType());
                            jumpInfo.setTypekey(items.get(index).getPara().getItem().getTypekey());
                            jumpInfo.setTitle(items.get(index).getName());
                            jumpInfo.setTypekey1(items.get(index).getPara().getItem().getTypekey1());
                            jumpInfo.setTypekey2(items.get(index).getPara().getItem().getTypekey2());
                            jumpInfo.setGltype(items.get(index).getPara().getItem().getType());
                            jumpInfo.setPage(items.get(index).getPara().getItem().getPage());
                            jumpInfo.setLength(items.get(index).getPara().getItem().getLength());
                            jumpInfo.setIds(items.get(index).getPara().getItem().getIds());
                            jumpInfo.setMorename(items.get(index).getPara().getItem().getMorename());
                            jumpInfo.setUrl(items.get(index).getPara().getItem().getUrl());
                            handleJump(jumpInfo);
                        }
                    }).playOn(img);
                }
            });
            // As in loadGridChannels, the pass that runs last leaves the adapter and indicator
            // holding every page.
            pager.setAdapter(new ViewPagerAdapter(views));
            setupCircleIndicator(pageCount, indicator, pager, context);
        }
    }

    private void bindCell120(String json) {
        // Guest header built from the Cell121 bean. Avatar and tv both open login, setting and QR
        // code check login, scan opens directly, and no nickname is set.
        Cell121 cell121 = JsonUtils.parseObject(json, Cell121.class);
        loadImage(R.id.bg, cell121.getBackgroundImg())
                .loadImage(R.id.img, cell121.getProfilePicture())
                .loadImage(R.id.qrcode, cell121.getQrcode())
                .loadImage(R.id.setting, cell121.getSettingImg())
                .loadImage(R.id.scan, cell121.getScanImg())
                .setText(R.id.signature, cell121.getSignature())
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setOnClickListener(R.id.tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setOnClickListener(R.id.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userManager.isLogin()) {
                            context.startActivity(new Intent(context, SettingActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                })
                .setOnClickListener(R.id.scan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, QRCodeActivity.class));
                    }
                })
                .setOnClickListener(R.id.qrcode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userManager.isLogin()) {
                            context.startActivity(new Intent(context, MyQrcodeCardActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });
    }

    private void bindCell122(String json) {
        final Cell122 goods = JsonUtils.parseObject(json, Cell122.class);
        // Through-train goods card with a list price and a 年卡会员价 line. The tap opens
        // TrainDetailActivity with the bean's id and enterType 1.
        loadImage(R.id.img, goods.getImg())
                .setText(R.id.title, goods.getGoodsName())
                .setText(R.id.description, goods.getTitle())
                .setText(R.id.price, "￥" + goods.getGoodsPrice())
                .setText(R.id.yCardPrice, "年卡会员价:￥" + goods.getStorePrice())
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, TrainDetailActivity.class)
                                .putExtra("id",goods.getId()).putExtra("enterType",1)
                        );
                    }
                });
    }

    private void bindCell62_1(String json) {
        final Cell62_1 cell62List = JsonUtils.parseObject(json, Cell62_1.class);
        RecyclerView recyclerView = getView(R.id.recyclercell62_1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed the whole parsed bean rather than a list.
        Cell62Adapter adapter = new Cell62Adapter(cell62List);
        recyclerView.setAdapter(adapter);
    }

    private void bindCell62_2(String json) {
        // Booking row priced from the first ggList entry, so an empty list throws at bind time.
        // The dialog is created once per bind and reused for every tap, and each tap replaces its
        // listener.
        final Cell62_1 booking = JsonUtils.parseObject(json, Cell62_1.class);
        final BookInfoCollectDialog dialog = new BookInfoCollectDialog(context);
        setText(R.id.type, booking.getName())
                .setText(R.id.price, "￥" + booking.getGgList().get(0).getPrice())
                .setOnClickListener(R.id.book, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A guest goes to login and the dialog is not shown.
                        if (!userManager.isLogin()) { // 要求登陆
                            startIntent(new Intent(context, LoginActivity.class));
                            return;
                        }
                        dialog.setListener(new BookInfoCollectDialog.OnInfoCollectListener() {
                            @Override
                            public void onInfoCollected(String name, String date, String pNumber) {
                                // The order copies the first ggList entry's price, shop, region,
                                // image and phone plus the user's krtNo, nickname and phone. The
                                // collected date goes into bookingContent and the phone number
                                // into remark; orderType is "APP" and type 2.
                                BookInfoBean bookInfoBean = new BookInfoBean();
                                bookInfoBean.setTotalPrice(booking.getGgList().get(0).getPrice() + "");
                                bookInfoBean.setTrueName(name);
                                bookInfoBean.setRemark(pNumber);
                                bookInfoBean.setBookingContent(date);
                                bookInfoBean.setEnterPriceNo(booking.getGgList().get(0).getEnterpriceNo() + "");
                                bookInfoBean.setOrderType("APP");
                                bookInfoBean.setUserId(userManager.getUserInfo().getUserVo().getKrtNo() + "");
                                bookInfoBean.setUserName(userManager.getUserInfo().getUserVo().getNickname());
                                bookInfoBean.setProviderName(booking.getGgList().get(0).getShName());
                                bookInfoBean.setRegion(booking.getGgList().get(0).getRegion());
                                bookInfoBean.setType(2);
                                bookInfoBean.setPicture(booking.getGgList().get(0).getImg());
                                bookInfoBean.setStorePhone(booking.getGgList().get(0).getPhone());
                                bookInfoBean.setUserPhone(userManager.getUserInfo().getUserVo().getPhone());
                                // Sends the order as JSON in dataStr with the token from the
                                // stored user info. In onSuccess the dialog closes and the toast
                                // reflects isSuccess.
                                OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertBookOrder"))
                                        .params("dataStr", JsonUtils.toJson(bookInfoBean), new boolean[0])
                                        .params("token", userManager.getUserInfo().getToken(), new boolean[0])
                                        .execute(new MCallBack<Result<Object>>((Activity) context) {
                                            @Override
                                            public void onSuccess(Response<Result<Object>> response) {
                                                dialog.dismiss();
                                                boolean isSuccess = response.body().isSuccess();
                                                ToastUtil.showToast(context, isSuccess ? "预定成功!" : "预定失败,请重试!");
                                            }
                                        });
                            }
                        });
                        dialog.show();
                    }
                });
    }

    private void bindCell123(String json) {
        final Cell123 complaint = JsonUtils.parseObject(json, Cell123.class);
        TextView typename = getView(R.id.typename);
        // mutate gives this view its own drawable state, so recoloring the badge does not change
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) typename.getBackground().mutate();
        // Type "1" gets color_f5b857; anything else gets color_4187fa.
        if (complaint.getType().equals("1")) {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_f5b857));
        } else {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_4187fa));
        }
        typename.setText(complaint.getTypeName());
        // State 1 hides the state text and shows the evaluate button, state 2 shows the rating
        // block, and states 0 and 2 get their labels below.
        setText(R.id.content, complaint.getContents())
                .setText(R.id.insertTime, complaint.getInsertTime())
                .setText(R.id.answer, complaint.getDealingContent())
                .setGone(R.id.state, complaint.getState() != 1)
                .setGone(R.id.evaluate, complaint.getState() == 1)
                .setGone(R.id.rating_layout, complaint.getState() == 2)
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping opens the complaint detail through startIntent.
                        startIntent(new Intent(context, ComplaintDetailActivity.class)
                                .putExtra("id", complaint.getPara().getItem().getId()));
                    }
                })
                // 评价
                .setOnClickListener(R.id.evaluate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The evaluate button opens an EvaluateDialog for the para item's id.
                        new EvaluateDialog(context, complaint.getPara().getItem().getId()).show();
                    }
                });
        // 长按删除
        getView(R.id.relative).setOnLongClickListener(v -> {
            // A long press asks before deleting; confirming calls deleteComplaint with the para
            // item's id.
            new AlertDialog.Builder(context).setMessage("确定要删除该投诉吗？")
                    .setPositiveButton("确定", (dialog, which) -> deleteComplaint(complaint.getPara().getItem().getId()))
                    .setNegativeButton("取消", null).show();
            // Returning true marks the long press handled, so it does not also count as a click.
            return true;
        });
        // States other than 0 and 2 leave the state text as the layout or an earlier bind set it.
        if (complaint.getState() == 0) {
            setText(R.id.state, "待处理");
        } else if (complaint.getState() == 2) {
            setText(R.id.state, "已完成");
        }
        ((BaseRatingBar) getView(R.id.rating)).setRating(complaint.getEvaluateStar()); // 设置评论星级
    }

    private void deleteComplaint(String complaintId) {
        // Deletes by id with the token through MCallBack bound to the Activity context. Success
        // broadcasts action.deletecomplaint; failure toasts the server message.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("queryComplaintsDelete"))
                .params("id", complaintId, new boolean[0])
                .params("token", userManager.getToken(), new boolean[0])
                .execute(new MCallBack<Result<Object>>((Activity) context) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.deletecomplaint"));
                        } else {
                            ToastUtil.showToast(context, result.msg);
                        }
                    }
                });
    }

    private void bindCell121(String json) {
        Cell121 cell121 = JsonUtils.parseObject(json, Cell121.class);
        // Signed-in header. The avatar uses loadImageCached with the default avatar fallback;
        // signature, avatar and nickname all open PersonalDataActivity, while setting and QR code
        // still check login.
        loadImage(R.id.bg, cell121.getBackgroundImg())
                .loadImageCached(R.id.img, cell121.getProfilePicture())
                .loadImage(R.id.qrcode, cell121.getQrcode())
                .loadImage(R.id.setting, cell121.getSettingImg())
                .loadImage(R.id.scan, cell121.getScanImg())
                .setText(R.id.tv, cell121.getNickname())
                .setText(R.id.signature, cell121.getSignature())
                .setOnClickListener(R.id.signature, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PersonalDataActivity.class));
                    }
                })
                .setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PersonalDataActivity.class));
                    }
                })
                .setOnClickListener(R.id.tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PersonalDataActivity.class));
                    }
                })
                .setOnClickListener(R.id.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userManager.isLogin()) {
                            context.startActivity(new Intent(context, SettingActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                })
                .setOnClickListener(R.id.scan, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, QRCodeActivity.class));
                    }
                })
                .setOnClickListener(R.id.qrcode, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userManager.isLogin()) {
                            context.startActivity(new Intent(context, MyQrcodeCardActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });
    }

    public void bindCell124(String json) {
        final Cell124 topic = JsonUtils.parseObject(json, Cell124.class);

        // Full width and 394 design pixels tall, with 20 px side margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(394));
        final SelectableRoundedImageView img = (SelectableRoundedImageView) getView(R.id.img);
        params.leftMargin = CommonUtils.scaleDesignPx(20);
        params.rightMargin = CommonUtils.scaleDesignPx(20);
        img.setLayoutParams(params);

        // Badges are 64 x 44 design pixels; VR gets a 20 px left margin and video gets 20 px right
        // and top margins.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        llp.leftMargin = CommonUtils.scaleDesignPx(20);
        llp2.rightMargin = CommonUtils.scaleDesignPx(20);
        llp2.topMargin = CommonUtils.scaleDesignPx(20);

        getView(R.id.video).setLayoutParams(llp2);
        getView(R.id.vr).setLayoutParams(llp);

        // The topic image loads center-cropped without animation over default_load.
        ImageLoadUtil.loadCenterCropNoAnim(context, topic.getTopicImg(), R.drawable.default_load, img);

        ImageLoadUtil.loadImage(context, topic.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, topic.getVedioIcon(), getView(R.id.video));

        setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jump sends maintype, the title as name and the url, the fields the url and
                // share cases read.
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(topic.getPara().getType());
                jumpInfo.setName(topic.getTitle());
                jumpInfo.setUrl(topic.getPara().getItem().getUrl());
                handleJump(jumpInfo);
            }
        });
    }

    public void bindCell125(String json) {
        final Cell125 theme = JsonUtils.parseObject(json, Cell125.class);
        // The image is fixed at 226 x 188 design pixels. The cell is 230 wide with wrap-content
        // height.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(226), CommonUtils.scaleDesignPx(188));
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(230), LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llp5 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams llp6 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));

        llp5.leftMargin = CommonUtils.scaleDesignPx(20);
        llp4.topMargin = CommonUtils.scaleDesignPx(26);
        llp3.topMargin = CommonUtils.scaleDesignPx(20);
        llp2.bottomMargin = CommonUtils.scaleDesignPx(34);

        SelectableRoundedImageView img = getView(R.id.img);

        getView(R.id.cell125).setLayoutParams(llp2);
        getView(R.id.name).setLayoutParams(llp4);
        getView(R.id.content).setLayoutParams(llp3);

        getView(R.id.vr).setLayoutParams(llp5);
        getView(R.id.video).setLayoutParams(llp6);
        img.setLayoutParams(flp);

        ImageLoadUtil.loadCenterCropNoAnim(context, theme.getTopicImg(), R.drawable.default_load, img);

        ImageLoadUtil.loadImage(context, theme.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, theme.getVideoIcon(), getView(R.id.video));

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the 30 and 20 design pixels are scaled to raw
        // pixel sizes.
        setTextSizeById(R.id.name, 0, CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.content, 0, CommonUtils.scaleDesignPx(20))
                .setText(R.id.name, theme.getTheme())
                .setText(R.id.content, theme.getName())
                .setOnClickListener(R.id.cell125, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The jump carries only id and maintype, enough for the detail cases.
                        JumpInfo jumpInfo = new JumpInfo();
                        jumpInfo.setId(theme.getPara().getItem().getId());
                        jumpInfo.setMaintype(theme.getPara().getType());
                        handleJump(jumpInfo);
                    }
                });
    }

    public void bindCallItem(String json) {
        // Call row reusing the Cell53 bean for its name and phone; the call button passes the
        // phone to callPhoneWithPermission.
        final Cell53 call = JsonUtils.parseObject(json, Cell53.class);
        setText(R.id.name, call.getName())
                .setOnClickListener(R.id.call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.callPhoneWithPermission(context,call.getPhone());
                    }
                });
    }

    public void bindCell126(String json) {
        final Cell126 list = JsonUtils.parseObject(json, Cell126.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Horizontal list. Only child clicks that Cell126Adapter registers trigger the jump, which
        // carries the maintype, name, id and url of the item at that position.
        Cell126Adapter adapter = new Cell126Adapter(list.getList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                JumpInfo jumpInfo = new JumpInfo();
                Cell126.ListBean bean = list.getList().get(position);
                jumpInfo.setMaintype(bean.getPara().getType());
                jumpInfo.setName(bean.getName());
                jumpInfo.setId(bean.getPara().getItem().getId());
                jumpInfo.setUrl(bean.getPara().getItem().getUrl());
                handleJump(jumpInfo);
            }
        });
    }

    public void bindCell127(String json) {
        final Cell127 bean = JsonUtils.parseObject(json, Cell127.class);

        // Card with a 395 px cover, a source line "来源:" + initiator, share and like counts, and VR
        // and video badges; tapping the line row jumps with maintype, name and url.
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(params0);
        ImageLoadUtil.loadCenterCropNoAnim(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        setText(R.id.name, bean.getName());
        setText(R.id.description, bean.getTitle());
        setText(R.id.source, "来源:" + bean.getInitiator());
        setText(R.id.share, bean.getShareCount());
        setText(R.id.collect, bean.getThumbsUpCount());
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.vr).setLayoutParams(layoutParams);
        getView(R.id.video).setLayoutParams(layoutParams2);

        ImageLoadUtil.loadImage(context, bean.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, bean.getVideoIcon(), getView(R.id.video));

    }

    public void bindCell128(String json) {
        final Cell128 bean = JsonUtils.parseObject(json, Cell128.class);
        // Compact card with its cover fixed at 226 x 188 design pixels; the tap sends maintype,
        // id, name, title and url.
        ImageLoadUtil.loadCenterCropNoAnim(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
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
        ImageLoadUtil.loadImage(context, bean.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, bean.getVideoIcon(), getView(R.id.video));
    }

    public void bindCell129(String json) {
        final Cell129 bean = JsonUtils.parseObject(json, Cell129.class);
        ((TextView) getView(R.id.price)).setText(SpanFormatter.highlightLastRed(bean
                .getStore_price()));
        // The price above goes through SpanFormatter.highlightLastRed. The counts below are turned
        // into strings with + "" so the CharSequence setText runs, since BaseViewHolder also has a
        // setText overload taking a string resource id.
        ImageLoadUtil.loadCenterCropNoAnim(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        setText(R.id.distance, bean.getDistance()+"KM");
        setText(R.id.name, bean.getName());
        setText(R.id.description, bean.getTitle());
        setText(R.id.share, bean.getShareCount() + "");
        setText(R.id.collect, bean.getThumbsUpCount() + "");
        setOnClickListener(R.id.cell129, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing matches loadCell50: hotel and dining details get their own screens keyed
                // by para.item's id, and everything else opens FuncDetailActivity.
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


        // Same 226 x 188 cover and badge sizes as bindCell128.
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
        ImageLoadUtil.loadImage(context, bean.getVrIcon(), getView(R.id.vr));
        ImageLoadUtil.loadImage(context, bean.getVideoIcon(), getView(R.id.video));

    }

    public void bindCell130(String json) {
        // Horizontal list with 20 px start and end margins; a tap jumps with maintype, the theme
        // as name and the url.
        final List<Cell130> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"),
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
                Cell130 bean = items.get(position);
                info.setMaintype(bean.getPara().getType());
                info.setName(bean.getTheme());
                info.setUrl(bean.getPara().getItem().getUrl());
                handleJump(info);
            }
        });
        recycleView.setAdapter(adapter);
    }

    public void bindCell131(String json) {
        final List<Cell131> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"), Cell131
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
                // The bean is read back from the adapter's data, and enterpriceNo is sent as the
                // jump id.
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

    public void bindBanner(String json) {
        // Fully qualified because com.youth.banner.Banner is imported for the carousel.
        final krt.wid.tour_gz.bean.cell.Banner banner = JsonUtils.parseObject(json, krt.wid.tour_gz
                .bean.cell.Banner.class);
        // The image is 710 x 160 design pixels with dp10 start and end margins.
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(710), CommonUtils.scaleDesignPx(160));
        params0.setMarginStart(context.getResources().getDimensionPixelOffset(R.dimen.dp10));
        params0.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.dp10));
        ((SelectableRoundedImageView) getView(R.id.img)).setLayoutParams(params0);
        ImageLoadUtil.loadCenterCropNoAnim(context, banner.getImg(), R.drawable.default_load, getView(R.id.img));
        getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vrWeb opens X5WebActivity and video plays in the TBS player when it can; other
                // types do nothing.
                switch (banner.getPara().getType()) {
                    case "vrWeb":
                        startIntent(new Intent(context, X5WebActivity.class).putExtra("url",
                                banner.getPara().getItem().getUrl()));
                        break;
                    case "video":
                        if (TbsVideo.canUseTbsPlayer(context)) {
                            TbsVideo.openVideo(context, banner.getPara().getItem().getUrl());
                        }
                        break;
                }
            }
        });
    }

    public void bindCell134(String json) {
        // Four-image mosaic needing at least four list items, with fixed design-pixel sizes per
        // slot and a dp6 left margin on the third.
        final List<Cell134> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"),
                Cell134.class);

        SelectableRoundedImageView img1 = getView(R.id.img1);
        SelectableRoundedImageView img2 = getView(R.id.img2);
        SelectableRoundedImageView img3 = getView(R.id.img3);
        SelectableRoundedImageView img4 = getView(R.id.img4);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(260), CommonUtils.scaleDesignPx(294));
        img1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(213), CommonUtils.scaleDesignPx(136));
        img2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(213), CommonUtils.scaleDesignPx(136));
        params3.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp6), 0, 0, 0);
        img3.setLayoutParams(params3);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(CommonUtils
                .scaleDesignPx(438), CommonUtils.scaleDesignPx(142));
        img4.setLayoutParams(params4);

        ImageLoadUtil.loadCenterCropNoAnim(context, items.get(0).getImg(), R.drawable.default_load, img1);
        ImageLoadUtil.loadCenterCropNoAnim(context, items.get(1).getImg(), R.drawable.default_load, img2);
        ImageLoadUtil.loadCenterCropNoAnim(context, items.get(2).getImg(), R.drawable.default_load, img3);
        ImageLoadUtil.loadCenterCropNoAnim(context, items.get(3).getImg(), R.drawable.default_load, img4);

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot sends maintype only, so a slot is useful only with handleJump cases
                // that read no other field, such as Destination or queryShop.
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
        final List<Cell135> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"),
                Cell135.class);

        // Three centered 146 x 258 images; the row needs at least three list items.
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPx(258));
        params0.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPx(258));
        params1.gravity = Gravity.CENTER;
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                CommonUtils.scaleDesignPx(146), CommonUtils.scaleDesignPx(258));
        params2.gravity = Gravity.CENTER;
        ImageView img1 = getView(R.id.img1);
        ImageView img2 = getView(R.id.img2);
        ImageView img3 = getView(R.id.img3);
        img1.setLayoutParams(params0);
        img2.setLayoutParams(params1);
        img3.setLayoutParams(params2);
        ImageLoadUtil.loadImageWithPlaceholder(context, items.get(0).getImg(), R.drawable.default_load, img1);
        ImageLoadUtil.loadImageWithPlaceholder(context, items.get(1).getImg(), R.drawable.default_load, img2);
        ImageLoadUtil.loadImageWithPlaceholder(context, items.get(2).getImg(), R.drawable.default_load, img3);

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each image opens InformationCellActivity with its own item's infoType.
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

    public void bindCell136(String json) {
        final List<Cell136> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"),
                Cell136.class);
        setupTabs(items);
    }

    private void bindCell132(String json) {
        final Cell132 bean = JsonUtils.parseObject(json, Cell132.class);

        // Card with 20 px side margins and a 30 px bottom margin. The location text joins end
        // address and distance with "/", and the distance needs a BaseActivity context.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(CommonUtils.scaleDesignPx(20), 0, CommonUtils.scaleDesignPx
                (20), CommonUtils.scaleDesignPx(30));
        getView(R.id.cell132).setLayoutParams(layoutParams);
        ImageLoadUtil.loadImageWithDefault(context, bean.getImg(), R.drawable
                .default_load, getView(R.id.img));
        loadImage(R.id.location_img, bean.getDwimg());
        loadImage(R.id.vrImg, bean.getVrimg());
        loadImage(R.id.playImg, bean.getPlayimg());

        setText(R.id.name, bean.getGoods_name());
        setText(R.id.content, bean.getTitle());
        setText(R.id.tag_tv, bean.getEndAddress() + "/" + LocationHelper.getDistanceText(new LatLng(((BaseActivity) context).mApp.getLatitude(),((BaseActivity) context).mApp.getLongitude())
                , new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()))));
        // The member price is formatted by formatYuanSize at the dp16 pixel size; the original
        // price is plain text.
        setText(R.id.storePrice, SpanFormatter.formatYuanSize("会员价￥" + bean
                .getStore_price(), context.getResources().getDimensionPixelSize(R.dimen.dp16)));
        setText(R.id.goodPrice, "原价￥" + bean.getGoods_price());
        setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image tap jumps with maintype, id and title.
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
        getView(R.id.alpa).setAlpha(0.4f);

    }

    private void bindCell133(String json) {
        final Cell133 bean = JsonUtils.parseObject(json, Cell133.class);

        ImageLoadUtil.loadCenterCropNoAnim(context, bean.getImg(), R.drawable.default_load, getView(R.id.img));
        loadImage(R.id.location_img, bean.getDwimg());
        setText(R.id.name, bean.getGoods_name());
        setText(R.id.storePrice, "￥" + bean.getStore_price());
        // The address line joins end address, type and sold count, so end address B, type A and 12
        // sold read "B/A/已售12份".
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
        // One tab per bean: titles and fragments are built in the same order, so index i matches
        // in both lists.
        MagicIndicator magicIndicator = getView(R.id.magicIndicator);
        final SViewPager viewPager = getView(R.id.viewPager);
        final List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            titles.add(beans.get(i).getTitle());
            fragments.add(Cell136Fragment.newInstance(JsonUtils.toJson(beans.get(i).getPara())));

        }

        // Keeping as many offscreen pages as there are tabs keeps every fragment alive once
        // created.
        viewPager.setOffscreenPageLimit(titles.size());
        // The fragments are managed by the host activity's support FragmentManager, so the context
        // must be an AppCompatActivity.
        viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) context)
                .getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new
                        ColorTransitionPagerTitleView(context);
                // Titles shift between color_999999 and color_51504e as the pager moves, and
                // tapping one selects its page.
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
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void bindCell137(String json) {
        final List<Cell137> items = JsonUtils.parseArray(JsonUtils.getString(json, "list"),
                Cell137.class);
        bindCell137Tabs(items);
    }

    private void bindCell137Tabs(List<Cell137> list) {
        MagicIndicator indicator = getView(R.id.magic_cell137);
        ViewPager viewPager = getView(R.id.viewpager_cell137);

        List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getName());
            fragments.add(Cell137Fragment.newInstance(JsonUtils.toJson(list.get(i).getList())));
        }

        // Unlike setupTabs, only one page on each side stays alive.
        viewPager.setOffscreenPageLimit(1);
        // Same AppCompatActivity requirement as setupTabs.
        viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MViewHolder.this.context, R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));
                colorTransitionPagerTitleView.setText(titles.get(position));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public void bindCell138(String data) {

        String listJson = JsonUtils.getString(data, "list");
        final List<Cell138> list = JsonUtils.parseArray(listJson, Cell138.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        final Cell138Adapter cell138Adapter = new Cell138Adapter(list);
        recyclerView.setAdapter(cell138Adapter);
        cell138Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Cell138 cell138 = cell138Adapter.getData().get(position);
                // agreeInfo loads the agreement text from the server, complaints needs a login,
                // and other types do nothing.
                switch (cell138.getPara().getType()) {
                    case "agreeInfo":
                        requestAgreeInfo(cell138.getTitle(), cell138.getPara().getItem().getAgreeType());
                        break;
                    case "complaints":
                        startIntentWithLogin(new Intent(context, ComplaintActivity.class), true);
                        break;
                }
            }
        });
    }

    private void requestAgreeInfo(final String title, String agreeType) {
        // Posts agreeType. On success the returned HTML opens in DeliciousFoodDetailActivity under
        // the given title; a failed result shows nothing.
        OkGo.<Result<AgreeInfo>>post(ServerConfig.apiUrl("agreeInfo"))
                .params("agreeType", agreeType)
                .execute(new MCallBack<Result<AgreeInfo>>((Activity) context, false) {
                    @Override
                    public void onSuccess(Response<Result<AgreeInfo>> response) {
                        Result<AgreeInfo> result = response.body();
                       if (result.isSuccess()){
                           String html=result.data.getInfo();
                           MViewHolder.this.startIntent(new Intent(MViewHolder.this.context, DeliciousFoodDetailActivity.class)
                                   .putExtra("title",title).putExtra("info",html));
                       }
                    }
                });
    }

    public void bindServicePhone(String data) {
        String listJson = JsonUtils.getString(data, "list");
        List<Cell139> list = JsonUtils.parseArray(listJson, Cell139.class);
        // Only the first list entry is used; an empty list throws IndexOutOfBoundsException.
        final Cell139 c = list.get(0);
        setText(R.id.phone, "服务热线:" + c.getPhone())
                .setOnClickListener(R.id.phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.callPhoneWithPermission(context, c.getPhone());
                    }
                });
    }

    public void bindSection1(String data) {
        // Section header built from parts section0 to section5, each shown when its show flag is
        // "1" and made invisible otherwise.
        final Sectionstyle1Bean bean = JsonUtils.parseObject(data, Sectionstyle1Bean.class);
        loadImage(R.id.icon, bean.getSection0().getImg()).
                setVisible(R.id.icon, bean.getSection0().getShow().equals("1"));

        setText(R.id.seller_name, bean.getSection1().getName()).
                setVisible(R.id.seller_name, bean.getSection1().getShow().equals("1"));
        // An empty textColor keeps the layout's color; any other value must parse with
        // Color.parseColor.
        if (!bean.getSection1().getTextColor().equals("")) {
            setTextColor(R.id.seller_name, Color.parseColor(bean.getSection1().getTextColor()));
        }
        if (bean.getSection2().getShow().equals("1")) {
            getView(R.id.section_layout).setBackgroundColor(Color.parseColor(bean.getSection2().getBackgroundColor()));

        }

        setText(R.id.title, bean.getSection3().getName()).
                setVisible(R.id.title, bean.getSection3().getShow().equals("1"));
        if (!bean.getSection3().getTextColor().equals("")) {
            setTextColor(R.id.title, Color.parseColor(bean.getSection3().getTextColor()));
        }

        // The more frame jumps with select as code, morename as title, typekey, typekey1 and
        // typekey2, which the list and two-column cases read.
        loadImage(R.id.more, bean.getSection4().getImg())
                .setVisible(R.id.moreframe, bean.getSection4().getShow().equals("1"))
                .setOnClickListener(R.id.more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setOnClickListener(R.id.moreframe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpInfo jumpInfo = new JumpInfo();
                        jumpInfo.setCode(bean.getPara().getItem().getSelect());
                        jumpInfo.setTitle(bean.getMorename());
                        jumpInfo.setTypekey(bean.getPara().getItem().getTypekey());
                        jumpInfo.setMaintype(bean.getPara().getType());
                        jumpInfo.setType(bean.getPara().getType());
                        jumpInfo.setTypekey1(bean.getPara().getItem().getTypekey1());
                        jumpInfo.setTypekey2(bean.getPara().getItem().getTypekey2());
                        handleJump(jumpInfo);
                    }
                });
        // The header height is set to 100 raw pixels, without scaleDesignPx.
        getView(R.id.section_layout).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));


        loadImage(R.id.backgroud_img, bean.getSection5().getBackgroundImg()).
                setVisible(R.id.backgroud_img, bean.getSection5().getShow().equals("1"));

    }

    public void bindSection2(String data) {
        // Order block: a header with order number, totals and two action buttons, an expandable
        // item list, and an arrow that toggles it.
        final Sectionstyle2Bean bean = JsonUtils.parseObject(data, Sectionstyle2Bean.class);
        final ExpandableLayout expand = getView(R.id.expand);
        RecyclerView recycler = getView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        // Each button is enabled only when its image URL is non-empty.
        loadImage(R.id.button1, bean.getButton1Img()).
                setViewEnabled(R.id.button1, !bean.getButton1Img().equals("")).
                loadImage(R.id.button2, bean.getButton2Img()).
                setViewEnabled(R.id.button2, !bean.getButton2Img().equals("")).
                loadImage(R.id.lineimg, bean.getLineImg()).
                loadImage(R.id.right_img, bean.getDownImg()).
                setText(R.id.id, "订单号:" + bean.getMain_order_id()).
                setText(R.id.money, "总金额:" + bean.getMoney()).
                setText(R.id.yhmoney, "优惠金额:" + bean.getYhMoney()).
                setOnClickListener(R.id.button1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // button1 does nothing when para1 is null. lookLogistics fetches a
                        // tracking URL and opens it in a WebView; any other para1 type asks to
                        // cancel and calls updateOrderState with para1's state.
                        if (bean.getPara1() != null) {
                            if (bean.getPara1().getType().equals("lookLogistics")) {
                                OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("lookLogistics"))
                                        .headers("token", userManager.getToken())
                                        .params("order_id", bean.getMain_order_id())
                                        .execute(new JsonCallback<Result<JsonObject>>() {
                                            @Override
                                            public void onSuccess(Response<Result<JsonObject>> response) {
                                                Result<JsonObject> result = response.body();
                                                if (result.isSuccess()) {
                                                    JsonObject object = result.data;
                                                    // The url is read from the data object's JSON text
                                                    // with JsonUtils.getString.
                                                    String url = JsonUtils.getString(object.toString(), "url");
                                                    MViewHolder.this.context.startActivity(new Intent(MViewHolder.this.context, WebViewActivity.class)
                                                            .putExtra("url", url)
                                                            .putExtra("title", "查看物流"));
                                                } else {
                                                    ToastUtil.showToast(MViewHolder.this.context, result.msg);
                                                }
                                            }
                                        });
                            } else {
                                new AlertDialog.Builder(context)
                                        .setTitle("取消订单")
                                        .setMessage("确定取消该订单吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                updateOrderState(bean.getPara1().getItem().getState(), bean.getMain_order_id(), false);
                                            }
                                        }).
                                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).
                                        show();
                            }

                        }
                    }
                })
                .setOnClickListener(R.id.button2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // button2: updateOrder confirms, then sends para.item's state and order
                        // id; queryOrderDetails and evaluateOrderInit open their screens; other
                        // types do nothing.
                        switch (bean.getPara().getType()) {
                            case "updateOrder":
                                new AlertDialog.Builder(context)
                                        .setTitle("核销")
                                        .setMessage("确定要核销该订单吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                updateOrderState(bean.getPara().getItem().getState(), bean.getPara().getItem().getMain_order_id(), false);
                                            }
                                        }).
                                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).
                                        show();
                                break;

                            case "queryOrderDetails":
                                context.startActivity(new Intent(context, OrderDetailActivity.class)
                                        .putExtra("orderId", bean.getMain_order_id())
                                        .putExtra("fromorder", true));

                                break;

                            case "evaluateOrderInit":
                                context.startActivity(new Intent(context, AddEvaluateActivity.class)
                                        .putExtra("id", bean.getPara().getItem().getId()));
                                break;
                        }
                    }
                }).setOnClickListener(R.id.right_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator objectAnimator;
                // The arrow's animation is chosen from the state before toggling: collapsed
                // rotates 0 to -90, expanded rotates back. The layout is toggled after the
                // animation starts.
                if (!expand.isExpanded()) {
                    objectAnimator = ObjectAnimator.ofFloat(getView(R.id.right_img), "rotation", 0, -90);
                } else {
                    objectAnimator = ObjectAnimator.ofFloat(getView(R.id.right_img), "rotation", -90, 0);
                }
                objectAnimator.start();
                expand.setExpanded(!expand.isExpanded());
            }
        });
        // The item list uses OrderAdapter over the section's list.
        OrderAdapter adapter = new OrderAdapter(bean.getList());
        recycler.setAdapter(adapter);
    }

    public void bindSection3(String data) {
        final Sectionstyle3Bean bean = JsonUtils.parseObject(data, Sectionstyle3Bean.class);
        // Title text at 36 scaled pixels, with unit 0 meaning pixels. The right link shows when
        // hidden is "1" and has " >" appended.
        setTextSizeById(R.id.ltile, 0, CommonUtils.scaleDesignPx(36)).setText(R.id.ltile, bean.getTitle1()).
                setText(R.id.rtitle, bean.getTitle2() + " >").
                setVisible(R.id.rtitle, bean.getHidden().equals("1")).setOnClickListener(R.id.rtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(bean.getPara().getType());
                jumpInfo.setType(bean.getPara().getType());
                jumpInfo.setLength(bean.getPara().getItem().getLength());
                jumpInfo.setTypekey(bean.getPara().getItem().getTypekey());
                // name is set only when title2 is non-null; the other fields suit the list cases.
                if (bean.getTitle2() != null) {
                    jumpInfo.setName(bean.getTitle2());
                }
                handleJump(jumpInfo);
            }
        });
    }

    public void bindSection4Image(String data) {
        final Sectionstyle4Bean bean = JsonUtils.parseObject(data, Sectionstyle4Bean.class);
        // Image 180 design pixels tall, fitted inside without cropping.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.scaleDesignPx(180));
        ImageView imageView = getView(R.id.img);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(layoutParams);
        ImageLoadUtil.loadImage(context, bean.getImg(), imageView);
    }

    public void bindSection5Image(String data) {
        Sectionstyle5Bean bean = JsonUtils.parseObject(data, Sectionstyle5Bean.class);
        ImageView imageView = getView(R.id.img);
        ImageLoadUtil.loadImage(context, bean.getImg(), imageView);

    }

    private void updateOrderState(String state, String mainOrderId, boolean isShowProgress) {
        // Posts the new state for an order. Success broadcasts action.order and failure toasts the
        // server message; isShowProgress goes to MCallBack, whose constructor needs an Activity
        // context.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateOrder"))
                .params("token", userManager.getToken())
                .params("state", state)
                .params("main_order_id", mainOrderId)
                .execute(new MCallBack<Result<Object>>((Activity) context, isShowProgress) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            LocalBroadcastManager.getInstance(MViewHolder.this.context).sendBroadcast(new Intent("action.order"));
                        } else {
                            ToastUtil.showToast(MViewHolder.this.context, result.msg);
                        }
                    }
                });
    }

    public void bindGoodItem(final GoodItem item) {
        // Cart row. Each change writes the item back through userManager and broadcasts
        // action.cart, with type "delete" for removal and "price" for selection or quantity
        // changes.
        loadImage(R.id.img, item.getGoodurl()).
                setViewSelected(R.id.state_img, item.isSelect()).
                setText(R.id.title, item.getGoodname()).
                setText(R.id.content, item.getGspname()).
                setText(R.id.price, SpanFormatter.makeBold("￥" + item.getGoodprice())).
                setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userManager.removeFromCart(item);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "delete"));
                    }
                }).
                setOnClickListener(R.id.state_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selection is flipped first and then copied into the item, so
                        // the stored flag matches what is shown.
                        v.setSelected(!v.isSelected());
                        item.setSelect(v.isSelected());
                        userManager.addToCart(item, false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "price"));
                    }
                });
        ((NumberButton) getView(R.id.num_btn)).setEditable(true).
                setCurrentNumber(item.getGoodnum()).
                setListener(new NumberButton.OnNumberChangeListener() {
                    @Override
                    public void onNumberChange(int number) {
                        // Each quantity change updates the item and writes it back with
                        // addToCart(item, false).
                        item.setGoodnum(number);
                        userManager.addToCart(item, false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "price"));
                    }
                });

    }

    /**
     * A count of 0 or 1 hides the indicator and returns without touching the pager. Each call that
     * gets past that check first clears the pager's page listeners, so only this listener and the
     * indicator binding stay.
     */
    private void setupCircleIndicator(int count, MagicIndicator indicator, final ViewPager viewPager, Context context) {
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(context);
        // One circle per page; tapping a circle jumps the pager to that page.
        scaleCircleNavigator.setCircleCount(count);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(ContextCompat.getColor(context, R.color.colorPrimary));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });

        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place currentPage changes apart from the two resets; the grid tap
                // arithmetic depends on it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        indicator.setNavigator(scaleCircleNavigator);
        // Binds the indicator to the pager so the selected circle follows swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void bindEvaluatePhotos(Cell76 cell76) {
        // Grid of review media, four per row. The video, if any, comes first as type 1 with its
        // thumbnail, then each non-empty photo URL as type 0; a video and three photos, one of
        // them empty, give three tiles.
        List<EvaluateImgBean> list = new ArrayList<>();
        setGone(R.id.recycler, true).setGone(R.id.thumb_layout, false);
        RecyclerView rv = getView(R.id.recycler);
        rv.setLayoutManager(new GridLayoutManager(context, 4));

        if (!cell76.getVideo_url().equals("")) {
            EvaluateImgBean bean = new EvaluateImgBean();
            bean.setImgUrl(cell76.getVideo_img());
            bean.setType(1);
            bean.setVideoUrl(cell76.getVideo_url());
            list.add(bean);
        }
        if (!cell76.getEvaluate_photos().isEmpty()) {
            for (String url : cell76.getEvaluate_photos()) {
                if (!url.equals("")) {
                    EvaluateImgBean bean = new EvaluateImgBean();
                    bean.setImgUrl(url);
                    bean.setType(0);
                    list.add(bean);
                }
            }
        }
        ImageAdapter imageAdapter = new ImageAdapter(list);
        rv.setAdapter(imageAdapter);

    }

    private void bindCell97List(String data) {
        // Two-column grid. Child clicks read the bean from the adapter's data and jump with both
        // the list and the detail fields, as setJumpListener does.
        Cell97_1 bean = JsonUtils.parseObject(data, Cell97_1.class);
        Cell971Adapter adapter = new Cell971Adapter(bean.getList());
        RecyclerView rv = getView(R.id.recycler);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Cell97_1.ListBean bean = (Cell97_1.ListBean) adapter.getData().get(position);
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(bean.getPara().getType());
                jumpInfo.setIds(bean.getPara().getItem().getIds());
                jumpInfo.setPage(bean.getPara().getItem().getPage());
                jumpInfo.setLength(bean.getPara().getItem().getLength());
                jumpInfo.setId(bean.getPara().getItem().getId());
                jumpInfo.setName(bean.getPara().getItem().getTitle());
                jumpInfo.setTitle(bean.getPara().getItem().getTitle());
                jumpInfo.setUrl(bean.getPara().getItem().getUrl());
                jumpInfo.setMorename(bean.getPara().getItem().getMorename());
                handleJump(jumpInfo);

            }
        });
    }
}
