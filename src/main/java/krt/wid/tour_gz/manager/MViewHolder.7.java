package krt.wid.tour_gz.manager;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.willy.ratingbar.BaseRatingBar;
import java.util.ArrayList;
import java.util.List;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.ComplaintDetailActivity;
import krt.wid.tour_gz.activity.QRCodeActivity;
import krt.wid.tour_gz.activity.SettingActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.activity.friends.MyQrcodeCardActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.PersonalDataActivity;
import krt.wid.tour_gz.adapter.cell.Cell119Adapter;
import krt.wid.tour_gz.adapter.cell.Cell126Adapter;
import krt.wid.tour_gz.adapter.cell.Cell62Adapter;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.book.BookInfoBean;
import krt.wid.tour_gz.bean.cell.Cell0;
import krt.wid.tour_gz.bean.cell.Cell121;
import krt.wid.tour_gz.bean.cell.Cell122;
import krt.wid.tour_gz.bean.cell.Cell123;
import krt.wid.tour_gz.bean.cell.Cell124;
import krt.wid.tour_gz.bean.cell.Cell125;
import krt.wid.tour_gz.bean.cell.Cell126;
import krt.wid.tour_gz.bean.cell.Cell53;
import krt.wid.tour_gz.bean.cell.Cell62_1;
import krt.wid.tour_gz.view.BookInfoCollectDialog;
import krt.wid.tour_gz.view.FixedGridView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import unnamed.ViewPagerAdapter;
import unnamed.ServerConfig;
import unnamed.GlideImageLoader2;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.EvaluateDialog;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * 主页数据
 */
public class MViewHolder extends BaseViewHolder {


    /**
     * Callback taking an operation name and the adapter position it applies to.
     */
    public interface ActionListener {
        void onAction(String op, int position);
    }

    /**
     * Used for inflating, loading images and starting screens. The network callbacks cast it to
     * Activity.
     */
    private Context context;
    private AppPreferences userManager;

    private void bindChannelGrid(String json) {
        // The holder is reused across binds, so the page offset restarts at the first page for
        // each new list.
        currentPage = 0;
        List<Cell0> items = JsonUtils.json2list(JsonUtils.getString2(json, "list"), Cell0.class);
        final ViewPager pager = getView(R.id.viewpager);
        LinearLayout layout = getView(R.id.channel_layout);
        layout.setPadding(0, CommonUtils.scaleDesignPx(10), 0, CommonUtils.scaleDesignPx(10));
        // -1 is MATCH_PARENT. The height is 395 design pixels scaled for the screen.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(395)));
        MagicIndicator indicator = getView(R.id.indicator);
        List<View> views = new ArrayList<>();
        int pageSize = 10;
        // 23 items give ceil(2.3) = 3 pages, the last one holding 3 items. With an empty list
        // pageCount is 0, so no grid is built and the loop sets no pager adapter.
        int pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize); // 计算出页面数量
        for (int i = 0; i < pageCount; i++) {
            // Inflating with a null root drops the layout params of the XML root, so the ViewPager
            // sizes each page itself.
            FixedGridView gridView = (FixedGridView) LayoutInflater.from(context).inflate(R.layout.item_cell119_child, null);
            // Keeps the grid from taking focus inside the pager.
            gridView.setFocusable(false);
            gridView.setVerticalSpacing(CommonUtils.scaleDesignPx(30));
            // Every grid gets the whole list together with its own page index and the page size.
            gridView.setAdapter(new Cell119Adapter(context, items, i, pageSize));
            views.add(gridView);
            // 设置item点击监听器
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                    final ImageView img = (ImageView) view.findViewById(R.id.iv_image);
                    // The jump runs in onEnd, so it fires only after the 500 ms bounce on the
                    // tapped icon finishes.
                    YoYo.with(Techniques.ZoomIn).duration(500).interpolate(new BounceInterpolator()).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // position counts within one grid page, so the page offset is added
                            // back. With currentPage 1 and position 3, index is 3 + 1 * 10 = 13.
                            // The 10 must match pageSize. currentPage is read when the animation
                            // ends, not when the click happens.
                            int index = position + currentPage * 10;
                            // Maintype and type both come from para.getType(). The remaining
                            // fields are copied from the item's para item.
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
            pager.setAdapter(new ViewPagerAdapter(views));
            setupCircleIndicator(pageCount, indicator, pager, context);
        }
    }

    /**
     * Index of the channel page that click positions are offset by. Each bind of the channel grid
     * resets it to 0.
     */
    private int currentPage = 0;

    /**
     * Header shown before login. Tapping the avatar or name always opens login.
     */
    private void bindProfileHeader(String json) {
        Cell121 cell1210 = JsonUtils.json2bean(json, Cell121.class);
        loadImage(R.id.bg, cell1210.getBackgroundImg())
                .loadImage(R.id.img, cell1210.getProfilePicture())
                .loadImage(R.id.qrcode, cell1210.getQrcode())
                .loadImage(R.id.setting, cell1210.getSettingImg())
                .loadImage(R.id.scan, cell1210.getScanImg())
                .setText(R.id.signature, cell1210.getSignature())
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
                        // Login is checked at click time rather than bind time, because the state
                        // can change while the header stays on screen.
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

    private void bindGoodsItem(String json) {
        final Cell122 goods = JsonUtils.json2bean(json, Cell122.class);
        loadImage(R.id.img, goods.getImg())
                .setText(R.id.title, goods.getGoodsName())
                .setText(R.id.description, goods.getTitle())
                .setText(R.id.price, "￥" + goods.getGoodsPrice())
                .setText(R.id.yCardPrice, "年卡会员价:￥" + goods.getStorePrice())
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // enterType 1 tells the detail screen how it was entered, alongside the
                        // goods id.
                        context.startActivity(new Intent(context, TrainDetailActivity.class)
                                .putExtra("id",goods.getId()).putExtra("enterType",1)
                        );
                    }
                });
    }

    private void bindCell62List(String json) {
        final Cell62_1 cell62List = JsonUtils.json2bean(json, Cell62_1.class);
        RecyclerView recyclerView = getView(R.id.recyclercell62_1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Cell62Adapter adapter = new Cell62Adapter(cell62List);
        recyclerView.setAdapter(adapter);
    }

    private void bindBookingItem(String json) {
        final Cell62_1 booking = JsonUtils.json2bean(json, Cell62_1.class);
        // One dialog is made per bind and reused for every click. Each click replaces its
        // listener, so only the latest listener sends an order.
        final BookInfoCollectDialog dialog = new BookInfoCollectDialog(context);
        // ggList must hold at least one entry. Price, store number, shop name, region, picture and
        // phone are all taken from entry 0.
        setText(R.id.type, booking.getName())
                .setText(R.id.price, "￥" + booking.getGgList().get(0).getPrice())
                .setOnClickListener(R.id.book, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The login check must come first. The order below reads the user id,
                        // nickname, phone and token from the stored user info.
                        if (!userManager.isLogin()) { // 要求登陆
                            startIntent(new Intent(context, LoginActivity.class));
                            return;
                        }
                        dialog.setListener(new BookInfoCollectDialog.OnInfoCollectListener() {
                            @Override
                            public void onInfoCollected(String name, String date, String pNumber) {
                                BookInfoBean bookInfoBean = new BookInfoBean();
                                bookInfoBean.setTotalPrice(booking.getGgList().get(0).getPrice() + "");
                                bookInfoBean.setTrueName(name);
                                // The phone number goes into the remark field and the chosen date
                                // into the booking content.
                                bookInfoBean.setRemark(pNumber);
                                bookInfoBean.setBookingContent(date);
                                bookInfoBean.setEnterPriceNo(booking.getGgList().get(0).getEnterpriceNo() + "");
                                bookInfoBean.setOrderType("APP");
                                bookInfoBean.setUserId(userManager.getUserInfo().getUserVo().getKrtNo() + "");
                                bookInfoBean.setUserName(userManager.getUserInfo().getUserVo().getNickname());
                                bookInfoBean.setProviderName(booking.getGgList().get(0).getShName());
                                bookInfoBean.setRegion(booking.getGgList().get(0).getRegion());
                                // Order type is always "APP" and booking type always 2 for this
                                // cell.
                                bookInfoBean.setType(2);
                                bookInfoBean.setPicture(booking.getGgList().get(0).getImg());
                                bookInfoBean.setStorePhone(booking.getGgList().get(0).getPhone());
                                bookInfoBean.setUserPhone(userManager.getUserInfo().getUserVo().getPhone());
                                OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertBookOrder"))
                                        .params("dataStr", JsonUtils.bean2jsonString(bookInfoBean), new boolean[0])
                                        .params("token", userManager.getUserInfo().getToken(), new boolean[0])
                                        .execute(new MCallBack<Result<Object>>((Activity) context) {
                                            @Override
                                            public void onSuccess(Response<Result<Object>> response) {
                                                // The dialog closes on any server reply. Only the
                                                // toast text depends on isSuccess.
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

    private void bindComplaintItem(String json) {
        final Cell123 complaint = JsonUtils.json2bean(json, Cell123.class);
        TextView typename = getView(R.id.typename);
        // The background of typename has to be a GradientDrawable, or this cast fails.
        GradientDrawable drawable = (GradientDrawable) typename.getBackground();
        // getType() must not be null. "1" picks the f5b857 colour and any other value picks
        // 4187fa.
        if (complaint.getType().equals("1")) {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_f5b857));
        } else {
            drawable.setColor(ContextCompat.getColor(context, R.color.color_4187fa));
        }
        typename.setText(complaint.getTypeName());
        setText(R.id.content, complaint.getContents())
                .setText(R.id.insertTime, complaint.getInsertTime())
                .setText(R.id.answer, complaint.getDealingContent())
                .setGone(R.id.state, complaint.getState() != 1)
                .setGone(R.id.evaluate, complaint.getState() == 1)
                .setGone(R.id.rating_layout, complaint.getState() == 2)
                .setOnClickListener(R.id.relative, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening the detail and evaluating both use the id from para.item. The
                        // content fields are not used for that.
                        startIntent(new Intent(context, ComplaintDetailActivity.class)
                                .putExtra("id", complaint.getPara().getItem().getId()));
                    }
                })
                // 评价
                .setOnClickListener(R.id.evaluate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new EvaluateDialog(context, complaint.getPara().getItem().getId()).show();
                    }
                });
        // Only states 0 and 2 set a label. Any other state leaves the text as the layout or an
        // earlier bind set it.
        if (complaint.getState() == 0) {
            setText(R.id.state, "待处理");
        } else if (complaint.getState() == 2) {
            setText(R.id.state, "已完成");
        }
        ((BaseRatingBar) getView(R.id.rating)).setRating(complaint.getEvaluateStar()); // 设置评论星级
    }

    private void deleteComplaint(String complaintId) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("queryComplaintsDelete"))
                .params("id", complaintId, new boolean[0])
                .params("token", userManager.getToken2(), new boolean[0])
                .execute(new MCallBack<Result<Object>>((Activity) context) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if (result.isSuccess()) {
                            // After a successful delete, a local broadcast lets any receiver
                            // registered for "action.deletecomplaint" refresh. A failure shows the
                            // server message instead.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.deletecomplaint"));
                        } else {
                            ToastUtil.showToast(context, result.msg);
                        }
                    }
                });
    }

    /**
     * Header shown after login. Signature, avatar and nickname all open the personal data screen.
     * Setting and QR code still check login at click time.
     */
    private void bindPersonalProfile(String json) {
        Cell121 cell1210 = JsonUtils.json2bean(json, Cell121.class);
        loadImage(R.id.bg, cell1210.getBackgroundImg())
                .loadImageCached(R.id.img, cell1210.getProfilePicture())
                .loadImage(R.id.qrcode, cell1210.getQrcode())
                .loadImage(R.id.setting, cell1210.getSettingImg())
                .loadImage(R.id.scan, cell1210.getScanImg())
                .setText(R.id.tv, cell1210.getNickname())
                .setText(R.id.signature, cell1210.getSignature())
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

    public void bindTopicImage(String json) {
        final Cell124 topic = JsonUtils.json2bean(json, Cell124.class);

        // Full width (-1) and 394 design pixels tall, with 20 px side margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, CommonUtils.scaleDesignPx(394));
        final SelectableRoundedImageView img = (SelectableRoundedImageView) getView(R.id.img);
        params.leftMargin = CommonUtils.scaleDesignPx(20);
        params.rightMargin = CommonUtils.scaleDesignPx(20);
        img.setLayoutParams(params);

        // Separate param objects, because the VR icon gets a left margin while the video icon gets
        // right and top margins.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
        llp.leftMargin = CommonUtils.scaleDesignPx(20);
        llp2.rightMargin = CommonUtils.scaleDesignPx(20);
        llp2.topMargin = CommonUtils.scaleDesignPx(20);

        getView(R.id.video).setLayoutParams(llp2);
        getView(R.id.vr).setLayoutParams(llp);

        GlideImageLoader2.loadImageSizedCrossFade(context, topic.getTopicImg(), R.drawable.default_load, img);

        // The cast to Object selects the loader overload that takes a generic source.
        GlideImageLoader2.loadImage(context, (Object) topic.getVrIcon(), (ImageView) getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) topic.getVedioIcon(), (ImageView) getView(R.id.video));

        // The topic jump carries only maintype, the title as name, and the url.
        setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setMaintype(topic.getPara().getType());
                jumpInfo.setName(topic.getTitle());
                jumpInfo.setUrl(topic.getPara().getItem().getUrl());
                handleJump(jumpInfo);
            }
        });
    }

    public void bindThemeCell(String json) {
        final Cell125 theme = JsonUtils.json2bean(json, Cell125.class);
        // The image is fixed at 226 x 188 design pixels. The cell is 230 wide with wrap-content
        // height (-2).
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(226), CommonUtils.scaleDesignPx(188));
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(230), -2);
        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout.LayoutParams llp4 = new LinearLayout.LayoutParams(-1, -2);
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

        GlideImageLoader2.loadImageSizedCrossFade(context, theme.getTopicImg(), R.drawable.default_load, img);

        GlideImageLoader2.loadImage(context, (Object) theme.getVrIcon(), (ImageView) getView(R.id.vr));
        GlideImageLoader2.loadImage(context, (Object) theme.getVideoIcon(), (ImageView) getView(R.id.video));

        setTextSizeById(R.id.name, 0, CommonUtils.scaleDesignPx(30))
                .setTextSizeById(R.id.content, 0, CommonUtils.scaleDesignPx(20))
                .setText(R.id.name, theme.getTheme())
                .setText(R.id.content, theme.getName())
                .setOnClickListener(R.id.cell125, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The theme jump carries only the item id and maintype.
                        JumpInfo jumpInfo = new JumpInfo();
                        jumpInfo.setId(theme.getPara().getItem().getId());
                        jumpInfo.setMaintype(theme.getPara().getType());
                        handleJump(jumpInfo);
                    }
                });
    }

    public void bindCallItem(String json) {
        final Cell53 call = JsonUtils.json2bean(json, Cell53.class);
        setText(R.id.name, call.getName())
                .setOnClickListener(R.id.call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call goes through the permission helper rather than starting a dial
                        // intent directly.
                        CommonUtils.callPhoneWithPermission(context,call.getPhone());
                    }
                });
    }

    public void bindHorizontalList(String json) {
        final Cell126 list = JsonUtils.json2bean(json, Cell126.class);
        RecyclerView recyclerView = getView(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the same list that is indexed below, so a click position maps
        // straight into list.getList().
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
}
