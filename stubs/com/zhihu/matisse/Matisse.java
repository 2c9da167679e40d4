/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry here serves. Written from the app's
 * calls: from(activity).choose(types) starts a selection (see SelectionCreator), and
 * obtainPathResult turns the picker's result into file paths: shared content is copied into the
 * app's cache, a camera shot is taken from its file, at most maxSelectable paths are returned,
 * and with crop on each one is replaced by its cropped copy.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    static SelectionCreator last;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * The mediaTypeExclusive argument is ignored here; in Matisse it is passed on to the selection
     * and decides whether images and videos may be picked together in one pick.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return choose(mimeTypes);
    }

    /**
     * Matisse reads the paths from the result intent's extras; this stub rebuilds them from the
     * last SelectionCreator started and the picker's clip data or data URI, and gives an empty
     * list if no selection was started.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        SelectionCreator selection = last;
        if (selection == null) return paths;
        Context context = selection.activity().getApplicationContext();
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && selection.capturePath != null && new File(selection.capturePath).length() > 0) {
            paths.add(selection.capturePath);
        }
        for (Uri uri : uris) {
            if (paths.size() >= selection.maxSelectable) break;
            String path = toPath(context, uri);
            if (path != null) paths.add(path);
        }
        if (selection.enableCrop) {
            for (int i = 0; i < paths.size(); i++) paths.set(i, crop(context, paths.get(i), selection.cropStyle));
        }
        return paths;
    }

    private static String toPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = new File(context.getCacheDir(), "matisse_" + Integer.toHexString(uri.toString().hashCode()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private static String crop(Context context, String path, CropImageView.Style style) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= 1080) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) return path;
        boolean circle = style == CropImageView.Style.CIRCLE;
        File out = new File(context.getCacheDir(), "crop_" + Integer.toHexString(path.hashCode()) + (circle ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(out)) {
            CropImageView.crop(source, style).compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
