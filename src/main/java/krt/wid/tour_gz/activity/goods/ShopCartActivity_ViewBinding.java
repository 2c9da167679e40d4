/*
 * Connects ShopCartActivity's four view fields and its three clickable views (submit, img_layout,
 * all_tv) to the inflated layout, routing every click to the activity's single onClick.
 * Construction does all lookups at once; unbind undoes them and may run only once.
 */
package krt.wid.tour_gz.activity.goods;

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

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Kept so unbind can detach the listener from exactly the views it was set on.
   */
  private View submitView;

  private View imgLayoutView;

  private View allTvView;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the field name in its message, if the id is missing from the layout
    // or the view is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'selectImg'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on, and
    // onClick then tells the three ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_layout, "method 'onClick'");
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'onClick'");
    allTvView = view;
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
    ShopCartActivity target = this.target;
    // A second call throws, since the first one cleared the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.price = null;
    target.selectImg = null;
    target.emptyView = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    submitView.setOnClickListener(null);
    submitView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
  }
}
