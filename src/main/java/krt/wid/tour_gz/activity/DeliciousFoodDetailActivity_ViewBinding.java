/*
 * Looks up the title bar and the WebView of DeliciousFoodDetailActivity and assigns them to its
 * fields. unbind nulls both fields and throws if the bindings were already cleared.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DeliciousFoodDetailActivity_ViewBinding implements Unbinder {
    private DeliciousFoodDetailActivity target;

    @UiThread
    public DeliciousFoodDetailActivity_ViewBinding(DeliciousFoodDetailActivity target) {
        // Delegates with the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliciousFoodDetailActivity_ViewBinding(DeliciousFoodDetailActivity target, View source) {
        this.target = target;

        // Fails if R.id.title is absent or is not an MTitle.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliciousFoodDetailActivity target = this.target;
        // A null target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.web = null;
    }
}
