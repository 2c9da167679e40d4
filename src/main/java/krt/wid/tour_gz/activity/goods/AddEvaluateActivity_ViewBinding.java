/*
 * Binds the review screen's views into AddEvaluateActivity's package-private fields and clears
 * them again. The one-argument constructor looks the views up in the activity's decor view, while
 * the two-argument constructor accepts any root view. unbind may be called only once; after it,
 * the activity's view fields are null.
 */
package krt.wid.tour_gz.activity.goods;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddEvaluateActivity_ViewBinding implements Unbinder {
  private AddEvaluateActivity target;

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
    // Delegates using the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // of a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", BaseRatingBar.class);
    target.shopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'shopping'", EditText.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RadioButton.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.release = Utils.findRequiredViewAsType(source, R.id.release, "field 'release'", Button.class);
    target.scroe = Utils.findRequiredViewAsType(source, R.id.scroe, "field 'scroe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluateActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released with the layout. Any later method call on one
    // of these fields throws a NullPointerException.
    target.img = null;
    target.title = null;
    target.price = null;
    target.content = null;
    target.rating = null;
    target.shopping = null;
    target.picture = null;
    target.video = null;
    target.radiogroup = null;
    target.viewpager = null;
    target.release = null;
    target.scroe = null;
  }
}
