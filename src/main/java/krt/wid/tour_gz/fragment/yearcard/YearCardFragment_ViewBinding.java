/*
 * ButterKnife binding for YearCardFragment: it looks up four view fields and seven clickable views
 * by id, and sends every click to the fragment's single onClick. The background view is both a
 * field and a click source. Each clickable view is kept in its own field so that unbind can detach
 * its listener. A required view that is missing makes the constructor throw, with a message naming
 * the field or method.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YearCardFragment_ViewBinding implements Unbinder {
  private YearCardFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the other six view fields
   * below serve the same purpose.
   */
  private View backgroundView;

  private View tvBtnView;

  private View backView;

  private View myCardView;

  private View buyCardView;

  private View zdCardView;

  private View actCardView;

  @UiThread
  public YearCardFragment_ViewBinding(YearCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onClick'");
    target.background = view;
    backgroundView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes in before the previous one
    // has finished dispatching, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mLayout'", LinearLayout.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    // tv_btn is bound only for clicks; onClick has no case for its id, so a tap on it does
    // nothing.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCard_tv, "method 'onClick'");
    myCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyCard_tv, "method 'onClick'");
    buyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdCard_tv, "method 'onClick'");
    zdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actCard_tv, "method 'onClick'");
    actCardView = view;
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
    YearCardFragment target = this.target;
    // The target is cleared first, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.recycler = null;
    target.mLayout = null;
    target.cardImg = null;

    // Each listener holds the fragment, so removing it lets the views stop referring to the
    // fragment once it is unbound.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    myCardView.setOnClickListener(null);
    myCardView = null;
    buyCardView.setOnClickListener(null);
    buyCardView = null;
    zdCardView.setOnClickListener(null);
    zdCardView = null;
    actCardView.setOnClickListener(null);
    actCardView = null;
  }
}
