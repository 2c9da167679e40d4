/*
 * Assigns XfDialog's card, radio group, both radio buttons and code field from the dialog window,
 * and clears them again in unbind. No click listeners are set here, because XfDialog attaches its
 * own to the sure and cancel buttons.
 */
package krt.wid.tour_gz.view.yearcard;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XfDialog_ViewBinding implements Unbinder {
    private XfDialog target;

    @UiThread
    public XfDialog_ViewBinding(XfDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XfDialog_ViewBinding(XfDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all five views.
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", CardView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", AppCompatRadioButton.class);
        target.jhcode = Utils.findRequiredViewAsType(source, R.id.jhcode, "field 'jhcode'", AppCompatRadioButton.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XfDialog target = this.target;
        // Unbinding twice throws, as target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.radioGroup = null;
        target.buy = null;
        target.jhcode = null;
        target.code = null;
    }
}
