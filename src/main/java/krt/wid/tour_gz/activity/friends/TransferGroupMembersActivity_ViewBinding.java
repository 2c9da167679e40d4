/*
 * Looks up the title bar, search box, group list and selection label of
 * TransferGroupMembersActivity in a root view and assigns them to the activity's fields, while
 * unbind nulls them so the views are not held after teardown.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TransferGroupMembersActivity_ViewBinding implements Unbinder {
  private TransferGroupMembersActivity target;

  @UiThread
  public TransferGroupMembersActivity_ViewBinding(TransferGroupMembersActivity target) {
    // The decor view root requires the content view to be set first, otherwise a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferGroupMembersActivity_ViewBinding(TransferGroupMembersActivity target, View source
  ) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.selectItem = Utils.findRequiredViewAsType(source, R.id.selectItem, "field 'selectItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferGroupMembersActivity target = this.target;
    // Clearing target below makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.searchEdit = null;
    target.recycler = null;
    target.selectItem = null;
  }
}
