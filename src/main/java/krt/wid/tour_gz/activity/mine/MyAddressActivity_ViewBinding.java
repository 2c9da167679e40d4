/*
 * Butter Knife binding for MyAddressActivity. It finds the required addaddress view under the
 * given root, which defaults to the decor view. Clicks go through a debouncing listener to
 * target.onClick. unbind detaches the listener and drops both references, and a second unbind
 * throws.
 */
package krt.wid.tour_gz.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View addressView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no addaddress view; the text names the bound method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.addaddress, "method 'onClick'");
    addressView = view;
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
    MyAddressActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addressView.setOnClickListener(null);
    addressView = null;
  }
}
