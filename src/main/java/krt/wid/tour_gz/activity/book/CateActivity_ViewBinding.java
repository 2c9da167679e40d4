/*
 * Binds CateActivity's annotated fields to views found by id under a given root, and routes clicks
 * on eight views to the activity's single onClick switch. unbind undoes all of it. Each lookup is
 * required and reports a message naming the field or method when the id is missing, so the
 * activity's layout must already be set. Each clickable view is kept in its own field so unbind
 * can detach its listener. unbind clears target first, which makes a second call throw.
 */
package krt.wid.tour_gz.activity.book;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the already-unbound marker.
   */
  private CateActivity target;

  /**
   * Click-bound views, kept only so unbind can remove their listeners; call, book, contact and nav
   * have no matching field in the activity.
   */
  private View imgView;
  private View videoImgView;
  private View vrImgView;
  private View picImgLineView;
  private View callView;
  private View bookView;
  private View contactView;
  private View navView;

  @UiThread
  public CateActivity_ViewBinding(CateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CateActivity_ViewBinding(final CateActivity target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The same view serves as a field and as a click source: it is found once, cast to the field's
    // type, then given the listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another debounced click on
    // any bound view, so a double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.cell62 = Utils.findRequiredViewAsType(source, R.id.cell62, "field 'cell62'", ConstraintLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.videoImg, "field 'videoImg' and method 'onClick'");
    target.videoImg = Utils.castView(view, R.id.videoImg, "field 'videoImg'", ImageView.class);
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vrImg, "field 'vrImg' and method 'onClick'");
    target.vrImg = Utils.castView(view, R.id.vrImg, "field 'vrImg'", ImageView.class);
    vrImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.picImg = Utils.findRequiredViewAsType(source, R.id.picImg, "field 'picImg'", ImageView.class);
    target.picNum = Utils.findRequiredViewAsType(source, R.id.picNum, "field 'picNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picImgLine, "field 'picImgLine' and method 'onClick'");
    target.picImgLine = Utils.castView(view, R.id.picImgLine, "field 'picImgLine'", FrameLayout.class);
    picImgLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book, "method 'onClick'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav, "method 'onClick'");
    navView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears target before nulling anything, so a repeat call throws IllegalStateException instead
   * of running twice; an override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; onPageFinished's null check on mWebView
    // covers a callback that arrives after unbinding.
    target.address = null;
    target.distance = null;
    target.name = null;
    target.img = null;
    target.mWebView = null;
    target.bottom = null;
    target.recyclerView = null;
    target.cell62 = null;
    target.divider = null;
    target.bgImg = null;
    target.videoImg = null;
    target.vrImg = null;
    target.picImg = null;
    target.picNum = null;
    target.picImgLine = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that refers to the activity.
    imgView.setOnClickListener(null);
    imgView = null;
    videoImgView.setOnClickListener(null);
    videoImgView = null;
    vrImgView.setOnClickListener(null);
    vrImgView = null;
    picImgLineView.setOnClickListener(null);
    picImgLineView = null;
    callView.setOnClickListener(null);
    callView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    navView.setOnClickListener(null);
    navView = null;
  }
}
