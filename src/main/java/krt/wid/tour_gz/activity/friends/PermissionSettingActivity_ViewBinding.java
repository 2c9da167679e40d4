/*
 * Wires PermissionSettingActivity's title, question_layout and answer fields from a root view and
 * sends clicks on the answer view to the activity's answer method. The one-argument constructor
 * uses the window's decor view as the root, and each lookup throws if the id is absent or the view
 * has the wrong type. unbind clears the fields, removes the click listener and drops the target,
 * and a second call throws. The views the activity finds itself in initView are not bound here.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  private View answerView;

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target,
      View source) {
    this.target = target;

    target.question_layout = Utils.findRequiredViewAsType(source, R.id.question_layout, "field 'question_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    View view;
    view = Utils.findRequiredView(source, R.id.answer, "field 'answer' and method 'answer'");
    target.answer = Utils.castView(view, R.id.answer, "field 'answer'", TextView.class);
    // The answer view is kept so that unbind can detach its listener. The
    // DebouncingOnClickListener ignores a tap that follows another within the same frame, so one
    // quick double tap opens a single dialog.
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.answer(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_layout = null;
    target.title = null;
    target.answer = null;

    answerView.setOnClickListener(null);
    answerView = null;
  }
}
