package krt.wid.tour_gz.manager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import java.text.DecimalFormat;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.SelfDrivingActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.gift.GiftActivity;
import krt.wid.tour_gz.activity.goods.CulturalActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.FuncListActivity;
import krt.wid.tour_gz.activity.goods.InformationActivity;
import krt.wid.tour_gz.activity.goods.MallActivity;
import krt.wid.tour_gz.activity.goods.PayCouponListActivity;
import krt.wid.tour_gz.activity.search.SearchActivity;
import krt.wid.tour_gz.adapter.PayAdapter;
import krt.wid.tour_gz.adapter.cell.Cell91Adapter;
import krt.wid.tour_gz.adapter.cell.Cell92Adapter;
import krt.wid.tour_gz.adapter.cell.Cell95Adapter;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.cell.Cell80;
import krt.wid.tour_gz.bean.cell.Cell81;
import krt.wid.tour_gz.bean.cell.Cell85;
import krt.wid.tour_gz.bean.cell.Cell86;
import krt.wid.tour_gz.bean.cell.Cell87;
import krt.wid.tour_gz.bean.cell.Cell89;
import krt.wid.tour_gz.bean.cell.Cell90;
import krt.wid.tour_gz.bean.cell.Cell91;
import krt.wid.tour_gz.bean.cell.Cell92;
import krt.wid.tour_gz.bean.cell.Cell93;
import krt.wid.tour_gz.bean.cell.Cell94;
import krt.wid.tour_gz.bean.cell.Cell95;
import krt.wid.tour_gz.bean.cell.Cell96;
import krt.wid.tour_gz.bean.cell.Cell97;
import krt.wid.tour_gz.bean.cell.Cell98;
import krt.wid.tour_gz.bean.cell.Cell99;
import unnamed.CardPagerAdapter;
import unnamed.GlideImageLoader2;
import unnamed.GlideManager;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import unnamed.ServerConfig;

/**
 * Binds one server-sent JSON cell per call into this row's views. Click handlers keep the parsed
 * cell, so taps act on the data from the last bind.
 */
public class MViewHolder extends BaseViewHolder {
    private Context context;
    private int currentPage = 0;
    private AppPreferences userManager;

    public interface ActionListener {
        void onAction(String data, int position);
    }

    public void bindDistanceItem(String data) {
        Cell80 cell80 = JsonUtils.parseObject(data, Cell80.class);
        String discount;
        // Distances under 1000 are shown as raw metres, including the Double's decimal part, so
        // 350 becomes "350.0m". From 1000 upward the value is divided by 1000 and formatted to two
        // decimals, so 2500 becomes "2.50km". The variable named discount holds this distance
        // text.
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
                        // The detail screen takes its id and url from para.item, while name and
                        // title come from the cell itself.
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
                        // The cancel button posts the item's id with the fixed type "2" and state1
                        // "0". On success it broadcasts "action.collect" so registered receivers
                        // can reload. On failure the server's msg is shown as a toast and nothing
                        // is broadcast.
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                .params("id", cell80.getPara().getItem().getId())
                                .params("type", "2")
                                .params("state1", "0")
                                .params("token", userManager.getToken2())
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
        // The "info" string is shown as-is, with no parsing into a cell class.
        String info = JsonUtils.getString2(data, "info");
        setText(R.id.id, info);
    }

    public void bindCoupon(String data) {
        Cell81 cell81 = JsonUtils.parseObject(data, Cell81.class);

        loadImage(R.id.right_img, cell81.getRightImg())
                .setText(R.id.name, cell81.getName())
                .setText(R.id.yhprice, cell81.getYhMoney())
                .setText(R.id.right_name, cell81.getRightName())
                .setOnClickListener(R.id.cell81, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coupon list receives this cell's order code under the "orderId" key.
                        context.startActivity(new Intent(context, PayCouponListActivity.class)
                                .putExtra("orderId", cell81.getPara().getItem().getOrderCode()));
                    }
                });
    }

    public void bindPayTypes(String data) {
        String list = JsonUtils.getString2(data, "list");
        List<Cell85> payTypes = JsonUtils.parseArray(list, Cell85.class);
        // The list must have at least one entry, because the first pay type is preselected before
        // any user choice.
        payTypes.get(0).setSelect(true);
        RecyclerView recyclerView = getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PayAdapter payAdapter = new PayAdapter(payTypes);
        payAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on right_img change the choice. Every entry is cleared before the
                // tapped one is set, so exactly one stays selected. The chosen payType is
                // broadcast as "action.pay".
                if (view.getId() == R.id.right_img) {
                    for (Cell85 cell85 : payTypes) {
                        cell85.setSelect(false);
                    }
                    payTypes.get(position).setSelect(true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.pay")
                            .putExtra("payType", payTypes.get(position).getPayType()));
                    // A full refresh is used because two rows change together: the old selection
                    // and the new one.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(payAdapter);
    }

    public void bindColoredInfo(String data) {
        String info = JsonUtils.getString2(data, "info");
        // Same as bindInfo, with color_f73335 applied to the text.
        setText(R.id.id, info).setTextColor(R.id.id, ContextCompat.getColor(context, R.color.color_f73335));
    }

    public void bindImage2(String data) {
        Cell87 cell = JsonUtils.parseObject(data, Cell87.class);

        LinearLayout.LayoutParams photoParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(photoParam);


        // Crossfades from default_load into the rounded image view sized above.
        GlideImageLoader2.loadImageSizedCrossFade(context, cell.getImg(),
                R.drawable.default_load, (SelectableRoundedImageView) getView(R.id.img));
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

    public void bindAgreement(String data) {
        Cell89 cell89 = JsonUtils.parseObject(data, Cell89.class);
        setText(R.id.name, cell89.getName()).setText(R.id.info, cell89.getInfo()).setOnCheckedChangeListener(R.id.check, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is broadcast as "action.agree" with the new checked state.
                // Receivers see each change, not only the final one.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.agree").putExtra("agree", isChecked));
            }
        }).setOnClickListener(R.id.info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens the URL from para1, not para.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell89.getPara1().getItem().getUrl()));
            }
        });
    }

    public void bindSelectableCoupon(String data, int position) {
        Cell90 coupon = JsonUtils.parseObject(data, Cell90.class);
        // The selected state picks img1 and the unselected state picks img0. Tapping cell78 is
        // handed the para type and this adapter position.
        loadImage(R.id.select_img, coupon.isSelect() ? coupon.getImg1() : coupon.getImg0())
                .bindClickListener(R.id.cell78, coupon.getPara().getType(), position);
        setText(R.id.amount_coupon, "满" + coupon.getCoupon_order_amount() + "元减" + coupon.getCoupon_amount() + "元")
                .setText(R.id.time_coupon, "有效期:" + coupon.getCoupon_begin_time() + "至" + coupon.getCoupon_end_time())
                .setText(R.id.name_coupon, coupon.getCoupon_name())
                .setGone(R.id.select_img, true);
    }

    public void bindTitle(String data) {
        Cell86 cell86 = JsonUtils.parseObject(data, Cell86.class);
        setText(R.id.title, cell86.getName()).setOnClickListener(R.id.title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url", cell86.getPara().getItem().getUrl()));
            }
        });
    }

    public void bindHorizontalList2(String data) {
        Cell91 cell91 = JsonUtils.parseObject(data, Cell91.class);

        RecyclerView recycler = getView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        Cell91Adapter adapter = new Cell91Adapter(cell91.getList());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra is read by the clicked position from cell91's list, so the tapped row
                // and the extras match as long as the adapter shares that list.
                context.startActivity(new Intent(context, FuncDetailActivity.class)
                        .putExtra("id", cell91.getList().get(position).getPara().getItem().getId())
                        .putExtra("type", cell91.getList().get(position).getPara().getType())
                        .putExtra("name", cell91.getList().get(position).getName())
                        .putExtra("url", cell91.getList().get(position).getPara().getItem().getUrl())
                        .putExtra("title", cell91.getList().get(position).getPara().getItem().getTitle()));
            }
        });
    }


    public void bindGrid(String data) {
        Cell92 cell92 = JsonUtils.parseObject(data, Cell92.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        // Items are laid out in four columns; a fifth item starts a new row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        Cell92Adapter adapter = new Cell92Adapter(cell92.getList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch depends on the para type string. queryGoodsList and queryEnterpriceList
                // share the list screen, and queryActivityList and queryInformationList share the
                // information screen. queryTwoColumnList and any unlisted type do nothing on tap.
                switch (cell92.getList().get(position).getPara().getType()) {
                    case "queryGoodsList":
                    case "queryEnterpriceList":
                        // typekey, code and the para type are forwarded so the list screen can
                        // choose what to query. The title goes to the screen header.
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
                        // CulturalActivity receives the item's own type, which is distinct from
                        // the para type used for the switch.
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

    public void bindGoods(String data) {
        Cell93 good = JsonUtils.parseObject(data, Cell93.class);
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
                        // A null url is replaced by "" so the detail screen always receives a
                        // non-null url extra.
                        intent.putExtra("url", good.getPara().getItem().getUrl() != null ? good.getPara().getItem().getUrl() : "");
                        context.startActivity(intent);
                    }
                });
    }

    public void bindBanner(String data) {
        String list = JsonUtils.getString2(data, "list");
        List<Cell94> cells = JsonUtils.parseArray(list, Cell94.class);
        String imgUrl = JsonUtils.getString2(data, "img");
        // The background image comes from the "img" key next to "list" and loads at normal
        // priority.
        GlideManager.with(context).load(imgUrl).priority(Priority.NORMAL).into((ImageView) getView(R.id.backgroud));
        CardPagerAdapter mCardAdapter = new CardPagerAdapter(context);
        // Cards are added in server order, which sets their order in the cycling pager.
        for (Cell94 cell : cells) {
            mCardAdapter.addCell(cell);
        }
        HorizontalInfiniteCycleViewPager viewPager = getView(R.id.viewpager);
        viewPager.setAdapter(mCardAdapter);
        // Adapter must be set before the pager is configured with duration and interpolator.
        viewPager.a(true);
        viewPager.setPageDuration(2000);//设置动画持续时间

        viewPager.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_decelerate_interpolator));//设置滑动模式
    }

    public void bindThemeCard(String data) {
        Cell95 cell95 = JsonUtils.parseObject(data, Cell95.class);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Layout params are rebuilt on every bind, with 20 design-px margins on the left, right
        // and bottom. Scaling keeps the spacing in proportion across screen widths.
        layoutParams.leftMargin = CommonUtils.scaleDesignPx(20);
        layoutParams.rightMargin = CommonUtils.scaleDesignPx(20);
        layoutParams.bottomMargin = CommonUtils.scaleDesignPx(20);
        getView(R.id.constraint).setLayoutParams(layoutParams);
        setText(R.id.theme, cell95.getTheme()).setText(R.id.price, cell95.getPrice()).setText(R.id.days, cell95.getDays()).setText(R.id.title, cell95.getTitle());
        // The card body and the picture strip lead to the same jump built from this cell's para. A
        // tap on a single picture opens the web view directly instead of going through handleJump.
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
        // The picture adapter also gets the VR and video icons so it can mark matching pictures.
        Cell95Adapter cell95Adapter = new Cell95Adapter(cell95.getPics(), cell95.getVrIcon(), cell95.getVideoIcon());
        recycler.setAdapter(cell95Adapter);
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
        Cell96 cell96 = JsonUtils.parseObject(data, Cell96.class);
        loadImage(R.id.img, cell96.getImg());
    }

    public void bindThreeImages(String data) {
        Cell97 cell97 = JsonUtils.parseObject(data, Cell97.class);

        // The first item of type "1" goes into the large, rounded image1 slot.
        List<Cell97.ListBean> list = cell97.getList();
        // Needs at least three entries. The first entry of type "1" among the first two goes into
        // image1. If neither of those is "1", the third entry takes image1 whatever its type. The
        // other two keep their list order in image2 and image3, and each slot's click target
        // matches its image.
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
     * Copies the entry's para fields into a JumpInfo on each click. Both name and title come from
     * the item title.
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

    public void bindTwoImages(String data) {
        Cell98 cell98 = JsonUtils.parseObject(data, Cell98.class);
        // Needs at least two list entries. Both images use default_load while loading.
        loadCircleImage(R.id.image1, cell98.getList().get(0).getImg(), R.drawable.default_load)
                .loadCircleImage(R.id.image2, cell98.getList().get(1).getImg(), R.drawable.default_load)
                .setOnClickListener(R.id.image1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is read again at click time, so the click follows whatever
                        // cell98 holds when tapped.
                        Cell98.ListBean bean = cell98.getList().get(0);
                        JumpInfo info = new JumpInfo();
                        info.setMaintype(bean.getPara().getType());
                        info.setTitle(bean.getPara().getItem().getTitle());
                        // type is filled with the same para type as maintype.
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
    public void bindSearchImage(String data) {
        Cell99 cell99 = JsonUtils.parseObject(data, Cell99.class);
        loadImage(R.id.img, cell99.getImg()).setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search screen is opened with the item's enterPriceNo.
                context.startActivity(new Intent(context, SearchActivity.class)
                        .putExtra("enterPriceNo",cell99.getPara().getItem().getEnterPriceNo()));
            }
        });
    }

}
