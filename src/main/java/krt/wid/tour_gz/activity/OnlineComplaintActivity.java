/*
 * Lets the user write a complaint or an opinion, attach up to nine images from the gallery or
 * camera, and post it to the server. The launching intent supplies the title and enterType, and
 * the title bar's save button calls submit. submit checks the text, uploads any attached images
 * first, then sends the text, the comma-joined upload results, the type, the token and the user's
 * phone. The inner adapter keeps a "placeholder" string as an add-image tile. Tapping that tile
 * opens the picker with request code 105, and onActivityResult replaces the adapter data with the
 * result.
 */
package krt.wid.tour_gz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.manager.TitleManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.support.annotation.Nullable;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.functions.Consumer;
import unnamed.ServerConfig;
import unnamed.PickerImageEngine;
import unnamed.ImageUploader;
import unnamed.ToastUtil;

public class OnlineComplaintActivity extends BaseActivity{


    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.content)
    EditText content;

    private PickedImageAdapter adapter;

    /**
     * Sent as the type parameter, and also chooses the input hint and the empty-text toast.
     * Defaults to 1 when the intent carries no enterType.
     */
    private int enterType = 1; //1投诉  其他为意见

    @Override
    public int bindLayout() {
        return R.layout.activity_onlinecomplaint;
    }

    @Override
    public void initView() {

        TitleManager titleManager = new TitleManager(this);
        titleManager.addText(getIntent().getStringExtra("title"),R.color.color_333333)
        .setSaveButton("保存", view -> submit());

        enterType = getIntent().getIntExtra("enterType",1);
        if(enterType == 1) {
            content.setHint("请输入您的投诉内容");
        }else{
            content.setHint("请输入您的意见内容");
        }

        // Four columns; since the adapter holds at most nine cells, the grid needs at most three
        // rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Passing null leaves the base class with an empty list, which the constructor fills with
        // the add tile, so the grid starts as a single cell.
        adapter = new PickedImageAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    /*提交投诉信息*/
    private void submit() {
        if(TextUtils.isEmpty(content.getText().toString())){
            if(enterType == 1) {
                ToastUtil.showToast(this, "请先输入投诉内容");
            }else{
                ToastUtil.showToast(this, "请先输入意见内容");
            }
            return;
        }

        // More than one entry means at least one real image. With fewer than nine picks the list
        // ends with the placeholder, so two entries are one image plus the tile. A single entry
        // can only be the tile.
        if(adapter.getData().size() > 1) {
            /**多张图片，逗号分割*/
            List<String> uris = new ArrayList<>(adapter.getData());
            if(uris.contains("placeholder")) {
                uris.remove("placeholder");
            }
            new ImageUploader().upload(this, spUtil.getToken(), "image", uris, new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> list) {
                    // Joins the returned strings with commas, so [a, b, c] becomes "a,b,c".
                    StringBuilder builder = new StringBuilder(list.get(0));
                    for (int i = 1; i < list.size(); i++) {
                        builder.append(",").append(list.get(i));
                    }
                    submitComplaint(builder.toString());
                }
            });
        } else {
            // With no images attached the pic parameter is sent as an empty string.
            submitComplaint("");
        }
    }

    /**
     * Posts the form, where s is the comma-joined pic value. On success it shows a confirmation
     * and closes the screen. Otherwise it shows the server's message and keeps the form open for
     * another attempt.
     */
    private void submitComplaint(String s) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("complaintsInsert"))
                .params("contents",content.getText().toString())
                .params("pic",s)
                .params("type",""+enterType)
                .params("token",spUtil.getToken())
                .params("phone",spUtil.getUserInfo().getUserVo().getPhone())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result result = response.body();
                        if(result.isSuccess()){
                            ToastUtil.showToast(OnlineComplaintActivity.this,"保存成功");
                            finish();
                        }else{
                            ToastUtil.showToast(OnlineComplaintActivity.this,result.msg);
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }


    /**
     * Grid adapter over image file paths, in which the literal "placeholder" marks the add tile.
     * Its overrides keep the tile at the end whenever fewer than nine images are held.
     */
    class PickedImageAdapter extends BaseQuickAdapter<String,MViewHolder> {

        public PickedImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_child_img,data);

            if(mData.isEmpty()){
                mData.add("placeholder");
            }
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            // Replaces all earlier picks rather than appending to them. Picking 3 images gives
            // [p1, p2, p3, placeholder]; picking 9 gives nine paths and no tile.
            super.setNewData(data);

            if(mData.size()<9) {
                mData.add("placeholder");
            }
        }

        @Override
        public void remove(int position) {
            // If the list was full (nine images, no tile), removing one leaves eight. The tile is
            // then appended and announced with notifyItemInserted at the last position.
            super.remove(position);

            if(!mData.contains("placeholder")) {
                mData.add("placeholder");
                notifyItemInserted(mData.size() - 1);
            }
        }

        @SuppressLint("CheckResult")
        @Override
        protected void convert(MViewHolder helper, String item) {
            loadImage(helper, item);
        }

        @SuppressLint("CheckResult")
        protected void loadImage(MViewHolder helper, String path){
            if(!path.equals("placeholder")) {
                Glide.with(mContext).load(new File(path)).into(((ImageView) helper.getView(R.id.img)));
                helper.setVisible(R.id.delete,true).setOnClickListener(R.id.delete,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at click time rather than at bind time, so
                        // the right item is removed even after earlier removals have shifted the
                        // list.
                        PickedImageAdapter.this.remove(helper.getLayoutPosition());
                    }
                });
            }else{
                helper.setImageResource(R.id.img, R.mipmap.p04_01).setVisible(R.id.delete,false);
            }

            RxPermissions rxPermissions = new RxPermissions(OnlineComplaintActivity.this);

            RxView.clicks(helper.getView(R.id.img)).compose(
                    rxPermissions.ensure(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean result) throws Exception {
                    if(result) {
                        if(path.equals("placeholder")) {
                            // maxSelectable(9) matches the nine-image cap the adapter keeps, and
                            // request code 105 is the one onActivityResult checks for.
                            Matisse.from((Activity) mContext)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .showSingleMediaType(false)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                                    .maxSelectable(9)
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(1)
                                    .imageEngine(new PickerImageEngine())
                                    .forResult(105);
                        }
                    }else{
                        Toast.makeText(mContext, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick that returns RESULT_OK replaces the grid; a cancelled pick leaves the
        // current images in place.
        if(requestCode == 105 && resultCode == RESULT_OK) {
            adapter.setNewData(Matisse.obtainPathResult(data));
        }
    }
}
