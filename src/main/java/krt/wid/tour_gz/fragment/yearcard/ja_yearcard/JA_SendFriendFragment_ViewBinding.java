/*
 * Connects JA_SendFriendFragment to its layout: the constructor finds the phone input and routes
 * confirm-button taps to onClick, and unbind releases both so the fragment no longer holds the
 * views.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_SendFriendFragment_ViewBinding implements Unbinder {
  private JA_SendFriendFragment fragment;

  private View conformView;

  @UiThread
  public JA_SendFriendFragment_ViewBinding(final JA_SendFriendFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout has no EditText with this id.
    fragment.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.conform, "method 'onClick'");
    conformView = view;
    // Rapid repeated taps are filtered before onClick runs, limiting duplicate lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JA_SendFriendFragment fragment = this.fragment;
    // Unbinding twice throws, since the first call nulled the fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.phone = null;

    conformView.setOnClickListener(null);
    conformView = null;
  }
}
