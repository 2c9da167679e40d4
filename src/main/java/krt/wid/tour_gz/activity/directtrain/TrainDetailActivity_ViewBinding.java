/*
 * Binds TrainDetailActivity's views by id into its fields. Taps on the contact row and the buy
 * button both go to the activity's single onClick, which tells them apart by view id. unbind
 * reverses this once, nulling the fields and detaching both listeners.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TrainDetailActivity_ViewBinding implements Unbinder {
    private TrainDetailActivity target;

    private View lineView;
    private View buynowView;

    @UiThread
    public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        // The contact row is both a field and a click target. The found view is cast for the field
        // and kept in lineView for unbinding.
        view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'onClick'");
        target.line = Utils.castView(view, R.id.line, "field 'line'", LinearLayout.class);
        lineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The buy button has no field in the activity. It is kept here only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.buynow, "method 'onClick'");
        buynowView = view;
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
        TrainDetailActivity target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.price = null;
        target.web = null;
        target.line = null;

        lineView.setOnClickListener(null);
        lineView = null;
        buynowView.setOnClickListener(null);
        buynowView = null;
    }
}
