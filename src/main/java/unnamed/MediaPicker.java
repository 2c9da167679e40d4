/*
 * Drives a grid of picked media: image items, an add-image tile while the list is not full, and
 * one video slot that is always the last item. Tapping an add tile requests runtime permissions,
 * then opens the image picker or a recording dialog. As the dialog's listener, this class passes
 * the finished recording path to an optional listener and puts the video's thumbnail into the last
 * slot. Delete taps rework the list so the add tile and video slot stay in place, and updateItems
 * rebuilds the list from outside. The RecyclerView's context must be a BaseActivity, since it is
 * cast to that and to FragmentActivity.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.buyflow.SelectImgBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.view.RecordDialog;

public class MediaPicker implements RecordDialog.OnRecordFinishListener {
    /**
     * Item types used throughout: 0 image, 1 recorded video, 2 add-image tile, 3 add-video tile.
     * The last element is always the video slot (type 1 or 3), and a type 2 tile, when present,
     * sits just before it.
     */
    private List<SelectImgBean> items = new ArrayList<>();
    private SelectImgAdapter adapter;
    RecyclerView recyclerView;
    private String[] imageUrls = {"https://img.example/group1/M00/00/C6/05XcSFllj4-AZvHnAAIJtAAJGKo905.jpg",
            "https://img.example/group1/M00/00/C6/05XcSFllj4-AZvHnAAIJtAAJGKo905.jpg"};
    private Context context;
    private RecordDialog recordDialog;
    private int spanCount;
    /**
     * Passed to Matisse forResult in pickImages, so the host activity receives it as the request
     * code of the picker result.
     */
    public int maxSelectable;
    private OnPathSelectedListener listener;

    public interface OnPathSelectedListener {
        void onRecordFinished(String path);
    }

    public MediaPicker(RecyclerView recyclerView, int maxSelectable) {
        // Defaults to four columns.
        this(recyclerView, 4, maxSelectable);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MediaPicker setOnPathListener(OnPathSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public MediaPicker(RecyclerView recyclerView, int spanCount, int maxSelectable) {
        this.recyclerView = recyclerView;
        context = recyclerView.getContext();
        this.spanCount = spanCount;
        this.maxSelectable = maxSelectable;
        // Runs last because it needs recyclerView, context and spanCount already set.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Starting list: the add-image tile followed by the add-video tile, with no media yet.
        items.add(new SelectImgBean(R.mipmap.addevaimg, 2));
        items.add(new SelectImgBean(R.mipmap.addevavideo, 3));

        final GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new SelectImgAdapter(items);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two add tiles react to a tap; image and video items match no case.
                switch (items.get(position).getType()) {
                    case 2:
                        ((BaseActivity) context).hideInput();
                        pickImages();
                        break;

                    case 3:
                        ((BaseActivity) context).hideInput();
                        recordVideo();
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete) {
                    // Reads the adapter's own list so the edits below change what the grid shows.
                    List<SelectImgBean> data = MediaPicker.this.adapter.getData();
                    switch (data.get(position).getType()) {
                        case 0:
                            // If the item before the video slot is the add tile, the list is not
                            // full and the image is simply removed. Otherwise it holds five
                            // images: with size 6, deleting index 4 turns that item into the add
                            // tile, while deleting index 1 removes it and inserts the tile at
                            // index 4, just before the video slot.
                            if (data.get(data.size() - 2).getType() == 2) {
                                data.remove(position);
                            } else {
                                if (position == data.size() - 2) {
                                    data.set(position, new SelectImgBean(R.mipmap.addevaimg, 2));
                                } else {
                                    data.remove(position);
                                    data.add(data.size() - 1, new SelectImgBean(R.mipmap.addevaimg, 2));
                                }
                            }
                            break;

                        case 1:
                            // Deleting the video resets the last slot to the add-video tile.
                            data.set(data.size() - 1, new SelectImgBean(R.mipmap.addevavideo, 3));
                            break;

                        default:
                            break;
                    }
                    // A full refresh is used because a removal and an insert can shift several
                    // positions at once.
                    MediaPicker.this.adapter.notifyDataSetChanged();
                }
            }
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRecordFinished(String path) {
        // The listener receives the raw file path before the thumbnail is built.
        if (listener != null)
            listener.onRecordFinished(path);
        // createVideoThumbnail returns null when the file cannot be decoded, in which case the
        // slot is given a null path.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
        // Writes into the last item, relying on the rule that it is always the video slot, and
        // turns it into a type 1 item.
        adapter.getData().get(adapter.getData().size() - 1).setPath(bitmap);
        adapter.getData().get(adapter.getData().size() - 1).setType(1);
        adapter.notifyDataSetChanged();
    }

    class SelectImgAdapter extends BaseQuickAdapter<SelectImgBean, MViewHolder> {
        public SelectImgAdapter(@Nullable List<SelectImgBean> data) {
            super(R.layout.item_select_img, data);
        }

        @Override
        protected void convert(MViewHolder helper, SelectImgBean item) {
            bindItem(helper, item);
        }

        /**
         * Media items are cropped and show their delete button; add tiles are stretched with
         * FIT_XY and hide it.
         */
        protected void bindItem(MViewHolder holder, SelectImgBean bean) {
            ImageView imageView = holder.getView(krt.wid.mylibs.R.id.img);
            switch (bean.getType()) {
                case 0:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.setVisible(R.id.delete, true);
                    break;

                case 1:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.setVisible(R.id.delete, true);
                    break;

                case 2:
                case 3:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.setVisible(R.id.delete, false);
                    break;
            }
            // Registered on every item so delete taps reach the child click listener; on add tiles
            // the button is hidden.
            holder.addOnClickListener(R.id.delete);
            // getPath may hold a URL, a Bitmap or a resource id; all of these go through
            // ImageLoadUtil except a type 3 item holding a Bitmap, which is set directly.
            if (bean.getType() != 3)
                ImageLoadUtil.loadImage(mContext, bean.getPath(), imageView);
            else if (bean.getPath() instanceof Bitmap) {
                imageView.setImageBitmap((Bitmap) bean.getPath());
            } else {
                ImageLoadUtil.loadImage(mContext, bean.getPath(), imageView);
            }
        }
    }

    private void pickImages() {
        // Both storage read and camera are requested because the picker also offers capture.
        RxPermissionHelper.getInstance().requestPermissions((FragmentActivity) context,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new RxPermissionHelper.PermissionResultListener() {
                    @Override
                    public void onResult(boolean isPass) {
                        if (isPass) {
                            // Allows up to five JPEG, PNG, BMP or WEBP images with numbered
                            // selection and camera capture through the given file provider
                            // authority.
                            Matisse.from((Activity) context)
                                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(
                                            new CaptureStrategy(true,
                                                    "krt.wid.tour_ja.fileprovider"))
                                    .maxSelectable(5)
                                    .gridExpectedSize(context.getResources()
                                            .getDimensionPixelSize(
                                                    krt.wid.http.R.dimen.grid_expected_size))
                                    .spanCount(1)
                                    .imageEngine(new PickerImageEngine())
                                    .forResult(maxSelectable);
                        } else {
                            ToastUtil.showToast(context, "您没有授权该权限，请在设置中打开授权!");
                        }
                    }
                });
    }

    private void recordVideo() {
        RxPermissionHelper.getInstance().requestPermissions((FragmentActivity) context,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new RxPermissionHelper.PermissionResultListener() {
                    @Override
                    public void onResult(boolean isPass) {
                        if (isPass) {
                            // The dialog is created once and reused on later taps; the listener is
                            // set again on each show.
                            if (recordDialog == null)
                                recordDialog = new RecordDialog();
                            recordDialog.setListener(MediaPicker.this);
                            recordDialog.show(((BaseActivity) context).getSupportFragmentManager(),
                                    "RecordDialog");
                        } else {
                            ToastUtil.showToast(context, "您没有授权该权限，请在设置中打开授权!");
                        }
                    }
                });
    }

    public void updateItems(List<String> imageUrls, String videoPath) {
        // Saved before the list is cleared so an existing video or empty video tile survives when
        // no new videoPath is given.
        SelectImgBean videoImg = adapter.getData().get(adapter.getData().size() - 1);
        items.clear();
        for (String url : imageUrls) {
            SelectImgBean bean = new SelectImgBean(url, 0);
            items.add(bean);
        }
        // Exactly five URLs means the grid is full, so no add tile; three URLs give three images,
        // the add tile and the video slot, five items in all.
        if (imageUrls.size() != 5)
            items.add(new SelectImgBean(R.mipmap.addevaimg, 2));
        // A null or empty path keeps the saved slot; otherwise a fresh thumbnail item replaces it.
        if (videoPath != null && !videoPath.equals("")) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
            items.add(new SelectImgBean(bitmap, 1));
        } else {
            items.add(videoImg);
        }
        adapter.setNewData(items);
    }
}
