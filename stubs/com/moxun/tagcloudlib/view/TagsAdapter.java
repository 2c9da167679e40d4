/*
 * Stand-in for TagsAdapter of TagCloudView (com.moxun.tagcloudlib.view), which no registry here
 * serves. Gives the tag views, their popularity (a higher value is shown in a darker theme colour)
 * and is told each tag's theme colour.
 */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    Runnable observer;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);

    public final void notifyDataSetChanged() {
        if (observer != null) observer.run();
    }
}
