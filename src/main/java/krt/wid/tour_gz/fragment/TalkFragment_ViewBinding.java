/*
 * Binds TalkFragment's views and click handlers with Butter Knife. The constructor looks up each
 * required view in source by id, stores it in the fragment's field, and routes clicks on left,
 * rightImg and complete to the fragment through debouncing listeners. unbind clears all of this
 * and works only once.
 */
package krt.wid.tour_gz.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TalkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private TalkFragment target;

  private View rightImgView;

  private View completeView;

  private View leftView;

  @UiThread
  public TalkFragment_ViewBinding(final TalkFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.input_linear = Utils.findRequiredViewAsType(source, R.id.input_linear, "field 'input_linear'", LinearLayout.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // left and rightImg both call rightClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'rightClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", RelativeLayout.class);
    leftView = view;
    // A DebouncingOnClickListener filters quick repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick(v);
      }
    });
    target.unReaderCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'unReaderCount'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rightImg, "field 'rightImg' and method 'rightClick'");
    target.rightImg = Utils.castView(view, R.id.rightImg, "field 'rightImg'", TextView.class);
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightClick(v);
      }
    });
    // complete has no field on the fragment; it is only kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.complete, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.input_linear = null;
    target.edittext = null;
    target.left = null;
    target.unReaderCount = null;
    target.msgLayout = null;
    target.rightImg = null;

    // Removing the listeners stops the views from holding references to the fragment after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
