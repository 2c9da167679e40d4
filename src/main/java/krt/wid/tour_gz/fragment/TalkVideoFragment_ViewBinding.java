/*
 * Binds TalkVideoFragment's three image views and routes taps on thumb to playVideo and on add_img
 * to add. unbind clears both the fields and the click listeners.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TalkVideoFragment_ViewBinding implements Unbinder {
    private TalkVideoFragment target;

    private View thumbView;
    private View addImgView;

    @UiThread
    public TalkVideoFragment_ViewBinding(final TalkVideoFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'playVideo'");
        target.thumb = Utils.castView(view, R.id.thumb, "field 'thumb'", ImageView.class);
        // Kept so that unbind can remove the listener later.
        thumbView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a double tap does not open playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playVideo();
            }
        });
        target.play = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'play'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.add_img, "field 'add_img' and method 'add'");
        target.add_img = Utils.castView(view, R.id.add_img, "field 'add_img'", ImageView.class);
        addImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TalkVideoFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.play = null;
        target.add_img = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the fragment.
        thumbView.setOnClickListener(null);
        thumbView = null;
        addImgView.setOnClickListener(null);
        addImgView = null;
    }
}
