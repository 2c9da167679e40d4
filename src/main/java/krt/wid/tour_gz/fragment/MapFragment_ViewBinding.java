/*
 * Connects five views in MapFragment's layout to MapFragment.onClick and later disconnects them.
 * No view is stored into the fragment; this object keeps each clickable view itself so unbind can
 * remove its listener. The constructor is marked for the UI thread, and unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a repeated unbind.
   */
  private MapFragment target;

  private View xzView;

  private View cardView;

  private View jhView;

  private View buyView;

  private View detailView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, so all five ids must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.xz, "method 'onClick'");
    xzView = view;
    // Every listener passes the tapped view through, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "method 'onClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jh, "method 'onClick'");
    jhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onClick'");
    detailView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from referencing them, since each listener captures
    // the fragment.
    xzView.setOnClickListener(null);
    xzView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    jhView.setOnClickListener(null);
    jhView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
