/*
 * Connects HBHDetailActivity's view fields to views under the given root and routes taps on the
 * play view to the activity's play method; unbind undoes both. The one-argument constructor uses
 * the window's decor view as that root.
 */
package krt.wid.tour_gz.hbh;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HBHDetailActivity_ViewBinding implements Unbinder {
  private HBHDetailActivity target;

  private View playView;

  @UiThread
  public HBHDetailActivity_ViewBinding(HBHDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HBHDetailActivity_ViewBinding(final HBHDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, with the quoted
    // field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'play'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    // Kept so unbind can detach the click listener after the activity's field has been nulled.
    playView = view;
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a fast double tap gives a single play call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.play();
      }
    });
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HBHDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.play = null;
    target.start = null;
    target.end = null;
    target.web = null;
    target.seekBar = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
