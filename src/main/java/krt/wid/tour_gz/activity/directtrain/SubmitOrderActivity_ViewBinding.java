/*
 * Connects a SubmitOrderActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's showDialog and onClick. Views that carry listeners are also kept in
 * this object's own fields so unbind can detach them. unbind must be called exactly once, and
 * afterwards the activity's view fields are null again.
 */
package krt.wid.tour_gz.activity.directtrain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.DoubleLineLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    private SubmitOrderActivity target;

    private View moreView;
    private View submitView;

    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has a different type. The quoted text
        // names the field in that error.
        target.xzcontectTxt = Utils.findRequiredViewAsType(source, R.id.xzcontect_txt, "field 'xzcontectTxt'", WebView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", EditText.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", EditText.class);
        target.idTxt = Utils.findRequiredViewAsType(source, R.id.id_txt, "field 'idTxt'", EditText.class);
        target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", EditText.class);
        target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DoubleLineLayout.class);
        // The more view is both a field and a click target. It is found once, cast for the field,
        // and kept in moreView for unbinding.
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'showDialog'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", DoubleLineLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDialog();
            }
        });
        target.pxrecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'pxrecycler'", RecyclerView.class);
        target.lxrRecy = Utils.findRequiredViewAsType(source, R.id.lxrRecy, "field 'lxrRecy'", RecyclerView.class);
        // The submit view is only a click target, so no activity field receives it. The tapped
        // view itself is passed to onClick.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        submitView = view;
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
        SubmitOrderActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xzcontectTxt = null;
        target.nameTxt = null;
        target.phoneTxt = null;
        target.idTxt = null;
        target.remarkTxt = null;
        target.allprice = null;
        target.date = null;
        target.more = null;
        target.pxrecycler = null;
        target.lxrRecy = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
