/*
 * Binds the single RecyclerView of DeliciousFoodListActivity into its field, and clears it on
 * unbind, which throws if it runs twice.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DeliciousFoodListActivity_ViewBinding implements Unbinder {
    private DeliciousFoodListActivity target;

    @UiThread
    public DeliciousFoodListActivity_ViewBinding(DeliciousFoodListActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliciousFoodListActivity_ViewBinding(DeliciousFoodListActivity target, View source) {
        this.target = target;

        // Fails if the layout lacks R.id.recycler or that view is not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliciousFoodListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
