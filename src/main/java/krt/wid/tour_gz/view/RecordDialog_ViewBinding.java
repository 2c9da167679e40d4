/*
 * Connects RecordDialog's seven @BindView fields to views in the inflated layout and clears them
 * again; ButterKnife.bind in RecordDialog finds this class by its name. Each lookup is required
 * and type-checked, so a missing id or a wrong view type throws, with the quoted field description
 * in the message.
 */
package krt.wid.tour_gz.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  @UiThread
  public RecordDialog_ViewBinding(RecordDialog target, View source) {
    this.target = target;

    // These ids and types must match the layout_record_video layout and the field types declared
    // in RecordDialog.
    target.movieRecorderView = Utils.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'movieRecorderView'", MovieRecorderView.class);
    target.textViewReleaseToCancel = Utils.findRequiredViewAsType(source, R.id.textView_release_to_cancel, "field 'textViewReleaseToCancel'", TextView.class);
    target.textViewUpToCancel = Utils.findRequiredViewAsType(source, R.id.textView_up_to_cancel, "field 'textViewUpToCancel'", TextView.class);
    target.textViewCountDown = Utils.findRequiredViewAsType(source, R.id.textView_count_down, "field 'textViewCountDown'", TextView.class);
    target.progressVideo = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'progressVideo'", ProgressBar.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.record_controller, "field 'recordBtn'", TextView.class);
    target.rlBottomRoot = Utils.findRequiredViewAsType(source, R.id.rl_bottom_root, "field 'rlBottomRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind call hits the null
    // check and throws IllegalStateException instead of clearing twice.
    RecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieRecorderView = null;
    target.textViewReleaseToCancel = null;
    target.textViewUpToCancel = null;
    target.textViewCountDown = null;
    target.progressVideo = null;
    target.recordBtn = null;
    target.rlBottomRoot = null;
  }
}
