/*
 * Wires DiscountActivity's annotated fields to views found by id inside a source view, and sends
 * apply-button clicks to target.apply() through a debouncing listener. unbind reverses this: it
 * nulls each field, detaches the click listener, and can run only once per binding.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DiscountActivity_ViewBinding implements Unbinder
{
	private DiscountActivity target;

	private View applyView;

	@UiThread
	public DiscountActivity_ViewBinding(DiscountActivity target)
	{
		// With only the activity given, views are looked up in its window's decor view, which
		// holds the whole content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DiscountActivity_ViewBinding(final DiscountActivity target, View source)
	{
		this.target = target;

		View view;
		// Each lookup fails with an exception naming the field if the id is missing or the view
		// has another type, so a layout change surfaces at bind time.
		target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
		target.welfare = Utils.findRequiredViewAsType(source, R.id.welfare, "field 'welfare'", TextView.class);
		target.tipView = Utils.findRequiredViewAsType(source, R.id.h, "field 'h'", TextView.class);
		view = Utils.findRequiredView(source, R.id.apply, "method 'apply'");
		// Kept so unbind can remove the click listener later.
		applyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.apply();
			}
		});
	}

	@Override @CallSuper
	public void unbind()
	{
		DiscountActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.img = null;
		target.name = null;
		target.discount = null;
		target.welfare = null;
		target.tipView = null;

		applyView.setOnClickListener(null);
		applyView = null;
	}
}
