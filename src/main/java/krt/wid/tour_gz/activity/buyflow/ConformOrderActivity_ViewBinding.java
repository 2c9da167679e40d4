/*
 * Butter Knife view binding for ConformOrderActivity: the constructor looks up the recycler list,
 * address text, bottom layout and price views under the given root and stores them in the
 * activity's fields. It also wires the submit view's click to the activity's submit() through a
 * debouncing listener. unbind() clears those fields and the listener and may run only once, since
 * a second call throws.
 */
package krt.wid.tour_gz.activity.buyflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ConformOrderActivity_ViewBinding implements Unbinder {
  private ConformOrderActivity target;

  private View submitView;

  @UiThread
  public ConformOrderActivity_ViewBinding(ConformOrderActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConformOrderActivity_ViewBinding(final ConformOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressLayout'", TextView.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConformOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.addressLayout = null;
    target.bottom_layout = null;
    target.price = null;

    // The listener is removed, not just the reference, because the anonymous listener captures the
    // activity and would keep it reachable through the view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
