/*
 * Wires ContactFriendFragment's img and frame fields to views in the inflated layout and sends
 * debounced img clicks to the fragment's onClick. The constructor does the lookups and attaches
 * the listener, and unbind reverses both. unbind may run only once.
 */
package krt.wid.tour_gz.fragment.friends;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ContactFriendFragment_ViewBinding implements Unbinder {
  private ContactFriendFragment target;

  private View imgView;

  @UiThread
  public ContactFriendFragment_ViewBinding(final ContactFriendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    // The view is kept here because unbind nulls target.img but still has to detach the listener.
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFriendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.frame = null;

    // Detaching the listener drops its reference to the fragment held by the anonymous class.
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
