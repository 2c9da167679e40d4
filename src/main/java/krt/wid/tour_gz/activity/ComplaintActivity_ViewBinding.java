/*
 * Wires the three clickable image views of ComplaintActivity's layout into the activity's fields
 * and routes each of their clicks to the activity's single onClick handler. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor looks
 * up each view, assigns it and attaches a listener, and keeps each view so unbind can detach it
 * later. unbind clears the fields and listeners and may run only once; a second call throws.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ComplaintActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ComplaintActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance that received
     * it.
     */
    private View onLineView;
    private View opinionView;
    private View phoneView;

    @UiThread
    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        // With the decor view as root, the ids are searched across the whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks R.id.onLine, findRequiredView fails with this description, so the
        // layout must define all three ids.
        view = Utils.findRequiredView(source, R.id.onLine, "field 'onLine' and method 'onClick'");
        target.onLine = Utils.castView(view, R.id.onLine, "field 'onLine'", ImageView.class);
        onLineView = view;
        // The debouncing listener drops a rapid repeat click that arrives before the previous one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share one handler, so the activity must tell them apart by
                // v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.opinion, "field 'opinion' and method 'onClick'");
        target.opinion = Utils.castView(view, R.id.opinion, "field 'opinion'", ImageView.class);
        opinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
        phoneView = view;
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
        ComplaintActivity target = this.target;
        // A repeated unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onLine = null;
        target.opinion = null;
        target.phone = null;

        // Removing the listeners stops the views from holding references back to the activity
        // after unbind.
        onLineView.setOnClickListener(null);
        onLineView = null;
        opinionView.setOnClickListener(null);
        opinionView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
