/*
 * Binds AddFriendsActivity's layout. Five views are stored in the activity's fields, and three
 * targets (the scan row, the contacts row and the account frame) get debounced listeners that call
 * the activity's onClick with the tapped view. unbind must run exactly once; it nulls the fields
 * and removes those three listeners.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddFriendsActivity_ViewBinding implements Unbinder {
    private AddFriendsActivity target;

    private View scanRevView;
    private View lxrRevView;
    private View lvnumberFrameView;

    @UiThread
    public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not the named
        // type, so every id here must exist in the inflated layout.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.scan_rev, "field 'scanRev' and method 'onClick'");
        target.scanRev = Utils.castView(view, R.id.scan_rev, "field 'scanRev'", RelativeLayout.class);
        scanRevView = view;
        // The debouncing listener ignores taps that arrive before a runnable it posts to the main
        // thread re-enables it, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lxr_rev, "field 'lxrRev' and method 'onClick'");
        target.lxrRev = Utils.castView(view, R.id.lxr_rev, "field 'lxrRev'", RelativeLayout.class);
        lxrRevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The xttj row and the account text view are fields only, and no listener is attached to
        // them here.
        target.xttjRev = Utils.findRequiredViewAsType(source, R.id.xttj_rev, "field 'xttjRev'", RelativeLayout.class);
        target.lvnumberTv = Utils.findRequiredViewAsType(source, R.id.lvnumber_tv, "field 'lvnumberTv'", TextView.class);
        // The account frame is a click target without a field, so only lvnumberFrameView keeps it
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.lvnumber_frame, "method 'onClick'");
        lvnumberFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.scanRev = null;
        target.lxrRev = null;
        target.xttjRev = null;
        target.lvnumberTv = null;

        scanRevView.setOnClickListener(null);
        scanRevView = null;
        lxrRevView.setOnClickListener(null);
        lxrRevView = null;
        lvnumberFrameView.setOnClickListener(null);
        lvnumberFrameView = null;
    }
}
