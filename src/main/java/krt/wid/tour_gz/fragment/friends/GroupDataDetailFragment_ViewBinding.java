/*
 * Connects nineteen view fields of GroupDataDetailFragment to views in the inflated layout by id.
 * It also attaches debounced click listeners to five views, and all five call the fragment's
 * onClick, which then picks the action by view id. The required-view lookups throw if an id is
 * missing or the view has the wrong type, so the layout must contain every one of them. unbind
 * nulls every field, detaches the five listeners and may run only once.
 */
package krt.wid.tour_gz.fragment.friends;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupDataDetailFragment_ViewBinding implements Unbinder {
  private GroupDataDetailFragment target;

  /**
   * These five views are kept separately so unbind can remove their listeners after nulling the
   * fragment's fields. myNickNameRev has no field in the fragment at all.
   */
  private View groupNumberCountView;
  private View groupNoticetextView;
  private View groupNoticeContentView;
  private View groupEwmView;
  private View myNickNameRevView;

  @UiThread
  public GroupDataDetailFragment_ViewBinding(final GroupDataDetailFragment target, View source) {
    this.target = target;

    View view;
    // Views that only display data are bound with a cast-checked lookup and get no listener.
    target.groupBkImg = Utils.findRequiredViewAsType(source, R.id.groupBkImg, "field 'groupBkImg'", ImageView.class);
    target.groupImg = Utils.findRequiredViewAsType(source, R.id.groupImg, "field 'groupImg'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.groupNumberRecycler = Utils.findRequiredViewAsType(source, R.id.groupNumberRecycler, "field 'groupNumberRecycler'", RecyclerView.class);
    // Views that are both a field and a click source are looked up once, cast to the field type,
    // stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.groupNumberCount, "field 'groupNumberCount' and method 'onClick'");
    target.groupNumberCount = Utils.castView(view, R.id.groupNumberCount, "field 'groupNumberCount'", TextView.class);
    groupNumberCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myNickName = Utils.findRequiredViewAsType(source, R.id.myNickName, "field 'myNickName'", TextView.class);
    target.ifTopChat = Utils.findRequiredViewAsType(source, R.id.ifTopChat, "field 'ifTopChat'", SwitchCompat.class);
    target.mdrNews = Utils.findRequiredViewAsType(source, R.id.mdrNews, "field 'mdrNews'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.groupNoticetext, "field 'groupNoticetext' and method 'onClick'");
    target.groupNoticetext = Utils.castView(view, R.id.groupNoticetext, "field 'groupNoticetext'", TextView.class);
    groupNoticetextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The generic view field is bound without a type cast, so any View is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.groupNoticeName = Utils.findRequiredViewAsType(source, R.id.groupNoticeName, "field 'groupNoticeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupNoticeContent, "field 'groupNoticeContent' and method 'onClick'");
    target.groupNoticeContent = Utils.castView(view, R.id.groupNoticeContent, "field 'groupNoticeContent'", TextView.class);
    groupNoticeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.groupEwm, "field 'groupEwm' and method 'onClick'");
    target.groupEwm = Utils.castView(view, R.id.groupEwm, "field 'groupEwm'", FrameLayout.class);
    groupEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupNoticeRev = Utils.findRequiredViewAsType(source, R.id.groupNoticeRev, "field 'groupNoticeRev'", RelativeLayout.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.groupRemark = Utils.findRequiredViewAsType(source, R.id.groupRemark, "field 'groupRemark'", TextView.class);
    // myNickNameRev is looked up only to attach the nickname-dialog click; the fragment keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.myNickNameRev, "method 'onClick'");
    myNickNameRevView = view;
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
    GroupDataDetailFragment target = this.target;
    // A second unbind sees target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupBkImg = null;
    target.groupImg = null;
    target.groupName = null;
    target.createTime = null;
    target.label1 = null;
    target.label2 = null;
    target.groupNumberRecycler = null;
    target.groupNumberCount = null;
    target.myNickName = null;
    target.ifTopChat = null;
    target.mdrNews = null;
    target.groupNoticetext = null;
    target.view = null;
    target.groupNoticeName = null;
    target.groupNoticeContent = null;
    target.groupEwm = null;
    target.groupNoticeRev = null;
    target.label3 = null;
    target.groupRemark = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    groupNumberCountView.setOnClickListener(null);
    groupNumberCountView = null;
    groupNoticetextView.setOnClickListener(null);
    groupNoticetextView = null;
    groupNoticeContentView.setOnClickListener(null);
    groupNoticeContentView = null;
    groupEwmView.setOnClickListener(null);
    groupEwmView = null;
    myNickNameRevView.setOnClickListener(null);
    myNickNameRevView = null;
  }
}
