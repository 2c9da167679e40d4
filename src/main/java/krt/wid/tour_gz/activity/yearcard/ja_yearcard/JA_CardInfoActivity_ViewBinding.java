/*
 * Binds JA_CardInfoActivity's icon, name, ID, type image, expiry text and RecyclerView fields to
 * views by id. It also hooks the four tab views all, dfk, dbd and ybd to the activity's single
 * onClick, which tells them apart by view id. Every listener is a DebouncingOnClickListener.
 * unbind sets target to null first, so a second call throws, and then clears each field and
 * detaches each tab listener.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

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

public class JA_CardInfoActivity_ViewBinding implements Unbinder {
  private JA_CardInfoActivity target;

  private View allView;

  private View dfkView;

  private View dbdView;

  private View ybdView;

  @UiThread
  public JA_CardInfoActivity_ViewBinding(JA_CardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JA_CardInfoActivity_ViewBinding(final JA_CardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has a different type, so the layout
    // must provide every id listed here with the matching widget class.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idCard'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The local view is reused for each tab, but each tab is also kept in its own field, because
    // unbind needs those exact views to remove their listeners.
    view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfk, "method 'onClick'");
    dfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbd, "method 'onClick'");
    dbdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ybd, "method 'onClick'");
    ybdView = view;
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
    JA_CardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.idCard = null;
    target.typeImg = null;
    target.time = null;
    target.mRecyclerView = null;

    // The listeners are removed before the fields are set to null, because afterwards the
    // references needed to detach them would be gone.
    allView.setOnClickListener(null);
    allView = null;
    dfkView.setOnClickListener(null);
    dfkView = null;
    dbdView.setOnClickListener(null);
    dbdView = null;
    ybdView.setOnClickListener(null);
    ybdView = null;
  }
}
