/*
 * Connects JA_ConformFriendFragment to its inflated layout: the constructor looks up the image,
 * name and phone views and the confirm button in the source view, and unbind clears those
 * references again. Construction must follow inflation, and unbind may run only once.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_ConformFriendFragment_ViewBinding implements Unbinder {
  private JA_ConformFriendFragment target;

  private View conformView;

  @UiThread
  public JA_ConformFriendFragment_ViewBinding(final JA_ConformFriendFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.conform, "method 'onClick'");
    conformView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JA_ConformFriendFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mPhone = null;

    conformView.setOnClickListener(null);
    conformView = null;
  }
}
