/*
 * Connects AddYearCardDialog to its layout: it assigns the name and idcard fields and routes
 * clicks on the conform and cancel views to the dialog's onClick, then undoes all of this in
 * unbind. The single-argument constructor uses the dialog window's decor view as the search root,
 * so the content view must already be set.
 */
package krt.wid.tour_gz.view.yearcard;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddYearCardDialog_ViewBinding implements Unbinder {
    private AddYearCardDialog target;

    private View conformView;
    private View cancelView;

    @UiThread
    public AddYearCardDialog_ViewBinding(AddYearCardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddYearCardDialog_ViewBinding(final AddYearCardDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of another type, naming the field in the
        // message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextInputEditText.class);
        target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.conform, "method 'onClick'");
        conformView = view;
        // The debouncing listener drops repeat clicks arriving in quick succession, which limits
        // double submissions from confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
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
        AddYearCardDialog target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.idcard = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the dialog.
        conformView.setOnClickListener(null);
        conformView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
