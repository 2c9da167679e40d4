/*
 * Lets the user attach up to nine local photos to an order evaluation and submit it. A four-column
 * grid shows the chosen images followed by a "placeholder" entry drawn as the add cell. Tapping
 * that cell, once storage and camera permissions are granted, opens the Matisse picker with
 * request code 105, and onActivityResult replaces the grid's list with the picked paths. When the
 * host AddEvaluateActivity calls onSubmit, the real paths are uploaded and their URLs joined with
 * commas. submitEvaluate then posts the URLs with the text and score; on success it broadcasts
 * "action.talk" and asks the close listener to close.
 */
package krt.wid.tour_gz.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.goods.AddEvaluateActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageUploader;
import unnamed.PickerImageEngine;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.support.annotation.Nullable;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.functions.Consumer;

public class TalkPicFragment extends BaseFragment implements AddEvaluateActivity.OnSubmitListener {

    /**
     * Set by TalkPicFragment_ViewBinding from R.id.recycler; it is null before binding and after
     * unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private PicAdapter adapter;
    /**
     * Set by the host and may stay null; a successful submit then only shows the toast and sends
     * the broadcast.
     */
    private AddEvaluateActivity.OnCloseListener listener;
    public void setListener(AddEvaluateActivity.OnCloseListener listener){
        this.listener=listener;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_talk_pic;
    }

    @Override
    protected void initView(View view) {
        // Four cells per row, so the at most nine cells fill rows of 4, 4 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Passing null starts the adapter on an empty list, so its constructor adds only the add
        // cell.
        adapter = new PicAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the code bindImage launches the picker with. The picked paths replace the whole
        // list rather than being appended, so picking again discards the earlier selection;
        // cancelled or other results leave the grid unchanged.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK)
            adapter.setNewData(Matisse.obtainPathResult(data));
    }

    @Override
    protected void loadData() {
        // Registering here makes the activity's submit action call this fragment's onSubmit; under
        // any other host, onSubmit is never wired up.
        if (getActivity() instanceof AddEvaluateActivity)
            ((AddEvaluateActivity) getActivity()).setSubmitListener(this);
    }

    /**
     * Posts a moment with exactly nine image fields. The list is padded in place, so the caller's
     * list grows: two paths become those two plus seven empty strings, sent as img3..img9. On
     * success it finishes the activity and broadcasts "action.talk".
     */
    private void submitMoments(List<String> paths, String description, String address) {
        // the request always carries img1..img9, so pad with empty entries
        if (paths.size() < 9){
            for (int i = paths.size(); i <9 ; i++) {
                paths.add("");
            }
        }
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertMoments"))
                .params("krtNo", spUtil.getUserInfo()
                        .getUserVo().getKrtNo())
                .params("description", description)
                .params("address", address)
                .params("lat", mApp.getLatitude())
                .params("lng", mApp.getLongitude())
                .params("img1", paths.get(0))
                .params("img2", paths.get(1))
                .params("img3", paths.get(2))
                .params("img4", paths.get(3))
                .params("img5", paths.get(4))
                .params("img6", paths.get(5))
                .params("img7", paths.get(6))
                .params("img8", paths.get(7))
                .params("img9", paths.get(8))
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        if (response.body().isSuccess()) {
                            ToastUtil.showToast(mContext,"发布成功");
                            getActivity().finish();
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.talk"));
                        }
                    }
                });
    }

    @Override
    public void onSubmit(final String id, final String content, final float score) {
        // a single entry means only the "add" placeholder is shown
        if (TextUtils.isEmpty(content) && adapter.getData().size() == 1) {
            Toast.makeText(mContext, "评价内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> data = new ArrayList<>(adapter.getData());
        // data is a copy of the adapter's list, so the add cell is left out of the upload but
        // stays in the grid.
        if (data.contains("placeholder")) {
            data.remove("placeholder");
        }
        // With only the add cell in the grid, no upload runs and the photo and video fields go out
        // empty.
        if (data.size() == 0)
            submitEvaluate(String.valueOf(id), content, String.valueOf(score), "", "", "");
        else{
            // All picked paths go to the uploader at once, and their URLs come back together in
            // one callback.
            new ImageUploader().upload(mContext, spUtil.getToken(), "image", data, new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(List<String> strings) {
                    // Builds a comma-separated list: URLs u1, u2 and u3 give "u1,u2,u3", and a
                    // single URL is sent as it is.
                    String path = strings.get(0);
                    for (int i = 1; i < strings.size(); i++) {
                        path += ","+strings.get(i);
                    }
                    // The score is sent as float text, so 4.0f becomes "4.0"; the video fields
                    // stay empty on this photo path.
                    submitEvaluate(String.valueOf(id), content, String.valueOf(score), path, "", "");
                }
            });
        }
    }

    /**
     * Posts the evaluation for order id. On success it toasts, broadcasts "action.talk" and calls
     * the close listener if one is set; otherwise it shows the server's message.
     */
    private void submitEvaluate(String id, String evaluate_info, String description_evaluate, String evaluate_photos, String video_url, String video_img) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertEvaluateOrder"))
                .params("id", id)
                .params("evaluate_info", evaluate_info)
                .params("description_evaluate", description_evaluate)
                .params("evaluate_photos", evaluate_photos)
                .params("video_url", video_url)
                .params("video_img", video_img)
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(mContext, "发布成功!");
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.talk"));
                            if(listener!=null)
                                listener.onClose();
                        }else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }

    /**
     * Holds at most nine photos and ends with one "placeholder" entry whenever fewer than nine are
     * present; bindImage draws that entry as the add cell.
     */
    @SuppressLint("CheckResult")
    class PicAdapter extends BaseQuickAdapter<String, MViewHolder> {

        public PicAdapter(@Nullable List<String> data) {
            super(R.layout.item_child_img, data);
            if (mData.isEmpty()) {
                mData.add("placeholder");
            }
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            super.setNewData(data);
            // Nine photos get no add cell, which matches maxSelectable(9); three photos become
            // four entries, the last being the add cell.
            if (mData.size() < 9) {
                mData.add("placeholder");
            }
        }

        @Override
        protected void convert(MViewHolder helper, String item) {
            bindImage(helper, item);
        }

        @Override
        public void remove(int position) {
            // Removing from a full list of nine leaves eight photos and no add cell, so one is
            // appended and its insertion announced. Otherwise the existing add cell stays at the
            // end.
            super.remove(position);
            if (!mData.contains("placeholder")) {
                mData.add("placeholder");
                notifyItemInserted(mData.size() - 1);
            }
        }

        @SuppressLint("CheckResult")
        protected void bindImage(final MViewHolder holder, final String path) {
            // Photos load from their local file path; the add cell instead shows the add icon and
            // hides the delete button.
            if (!path.equals("placeholder")) {
                Glide.with(mContext)
                        .load(new File(path)).into((ImageView) holder.getView(R.id.img));
                holder.setVisible(R.id.delete, true).setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the holder's position at click time, so the right row is removed
                        // even after earlier rows have shifted.
                        remove(holder.getLayoutPosition());
                    }
                });
            } else {
                holder.setImageResource(R.id.img, R.mipmap.image_add_nor)
                        .setVisible(R.id.delete, false);
            }
            // Every tap, on a photo or on the add cell, goes through the permission request, but
            // only a tap on the add cell opens the picker. A new subscription is made each time
            // the cell is bound.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            RxView.clicks(holder.getView(R.id.img))
                    .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // The picker allows nine picks, matching the grid's cap, and can
                                // also take a photo with the camera; the result returns through
                                // onActivityResult with code 105.
                                if (path.equals("placeholder"))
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
                            } else {
                                Toast.makeText(mContext, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
