/*
 * Connects TalkActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, stores it in the target's field, and routes
 * clicks on the location, finish and back views to TalkActivity.onClick through debouncing
 * listeners. unbind reverses this by clearing those fields and listeners, and can succeed only
 * once.
 */
package krt.wid.tour_gz.activity.talk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TalkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TalkActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; back has no field on the
   * target.
   */
  private View viewLocationLayout;

  private View viewFinish;

  private View viewBack;

  @UiThread
  public TalkActivity_ViewBinding(TalkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkActivity_ViewBinding(final TalkActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'mLocationLayout' and method 'onClick'");
    target.mLocationLayout = Utils.castView(view, R.id.location_layout, "field 'mLocationLayout'", TextView.class);
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.talkcontent, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'cardView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    TalkActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationLayout = null;
    target.content = null;
    target.finish = null;
    target.cardView = null;
    target.recyclerView = null;

    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
