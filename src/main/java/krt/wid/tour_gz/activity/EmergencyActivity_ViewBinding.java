/*
 * Binds EmergencyActivity's view fields from a root view and wires the submit button. The
 * one-argument constructor uses the window's decor view as the root. Each lookup uses
 * findRequiredViewAsType, which fails if the id is absent or the view has a different type. The
 * commit view gets a DebouncingOnClickListener that calls commit, and unbind undoes all of this.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class EmergencyActivity_ViewBinding implements Unbinder {
    private EmergencyActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View commitView;

    @UiThread
    public EmergencyActivity_ViewBinding(EmergencyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyActivity_ViewBinding(final EmergencyActivity target, View source) {
        this.target = target;

        View view;
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
        target.cardRecy = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'cardRecy'", RecyclerView.class);
        target.reasonRecy = Utils.findRequiredViewAsType(source, R.id.reason_recy, "field 'reasonRecy'", RecyclerView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
        target.histroyRecy = Utils.findRequiredViewAsType(source, R.id.history_recy, "field 'histroyRecy'", RecyclerView.class);
        target.apply_layout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'apply_layout'", CardView.class);
        target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", RadioButton.class);

        view = Utils.findRequiredView(source, R.id.commit, "method 'commit'");
        commitView = view;
        // The debouncing listener filters rapid repeat taps before calling commit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeat call to unbind hits the exception above.
        this.target = null;

        // Every field bound in the constructor is nulled here, so new bindings must be cleared
        // here too.
        target.cardView = null;
        target.cardRecy = null;
        target.reasonRecy = null;
        target.name = null;
        target.editText = null;
        target.radioGroup = null;
        target.histroyRecy = null;
        target.apply_layout = null;
        target.yzm = null;

        // Removes the listener so the button no longer refers to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
