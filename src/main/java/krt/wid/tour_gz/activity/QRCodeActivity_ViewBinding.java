/*
 * Wires QRCodeActivity's scanner views into its fields and routes taps on flash and back to its
 * onClick. The constructor finds each view under a root view and installs the listeners. It keeps
 * the two tapped views so that unbind can detach their listeners and clear the fields. unbind may
 * run only once.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.zbar.camera.CameraPreview;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View flashView;

  private View backView;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Searching from the window's decor view reaches every view of the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field in
    // that error.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mPreview'", CameraPreview.class);
    target.mScanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mScanCropView'", RelativeLayout.class);
    target.mScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mScanLine'", ImageView.class);
    // flash is both a field and a tap target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.flash, "field 'flash' and method 'onClick'");
    target.flash = Utils.castView(view, R.id.flash, "field 'flash'", ImageView.class);
    flashView = view;
    // The debouncing listener drops further taps until the first one has been handled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field. It is looked up only to receive the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    QRCodeActivity target = this.target;
    // Nulling target below makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
    target.mScanCropView = null;
    target.mScanLine = null;
    target.flash = null;

    // Removing the listeners stops the views from holding the activity through them.
    flashView.setOnClickListener(null);
    flashView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
