/*
 * Attaches JA_OrderFragment's RecyclerView from the inflated layout and detaches it on unbind,
 * which may run only once.
 */
package krt.wid.tour_gz.fragment.yearcard.ja_yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JA_OrderFragment_ViewBinding implements Unbinder {
  private JA_OrderFragment fragment;

  @UiThread
  public JA_OrderFragment_ViewBinding(JA_OrderFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout lacks a RecyclerView with this id.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JA_OrderFragment fragment = this.fragment;
    // A repeated unbind fails because the fragment reference was already cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
  }
}
