/*
 * Wires NearByActivity's views and clicks by id. It assigns rightText, mMapview, searchLine and
 * searchEt, and routes clicks on right_text and back to target.onClick through
 * DebouncingOnClickListener. The two views that hold listeners are kept in fields so unbind can
 * detach them. unbind also nulls the target's fields and throws if called a second time.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NearByActivity_ViewBinding implements Unbinder {
  private NearByActivity target;

  private View rightTextView;

  private View backView;

  @UiThread
  public NearByActivity_ViewBinding(NearByActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByActivity_ViewBinding(final NearByActivity target, View source) {
    this.target = target;

    View view;
    // right_text is both a field and a click source, so one lookup serves both. The description
    // string is used in the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", FrameLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchEt'", EditText.class);
    // back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.mMapview = null;
    target.searchLine = null;
    target.searchEt = null;

    // Removing the listeners drops the references they hold to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
