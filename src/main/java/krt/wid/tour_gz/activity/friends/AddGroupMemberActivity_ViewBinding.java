/*
 * Connects an AddGroupMemberActivity to its layout through Butterknife. The constructor looks up
 * five required views by id and stores them in the activity's fields. It also wires the add button
 * to the activity's onClick through a debouncing listener. unbind reverses this and works only
 * once after binding; a second call throws.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddGroupMemberActivity_ViewBinding implements Unbinder {
  private AddGroupMemberActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button, which has no field in the
   * activity.
   */
  private View viewAdd;

  @UiThread
  public AddGroupMemberActivity_ViewBinding(AddGroupMemberActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupMemberActivity_ViewBinding(final AddGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchFrame = Utils.findRequiredViewAsType(source, R.id.search_frame, "field 'searchFrame'", FrameLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The description string only names the target in Butterknife's error message if the add view
    // is missing.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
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
    AddGroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind hit the check above instead
    // of running twice.
    this.target = null;

    target.title = null;
    target.searchEdit = null;
    target.searchFrame = null;
    target.text = null;
    target.recycler = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
