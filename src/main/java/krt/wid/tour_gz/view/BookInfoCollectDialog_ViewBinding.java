/*
 * Binds the dialog's four views to its fields, finding each by id and requiring its type, and
 * clears them on unbind. unbind works only once; a second call throws IllegalStateException
 * because the target is already null.
 */
package krt.wid.tour_gz.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BookInfoCollectDialog_ViewBinding implements Unbinder {
  private BookInfoCollectDialog target;

  @UiThread
  public BookInfoCollectDialog_ViewBinding(BookInfoCollectDialog target) {
    // Looks views up in the window's decor view, so it must run after setContentView, as the
    // dialog's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoCollectDialog_ViewBinding(BookInfoCollectDialog target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idCard'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    target.conform = Utils.findRequiredViewAsType(source, R.id.conform, "field 'conform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoCollectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.idCard = null;
    target.info = null;
    target.conform = null;
  }
}
