/*
 * ButterKnife binder for GroupLabelActivity. It assigns the title and recycler fields from the
 * activity's view tree, and unbind nulls them again.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupLabelActivity_ViewBinding implements Unbinder {
	private GroupLabelActivity target;

	@UiThread
	public GroupLabelActivity_ViewBinding(GroupLabelActivity target) {
		// Binds against the activity's decor view, so ids are looked up in the full window
		// hierarchy.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GroupLabelActivity_ViewBinding(GroupLabelActivity target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
		target.recycler = Utils
						.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupLabelActivity target = this.target;
		// Guards against unbinding twice by throwing once the target has been cleared.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.title = null;
		target.recycler = null;
	}
}
