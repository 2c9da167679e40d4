/*
 * Butter Knife binding that fills TagActivity's tag and img fields and sends clicks on both the
 * setting and back views to settting, each through a debouncing listener. Both click views are
 * kept so unbind can detach their listeners. unbind clears everything, and a second call throws
 * IllegalStateException.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moxun.tagcloudlib.view.TagCloudView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  private View settingView;

  private View backView;

  @UiThread
  public TagActivity_ViewBinding(TagActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagActivity_ViewBinding(final TagActivity target, View source) {
    this.target = target;

    View view;
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TagCloudView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting, "method 'settting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settting(v);
      }
    });
    // The back view reuses settting, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'settting'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settting(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.img = null;

    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
