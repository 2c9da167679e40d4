/*
 * Binds DeliciousFoodActivity's views. back and GourmetList are looked up, cast and given
 * debounced click listeners that call the activity's onClick. banner, recycler and bgImg are only
 * looked up as typed views. The two clickable views are also kept here, so unbind can detach their
 * listeners after clearing every bound field. unbind works once; a second call throws.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DeliciousFoodActivity_ViewBinding implements Unbinder {
    private DeliciousFoodActivity target;

    /**
     * Saved so the listeners can be removed from the exact instances that received them.
     */
    private View backView;
    private View gourmetListView;

    @UiThread
    public DeliciousFoodActivity_ViewBinding(DeliciousFoodActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliciousFoodActivity_ViewBinding(final DeliciousFoodActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup fails with an error that names both the field and the
        // onClick method that need it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Both clickable views route to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.GourmetList, "field 'GourmetList' and method 'onClick'");
        target.GourmetList = Utils.castView(view, R.id.GourmetList, "field 'GourmetList'", TextView.class);
        gourmetListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are bound with a single typed lookup and are not kept in
        // this class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliciousFoodActivity target = this.target;
        // A null target means the bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.GourmetList = null;
        target.banner = null;
        target.recycler = null;
        target.bgImg = null;

        // Only the views that received listeners need cleanup beyond nulling the activity's
        // fields.
        backView.setOnClickListener(null);
        backView = null;
        gourmetListView.setOnClickListener(null);
        gourmetListView = null;
    }
}
