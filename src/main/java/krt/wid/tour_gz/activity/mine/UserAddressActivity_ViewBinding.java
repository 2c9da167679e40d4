/*
 * Binds the address-edit screen's views into the activity's fields and sends clicks on the street
 * and city rows to the activity's single onClick handler. The one-argument constructor searches
 * the window's decor view, so it must run after the content view is set. unbind reverses the work
 * by clearing the fields and detaching the listeners, and it may be called only once.
 */
package krt.wid.tour_gz.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UserAddressActivity_ViewBinding implements Unbinder {
  private UserAddressActivity target;

  private View viewStreetLayout;

  private View viewCityLayout;

  @UiThread
  public UserAddressActivity_ViewBinding(UserAddressActivity target) {
    // Passes the window's root view as the search root, so every id looked up below must exist
    // somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the field in that error message.
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.swich, "field 'mSwitch'", Switch.class);
    // The row views are kept so that unbind can detach their listeners; the debouncing listener
    // suppresses rapid repeat clicks before calling onClick.
    view = Utils.findRequiredView(source, R.id.street_layout, "method 'onClick'");
    viewStreetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onClick'");
    viewCityLayout = view;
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
    UserAddressActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.street = null;
    target.city = null;
    target.detail = null;
    target.name = null;
    target.phone = null;
    target.mSwitch = null;

    viewStreetLayout.setOnClickListener(null);
    viewStreetLayout = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
  }
}
