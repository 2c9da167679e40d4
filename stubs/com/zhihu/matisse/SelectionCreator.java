/*
 * Stand-in for SelectionCreator of Matisse (com.zhihu.matisse), which no registry here serves.
 * Collects the options of one pick and starts it. The system's own picker (and, with capture on
 * and a working FileProvider, the camera) stands in for Matisse's grid, so the grid's settings
 * (countable, single media type, grid size, span, orientation, original) and the image engine are
 * kept but not used; the chosen items come back to the caller's onActivityResult.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    boolean countable;
    boolean showSingleMediaType;
    boolean capture;
    boolean enableCrop;
    CropImageView.Style cropStyle = CropImageView.Style.RECTANGLE;
    CaptureStrategy captureStrategy;
    int maxSelectable = 1;
    int gridExpectedSize;
    int orientation;
    int spanCount;
    boolean originalEnable;
    ImageEngine imageEngine;
    String capturePath;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    /** With crop on, each picture comes back as its cropped copy (see CropImageView). */
    public SelectionCreator enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public SelectionCreator cropStyle(CropImageView.Style style) {
        this.cropStyle = style;
        this.enableCrop = true;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.toString();
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent chooser = Intent.createChooser(pick, null);
        capturePath = null;
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            try {
                if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
                    File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    Uri uri = FileProvider.getUriForFile(activity, captureStrategy.authority, out);
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                    capturePath = out.getAbsolutePath();
                }
            } catch (IllegalArgumentException noProvider) {
                // the authority has no FileProvider for this folder: offer the picker alone
            }
        }
        Matisse.last = this;
        activity.startActivityForResult(chooser, requestCode);
    }

    Activity activity() {
        return activity;
    }
}
