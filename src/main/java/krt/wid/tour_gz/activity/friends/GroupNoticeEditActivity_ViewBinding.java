/*
 * Connects GroupNoticeEditActivity's view fields to the views in its layout and routes debounced
 * clicks on the delete frame to its onClick. The one-argument constructor searches the activity's
 * window decor view. unbind clears every bound field and the click listener, and it may run only
 * once.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupNoticeEditActivity_ViewBinding implements Unbinder {
  private GroupNoticeEditActivity target;

  private View deleteView;

  @UiThread
  public GroupNoticeEditActivity_ViewBinding(GroupNoticeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeEditActivity_ViewBinding(final GroupNoticeEditActivity target, View source) {
    this.target = target;

    target.tilte = Utils.findRequiredViewAsType(source, R.id.tilte, "field 'tilte'", MTitle.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", EditText.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // delete is both a bound field and a click target. The view is looked up once, cast into the
    // field, and kept in deleteView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", FrameLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeEditActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilte = null;
    target.noticeTitle = null;
    target.noticeContent = null;
    target.img = null;
    target.delete = null;
    target.imgState = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
