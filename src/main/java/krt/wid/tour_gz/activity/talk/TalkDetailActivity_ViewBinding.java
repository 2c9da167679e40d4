/*
 * Connects TalkDetailActivity's three view fields and its complete() handler to views found under
 * a root view, and undoes this in unbind.
 */
package krt.wid.tour_gz.activity.talk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TalkDetailActivity_ViewBinding implements Unbinder {
  private TalkDetailActivity target;

  private View completeView;

  @UiThread
  public TalkDetailActivity_ViewBinding(TalkDetailActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkDetailActivity_ViewBinding(
      final TalkDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong view type fails here instead of leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.input_linear = Utils.findRequiredViewAsType(source, R.id.input_linear, "field 'input_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "method 'complete'");
    completeView = view;
    // The debouncing listener drops rapid repeat clicks before it calls complete().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edittext = null;
    target.input_linear = null;

    // The listener is removed so the view no longer points back to the activity.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
