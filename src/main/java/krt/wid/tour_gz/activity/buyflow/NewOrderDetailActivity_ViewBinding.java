/*
 * Binds NewOrderDetailActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view in the source view by id, checks or casts it to the field's type
 * and assigns it to the activity. For paymoney, address_rev and cancel it also attaches a
 * debouncing listener that forwards the click to the activity's onClick. unbind nulls every field
 * and removes those listeners, and it can succeed only once.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.view.OrderLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private NewOrderDetailActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View addressRevView;
    private View cancelView;
    private View paymoneyView;

    @UiThread
    public NewOrderDetailActivity_ViewBinding(NewOrderDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderDetailActivity_ViewBinding(final NewOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has a different type, and the description string names the field in that message.
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field 'orderTime'", TextView.class);
        target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.shareTime = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'shareTime'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.orderlayout = Utils.findRequiredViewAsType(source, R.id.orderlayout, "field 'orderlayout'", OrderLayout.class);
        target.allprice = Utils.findRequiredViewAsType(source, R.id.allprice, "field 'allprice'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.orderprice = Utils.findRequiredViewAsType(source, R.id.orderprice, "field 'orderprice'", TextView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        target.realpay = Utils.findRequiredViewAsType(source, R.id.realpay, "field 'realpay'", TextView.class);
        // Clickable views are found and cast in two steps, so the same View can be stored in the
        // field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.paymoney, "field 'paymoney' and method 'onClick'");
        target.paymoney = Utils.castView(view, R.id.paymoney, "field 'paymoney'", TextView.class);
        paymoneyView = view;
        // DebouncingOnClickListener ignores further clicks until its pending click has been
        // handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.address_rev, "field 'addressRev' and method 'onClick'");
        target.addressRev = Utils.castView(view, R.id.address_rev, "field 'addressRev'", RelativeLayout.class);
        addressRevView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // view and view1 are plain View fields, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.bottomRev = Utils.findRequiredViewAsType(source, R.id.bottom_rev, "field 'bottomRev'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears the bindings; after this the activity's bound fields are null and must not be used.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewOrderDetailActivity target = this.target;
        // A second call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view hierarchy.
        target.orderNumber = null;
        target.orderTime = null;
        target.payState = null;
        target.payTime = null;
        target.addressTv = null;
        target.shareTime = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.shopName = null;
        target.orderlayout = null;
        target.allprice = null;
        target.freight = null;
        target.orderprice = null;
        target.discount = null;
        target.realpay = null;
        target.paymoney = null;
        target.imgState = null;
        target.addressRev = null;
        target.view = null;
        target.constraint = null;
        target.view1 = null;
        target.bottomRev = null;
        target.cancel = null;

        // Listeners are removed through the stored references, since the activity's own fields are
        // already null.
        paymoneyView.setOnClickListener(null);
        paymoneyView = null;
        addressRevView.setOnClickListener(null);
        addressRevView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
