/*
 * Binds AnimateFragment's mediaImg and wires the media, back, location, img and vr views to
 * playMedia, back, location, img and openVr. Each clicked view is kept in a field so unbind can
 * detach its listener, and unbind also clears the fragment's mediaImg and its own target.
 */
package krt.wid.tour_gz.fragment.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AnimateFragment_ViewBinding implements Unbinder {
  private AnimateFragment target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View backButton;

  private View locationButton;

  private View imgButton;

  private View vrButton;

  private View mediaButton;

  @UiThread
  public AnimateFragment_ViewBinding(final AnimateFragment target, View source) {
    this.target = target;

    View view;
    target.mediaImg = Utils.findRequiredViewAsType(source, R.id.mediaImg, "field 'mediaImg'", ImageView.class);
    // findRequiredView throws if the layout has no view with this id, so the fragment's layout
    // must include every id wired here.
    view = Utils.findRequiredView(source, R.id.media, "method 'playMedia'");
    mediaButton = view;
    // DebouncingOnClickListener filters rapid repeated clicks, on top of the ClickThrottle check
    // inside playMedia.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'location'");
    locationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "method 'img'");
    imgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img();
      }
    });
    view = Utils.findRequiredView(source, R.id.vr, "method 'openVr'");
    vrButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimateFragment target = this.target;
    // A second unbind throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImg = null;

    // Detaching each listener stops these views from holding a reference to the fragment after
    // unbind.
    mediaButton.setOnClickListener(null);
    mediaButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    locationButton.setOnClickListener(null);
    locationButton = null;
    imgButton.setOnClickListener(null);
    imgButton = null;
    vrButton.setOnClickListener(null);
    vrButton = null;
  }
}
