/*
 * Binds the card activity's five view fields from a root view and clears them again; the
 * one-argument constructor uses the activity window's decor view as that root. Each lookup throws
 * if the id is missing or the view has a different type, so the layout must contain all five ids.
 * unbind drops the target before clearing the fields, so a second call throws instead of clearing
 * twice.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyQrcodeCardActivity_ViewBinding implements Unbinder {
  private MyQrcodeCardActivity target;

  @UiThread
  public MyQrcodeCardActivity_ViewBinding(MyQrcodeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrcodeCardActivity_ViewBinding(MyQrcodeCardActivity target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrcodeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.sex = null;
    target.name = null;
    target.qrcode = null;
    target.signature = null;
  }
}
