/*
 * Lets the user record one video for an order evaluation and submit it. Tapping add asks for
 * camera and microphone permission and then shows a RecordDialog. When the dialog reports a
 * finished recording, its path is kept and a thumbnail is made and shown. On submit the thumbnail
 * is saved to a file and uploaded, the video is uploaded, and once the video URL arrives
 * submitEvaluate posts the text, score and both URLs. onDestroy deletes the local recording and
 * the thumbnail file.
 */
package krt.wid.tour_gz.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;

import java.io.File;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.goods.AddEvaluateActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.view.RecordDialog;

import unnamed.CommonUtils;
import unnamed.ImageUploader;
import unnamed.RxPermissionHelper;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class TalkVideoFragment extends BaseFragment implements AddEvaluateActivity.OnSubmitListener, RecordDialog.OnRecordFinishListener {
    /**
     * Set by TalkVideoFragment_ViewBinding, which also routes taps on thumb to playVideo and taps
     * on add_img to add.
     */
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.playIv)
    ImageView play;
    @BindView(R.id.add_img)
    ImageView add_img;
    private RecordDialog recordDialog;
    /**
     * Local path of the latest recording; null until onRecordFinished runs.
     */
    private String videoPath;
    /**
     * Filled in by the upload callbacks. They start empty, so the requests send empty strings for
     * anything not uploaded.
     */
    private String videoImg = "", videoUrl = "";
    private ImageUploader uploader;
    private AddEvaluateActivity.OnCloseListener listener;
    /**
     * Null until a recording yields a thumbnail; onSubmit treats a non-null value as the sign that
     * there is something to send.
     */
    private Bitmap thumbBitmap;
    private File imageFile;

    public void setListener(AddEvaluateActivity.OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_talk_video;
    }

    @Override
    protected void initView(View view) {
        uploader = new ImageUploader();
    }

    @Override
    protected void loadData() {
        if (getActivity() instanceof AddEvaluateActivity) {
            ((AddEvaluateActivity) getActivity()).setSubmitListener(this);
        }
    }

    @OnClick(R.id.add_img)
    public void add() {
        RxPermissionHelper.getInstance().requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO}, new RxPermissionHelper.PermissionResultListener() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // The dialog is made once and reused, and its listener is set again before
                    // each show.
                    if (recordDialog == null)
                        recordDialog = new RecordDialog();
                    recordDialog.setListener(TalkVideoFragment.this);
                    recordDialog.show(getChildFragmentManager(), "RecordDialog");
                } else
                    Toast.makeText(mContext, "您没有授权该权限，请在设置中打开授权!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a moment with the current videoImg and videoUrl, so it sends whatever the uploads have
     * stored by then. On success it finishes the activity and broadcasts "action.talk".
     */
    private void submitMoments(String description, String address) {
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertMoments"))
                .params("krtNo", spUtil.getUserInfo()
                        .getUserVo().getKrtNo())
                .params("description", description)
                .params("address", address)
                .params("lat", mApp.getLatitude())
                .params("lng", mApp.getLongitude())
                .params("videoImg", videoImg)
                .params("videoUrl", videoUrl)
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

    @OnClick(R.id.thumb)
    void playVideo() {
        // Does nothing until a recording exists, or when the TBS player cannot be used.
        if (videoPath != null && TbsVideo.canUseTbsPlayer(mContext)) {
            TbsVideo.openVideo(mContext, videoPath);
        }
    }

    @Override
    public void onRecordFinished(String path) {
        // A new recording replaces the previous path and thumbnail.
        videoPath = path;
        thumb.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        // The thumbnail can be null, and onSubmit then treats the recording as having no
        // thumbnail.
        thumbBitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        thumb.setImageBitmap(thumbBitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thumbnail's pixels are freed along with the fragment, which outlives its view.
        if (thumbBitmap != null)
            thumbBitmap.recycle();
        // Both the recording and the saved thumbnail are local files removed when the fragment goes.
        deleteImageFile();
        deleteVideoFile();
    }

    private void deleteImageFile() {
        // Only onSubmit saves a thumbnail file, so before a submit there is nothing to delete.
        if (imageFile != null && imageFile.exists()) {
            imageFile.delete();
        }
    }

    private void deleteVideoFile() {
        // Nothing was recorded, so there is no file to delete.
        if (videoPath == null) {
            return;
        }
        File videoFile = new File(videoPath);
        if (videoFile != null && videoFile.exists()) {
            videoFile.delete();
        }
    }

    @Override
    public void onSubmit(final String id, final String content, final float score) {
        if (TextUtils.isEmpty(content) && thumbBitmap == null) {
            Toast.makeText(mContext, "评价内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (thumbBitmap != null) {
            // The bitmap is written to a file because uploadPath takes a path. imageFile is kept
            // so onDestroy can delete it.
            imageFile = CommonUtils.saveBitmapToFile(thumbBitmap);
            // This upload is not awaited. videoImg is set in its own callback, and submitEvaluate
            // sends whatever videoImg holds when the video upload finishes.
            uploader.upload(mContext, spUtil.getToken(), "image", imageFile.getPath(), new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(String url) {
                    videoImg = url;
                }
            }, false);
        }
        // With no recording, the text alone is sent, with empty video fields.
        if (videoPath == null) {
            submitEvaluate(id, content, score);
            return;
        }
        File file = new File(videoPath);
        // the evaluation is sent once the video upload has finished
        if (file.exists())
            uploader.upload(mContext, spUtil.getToken(), "media", file.getPath(), new ImageUploader.UploadCallback() {
                @Override
                public void onUploaded(String url) {
                    videoUrl = url;
                    submitEvaluate(id, content, score);
                }
            }, true);
    }

    /**
     * Sends the score as float text, so 4.5f gives "4.5", and always sends an empty photo list.
     * Success toasts, broadcasts "action.talk" and closes through the listener if one is set;
     * failure shows the server's message.
     */
    private void submitEvaluate(String id, String evaluate_info, float description_evaluate) {
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertEvaluateOrder"))
                .params("id", id)
                .params("evaluate_info", evaluate_info)
                .params("description_evaluate", description_evaluate + "")
                .params("evaluate_photos", "")
                .params("video_url", videoUrl)
                .params("video_img", videoImg)
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(mContext, "发布成功!");
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.talk"));
                            if (listener != null)
                                listener.onClose();
                        } else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }
}
