/*
 * Wires UseNoticeDialog to its layout: it assigns the bg card and the content WebView, and sends
 * clicks on the refuse, agree and info views to the dialog's onClick. Each clickable view is kept
 * in a field so unbind can detach its listener. The dialog's content view must already be set,
 * since the single-argument constructor searches the window's decor view.
 */
package krt.wid.tour_gz.view.yearcard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UseNoticeDialog_ViewBinding implements Unbinder {
    private UseNoticeDialog target;

    private View refuseView;
    private View agereeView;
    private View infoView;

    @UiThread
    public UseNoticeDialog_ViewBinding(UseNoticeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseNoticeDialog_ViewBinding(final UseNoticeDialog target, View source) {
        this.target = target;

        View view;
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", CardView.class);
        // The WebView is looked up under R.id.content and stored in the contentTv field.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", WebView.class);
        view = Utils.findRequiredView(source, R.id.refuse, "method 'onClick'");
        refuseView = view;
        // All three buttons get a debouncing listener that forwards to onClick, where the view id
        // picks the action; quick repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ageree, "method 'onClick'");
        agereeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info, "method 'onClick'");
        infoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UseNoticeDialog target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.contentTv = null;

        // Each listener is removed before its view reference is dropped, so later clicks no longer
        // reach the dialog.
        refuseView.setOnClickListener(null);
        refuseView = null;
        agereeView.setOnClickListener(null);
        agereeView = null;
        infoView.setOnClickListener(null);
        infoView = null;
    }
}
