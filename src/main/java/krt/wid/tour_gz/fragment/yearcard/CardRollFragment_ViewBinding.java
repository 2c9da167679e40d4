/*
 * ButterKnife binding for CardRollFragment: assigns the recycler view found by id into the
 * fragment's field and clears it on unbind. A second unbind call throws because the target has
 * already been cleared.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CardRollFragment_ViewBinding implements Unbinder {
  private CardRollFragment target;

  @UiThread
  public CardRollFragment_ViewBinding(CardRollFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
