/*
 * Binds GroupMemberDetailFragment's thirteen view fields from the inflated layout and routes taps
 * on lyq to the fragment's onClick, then clears all of it in unbind. Every lookup is required and
 * typed, so a missing id or a view of the wrong class fails during binding rather than later. Only
 * lyq gets a listener, so only its view is kept here for later removal. The target reference marks
 * whether the binding is still live.
 */
package krt.wid.tour_gz.fragment.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupMemberDetailFragment_ViewBinding implements Unbinder {
  private GroupMemberDetailFragment target;

  /**
   * The only listener this binding installs, held so unbind can detach it after the fragment's lyq
   * field has been cleared.
   */
  private View lyqView;

  @UiThread
  public GroupMemberDetailFragment_ViewBinding(final GroupMemberDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, throwing with the given
    // description if the id is absent or the view has a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.groupNickname = Utils.findRequiredViewAsType(source, R.id.groupNickname, "field 'groupNickname'", TextView.class);
    target.signaturetext = Utils.findRequiredViewAsType(source, R.id.signaturetext, "field 'signaturetext'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.addresstext = Utils.findRequiredViewAsType(source, R.id.addresstext, "field 'addresstext'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.personLabel = Utils.findRequiredViewAsType(source, R.id.person_label, "field 'personLabel'", TextView.class);
    target.labelrecycler = Utils.findRequiredViewAsType(source, R.id.labelrecycler, "field 'labelrecycler'", RecyclerView.class);
    target.fyTime = Utils.findRequiredViewAsType(source, R.id.fyTime, "field 'fyTime'", TextView.class);
    // lyq is looked up and cast in two steps because its raw view is also needed to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.lyq, "field 'lyq' and method 'onClick'");
    target.lyq = Utils.castView(view, R.id.lyq, "field 'lyq'", TextView.class);
    lyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyLabel = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'emptyLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberDetailFragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.label = null;
    target.groupNickname = null;
    target.signaturetext = null;
    target.signature = null;
    target.addresstext = null;
    target.address = null;
    target.personLabel = null;
    target.labelrecycler = null;
    target.fyTime = null;
    target.lyq = null;
    target.emptyLabel = null;

    lyqView.setOnClickListener(null);
    lyqView = null;
  }
}
