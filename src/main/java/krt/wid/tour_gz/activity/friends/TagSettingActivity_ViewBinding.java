/*
 * Binds TagSettingActivity's tag layout and title views from a root view into the activity's
 * fields through ButterKnife, and clears them again on unbind.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TagSettingActivity_ViewBinding implements Unbinder {
  private TagSettingActivity target;

  @UiThread
  public TagSettingActivity_ViewBinding(TagSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagSettingActivity_ViewBinding(TagSettingActivity target, View source) {
    this.target = target;

    target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mFlowTagLayout'", FlowTagLayout.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", MTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSettingActivity target = this.target;
    // A second unbind throws instead of passing quietly, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowTagLayout = null;
    target.mtitle = null;
  }
}
