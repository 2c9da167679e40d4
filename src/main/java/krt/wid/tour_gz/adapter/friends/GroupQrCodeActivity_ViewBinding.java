/*
 * Copies views from GroupQrCodeActivity's layout into the activity's fields and sends clicks on
 * the save and share buttons to the activity's onClick. unbind reverses this. The constructor must
 * run after the activity's content view is set, because every lookup fails if its id is missing.
 * unbind may run only once: it uses the held target to detect repeat calls.
 */
package krt.wid.tour_gz.adapter.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings are already cleared, and unbind checks for
     * that.
     */
    private GroupQrCodeActivity target;

    /**
     * The two clickable views are kept separately so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View saveQrCodeView;
    private View shareQrCodeView;

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present
        // somewhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type, so layout changes surface at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
        target.groupQrCode = Utils.findRequiredViewAsType(source, R.id.groupQrCode, "field 'groupQrCode'", ImageView.class);
        target.groupImg = Utils.findRequiredViewAsType(source, R.id.groupImg, "field 'groupImg'", ImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
        View view;
        // The view is looked up once and then cast, so the same instance fills the field and
        // carries the listener.
        view = Utils.findRequiredView(source, R.id.saveQrcode, "field 'saveQrcode' and method 'onClick'");
        target.saveQrcode = Utils.castView(view, R.id.saveQrcode, "field 'saveQrcode'", TextView.class);
        saveQrCodeView = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so one tap on save
        // cannot trigger several saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Save and share both call the same onClick and pass the clicked view.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareQrCode, "field 'shareQrCode' and method 'onClick'");
        target.shareQrCode = Utils.castView(view, R.id.shareQrCode, "field 'shareQrCode'", TextView.class);
        shareQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.qrCodeLine = Utils.findRequiredViewAsType(source, R.id.qrCode_line, "field 'qrCodeLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQrCodeActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.groupQrCode = null;
        target.groupImg = null;
        target.groupName = null;
        target.saveQrcode = null;
        target.shareQrCode = null;
        target.qrCodeLine = null;

        // Removes the anonymous listeners, which hold the activity through target.
        saveQrCodeView.setOnClickListener(null);
        saveQrCodeView = null;
        shareQrCodeView.setOnClickListener(null);
        shareQrCodeView = null;
    }
}
