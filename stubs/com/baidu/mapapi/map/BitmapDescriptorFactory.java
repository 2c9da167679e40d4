package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory (not the SDK). A view is measured at
 * its own size and drawn into a bitmap; a resource is decoded with the context that
 * SDKInitializer was given.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    /**
     * Null when SDKInitializer has no context yet or the resource is no bitmap.
     */
    public static BitmapDescriptor fromResource(int resId) {
        Context context = SDKInitializer.getContext();
        Bitmap bitmap = context == null ? null : BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
