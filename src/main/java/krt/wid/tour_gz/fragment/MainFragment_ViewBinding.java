/*
 * Binds MainFragment's views and click handlers against an inflated layout root, and later tears
 * them down. The constructor looks up each required view by id, stores the typed ones into the
 * fragment's fields, and attaches debouncing click listeners that forward to the fragment's Click
 * or search methods. Views that carry a listener are also kept in this object's own fields. unbind
 * reverses all of this: it clears the fragment fields, detaches every listener and drops the held
 * views, and calling it a second time throws IllegalStateException.
 */
package krt.wid.tour_gz.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound fields. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Kept so unbind can detach the click listener; the other View fields below follow the same
   * pattern.
   */
  private View scanView;

  private View activeView;

  private View locationView;

  private View weatherView;

  private View codeView;

  private View cartView;

  private View nearbyView;

  private View searchView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from source or the view is not of
    // the given class, naming the field in the message, so a layout mismatch fails here rather
    // than as a null later.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", ConstraintLayout.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FloatingActionMenu.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.statusbar, "field 'mStatusBar'");
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.temperatureImg = Utils.findRequiredViewAsType(source, R.id.temp_img, "field 'temperatureImg'", ImageView.class);
    // The scan view is looked up once as a plain View and then cast, so the same instance both
    // fills target.scan and receives the listener.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'Click'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    scanView = view;
    // DebouncingOnClickListener suppresses further clicks until the current one has been handled,
    // so rapid taps call Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // The active view forwards to search rather than Click, like the search_tv entry at the end.
    view = Utils.findRequiredView(source, R.id.active, "field 'actvie' and method 'search'");
    target.actvie = Utils.castView(view, R.id.active, "field 'actvie'", ImageView.class);
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
    target.active2 = Utils.findRequiredViewAsType(source, R.id.active_2, "field 'active2'", ImageView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTv'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // location, weather, code, cart and nearby are bound for clicks only; the fragment gets no
    // field for them, and all share target.Click, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.location, "method 'Click'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather, "method 'Click'");
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "method 'Click'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'Click'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby, "method 'Click'");
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // search_tv is click-only and forwards to search.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // afterwards.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.menu = null;
    target.mStatusBar = null;
    target.temperature = null;
    target.temperatureImg = null;
    target.scan = null;
    target.actvie = null;
    target.active2 = null;
    target.countTv = null;
    target.logo = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    scanView.setOnClickListener(null);
    scanView = null;
    activeView.setOnClickListener(null);
    activeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
