/*
 * Connects MRecyclerView's annotated fields and its reload click to the inflated layout. The
 * constructor finds each required view by id and stores it on the target; unbind() reverses this,
 * nulling the fields and detaching the click listener. MRecyclerView's null checks on its views
 * rely on this clearing once the view is destroyed.
 */
package krt.wid.tour_gz.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MRecyclerView_ViewBinding implements Unbinder {
  private MRecyclerView target;

  private View viewErrorLoad;

  @UiThread
  public MRecyclerView_ViewBinding(final MRecyclerView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'error_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.error_load, "field 'error_load' and method 'reload'");
    target.error_load = Utils.castView(view, R.id.error_load, "field 'error_load'", TextView.class);
    viewErrorLoad = view;
    // The debouncing listener calls reload(), which is package-private, so this class must share
    // the package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MRecyclerView target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.empty_view = null;
    target.error_view = null;
    target.error_load = null;

    viewErrorLoad.setOnClickListener(null);
    viewErrorLoad = null;
  }
}
