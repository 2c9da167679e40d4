/*
 * Fills YCardEnterDetailActivity's nine view fields from one root view. It points four views at a
 * single debounced listener that forwards to the activity's onClick. unbind clears the fields and
 * detaches that listener, and it may run once.
 */
package krt.wid.tour_gz.activity.yearcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Binds YCardEnterDetailActivity's package views and routes taps on img_back, tv_price, tv_buy and
 * tv_more to onClick.
 */
public class YCardEnterDetailActivity_ViewBinding implements Unbinder {
  private YCardEnterDetailActivity target;

  /**
   * Holds tvPrice, tvMore, img_back and tv_buy, in that order. For the last two this array is the
   * only reference, and unbind needs all four to detach the listener.
   */
  private View[] clickViews;

  @UiThread
  public YCardEnterDetailActivity_ViewBinding(YCardEnterDetailActivity target) {
    // The decor view as root lets the lookup reach every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardEnterDetailActivity_ViewBinding(final YCardEnterDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type. The quoted text names the field in that message.
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_Cardname, "field 'tvCardname'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    // tvPrice and tvMore are fields as well as tap targets, so their descriptions name both uses.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore' and method 'onClick'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // img_back and tv_buy have no fields. They are found only to receive the listener.
    clickViews = new View[]{target.tvPrice, target.tvMore,
        Utils.findRequiredView(source, R.id.img_back, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'")};
    // One listener instance serves all four views, so target.onClick has to tell them apart by
    // view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (View view : clickViews) view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    YCardEnterDetailActivity target = this.target;
    // target is nulled just below, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitle = null;
    target.tvCardname = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvSy = null;
    target.tvPrice = null;
    target.tvMore = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the four views from holding the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
