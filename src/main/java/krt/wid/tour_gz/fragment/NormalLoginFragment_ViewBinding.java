/*
 * Binds the login fragment's password field and sends debounced clicks on the eye image to the
 * fragment's onClick, passing the clicked view. The constructor does every lookup at once. unbind
 * nulls the field, removes the listener and clears target, and throws if it is called a second
 * time.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NormalLoginFragment_ViewBinding implements Unbinder {
  private NormalLoginFragment target;

  /**
   * Held only so that unbind can remove the click listener set in the constructor.
   */
  private View eyeImgView;

  @UiThread
  public NormalLoginFragment_ViewBinding(final NormalLoginFragment target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_img, "method 'onClick'");
    eyeImgView = view;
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
    NormalLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;

    eyeImgView.setOnClickListener(null);
    eyeImgView = null;
  }
}
