package krt.wid.tour_gz.manager;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.ComplaintActivity;
import krt.wid.tour_gz.activity.DeliciousFoodDetailActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.goods.AddEvaluateActivity;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.adapter.ImageAdapter;
import krt.wid.tour_gz.adapter.cell.Cell138Adapter;
import krt.wid.tour_gz.adapter.cell.Cell971Adapter;
import krt.wid.tour_gz.adapter.cell.OrderAdapter;
import krt.wid.tour_gz.bean.AgreeInfo;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.buyflow.EvaluateImgBean;
import krt.wid.tour_gz.bean.cell.Cell137;
import krt.wid.tour_gz.bean.cell.Cell138;
import krt.wid.tour_gz.bean.cell.Cell139;
import krt.wid.tour_gz.bean.cell.Cell76;
import krt.wid.tour_gz.bean.cell.Cell97_1;
import krt.wid.tour_gz.bean.cell.Sectionstyle1Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle2Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle3Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle4Bean;
import krt.wid.tour_gz.bean.cell.Sectionstyle5Bean;
import krt.wid.tour_gz.fragment.Cell137Fragment;
import krt.wid.tour_gz.view.NumberButton;
import krt.wid.tour_gz.view.ScaleCircleNavigator;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import unnamed.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import unnamed.TabPagerAdapter;
import unnamed.ServerConfig;
import unnamed.GlideImageLoader2;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * Binds several server-driven cell layouts from JSON strings. Several paths cast context to
 * Activity or AppCompatActivity, so the holder's context must be such an activity.
 */
public class MViewHolder extends BaseViewHolder {
    private Context context;
    private int currentPage = 0;

    /**
     * Builds one fragment and one tab title per entry at the same index, so tab i always opens
     * page i.
     */
    private void bindCell137Tabs(List<Cell137> list) {
        MagicIndicator indicator = getView(R.id.magic_cell137);
        ViewPager viewPager = getView(R.id.viewpager_cell137);

        List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getName());
            // Each page receives its entry's sub-list serialized back to JSON.
            fragments.add(Cell137Fragment.newInstance(JsonUtils.toJson(list.get(i).getList())));
        }

        viewPager.setOffscreenPageLimit(1);
        // Uses the activity's fragment manager, which fails with a ClassCastException if context
        // is not an AppCompatActivity.
        viewPager.setAdapter(new TabPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is a final local list that is never reassigned, so the count always
                // equals the number of fragments.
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
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(ContextCompat.getColor(MViewHolder.this.context, R.color.color_51504e));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so swiping moves the tab highlight, while tab clicks
        // move the pager through setCurrentItem.
        ViewPagerHelper.bind(indicator, viewPager);
    }


    /**
     * A horizontal strip. Clicks dispatch on para.type, and types other than "agreeInfo" and
     * "complaints" are ignored.
     */
    public void bindCell138List(String data) {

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
                // The item is read from the adapter's current data at click time, so the position
                // and the item stay matched.
                Cell138 cell138 = cell138Adapter.getData().get(position);
                switch (cell138.getPara().getType()) {
                    case "agreeInfo":
                        requestAgreeInfo(cell138.getTitle(), cell138.getPara().getItem().getAgreeType());
                        break;
                    case "complaints":
                        startActivity(new Intent(context, ComplaintActivity.class), true);
                        break;
                }
            }
        });
    }

    /**
     * On a successful result, opens the detail screen with the given title and the returned HTML.
     * A result that is not successful is ignored here. The false flag goes in the same MCallBack
     * slot that updateOrderState fills from isShowProgress.
     */
    private void requestAgreeInfo(final String title, String agreeType) {
        OkGo.<Result<AgreeInfo>>post(ServerConfig.apiUrl("agreeInfo"))
                .params("agreeType", agreeType)
                .execute(new MCallBack<Result<AgreeInfo>>((Activity) context, false) {
                    @Override
                    public void onSuccess(Response<Result<AgreeInfo>> response) {
                        Result<AgreeInfo> result = response.body();
                       if (result.isSuccess()){
                           String html=result.data.getInfo();
                           MViewHolder.this.startActivity(new Intent(MViewHolder.this.context, DeliciousFoodDetailActivity.class)
                                   .putExtra("title",title).putExtra("info",html));
                       }
                    }
                });
    }


    /**
     * Only the first entry of "list" is used. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void bindServicePhone(String data) {
        String listJson = JsonUtils.getString(data, "list");
        List<Cell139> list = JsonUtils.parseArray(listJson, Cell139.class);
        final Cell139 c = list.get(0);
        setText(R.id.phone, "服务热线:" + c.getPhone())
                .setOnClickListener(R.id.phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.callPhoneWithPermission(context, c.getPhone());
                    }
                });
    }

    /**
     * Each section carries a show flag, and only the exact string "1" makes it visible. Any other
     * value, including "", hides it.
     */
    public void bindSection1(String data) {
        final Sectionstyle1Bean bean = JsonUtils.parseObject(data, Sectionstyle1Bean.class);
        loadImage(R.id.icon, bean.getSection0().getImg()).
                setVisible(R.id.icon, bean.getSection0().getShow().equals("1"));

        setText(R.id.seller_name, bean.getSection1().getName()).
                setVisible(R.id.seller_name, bean.getSection1().getShow().equals("1"));
        // An empty color string keeps the layout's own text color. Any other value must be a
        // format Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or the call throws
        // IllegalArgumentException.
        if (!bean.getSection1().getTextColor().equals("")) {
            setTextColor(R.id.seller_name, Color.parseColor(bean.getSection1().getTextColor()));
        }
        // When section2 is not shown, the background is left as it was.
        if (bean.getSection2().getShow().equals("1")) {
            getView(R.id.section_layout).setBackgroundColor(Color.parseColor(bean.getSection2().getBackgroundColor()));

        }

        setText(R.id.title, bean.getSection3().getName()).
                setVisible(R.id.title, bean.getSection3().getShow().equals("1"));
        if (!bean.getSection3().getTextColor().equals("")) {
            setTextColor(R.id.title, Color.parseColor(bean.getSection3().getTextColor()));
        }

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
                        // Both maintype and type take the same para type.
                        jumpInfo.setMaintype(bean.getPara().getType());
                        jumpInfo.setType(bean.getPara().getType());
                        jumpInfo.setTypekey1(bean.getPara().getItem().getTypekey1());
                        jumpInfo.setTypekey2(bean.getPara().getItem().getTypekey2());
                        handleJump(jumpInfo);
                    }
                });
        // Replaces the section's layout params with full width and a fixed height of 100 px. The
        // parent must accept RelativeLayout.LayoutParams.
        getView(R.id.section_layout).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));


        loadImage(R.id.backgroud_img, bean.getSection5().getBackgroundImg()).
                setVisible(R.id.backgroud_img, bean.getSection5().getShow().equals("1"));

    }

    public void bindOrderCell(String data) {
        final Sectionstyle2Bean bean = JsonUtils.parseObject(data, Sectionstyle2Bean.class);
        final ExpandableLayout expand = getView(R.id.expand);
        RecyclerView recycler = getView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        // A button is enabled only when its image URL is non-empty, so an empty URL leaves the
        // button present but unclickable.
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
                        // With no para1, button1 does nothing. The type "lookLogistics" fetches a
                        // tracking URL, and every other type is handled as an order cancellation
                        // behind a confirm dialog.
                        if (bean.getPara1() != null) {
                            if (bean.getPara1().getType().equals("lookLogistics")) {
                                OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("lookLogistics"))
                                        .headers("token", userManager.getToken2())
                                        .params("order_id", bean.getMain_order_id())
                                        .execute(new JsonCallback<Result<JsonObject>>() {
                                            @Override
                                            public void onSuccess(Response<Result<JsonObject>> response) {
                                                Result<JsonObject> result = response.body();
                                                if (result.isSuccess()) {
                                                    JsonObject object = result.data;
                                                    // The JsonObject is turned into a string only so
                                                    // JsonUtils can read its "url" field.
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
                                                // Sends the state from para1 together with the order
                                                // id from the top-level bean.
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
                        // Unknown types fall through with no action. A null type throws, because a
                        // switch on a String dereferences it.
                        switch (bean.getPara().getType()) {
                            case "updateOrder":
                                new AlertDialog.Builder(context)
                                        .setTitle("核销")
                                        .setMessage("确定要核销该订单吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Unlike the cancel path, this takes the order id
                                                // from para.item rather than the top-level bean.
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
                // The animation direction is chosen from the state before the toggle, so this must
                // run before setExpanded flips it. A collapsed view rotates the arrow from 0 to
                // -90 degrees, and an expanded one rotates it back to 0.
                if (!expand.isExpanded()) {
                    objectAnimator = ObjectAnimator.ofFloat(getView(R.id.right_img), "rotation", 0, -90);
                } else {
                    objectAnimator = ObjectAnimator.ofFloat(getView(R.id.right_img), "rotation", -90, 0);
                }
                objectAnimator.start();
                expand.setExpanded(!expand.isExpanded());
            }
        });
        // A new adapter is created on every bind, which replaces any previous list.
        OrderAdapter adapter = new OrderAdapter(bean.getList());
        recycler.setAdapter(adapter);
    }

    /**
     * The right title is shown only when hidden equals "1", and " >" is appended to its text.
     */
    public void bindSection3(String data) {
        final Sectionstyle3Bean bean = JsonUtils.parseObject(data, Sectionstyle3Bean.class);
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
                // The jump name is set only when title2 is non-null. Otherwise JumpInfo keeps its
                // default name.
                if (bean.getTitle2() != null) {
                    jumpInfo.setName(bean.getTitle2());
                }
                handleJump(jumpInfo);
            }
        });
    }

    public void bindSection4Image(String data) {
        final Sectionstyle4Bean bean = JsonUtils.parseObject(data, Sectionstyle4Bean.class);
        // The height is derived from a 180 design-pixel value through scaleDesignPx. FIT_CENTER
        // keeps the image's aspect ratio inside that box.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.scaleDesignPx(180));
        ImageView imageView = getView(R.id.img);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(layoutParams);
        // The cast makes overload resolution use a loadImage signature that accepts Object.
        GlideImageLoader2.loadImage(context, (Object) bean.getImg(), imageView);
    }

    public void bindSection5Image(String data) {
        Sectionstyle5Bean bean = JsonUtils.parseObject(data, Sectionstyle5Bean.class);
        ImageView imageView = getView(R.id.img);
        GlideImageLoader2.loadImage(context, (Object) bean.getImg(), imageView);

    }

    public interface ActionListener {
        void onAction(String type, int position);
    }

    /**
     * The token is sent as a form parameter here, while lookLogistics sends it as a header.
     */
    private void updateOrderState(String state, String mainOrderId, boolean isShowProgress) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("updateOrder"))
                .params("token", userManager.getToken2())
                .params("state", state)
                .params("main_order_id", mainOrderId)
                .execute(new MCallBack<Result<Object>>((Activity) context, isShowProgress) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // On success only a local "action.order" broadcast is sent. Receivers
                            // are expected to reload. A server refusal instead shows the server
                            // message.
                            LocalBroadcastManager.getInstance(MViewHolder.this.context).sendBroadcast(new Intent("action.order"));
                        } else {
                            ToastUtil.showToast(MViewHolder.this.context, result.msg);
                        }
                    }
                });
    }

    /**
     * Read by click and network callbacks, so it must be set before any of them fire.
     */
    private AppPreferences userManager;

    public void bindGoodItem(final GoodItem item) {
        loadImage(R.id.img, item.getGoodurl()).
                setViewSelected(R.id.state_img, item.isSelect()).
                setText(R.id.title, item.getGoodname()).
                setText(R.id.content, item.getGspname()).
                setText(R.id.price, SpanFormatter.makeBold("￥" + item.getGoodprice())).
                setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userManager.removeFromCart(item);
                        // A "delete" broadcast on "action.cart" follows the removal, so receivers
                        // see the cart without this item.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "delete"));
                    }
                }).
                setOnClickListener(R.id.state_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected state is flipped first and then copied into the
                        // item, so the item always mirrors what the checkbox shows before it is
                        // saved.
                        v.setSelected(!v.isSelected());
                        item.setSelect(v.isSelected());
                        // Saves the changed item through userManager and then broadcasts "price"
                        // on "action.cart", so listeners recompute totals from the saved cart.
                        userManager.addToCart(item, false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "price"));
                    }
                });
        ((NumberButton) getView(R.id.num_btn)).setEditable(true).
                setCurrentNumber(item.getGoodnum()).
                setListener(new NumberButton.OnNumberChangeListener() {
                    @Override
                    public void onNumberChange(int number) {
                        // Every step of the number button writes the new count to the item and
                        // saves it before the price broadcast.
                        item.setGoodnum(number);
                        userManager.addToCart(item, false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.cart").putExtra("type", "price"));
                    }
                });

    }

    /**
     * A count of 0 or 1 hides the indicator and returns without touching the pager. Each call that
     * gets past that check adds another page listener to the same ViewPager, because
     * addOnPageChangeListener appends rather than replaces.
     */
    private void setupCircleIndicator(int count, MagicIndicator indicator, final ViewPager viewPager, Context context) {
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(context);
        scaleCircleNavigator.setCircleCount(count);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(ContextCompat.getColor(context, R.color.colorPrimary));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the holder's currentPage in step with the last page the user settled on.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        indicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The grid has four columns. An optional video comes first as type 1, then each non-empty
     * photo URL as type 0. For example, a video plus five photo URLs with one empty gives 5 items,
     * shown as 4 in the first row and 1 in the second.
     */
    private void bindEvaluatePhotos(Cell76 cell76) {
        List<EvaluateImgBean> list = new ArrayList<>();
        // Toggles the grid and the thumbnail layout in opposite directions.
        setGone(R.id.recycler, true).setGone(R.id.thumb_layout, false);
        RecyclerView rv = getView(R.id.recycler);
        rv.setLayoutManager(new GridLayoutManager(context, 4));

        // An empty video_url means there is no video. A null value would throw on equals.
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

    /**
     * A two-column grid. Only child-view clicks, not whole-item clicks, trigger the jump.
     */
    private void bindCell97List(String data) {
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
                // Both name and title come from the item's title.
                jumpInfo.setName(bean.getPara().getItem().getTitle());
                jumpInfo.setTitle(bean.getPara().getItem().getTitle());
                jumpInfo.setUrl(bean.getPara().getItem().getUrl());
                jumpInfo.setMorename(bean.getPara().getItem().getMorename());
                handleJump(jumpInfo);

            }
        });
    }
}
