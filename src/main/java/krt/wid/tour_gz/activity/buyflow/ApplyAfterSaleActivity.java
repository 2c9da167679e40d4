/*
 * Shows an after-sale return form for one purchased goods line, identified by the "ggid" intent
 * extra. initView wires the submit button and image grid, then loadApplyInfo fetches the goods and
 * the reason list; fillApplyInfo fills the goods view, count stepper, refund amount and reason
 * adapter. The reason popup records selectedIndex, and the image grid holds picked file paths plus
 * a trailing "placeholder" add tile that onActivityResult refills. Submitting first uploads the
 * images through ImageUploader, then posts their returned list as JSON with the count and reason
 * id; on success it opens the order list, broadcasts "action.order" and finishes. saleService
 * stays null until loading succeeds, and that gates both submit and the reason popup.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.order.OrderActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.buyflow.ApplySaleService;
import krt.wid.tour_gz.bean.buyflow.GoodsInfo;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;
import krt.wid.tour_gz.view.AddAndSubButton;
import krt.wid.tour_gz.view.OrderLayout;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.support.annotation.Nullable;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.functions.Consumer;
import unnamed.ServerConfig;
import unnamed.ScreenUtil;
import unnamed.PickerImageEngine;
import unnamed.ImageUploader;
import unnamed.DividerItemDecoration;
import unnamed.ToastUtil;
import unnamed.JsonUtils;
import android.support.v7.app.AlertDialog;

/**
 * @Description: 申请售后
 */
public class ApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.orderlayout)
    OrderLayout orderlayout;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.retreat_count)
    TextView retreatCount;
    @BindView(R.id.num_btn)
    AddAndSubButton numBtn;
    @BindView(R.id.tkje)
    TextView tkje;
    @BindView(R.id.tksm)
    EditText tksm;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.discount)
    TextView discount;

    /**
     * Created anew on every showReasonPopup call; kept in a field so the item click listener and
     * onDestroy can dismiss the current one.
     */
    private PopupWindow popupWindow;
    private RecyclerView reasonRecycler;
    /**
     * Built once in fillApplyInfo from the server reason list and reused by every popup, so the
     * selected flag on its items persists between openings.
     */
    private ReasonAdapter reasonAdapter;
    private PickedImageAdapter imageAdapter;
    private ApplySaleService saleService;
    /**
     * Position of the chosen reason in saleService's reason list, or -1 when none is chosen;
     * submitReturn reads the reason id through it.
     */
    private int selectedIndex = -1;
    private TextView clearView;

    //退货数量
    private int returnCount = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_applyaftersale;
    }

    @Override
    public void initView() {
        // The submit button does nothing until loadApplyInfo has set saleService.
        new TitleManager(this).addText("申请售后")
                .setSaveTextColor(R.color.color_fd4442)
                .setSaveButton("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 提交申请售后 -- 上传图片
                        if (saleService != null) {
                            uploadImagesAndSubmit();
                        }
                    }
                });
        // The load is asynchronous; the grid setup below does not depend on its result.
        loadApplyInfo();
        // A null list gives the adapter an empty one, to which its constructor adds the
        // placeholder, so the grid starts with only the add tile.
        imageAdapter = new PickedImageAdapter(null);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(imageAdapter);
    }

    // 提交审核上传图片
    private void uploadImagesAndSubmit() {
        // The reason is checked before the images, and nothing is uploaded while either is
        // missing.
        if (selectedIndex == -1) {
            ToastUtil.showToast(this, "请选择退款原因");
            return;
        }
        // The string "placeholder" marks the trailing add-image tile, not a file. It is removed
        // from a copy of the adapter's list, so it is never uploaded as a path and the grid
        // keeps it.
        List<String> images = new ArrayList<>(imageAdapter.getData());
        if (images.contains("placeholder")) {
            images.remove("placeholder");
        }
        if (images.size() == 0) {
            ToastUtil.showToast(this, "请至少上传一张凭证");
            return;
        }
        // Upload happens first because the submit needs the server-side image list; the list given
        // to the callback is turned into JSON text for returnPhotos.
        new ImageUploader().upload(this,
                spUtil.getToken(), "image", images, new ImageUploader.UploadCallback() {
                    @Override
                    public void onUploaded(List<String> data) {
                        submitReturn(JsonUtils.toJson(data));
                    }
                });
    }

    /**
     * Precondition: selectedIndex is a valid index into saleService's reason list, which
     * uploadImagesAndSubmit ensures, since reasonAdapter wraps that same list. returnGoodsLogId
     * uses the same ggid extra as loadApplyInfo.
     */
    private void submitReturn(String photos) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertReturnGoods"))
                .headers("token", spUtil.getToken())
                .params("returnGoodsLogId", getIntent().getStringExtra("ggid"))
                .params("returnContent", tksm.getText().toString())
                .params("returnPhotos", photos)
                .params("returnGoodsCount", "" + returnCount)
                .params("returnReasonId", saleService.getReasonList().get(selectedIndex).getId())
                .execute(new MCallBack<Result<Object>>(this) {

                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        // On failure only the server message is shown, and the form stays filled
                        // so the user can retry.
                        if (result.isSuccess()) {

                            new AlertDialog.Builder(ApplyAfterSaleActivity.this)
                                    .setTitle("提示")
                                    .setMessage("提交成功,平台承诺将在5个工作日内完成售后工作," +
                                            "谢谢合作!")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // After confirmation it opens the order list with
                                            // state "-1", broadcasts "action.order" so any
                                            // receiver registered for it can refresh, and closes
                                            // this form.
                                            Intent intent = new Intent(ApplyAfterSaleActivity.this, OrderActivity.class)
                                                    .putExtra("name", "申请退款")
                                                    .putExtra("state","-1");
                                            startActivity(intent);
                                            LocalBroadcastManager.getInstance(ApplyAfterSaleActivity.this)
                                                    .sendBroadcast(new Intent("action.order"));
                                            finish();
                                        }
                                    })
                                    .show();


                        } else {

                            ToastUtil.showToast(ApplyAfterSaleActivity.this, result.msg);
                        }
                    }
                });
    }

    private void loadApplyInfo() {
        // The response carries the goods info and the list of refund reasons for this ggid.
        OkGo.<Result<ApplySaleService>>post(ServerConfig.apiUrl("applySaleService"))
                .headers("token", spUtil.getToken())
                .params("ggid", getIntent().getStringExtra("ggid"))
                .execute(new MCallBack<Result<ApplySaleService>>(this) {
                    @Override
                    public void onSuccess(Response<Result<ApplySaleService>> response) {
                        Result<ApplySaleService> result = response.body();
                        if (result.isSuccess()) {
                            // From here on submit and the reason popup are enabled.
                            saleService = result.data;
                            fillApplyInfo();
                        } else {
                            ToastUtil.showToast(ApplyAfterSaleActivity.this, result.msg);
                        }
                    }
                });
    }

    private void fillApplyInfo() {
        if (saleService != null) {
            //填充商品内容
            List<GoodsInfo> data = new ArrayList<>();
            // OrderLayout takes a list, so the single goods item is wrapped in a one-element list.
            data.add(saleService.getGoodsInfo());
            orderlayout.setData(data, false, 1, new OrderLayout.OnGoodsInfoListener() {
                @Override
                public void onGoodsInfoClick(GoodsInfo goodsInfo) {

                }
            });

            //设置最多能退几件
            numBtn.setCountAndMax(1, Integer.valueOf(saleService.getGoodsInfo().getGoodsCount())).setListener(new AddAndSubButton.OnCountChangeListener() {
                @Override
                public void onCountChanged(int count) {
                    // Refund is unit price times count minus the per-goods preferential,
                    // subtracted once whatever the count; price "30.0", count 2, preferential 5
                    // gives 55.0, shown as "￥55.0". Double.valueOf throws if the price string is
                    // not numeric.
                    double money = Double.valueOf(saleService.getGoodsInfo().getGoodsPrice()) * count - saleService.getGoodsInfo().getEveryGoodsPreferential();
                    tkje.setText("￥" + money);
                    returnCount = count;
                    orderlayout.setCount(count);
                }
            });

            // Same formula for count 1, the starting count given to the stepper above.
            double money = Double.valueOf(saleService.getGoodsInfo().getGoodsPrice()) * 1 - saleService.getGoodsInfo().getEveryGoodsPreferential();
            tkje.setText("￥" + money);

            //可以退几件商品
            retreatCount.setText("最多可退" + saleService.getGoodsInfo().getGoodsCount() + "件");


            //优惠金额
            discount.setText("优惠￥" + saleService.getGoodsInfo().getEveryGoodsPreferential() + ",不退还优惠金额");

            // The adapter is only attached to a list when the popup first opens.
            reasonAdapter = new ReasonAdapter(saleService.getReasonList());


            // Matches the stepper's starting count; before loading finishes returnCount is still
            // 0.
            returnCount = 1;

        }
    }

    @OnClick(R.id.tkyy_rel)
    @Override
    protected void onClick(View v) {
        // Only the reason row is bound to this handler.
        switch (v.getId()) {
            case R.id.tkyy_rel:
                // 退款原因列表
                if (saleService != null) {
                    showReasonPopup();
                }
                break;
        }
    }

    private void showReasonPopup() {
        // Each opening inflates a fresh sheet, list and divider, so decorations do not pile up on
        // one RecyclerView.
        View reasonView = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet, null);
        reasonRecycler = reasonView.findViewById(R.id.recycler);
        reasonRecycler.setLayoutManager(new LinearLayoutManager(this));
        reasonRecycler.setAdapter(reasonAdapter);
        reasonRecycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_divider1));
        clearView = reasonView.findViewById(R.id.clear);
        // Height is two fifths of the screen; a 2000 px tall screen gives an 800 px sheet.
        popupWindow = new PopupWindow(reasonView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(this) * 2 / 5);
        // A background drawable together with outside-touchable lets a tap outside the sheet close
        // it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_applyaftersale, null);
        //设置弹出窗体显示的位置
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity; the dismiss listener restores 1, so every way of
        // closing (clear button, outside tap, choosing a reason) undoes the dim.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Tapping the already chosen reason only closes the sheet; otherwise the previous item's
        // flag is cleared and redrawn, the new one is marked, the label updated and the index
        // saved. The listener is set again on each opening.
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApplySaleService.ReasonListBean item = (ApplySaleService.ReasonListBean) adapter.getItem(position);
                if (selectedIndex == position) {
                    popupWindow.dismiss();
                } else {
                    if (selectedIndex != -1) {
                        ((ApplySaleService.ReasonListBean) adapter.getData().get(selectedIndex)).setState(false);
                        reasonAdapter.notifyItemChanged(selectedIndex);
                    }
                    item.setState(true);
                    reason.setText(item.getReason());
                    reasonAdapter.notifyItemChanged(position);
                    selectedIndex = position;
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A sheet still showing is closed so its window is not left attached once the activity is
        // destroyed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * One row per reason; the item's state flag drives the selected look of the row's image view.
     */
    class ReasonAdapter extends BaseQuickAdapter<ApplySaleService.ReasonListBean, MViewHolder> {

        public ReasonAdapter(@Nullable List<ApplySaleService.ReasonListBean> data) {
            super(R.layout.item_bottomsheet, data);
        }

        @Override
        protected void convert(MViewHolder helper, ApplySaleService.ReasonListBean item) {
            helper.setText(R.id.title, item.getReason());
            helper.getView(R.id.img).setSelected(item.isState());
        }


    }

    /**
     * Items are picked file paths plus the "placeholder" marker for the add tile. The constructor
     * adds the tile to an empty start, setNewData appends it when fewer than five items arrive,
     * and remove re-adds it when missing, so deleting one of five picks brings the tile back.
     */
    class PickedImageAdapter extends BaseQuickAdapter<String, MViewHolder> {

        public PickedImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_child_img, data);
            if (mData.isEmpty()) {
                mData.add("placeholder");
            }
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            super.setNewData(data);
            // Three picked paths give four tiles; five give five tiles and no add tile.
            if (mData.size() < 5) {
                mData.add("placeholder");
            }
        }

        @Override
        public void remove(int position) {
            super.remove(position);
            // The appended tile needs its own insert notice, since the removal notice covers only
            // the deleted item.
            if (!mData.contains("placeholder")) {
                mData.add("placeholder");
                notifyItemInserted(mData.size() - 1);
            }
        }

        @Override
        protected void convert(final MViewHolder helper, String item) {
            renderImage(helper, item);
        }

        /**
         * A real path loads from its file through Glide and shows a delete button; the placeholder
         * shows the add icon with delete hidden. Every tile's image click first requests storage
         * and camera permission, and only the placeholder then opens the picker.
         */
        protected void renderImage(final MViewHolder holder, final String path) {
            if (!path.equals("placeholder")) {
                Glide.with(mContext)
                        .load(new File(path))
                        .into((ImageView) holder.getView(R.id.img));
                holder.setVisible(R.id.delete, true).setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is read at click time, so it stays right after
                        // earlier tiles were removed.
                        remove(holder.getLayoutPosition());
                    }
                });
            } else {
                holder.setImageResource(R.id.img, R.mipmap.addevaimg).setVisible(R.id.delete, false);
            }
            // Permission is requested on each click; a refusal shows a toast asking the user to
            // grant it in settings.
            final RxPermissions rxPermissions = new RxPermissions(ApplyAfterSaleActivity.this);
            RxView.clicks(holder.getView(R.id.img))
                    .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            grantPermission((Boolean) o);
                        }

                        public void grantPermission(Boolean granted) throws Exception {
                            if (granted) {
                                if (path.equals("placeholder")) {
                                    // Picker allows only JPEG, PNG, BMP and WEBP images, camera
                                    // capture and up to five picks; the result returns to
                                    // onActivityResult under request code 105.
                                    Matisse.from((Activity) mContext)
                                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
                                            .showSingleMediaType(true)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                                            .maxSelectable(5)
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(1)
                                            .imageEngine(new PickerImageEngine())
                                            .forResult(105);
                                }
                            } else {
                                Toast.makeText(mContext, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths replace the grid contents, so earlier picks are dropped, and the
        // placeholder is re-added when fewer than five; a cancelled pick leaves the grid
        // unchanged.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            List<String> images = Matisse.obtainPathResult(data);
            imageAdapter.setNewData(images);
        }
    }
}
