/*
 * Connects the fragment's annotated fields to views in an inflated layout and routes taps on four
 * views to its onClick, then undoes all of this in unbind. The constructor looks up each id in
 * source and fails if a view is missing or has the wrong type. It keeps the clickable views so
 * that unbind can detach their listeners.
 */
package krt.wid.tour_gz.fragment.friends;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupMemberSettingFragment_ViewBinding implements Unbinder {
  private GroupMemberSettingFragment target;

  /**
   * These are kept only so unbind can remove the click listeners. callPhone has no matching field
   * in the fragment.
   */
  private View callPhoneView;

  private View transferMemberView;

  private View forbiddenwordsView;

  private View exitGroupView;

  @UiThread
  public GroupMemberSettingFragment_ViewBinding(final GroupMemberSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.enterTime = Utils.findRequiredViewAsType(source, R.id.enterTime, "field 'enterTime'", TextView.class);
    target.setManager = Utils.findRequiredViewAsType(source, R.id.setManager, "field 'setManager'", SwitchCompat.class);
    target.setManagerRev = Utils.findRequiredViewAsType(source, R.id.setManagerRev, "field 'setManagerRev'", RelativeLayout.class);
    target.customService = Utils.findRequiredViewAsType(source, R.id.customService, "field 'customService'", SwitchCompat.class);
    target.customServiceRev = Utils.findRequiredViewAsType(source, R.id.customServiceRev, "field 'customServiceRev'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forbiddenwords, "field 'forbiddenwords' and method 'onClick'");
    target.forbiddenwords = Utils.castView(view, R.id.forbiddenwords, "field 'forbiddenwords'", TextView.class);
    forbiddenwordsView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transferMember, "field 'transferMember' and method 'onClick'");
    target.transferMember = Utils.castView(view, R.id.transferMember, "field 'transferMember'", TextView.class);
    transferMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitGroup, "field 'exitGroup' and method 'onClick'");
    target.exitGroup = Utils.castView(view, R.id.exitGroup, "field 'exitGroup'", TextView.class);
    exitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // callPhone is wired only for clicks and is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'onClick'");
    callPhoneView = view;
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
    GroupMemberSettingFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view tree. Fragment code that runs after unbind would find
    // these fields null.
    target.phoneNumber = null;
    target.enterTime = null;
    target.setManager = null;
    target.setManagerRev = null;
    target.customService = null;
    target.customServiceRev = null;
    target.forbiddenwords = null;
    target.transferMember = null;
    target.exitGroup = null;

    forbiddenwordsView.setOnClickListener(null);
    forbiddenwordsView = null;
    transferMemberView.setOnClickListener(null);
    transferMemberView = null;
    exitGroupView.setOnClickListener(null);
    exitGroupView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
