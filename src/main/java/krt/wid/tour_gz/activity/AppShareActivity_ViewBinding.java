/*
 * Butter Knife view binding for AppShareActivity: the constructor looks up the version TextView
 * and stores it in the activity's field, and unbind clears that field again.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AppShareActivity_ViewBinding implements Unbinder {
    private AppShareActivity target;

    @UiThread
    public AppShareActivity_ViewBinding(AppShareActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppShareActivity_ViewBinding(AppShareActivity target, View source) {
        this.target = target;

      target.version=Utils.findRequiredViewAsType(source, R.id.version,
                "field 'version'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AppShareActivity target = this.target;
        // A binding can be cleared only once, because target is set to null on the first call and
        // a second call then throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.version = null;

        }
    }
}
