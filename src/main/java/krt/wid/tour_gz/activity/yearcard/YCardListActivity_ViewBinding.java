/*
 * Connects YCardListActivity's layout to its fields and click handler. The constructor looks up
 * each required view in source, stores seven of them on the activity, and routes clicks on img_xf,
 * img_jh, img_back and img_bd to target.onClick through ButterKnife's DebouncingOnClickListener,
 * which suppresses rapid repeat clicks. unbind clears those fields and listeners and may run only
 * once per binding.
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

public class YCardListActivity_ViewBinding implements Unbinder {
  private YCardListActivity target;

  private View viewImgXf;

  private View viewImgJh;

  private View viewImgBack;

  private View viewImgBd;

  @UiThread
  public YCardListActivity_ViewBinding(YCardListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YCardListActivity_ViewBinding(final YCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has another
    // type, so the layout and these fields must stay in step.
    target.tvZkid = Utils.findRequiredViewAsType(source, R.id.tv_zkid, "field 'tvZkid'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tv_IDCard, "field 'tvIDCard'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_xf, "field 'imgXf' and method 'onClick'");
    target.imgXf = Utils.castView(view, R.id.img_xf, "field 'imgXf'", ImageView.class);
    // The view is kept here so that unbind can remove its listener later.
    viewImgXf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jh, "field 'imgJh' and method 'onClick'");
    target.imgJh = Utils.castView(view, R.id.img_jh, "field 'imgJh'", ImageView.class);
    viewImgJh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back and img_bd only get click listeners, since the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bd, "method 'onClick'");
    viewImgBd = view;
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
    YCardListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZkid = null;
    target.tvTel = null;
    target.tvIDCard = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.imgXf = null;
    target.imgJh = null;

    // Listeners are cleared so that the views no longer hold references back to the activity.
    viewImgXf.setOnClickListener(null);
    viewImgXf = null;
    viewImgJh.setOnClickListener(null);
    viewImgJh = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgBd.setOnClickListener(null);
    viewImgBd = null;
  }
}
