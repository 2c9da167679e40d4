/*
 * Lets the user write evaluations for the items of one order and publish them as a single batch.
 * initView builds the title bar with a publish button and the list, then loads the items for the
 * intent's "id" into the adapter. Media picked for an item come back in onActivityResult, keyed by
 * the item's position. On publish, each item gets a default text from its rating and its photos
 * and video are uploaded asynchronously. Each item's last upload callback calls submitEvaluates,
 * which sends the batch only once every item's uploadFinish flag is true, then broadcasts
 * "action.order" and closes.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.LoadingDialog;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.buyflow.NewAddEvaluateAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.buyflow.AddEvaluateBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.DividerItemDecoration;
import unnamed.JsonUtils;
import com.zhihu.matisse.Matisse;
import unnamed.ResultCallback;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.UploadDialogHelper;

public class NewAddEvaluateActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the live list of item beans; upload and submit work on that same list, so setters
     * called in upload callbacks change what is later serialized.
     */
    private NewAddEvaluateAdapter adapter;

    /**
     * Shown when an upload round starts and dismissed only in the batch submit's onSuccess
     * callback.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_newaddevalute;
    }

    @Override
    public void initView() {
        new TitleManager(this).addText("发表评价").setSaveButton("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle keeps a quick double tap from starting a second, overlapping upload
                // round on the same beans.
                if (!ClickThrottle.isFastClick()) {
                    uploadEvaluateMedia(adapter.getData());
                }
            }
        }).setSaveTextColor(R.color.product_color);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        loadingDialog = new LoadingDialog(this, "PacmanIndicator").setInfo("上传中...");
        loadingDialog.setCanceledOnTouchOutside(false);

        // Starts empty; loadEvaluateList fills it when the server answers.
        adapter = new NewAddEvaluateAdapter(null);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.shape_divider));

        loadEvaluateList();
    }

    private void loadEvaluateList() {
        // Posts the order id with the user token; on success the returned items replace the
        // adapter's data, otherwise the server message is toasted and the list stays as it was.
        OkGo.<Result<List<AddEvaluateBean>>>post(ServerConfig.apiUrl("evaluateOrderList"))
                .headers("token", spUtil.getToken())
                .params("id", getIntent().getStringExtra("id"))
                .execute(new MCallBack<Result<List<AddEvaluateBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<AddEvaluateBean>>> response) {
                        Result<List<AddEvaluateBean>> result = response.body();
                        if (result.isSuccess()) {
                            adapter.setNewData(result.data);
                        } else {
                            ToastUtil.showToast(NewAddEvaluateActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is the position of the item the media was picked for
        if (resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            List<AddEvaluateBean> items = adapter.getData();
            // items.get throws IndexOutOfBoundsException if the request code is not a position in
            // the current list.
            AddEvaluateBean item = items.get(requestCode);
            // The picked paths replace the item's whole photo path list rather than being appended
            // to it.
            item.setEvaluate_photos_path(paths);
            adapter.playVideo(requestCode);
        }
    }

    /**
     * Items without media are marked finished inside the loop, while items with media are marked
     * finished only in their upload callbacks. For example, with one item holding two photos and
     * one with nothing, the second is finished here, the call after the loop returns early, and
     * the first item's upload callback performs the submit.
     */
    private void uploadEvaluateMedia(final List<AddEvaluateBean> evaluates) {
        loadingDialog.show();

        for (int i = 0; i < evaluates.size(); i++) {
            final AddEvaluateBean evaluate = evaluates.get(i);
            // Reset first, so flags left true by an earlier failed round cannot let submit run
            // before this round's uploads complete.
            evaluate.setUploadFinish(false);
            // Fill in a default text matching the rating when none was written
            if (evaluate.getEvaluate_info() == null || TextUtils.isEmpty(evaluate.getEvaluate_info())) {
                // With no rating or a rating of 5 the very-satisfied text is used. A rating from 3
                // up to below 5, e.g. 4, gets the satisfied text, and anything else, e.g. 2 or 6,
                // gets the poor text. A non-numeric rating makes Float.valueOf throw
                // NumberFormatException.
                if (evaluate.getDescription_evaluate() != null && Float.valueOf(evaluate.getDescription_evaluate()) != 5) {
                    if (Float.valueOf(evaluate.getDescription_evaluate()) < 5 && Float.valueOf(evaluate.getDescription_evaluate()) >= 3) {
                        evaluate.setEvaluate_info("无话可说，让人满意的产品。");
                    } else {
                        evaluate.setEvaluate_info("差强人意，体验糟糕的产品。");
                    }
                } else {
                    evaluate.setEvaluate_info("无可挑剔，非常满意的产品。");
                }
            }

            if (evaluate.getEvaluate_photos_path() != null && !evaluate.getEvaluate_photos_path().isEmpty()) {
                // A non-empty video_local_url means a thumbnail was appended as the last photo
                // path by an earlier publish attempt, so that stale entry is dropped before a
                // fresh one is added below.
                if (!TextUtils.isEmpty(evaluate.getVideo_local_url())) {
                    evaluate.getEvaluate_photos_path().remove(evaluate.getEvaluate_photos_path().size() - 1);
                }

                // The video thumbnail is uploaded as the last image
                if (!TextUtils.isEmpty(evaluate.getVideo_local_path())) {
                    // The thumbnail joins the photo list so a single batch upload carries both;
                    // its path is also kept in video_local_url for the retry case above.
                    File file = CommonUtils.saveBitmapToFile(ThumbnailUtils.createVideoThumbnail(evaluate.getVideo_local_path(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                    evaluate.setVideo_local_url(file.getPath());
                    evaluate.getEvaluate_photos_path().add(file.getPath());
                }

                // The callback treats the last returned URL as the thumbnail whenever a video
                // exists, so it relies on the response listing URLs in the same order as the
                // uploaded files.
                UploadDialogHelper.<Result<List<String>>>builder(this)
                        .setUrl(ServerConfig.batchUploadUrl())
                        .setCompress(true)
                        .addParam("token", spUtil.getToken())
                        .addFileParams("files", evaluate.getEvaluate_photos_path())
                        .addParam("dir", "image")
                        .setShowProgress(false)
                        .execute(new ResultCallback<Result<List<String>>>() {
                            @Override
                            public void onResult(Result<List<String>> stringResult) {
                                // With no video every returned URL is a photo, so the item is
                                // complete after this single upload.
                                if (evaluate.getVideo_local_path() == null || evaluate.getVideo_local_path().isEmpty()) {
                                    evaluate.setUploadFinish(true);
                                    evaluate.setEvaluate_photos(stringResult.data);
                                    submitEvaluates(evaluates);
                                } else {
                                    List<String> photos = stringResult.data;
                                    // Example: two photos plus the thumbnail return three URLs;
                                    // the third becomes video_url and the first two become
                                    // evaluate_photos. The video file itself is then uploaded to
                                    // the "media" dir, and its returned string is stored as
                                    // video_path.
                                    String video_image = photos.remove(photos.size() - 1);
                                    evaluate.setEvaluate_photos(photos);
                                    evaluate.setVideo_url(video_image);

                                    UploadDialogHelper.<String>builder(NewAddEvaluateActivity.this)
                                            .setUrl(ServerConfig.uploadUrl())
                                            .addParam("token", spUtil.getToken())
                                            .setShowProgress(false)
                                            .addFileParams("file", Arrays.asList(evaluate.getVideo_local_path()))
                                            .addParam("dir", "media")
                                            .execute(new ResultCallback<String>() {
                                                @Override
                                                public void onResult(String stringResult) {
                                                    // Only after the video upload does the item count as
                                                    // finished, so the batch cannot be sent without the
                                                    // video path.
                                                    evaluate.setUploadFinish(true);
                                                    evaluate.setVideo_path(stringResult);
                                                    submitEvaluates(evaluates);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // An item without photos still gets an empty photo list set before it is
                // serialized.
                evaluate.setEvaluate_photos(new ArrayList<String>());

                if (!TextUtils.isEmpty(evaluate.getVideo_local_path())) {
                    File file = CommonUtils.saveBitmapToFile(ThumbnailUtils.createVideoThumbnail(evaluate.getVideo_local_path(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
                    // Without photos the thumbnail is uploaded alone first, and its URL becomes
                    // video_url before the video upload is chained.
                    UploadDialogHelper.<String>builder(this)
                            .setUrl(ServerConfig.uploadUrl())
                            .addParam("token", spUtil.getToken())
                            .setCompress(true)
                            .setShowProgress(false)
                            .addFileParams("file", Arrays.asList(file.getPath()))
                            .addParam("dir", "image")
                            .execute(new ResultCallback<String>() {
                                @Override
                                public void onResult(String stringResult) {
                                    evaluate.setVideo_url(stringResult);

                                    UploadDialogHelper.<String>builder(NewAddEvaluateActivity.this)
                                            .setUrl(ServerConfig.uploadUrl())
                                            .addParam("token", spUtil.getToken())
                                            .setShowProgress(false)
                                            .addFileParams("file", Arrays.asList(evaluate.getVideo_local_path()))
                                            .addParam("dir", "media")
                                            .execute(new ResultCallback<String>() {
                                                @Override
                                                public void onResult(String stringResult) {
                                                    evaluate.setUploadFinish(true);
                                                    evaluate.setVideo_path(stringResult);
                                                    submitEvaluates(evaluates);
                                                }
                                            });
                                }
                            });
                } else {
                    // An item with neither photos nor video needs no upload and is finished at
                    // once.
                    evaluate.setUploadFinish(true);
                }
            }
        }

        // Sends immediately when no item needed an upload, including an empty list. Otherwise it
        // returns early and the last upload callback does the submit.
        submitEvaluates(evaluates);
    }

    // Submits only once every item has finished uploading its media
    private void submitEvaluates(List<AddEvaluateBean> evaluates) {
        // Every upload callback calls in here; all but the one that completes the last item return
        // at this check.
        for (AddEvaluateBean evaluate : evaluates) {
            if (!evaluate.isUploadFinish()) {
                return;
            }
        }

        // Items are sent as one JSON string, carrying the photo and video URLs that the callbacks
        // wrote into the beans.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertEvaluateOrderBatch"))
                .params("token", spUtil.getToken())
                .params("evaluateListStr", JsonUtils.toJson(evaluates))
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        loadingDialog.dismiss();
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(NewAddEvaluateActivity.this, "发布成功!");
                            // Notifies receivers registered in this process for "action.order"
                            // before the screen closes.
                            LocalBroadcastManager.getInstance(NewAddEvaluateActivity.this).sendBroadcast(new Intent("action.order"));
                            finish();
                        } else {
                            // On failure the dialog is already dismissed and the screen stays
                            // open, so publishing can be retried; the flag reset and thumbnail
                            // removal above exist for that second round.
                            ToastUtil.showToast(NewAddEvaluateActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    protected void onClick(View v) {

    }
}
