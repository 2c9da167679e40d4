/*
 * Builds a screen for composing a short text post with either up to nine pictures or one recorded
 * video, then uploads the media and publishes the post. The adapter's list of strings holds the
 * whole state. It starts as the "video" and "img" placeholders. Recording swaps "img" for a
 * thumbnail path, and picking images drops "video" and appends file paths. Grid taps, submit and
 * the upload callbacks all branch on which placeholders remain. Uploads chain asynchronously:
 * files go first, their returned server values feed one insertMoments request, and success closes
 * the screen and sends the "action.talk" local broadcast.
 */
package krt.wid.tour_gz.activity.talk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.view.RecordDialog;

import android.support.annotation.Nullable;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import unnamed.PickerImageEngine;
import unnamed.ResultCallback;
import unnamed.RxPermissionHelper;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.UploadDialogHelper;

/**
 * Registers itself with RecordDialog through OnRecordFinishListener, so a finished recording comes
 * back as a file path in onRecordFinished.
 */
public class TalkActivity extends BaseActivity implements RecordDialog.OnRecordFinishListener {

    @BindView(R.id.location_layout)
    TextView mLocationLayout;
    @BindView(R.id.talkcontent)
    EditText content;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.parent)
    LinearLayout cardView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    PickedImageAdapter adapter;

    /**
     * Grid cell contents: the literals "video" and "img" are placeholders drawn as icons, and any
     * other string is a local file path. initView hands this list to the adapter, and the rest of
     * the class reads it through adapter.getData().
     */
    List<String> items = new ArrayList<>();
    /**
     * Place name returned by LocationViewActivity; it stays empty and is still sent as the address
     * when no place was chosen.
     */
    private String location = "";
    /**
     * Local path of the last recording, null until one finishes; it is played on tap, uploaded by
     * postVideo and deleted in onDestroy.
     */
    private String videoPath;
    /**
     * Created on first use and reused for later recordings.
     */
    private RecordDialog recordDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_talk;
    }

    @Override
    public void initView() {
        // Sizes are given in design pixels and scaled: the card is 670 wide with a 40 top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(670), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtils.scaleDesignPx(40);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        cardView.setLayoutParams(params);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Order matters: index 0 is "video" and index 1 is "img", because onRecordFinished
        // replaces index 1 and submit inspects indices 0 and 1.
        items.add("video");
        items.add("img");
        recyclerView.setAdapter(adapter = new PickedImageAdapter(items));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the video placeholder records. When index 0 is still "video" but index 1
                // is no longer "img", a recording exists and the list is [video, thumbnail], so
                // the tap plays the file. Any other tap opens the image picker; this covers the
                // "img" cell of the untouched list and every cell once images were added.
                if (TalkActivity.this.adapter.getData().get(position).equals("video")) {
                    recordVideo();
                } else if (TalkActivity.this.adapter.getData().get(0).equals("video") && !TalkActivity.this.adapter.getData().get(1).equals("img")) {
                    // the second slot holds the thumbnail of the recorded video
                    if (videoPath != null && TbsVideo.canUseTbsPlayer(TalkActivity.this)) {
                        // Nothing happens on tap when the TBS player cannot be used.
                        TbsVideo.openVideo(TalkActivity.this, videoPath);
                    }
                } else {
                    pickImages();
                }
            }
        });

    }

    @Override
    public void loadData() {

    }


    /**
     * Turns each string of the list into one item_child_img cell.
     */
    class PickedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindItem(helper, item);
        }

        public PickedImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_child_img, data);
        }

        protected void bindItem(BaseViewHolder holder, String item) {
            // Every bind makes the cell a 156 design-pixel square with a 16 bottom margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.scaleDesignPx(156), CommonUtils.scaleDesignPx(156));
            params.bottomMargin = CommonUtils.scaleDesignPx(16);
            holder.getView(R.id.parent).setLayoutParams(params);
            if ("img".equals(item)) {
                ((ImageView) holder.getView(R.id.img)).setImageResource(R.mipmap.p2_03);
            } else if ("video".equals(item)) {
                ((ImageView) holder.getView(R.id.img)).setImageResource(R.mipmap.p2_02);
            } else {
                // Any non-placeholder string is loaded as an image path; for a recording, this is
                // the thumbnail file.
                ImageLoadUtil.loadImage(mContext, item, holder.getView(R.id.img));
            }
        }
    }

    @OnClick({R.id.back, R.id.finish, R.id.location_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                // Quick repeated taps are dropped, so one post is not submitted twice.
                if (ClickThrottle.isFastClick()) {
                    break;
                }
                submit();

                break;
            case R.id.back:
                finish();
                break;
            case R.id.location_layout:
                // Request code 102 is matched in onActivityResult to read the chosen place.
                startActivityForResult(new Intent(this, LocationViewActivity.class), 102);
                break;
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void onRecordFinished(String videoFilePath) {
        videoPath = videoFilePath;
        // Extracting a frame and writing it to a file runs on the io scheduler. The list change is
        // applied on the main thread because it touches the adapter.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                // Any exception thrown in this block ends in the error consumer below, which shows
                // a failure toast.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFilePath, 2);
                e.onNext(CommonUtils.saveBitmapToFile(bitmap));
                bitmap.recycle();
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addVideoThumbnail((File) o);
                    }

                    public void addVideoThumbnail(File thumbnailFile) throws Exception {
                        // Index 1 is the "img" placeholder, or the previous thumbnail when
                        // recording again. Either way the list becomes [video, thumbnail path],
                        // the shape the tap handler and submit test for.
                        adapter.getData().remove(1);
                        adapter.getData().add(thumbnailFile.getPath());
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(TalkActivity.this, "视频缩略图生成失败!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Linear search for the "video" placeholder; returns -1 once it has been removed.
     */
    public int indexOfVideo() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("video".equals(adapter.getData().get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void pickImages() {
        // Counts real paths only. For example, ["img", a, b, c] gives 3 picked and 6 remaining,
        // which becomes the picker's maxSelectable.
        int picked = 0;
        for (String item : adapter.getData()) {
            if (!"video".equals(item) && !"img".equals(item)) {
                picked++;
            }
        }
        final int remaining = 9 - picked;
        if (remaining < 1) {
            Toast.makeText(TalkActivity.this, "最多只能选择9张图片!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Storage read and camera are both asked for because the picker also allows capturing a
        // photo.
        RxPermissionHelper.getInstance().requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, new RxPermissionHelper.PermissionResultListener() {
            @Override
            public void onResult(boolean allAuthorized) {
                if (allAuthorized) {
                    // The picker's result arrives in onActivityResult under request code 105.
                    Matisse.from(TalkActivity.this).choose(MimeType.ofImage()).countable(true).showSingleMediaType(false).capture(true).captureStrategy(
                            new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider")).maxSelectable(remaining).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(1).imageEngine(new PickerImageEngine()).forResult(105);
                } else {
                    Toast.makeText(TalkActivity.this, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void recordVideo() {
        // Camera and microphone must both be granted before the dialog opens; a denial only shows
        // a toast.
        RxPermissionHelper.getInstance().requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO}, new RxPermissionHelper.PermissionResultListener() {
            @Override
            public void onResult(boolean allAuthorized) {
                if (allAuthorized) {
                    if (recordDialog == null) {
                        recordDialog = new RecordDialog();
                    }
                    // The listener is set on every show so the reused dialog reports to this
                    // activity.
                    recordDialog.setListener(TalkActivity.this);
                    recordDialog.show(getSupportFragmentManager(), "RecordDialog");
                } else {
                    Toast.makeText(TalkActivity.this, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void submit() {

        // [video, img] means no media, so a text-only post goes through publishImages with an
        // empty list. [video, thumbnail] posts the video. A leading "img" means paths follow the
        // placeholder, so index 0 is skipped. A list starting with a path came from a nine-image
        // pick that replaced everything, so all entries are uploaded.
        if (adapter.getData().get(0).equals("video")) {
            if (adapter.getData().get(1).equals("img")) {
                if (TextUtils.isEmpty(content.getText().toString())) {
                    Toast.makeText(TalkActivity.this, "说说内容不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    publishImages(new ArrayList<String>());
                }
            } else {
                postVideo();
            }
        } else if (adapter.getData().get(0).equals("img")) {
            uploadMedia(false);
        } else {
            uploadMedia(true);
        }
    }

    /**
     * Text is checked before any upload. On code 0 the server's list of stored image values goes
     * to publishImages; any other code shows the server message.
     */
    private void uploadMedia(boolean uploadAll) {
        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(TalkActivity.this, "说说内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        // without uploadAll the first entry is the "img" placeholder and is skipped
        UploadDialogHelper.<Result<List<String>>>builder(this)
                .setUrl(ServerConfig.batchUploadUrl())
                .setShowProgress(true)
                .addFileParams("files", uploadAll ? adapter.getData() : adapter.getData().subList(1, adapter.getData().size()))
                .addParam("token", spUtil.getToken())
                .addParam("dir", "image")
                .execute(new ResultCallback<Result<List<String>>>() {
                    @Override
                    public void onResult(Result<List<String>> model) {
                        if (model.code == 0) {
                            publishImages(model.data);
                        } else {
                            ToastUtil.showToast(TalkActivity.this, model.msg);
                        }
                    }
                });
    }

    /**
     * Runs three requests in strict order: thumbnail upload, video upload, then the post. Each
     * waits for the previous one because the post needs both returned values. A nonzero code stops
     * the chain with the server message.
     */
    private void postVideo() {
        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(TalkActivity.this, "说说内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }

        UploadDialogHelper.<Result<String>>builder(this)
                .setUrl(ServerConfig.uploadUrl())
                .addParam("dir", "image")
                .setShowProgress(true)
                .addFileParams("file", Arrays.asList(adapter.getData().get(1)))
                .addParam("token", spUtil.getToken())
                .execute(new ResultCallback<Result<String>>() {
                    @Override
                    public void onResult(final Result<String> ret1) {
                        if (ret1.code != 0) {
                            ToastUtil.showToast(TalkActivity.this, ret1.msg);
                            return;
                        }
                        // This second upload sends the recorded file itself under "media", without
                        // a progress setting.
                        UploadDialogHelper.<Result<String>>builder(TalkActivity.this)
                                .setUrl(ServerConfig.uploadUrl())
                                .addParam("dir", "media")
                                .addFileParams("file", Arrays.asList(videoPath))
                                .addParam("token", spUtil.getToken())
                                .execute(new ResultCallback<Result<String>>() {
                                    @Override
                                    public void onResult(Result<String> ret2) {
                                        if (ret2.code != 0) {
                                            ToastUtil.showToast(TalkActivity.this, ret2.msg);
                                            return;
                                        }

                                        // ret1.data becomes videoImg and ret2.data becomes
                                        // videoUrl.
                                        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertMoments"))
                                                .params("krtNo", spUtil.getUserInfo().getUserVo().getKrtNo())
                                                .params("description", content.getText().toString())
                                                .params("address", location)
                                                .params("lat", mApp.getLatitude())
                                                .params("lng", mApp.getLongitude())
                                                .params("videoImg", ret1.data)
                                                .params("videoUrl", ret2.data)
                                                .params("token", spUtil.getToken())
                                                .execute(new JsonCallback<Result<Object>>() {
                                                    @Override
                                                    public void onSuccess(Response<Result<Object>> response) {
                                                        // Only a successful body acts; otherwise the screen
                                                        // stays open with no message from this callback.
                                                        if (response.body().isSuccess()) {
                                                            ToastUtil.showToast(TalkActivity.this, "发布成功");
                                                            TalkActivity.this.finish();
                                                            // finish() only schedules the close, so the activity
                                                            // is still usable as the context for the broadcast.
                                                            LocalBroadcastManager.getInstance(TalkActivity.this).sendBroadcast(new Intent("action.talk"));
                                                        }
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Pads the given list in place. For example, 3 uploaded values get 6 empty strings appended;
     * with more than nine, only the first nine are sent.
     */
    private void publishImages(List<String> items) {
        // the request always carries nine image slots
        if (items.size() < 9) {
            for (int i = items.size(); i < 9; i++) {
                items.add("");
            }
        }
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertMoments"))
                .params("krtNo", spUtil.getUserInfo().getUserVo().getKrtNo())
                .params("description", content.getText().toString())
                .params("address", location)
                .params("lat", mApp.getLatitude())
                .params("lng", mApp.getLongitude())
                .params("img1", items.get(0))
                .params("img2", items.get(1))
                .params("img3", items.get(2))
                .params("img4", items.get(3))
                .params("img5", items.get(4))
                .params("img6", items.get(5))
                .params("img7", items.get(6))
                .params("img8", items.get(7))
                .params("img9", items.get(8))
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        if (response.body().isSuccess()) {
                            ToastUtil.showToast(TalkActivity.this, "发布成功");
                            TalkActivity.this.finish();
                            LocalBroadcastManager.getInstance(TalkActivity.this).sendBroadcast(new Intent("action.talk"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as leaving the picker without choosing, changes nothing. The
        // location branch does not check resultCode.
        if (data != null) {
            switch (requestCode) {
                case 102:
                    location = data.getStringExtra("name");
                    mLocationLayout.setText(data.getStringExtra("name"));
                    break;
                case 105:
                    if (resultCode == Activity.RESULT_OK) {
                        // Adding images removes the "video" placeholder, so recording is no longer
                        // offered and the list starts with "img".
                        if (indexOfVideo() != -1) {
                            adapter.getData().remove(indexOfVideo());
                            adapter.notifyDataSetChanged();
                        }
                        // Nine can only come back when none were picked before, since
                        // maxSelectable is the remaining count. Replacing the list then also drops
                        // the "img" placeholder, which leaves no cell for adding more. Fewer paths
                        // are appended after the placeholder.
                        if (Matisse.obtainPathResult(data).size() == 9) {
                            adapter.setNewData(Matisse.obtainPathResult(data));
                        } else {
                            adapter.addData(Matisse.obtainPathResult(data));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorded file is removed whenever the screen is destroyed, whether or not it was
        // posted.
        deleteVideoFile();
    }

    private void deleteVideoFile() {
        // Nothing was recorded, so there is nothing to delete; the delete result itself is
        // ignored.
        if (videoPath == null) {
            return;
        }
        File videoFile = new File(videoPath);
        if (videoFile == null || !videoFile.exists()) {
            return;
        }
        videoFile.delete();
    }
}
