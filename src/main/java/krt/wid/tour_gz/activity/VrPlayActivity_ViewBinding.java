/*
 * Connects VrPlayActivity to its layout: the vrView, progress and spinner fields are looked up in
 * the source view, and clicks on the back view are passed to onClick(View). Each lookup throws,
 * quoting the given name, if the id is missing or the view has another type. unbind nulls the
 * fields and detaches the listener, and a second call to unbind throws.
 */
package krt.wid.tour_gz.activity;

import android.opengl.GLSurfaceView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VrPlayActivity_ViewBinding implements Unbinder {
  private VrPlayActivity target;

  private View viewBack;

  @UiThread
  public VrPlayActivity_ViewBinding(VrPlayActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VrPlayActivity_ViewBinding(final VrPlayActivity target, View source) {
    this.target = target;

    View view;
    target.vrView = Utils.findRequiredViewAsType(source, R.id.vrView, "field 'vrView'", GLSurfaceView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    // The back view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through; VrPlayActivity.onClick finishes the activity
        // whichever view it gets.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VrPlayActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrView = null;
    target.progress = null;
    target.spinner = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
