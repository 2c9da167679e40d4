/*
 * Binds the search field and clear icon into the search activity and sends clicks on the clear and
 * cancel views to its clear and cancel methods. The clear view serves as both a field and a click
 * target, so it is looked up once and then cast to ImageView. unbind nulls the fields and
 * listeners and throws if called twice.
 */
package krt.wid.tour_gz.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewClear;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'clear'");
    // castView throws if the view found for clear is not an ImageView, naming the field in the
    // message.
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.clear = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
