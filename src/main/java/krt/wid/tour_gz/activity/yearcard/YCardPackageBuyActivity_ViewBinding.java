/*
 * Wires YCardPackageBuyActivity's wx and ali buttons to its onClick through ButterKnife's
 * DebouncingOnClickListener, looking both up under the given source view. unbind removes the two
 * listeners and throws if it is called twice.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YCardPackageBuyActivity_ViewBinding implements Unbinder {
  private YCardPackageBuyActivity target;

  private View viewWx;

  private View viewAli;

  @UiThread
  public YCardPackageBuyActivity_ViewBinding(YCardPackageBuyActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardPackageBuyActivity_ViewBinding(final YCardPackageBuyActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons must exist in the layout, because findRequiredView fails otherwise. Neither
    // button is stored on the activity.
    view = Utils.findRequiredView(source, R.id.wx, "method 'onClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali, "method 'onClick'");
    viewAli = view;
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
    YCardPackageBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewWx.setOnClickListener(null);
    viewWx = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
  }
}
