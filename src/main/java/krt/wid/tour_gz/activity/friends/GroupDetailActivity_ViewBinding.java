/*
 * ButterKnife binder for GroupDetailActivity. The constructor looks up every @BindView field by id
 * in the source view, casts it and assigns it to the activity. It also attaches a debounced click
 * listener to the apply button that forwards to the activity's onClick. unbind clears those fields
 * and the listener, and may be called only once.
 */
package krt.wid.tour_gz.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupDetailActivity_ViewBinding implements Unbinder {
	private GroupDetailActivity target;

	private View applyInGroupView;

	@UiThread
	public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
		// Uses the window's decor view as the root, so every id is searched in the activity's
		// whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequiredViewAsType fails with an exception naming the field if the id is
		// missing or the view has another type. This makes the layout and the field declarations a
		// strict contract.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
		target.groupBkImg = Utils.findRequiredViewAsType(source, R.id.groupBkImg, "field 'groupBkImg'", ImageView.class);
		target.groupImg = Utils.findRequiredViewAsType(source, R.id.groupImg, "field 'groupImg'", ImageView.class);
		target.groupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'groupName'", TextView.class);
		target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
		target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
		target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
		target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
		target.noLabel = Utils
						.findRequiredViewAsType(source, R.id.noLabel, "field 'noLabel'", TextView.class);
		target.groupCount = Utils
						.findRequiredViewAsType(source, R.id.groupCount, "field 'groupCount'", TextView.class);
		target.recycler = Utils
						.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		// The apply button is found as a plain View first so the same reference can be kept for
		// unbind. It is then cast into the typed field.
		view = Utils.findRequiredView(source, R.id.applyInGroup, "field 'applyInGroup' and method 'onClick'");
		target.applyInGroup = Utils.castView(view, R.id.applyInGroup, "field 'applyInGroup'", TextView.class);
		applyInGroupView = view;
		// DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks starts only
		// one reason request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.groupRemark = Utils
						.findRequiredViewAsType(source, R.id.groupRemark, "field 'groupRemark'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GroupDetailActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.title = null;
		target.groupBkImg = null;
		target.groupImg = null;
		target.groupName = null;
		target.createTime = null;
		target.label1 = null;
		target.label2 = null;
		target.label3 = null;
		target.noLabel = null;
		target.groupCount = null;
		target.recycler = null;
		target.applyInGroup = null;
		target.groupRemark = null;

		// Removing the listener drops the anonymous class that captures the activity, so the
		// activity is not kept reachable through the button.
		applyInGroupView.setOnClickListener(null);
		applyInGroupView = null;
	}
}
