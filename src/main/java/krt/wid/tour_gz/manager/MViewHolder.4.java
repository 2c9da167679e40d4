package krt.wid.tour_gz.manager;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;
import com.willy.ratingbar.BaseRatingBar;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.SettingActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.coupon.MyCouponActivity;
import krt.wid.tour_gz.activity.friends.MyQrcodeCardActivity;
import krt.wid.tour_gz.activity.friends.TagActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.activity.goods.ShopCartActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.mine.EditMyAddressActivity;
import krt.wid.tour_gz.activity.mine.MyCollectActivity;
import krt.wid.tour_gz.activity.mine.MyEvaluateActivity;
import krt.wid.tour_gz.activity.mine.MyOrderActivity;
import krt.wid.tour_gz.activity.mine.MyTalkActivity;
import krt.wid.tour_gz.activity.mine.PersonalDataActivity;
import krt.wid.tour_gz.activity.mine.UserAddressActivity;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.bean.cell.Cell38;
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
import krt.wid.tour_gz.bean.cell.Cell9;
import unnamed.GlideManager;
import unnamed.ViewClicks;
import unnamed.PermissionRequester;
import unnamed.ResultConsumer;
import unnamed.ServerConfig;
import unnamed.GlideImageLoader2;
import unnamed.BuyNowHelper;
import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.ScreenUtil2;
import unnamed.SpanFormatter;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * Binds one JSON-described cell to this row's views. Each bind method parses its own bean type
 * from the string. context and userManager must be set before any bind or click handler runs.
 */
public class MViewHolder extends BaseViewHolder {
    private int currentPage = 0;
    private ActionListener listener;
    private Context context;
    private AppPreferences userManager;

    /**
     * Callback carrying an action string and the row position.
     */
    public interface ActionListener {
        void onAction(String action, int position);
    }

    /**
     * Each click branches on the para type string: a phone call behind a permission check, the
     * shop cart, or a login-gated list of account screens.
     */
    public void bindCell9(String json) {
        final Cell9 cell = JsonUtils.parseObject(json, Cell9.class);
        loadImage(R.id.more, cell.getMoreImg())
                .loadImage(R.id.icon, cell.getImg())
                .setText(R.id.title, cell.getName())
                .setOnClickListener(R.id.cell9, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The para type must be non-null. Every branch below calls equals or
                        // switch on it, and either throws on null.
                        if (cell.getPara().getType().equals("ContactCustomerService")) {
                            // The context must be a FragmentActivity here, or this cast throws
                            // ClassCastException.
                            PermissionRequester permissionRequester = new PermissionRequester((FragmentActivity) context);
                            ViewClicks.clicks(getView(R.id.cell9))
                                    .compose(permissionRequester.ensure(new String[]{Manifest.permission.CALL_PHONE}))
                                    .subscribe(new ResultConsumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            // The permission stream emits a Boolean: true when
                                            // CALL_PHONE is granted, false otherwise.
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
                            context.startActivity(new Intent(context, ShopCartActivity.class));
                        } else {
                            // Every type except customer service and shop cart requires a login.
                            // Without one, the click opens the login screen instead.
                            if (!userManager.isLogin()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                // Types not listed fall through without any action.
                                switch (cell.getPara().getType()) {
                                    case "queryLyMyFreind"://我的好友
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
                                                        // The token is read before the user is cleared, so
                                                        // the logout broadcast still carries the token of
                                                        // the session being ended.
                                                        String token = userManager.getToken2();
                                                        userManager.saveUser("");
                                                        // Listeners of action.login receive the old token in
                                                        // the "token" extra.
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

    /**
     * Opens the order list when logged in, otherwise the login screen.
     */
    public void bindCell65(String json) {
        final Cell65 cell = JsonUtils.parseObject(json, Cell65.class);
        loadImage(R.id.more, cell.getMoreImg())
                .setText(R.id.seller_name, cell.getName())
                .setText(R.id.info, cell.getInfo())
                .setOnClickListener(R.id.cell65, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches pass the cell name as "title", including the login screen.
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
                        JumpInfo info = new JumpInfo();
                        info.setMaintype(cell.getPara().getType());
                        // typekey and code come from the item, while maintype and type both take
                        // the same para type.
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
        // Width fills the parent. Height is the design value 395 passed through
        // CommonUtils.scaleDesignPx.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.scaleDesignPx(395));
        getView(R.id.img).setLayoutParams(layoutParams);
        // default_load is the image option used while the picture loads.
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
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", cell.getPara().getItem().getUrl()));
                    }
                });
    }

    /**
     * Header with a background image, then either the login button or the profile, depending on
     * state.
     */
    public void bindCell70(String json) {
        final Cell70 cell = JsonUtils.parseObject(json, Cell70.class);
        // Height is screen width × 9 / 16. Multiplying before dividing keeps precision; 1080 gives
        // 9720 / 16 = 607 after integer division. The context must be an Activity or the cast
        // throws.
        getView(R.id.img).getLayoutParams().height = ScreenUtil2.getScreenWidth((Activity) context) * 9 / 16;
        GlideManager.with(context)
                .load(cell.getBackgroundImg())
                .priority(Priority.NORMAL)
                .into((ImageView) getView(R.id.img));
        // Only the exact string "0" shows the login button and hides the profile views. Any other
        // state shows the profile. setGone(id, true) makes a view visible, false removes it.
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
            // default_load is the placeholder while the avatar loads.
            GlideImageLoader2.loadWithPlaceholder(context, cell.getProfilePicture(), R.drawable.default_load, (ImageView) getView(R.id.icon));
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
        // Height is screen width × 11 / 16; 1080 gives 11880 / 16 = 742. The context must be an
        // Activity.
        getView(R.id.img_weather).getLayoutParams().height = ScreenUtil2.getScreenWidth((Activity) context) * 11 / 16;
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

    /**
     * Review row: user info, text, then either a photo list or a single video thumbnail, and a
     * star rating.
     */
    public void bindCell76(String json) {
        final Cell76 cell = JsonUtils.parseObject(json, Cell76.class);
        loadImageWithPlaceholder(R.id.user_icon, cell.getUserInfo_photo())
                .setText(R.id.user_name, cell.getUserInfo_name())
                .setText(R.id.good_name, cell.getGoods_spec())
                .setText(R.id.time, cell.getInsertTime())
                .setText(R.id.content, cell.getEvaluate_info())
                .setGone(R.id.content, !cell.getEvaluate_info().equals(""))
                .setGone(R.id.recycler, !cell.getEvaluate_photos().isEmpty())
                .setGone(R.id.thumb_layout, false);
        // Photos take precedence. The video thumbnail appears only when there are no photos and
        // video_url is non-empty. With neither, both areas stay hidden.
        if (cell.getEvaluate_photos().isEmpty() && !cell.getVideo_url().equals("")) {
            loadImageWithOption(R.id.thumb, cell.getVideo_img(), R.drawable.default_load)
                    .setGone(R.id.thumb_layout, true)
                    .setOnClickListener(R.id.thumb, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // If the TBS player cannot be used on this device, the click does
                            // nothing.
                            if (TbsVideo.canUseTbsPlayer(context)) {
                                TbsVideo.openVideo(context, cell.getVideo_url());
                            }
                        }
                    });
        } else if (!cell.getEvaluate_photos().isEmpty()) {
            bindEvaluatePhotos(cell);
        }
        ((BaseRatingBar) getView(R.id.rating)).setRating(Float.valueOf(cell.getDescription_evaluate()));
    }

    /**
     * Address row with delete, edit and set-as-default actions. Changes are announced with the
     * action.address broadcast.
     */
    public void bindCell38(final String json) {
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
                                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("deleteReceivingAddressById"))
                                                .params("token", userManager.getToken2())
                                                .params("id", cell.getPara().getItem().getId())
                                                .execute(new MCallBack<Result<Object>>((Activity) context) {
                                                    @Override
                                                    public void onSuccess(Response<Result<Object>> response) {

                                                    }
                                                });
                                        // This broadcast goes out as soon as the delete request is
                                        // queued. It does not wait for the server's reply, so
                                        // listeners get it whatever the outcome.
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.address"));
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
                                    .headers("token", userManager.getToken2())
                                    .params("id", cell.getPara().getItem().getId())
                                    .params("default_val", cell.getPara().getItem().getDefault_val())
                                    .execute(new JsonCallback<Result<Object>>() {
                                        @Override
                                        public void onSuccess(Response<Result<Object>> response) {
                                            Result<Object> result = response.body();
                                            // On success, listeners of action.address reload the
                                            // list. On failure, the server's msg is shown as a
                                            // toast.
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
        // Builds the threshold label from the two amounts, e.g. order amount 100 and coupon amount
        // 20 give "满100元减20元".
        setText(R.id.amount_coupon, "满" + cell.getCoupon_order_amount() + "元减" + cell.getCoupon_amount() + "元")
                .setText(R.id.time_coupon, "有效期:" + cell.getCoupon_begin_time() + "至" + cell.getCoupon_end_time())
                .setText(R.id.name_coupon, cell.getCoupon_name())
                .setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    /**
     * Goods row with buy-now, open-detail and cancel-collection actions.
     */
    public void bindCell79(String json) {
        final Cell79 cell = JsonUtils.parseObject(json, Cell79.class);
        loadImage(R.id.img, cell.getImg())
                .setText(R.id.name, cell.getName())
                .setText(R.id.title, cell.getTitle())
                .setText(R.id.store_price, SpanFormatter.formatPriceTag("￥" + cell.getStore_price() + "起"))
                .setText(R.id.goods_price, "￥" + cell.getGoods_price() + "起")
                .setOnClickListener(R.id.buynow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userManager.isLogin()) {
                            // Buy-now reads from para1, while the detail and collection clicks use
                            // para.
                            new BuyNowHelper(context, cell.getPara1().getItem().getGooditem()).show();
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                })
                .setOnClickListener(R.id.constraint, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        // The collection request is sent with type "1" and state1 "0".
                        // action.collect is broadcast only when the server reports success.
                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertZhlyCollection"))
                                .params("id", cell.getPara().getItem().getId())
                                .params("type", "1")
                                .params("state1", "0")
                                .params("token", userManager.getToken2())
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
}
