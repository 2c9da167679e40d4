/*
 * Attaches TransformActivity's image, name, discount and phone fields to views under a root view
 * and routes taps on the confirm view to its onClick. unbind clears them and may run only once.
 */
package krt.wid.tour_gz.activity.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TransformActivity_ViewBinding implements Unbinder {

    private TransformActivity target;

    /**
     * Kept so that unbind can remove the confirm listener.
     */
    private View conformView;

    @UiThread
    public TransformActivity_ViewBinding(TransformActivity target) {
        // Using the decor view as the root means the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransformActivity_ViewBinding(final TransformActivity target, View source) {
        this.target = target;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.conform, "method 'onClick'");
        conformView = view;
        // A debounced listener, so repeated taps before the main thread's next pass send only one
        // request.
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
        TransformActivity target = this.target;
        // Guards against a second unbind, since target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.name = null;
        target.discount = null;
        target.phone = null;

        // Dropping the listener ends the view's reference to the activity.
        conformView.setOnClickListener(null);
        conformView = null;
    }
}
