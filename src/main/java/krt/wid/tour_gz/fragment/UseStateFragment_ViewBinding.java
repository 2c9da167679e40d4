/*
 * Connects `UseStateFragment` to its layout by assigning its RecyclerView field from the view with
 * id recycler. `unbind` clears that field and drops the fragment reference. It can only succeed
 * once, because a second call finds the target already null and throws.
 */
package krt.wid.tour_gz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UseStateFragment_ViewBinding implements Unbinder {
    private UseStateFragment target;

    @UiThread
    public UseStateFragment_ViewBinding(UseStateFragment target, View source) {
        this.target = target;

        // Butter Knife's `findRequiredViewAsType` throws if the id is missing or the view is not a
        // RecyclerView, so the layout must contain it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseStateFragment target = this.target;
        // Throws on a second unbind because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
