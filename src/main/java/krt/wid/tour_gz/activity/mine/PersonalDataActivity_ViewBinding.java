/*
 * Connects PersonalDataActivity's annotated fields to views in its layout and routes taps on
 * nickname, signature, submit and close to its onClick. The two-argument constructor does every
 * lookup against a source view, and each clickable view is kept so unbind can detach its listener.
 * unbind may run once. It clears the target reference first, nulls the target's view fields, then
 * removes and drops each click listener.
 */
package krt.wid.tour_gz.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  private View viewClose;

  private View viewNickname;

  private View viewSignature;

  private View viewSubmit;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view so the lookups cover the whole content. The layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // text only names the member in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SelectableRoundedImageView.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", TextView.class);
    viewNickname = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on submit does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature, "field 'signature' and method 'onClick'");
    target.signature = Utils.castView(view, R.id.signature, "field 'signature'", TextView.class);
    viewSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view has no field in the activity, so only the listener's view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind throws rather than touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.phonenumber = null;
    target.nickname = null;
    target.signature = null;
    target.submit = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewSignature.setOnClickListener(null);
    viewSignature = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
