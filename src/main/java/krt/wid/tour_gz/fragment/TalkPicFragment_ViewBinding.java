/*
 * Connects TalkPicFragment's recycler field to its view and clears that field again on unbind.
 */
package krt.wid.tour_gz.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TalkPicFragment_ViewBinding implements Unbinder {
    private TalkPicFragment target;

    @UiThread
    public TalkPicFragment_ViewBinding(TalkPicFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.recycler, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkPicFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
