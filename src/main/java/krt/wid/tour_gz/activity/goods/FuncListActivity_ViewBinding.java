/*
 * Binds FuncListActivity's filter popup and floating button, and routes button clicks to toCart
 * through a debouncing listener. The button is looked up once and used twice: it is cast for the
 * field and kept as viewFabBtn for unbind. unbind clears both fields and the listener, and throws
 * if called a second time.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccj.poptabview.PopTabView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class FuncListActivity_ViewBinding implements Unbinder {
  private FuncListActivity target;

  private View viewFabBtn;

  @UiThread
  public FuncListActivity_ViewBinding(FuncListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncListActivity_ViewBinding(final FuncListActivity target, View source) {
    this.target = target;

    target.expandpop = Utils.findRequiredViewAsType(source, R.id.expandpop, "field 'expandpop'", PopTabView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fabBtn' and method 'toCart'");
    // castView throws when the view is not a FloatingActionButton, naming the field in the
    // message.
    target.fabBtn = Utils.castView(view, R.id.fab_btn, "field 'fabBtn'", FloatingActionButton.class);
    viewFabBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandpop = null;
    target.fabBtn = null;

    viewFabBtn.setOnClickListener(null);
    viewFabBtn = null;
  }
}
