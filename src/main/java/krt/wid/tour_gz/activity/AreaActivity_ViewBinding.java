/*
 * Butter Knife view binding for AreaActivity. The constructor finds five required views by id and
 * assigns them to the activity's fields, and it also routes clicks on the back view to the
 * activity's onClick. unbind reverses this: it nulls the stored target and the activity's view
 * fields and detaches the back listener, and it may be called only once.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AreaActivity_ViewBinding implements Unbinder {
    private AreaActivity target;
    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View backView;

    @UiThread
    public AreaActivity_ViewBinding(AreaActivity target) {
        // When no root view is passed, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaActivity_ViewBinding(final AreaActivity target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img,
                "field 'mImg'", ImageView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator,
                "field 'mIndicator'", MagicIndicator.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator_layout,
                "field 'mIndicatorLayout'", LinearLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager,
                "field 'mViewpager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        // The back view is looked up only to attach the click listener. Its description names the
        // method it drives, so a missing view reports that method.
        this.backView = Utils.findRequiredView(source, R.id.back,
                "method 'onClick'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap calls finish only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call throw instead of running again.
            this.target = null;

            target.mImg = null;
            target.mIndicator = null;
            target.mIndicatorLayout = null;
            target.mViewpager = null;
            target.mToolbar = null;
            // The anonymous listener holds the activity, so it is removed here to drop the view's
            // reference to the activity.
            backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
