/*
 * Binds the five setting rows of GroupDataSettingFragment to its fields and routes their taps to
 * its onClick, then undoes all of it in unbind. The constructor looks up each view in the inflated
 * source, casts it to TextView, keeps a private reference and installs a debouncing listener.
 * unbind first clears the fragment's fields, then detaches and drops each listener. The target
 * reference doubles as the bound flag, so unbind can run only once per instance.
 */
package krt.wid.tour_gz.fragment.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupDataSettingFragment_ViewBinding implements Unbinder {
  private GroupDataSettingFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View editDetailView;
  private View releaseNoticeView;
  private View forbiddenWordsView;
  private View removeMemberView;
  private View dissolutionView;

  @UiThread
  public GroupDataSettingFragment_ViewBinding(final GroupDataSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.editDetail, "field 'editDetail' and method 'onClick'");
    target.editDetail = Utils.castView(view, R.id.editDetail, "field 'editDetail'", TextView.class);
    editDetailView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.releaseNotice, "field 'releaseNotice' and method 'onClick'");
    target.releaseNotice = Utils.castView(view, R.id.releaseNotice, "field 'releaseNotice'", TextView.class);
    releaseNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbiddenWords, "field 'forbiddenWords' and method 'onClick'");
    target.forbiddenWords = Utils.castView(view, R.id.forbiddenWords, "field 'forbiddenWords'", TextView.class);
    forbiddenWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeMember, "field 'removeMember' and method 'onClick'");
    target.removeMember = Utils.castView(view, R.id.removeMember, "field 'removeMember'", TextView.class);
    removeMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dissolution, "field 'dissolution' and method 'onClick'");
    target.dissolution = Utils.castView(view, R.id.dissolution, "field 'dissolution'", TextView.class);
    dissolutionView = view;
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
    GroupDataSettingFragment target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDetail = null;
    target.releaseNotice = null;
    target.forbiddenWords = null;
    target.removeMember = null;
    target.dissolution = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // fragment.
    editDetailView.setOnClickListener(null);
    editDetailView = null;
    releaseNoticeView.setOnClickListener(null);
    releaseNoticeView = null;
    forbiddenWordsView.setOnClickListener(null);
    forbiddenWordsView = null;
    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    dissolutionView.setOnClickListener(null);
    dissolutionView = null;
  }
}
