/*
 * Looks up ComplaintDetailActivity's four typed views and one plain view, and stores them in the
 * activity's fields; no click handling is bound here. unbind clears those fields and throws if it
 * is called a second time.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
    private ComplaintDetailActivity target;

    @UiThread
    public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
        // Binds against the window's decor view, so the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view found is not of the stated class.
        target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
        target.insertTime = Utils.findRequiredViewAsType(source, R.id.insertTime, "field 'insertTime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Bound as a plain View, because the activity only changes its visibility.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintDetailActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typename = null;
        target.insertTime = null;
        target.content = null;
        target.recycler = null;
        target.view = null;
    }
}
