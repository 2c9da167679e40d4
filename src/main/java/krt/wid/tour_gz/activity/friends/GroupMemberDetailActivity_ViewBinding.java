/*
 * ButterKnife binder for GroupMemberDetailActivity. It assigns the title and view pager fields
 * from the window's view tree, and unbind clears them. unbind throws if it is called a second
 * time.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupMemberDetailActivity_ViewBinding implements Unbinder {
	private GroupMemberDetailActivity target;

	@UiThread
	public GroupMemberDetailActivity_ViewBinding(GroupMemberDetailActivity target) {
		// Delegates with the decor view as the lookup root for both bound ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GroupMemberDetailActivity_ViewBinding(GroupMemberDetailActivity target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
		target.viewpager = Utils
						.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupMemberDetailActivity target = this.target;
		// Once target is null, a repeated unbind throws rather than silently succeeding.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.title = null;
		target.viewpager = null;
	}
}
