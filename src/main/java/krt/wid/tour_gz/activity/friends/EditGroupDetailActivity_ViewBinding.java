/*
 * Connects the views of the group-settings screen to fields of EditGroupDetailActivity and sends
 * clicks on the name row and the label row to its onClick. The two-argument constructor looks up
 * each view by id in source and assigns it to the activity. The one-argument form uses the
 * activity window's decor view as source. The two clickable rows are also kept in private fields
 * so unbind can detach their listeners. unbind clears every bound field and listener, and a second
 * call throws.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Discription:设置群
 *
 */

public class EditGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the bindings as already cleared.
   */
  private EditGroupDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from the group-name row.
   */
  private View viewGroupNameRev;

  private View viewGroupLabelRev;

  @UiThread
  public EditGroupDetailActivity_ViewBinding(EditGroupDetailActivity target) {
    // Searches the whole decor view, so the activity's content must already be set before this
    // runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupDetailActivity_ViewBinding(final EditGroupDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast into the target
    // field, and then given a listener.
    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.groupBkImg = Utils.findRequiredViewAsType(source, R.id.groupBkImg, "field 'groupBkImg'", ImageView.class);
    target.changeBkImg = Utils.findRequiredViewAsType(source, R.id.changeBkImg, "field 'changeBkImg'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupNameRev, "field 'groupNameRev' and method 'onClick'");
    target.groupNameRev = Utils.castView(view, R.id.groupNameRev, "field 'groupNameRev'", RelativeLayout.class);
    viewGroupNameRev = view;
    // Both clickable rows call the same target.onClick with the clicked view, so the view v is the
    // only thing that tells the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.groupImg, "field 'groupImg'", ImageView.class);
    target.groupImgRev = Utils.findRequiredViewAsType(source, R.id.groupImgRev, "field 'groupImgRev'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.groupLabelRev, "field 'groupLabelRev' and method 'onClick'");
    target.groupLabelRev = Utils.castView(view, R.id.groupLabelRev, "field 'groupLabelRev'", RelativeLayout.class);
    viewGroupLabelRev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupRemark = Utils.findRequiredViewAsType(source, R.id.groupRemark, "field 'groupRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupDetailActivity target = this.target;
    // Guards against a second unbind: that call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call reaches the guard above.
    this.target = null;

    target.title = null;
    target.groupBkImg = null;
    target.changeBkImg = null;
    target.text = null;
    target.groupName = null;
    target.arrow = null;
    target.arrow1 = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.text1 = null;
    target.groupNameRev = null;
    target.groupImg = null;
    target.groupImgRev = null;
    target.groupLabelRev = null;
    target.groupRemark = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, which they
    // captured through the final target parameter.
    viewGroupNameRev.setOnClickListener(null);
    viewGroupNameRev = null;
    viewGroupLabelRev.setOnClickListener(null);
    viewGroupLabelRev = null;
  }
}
