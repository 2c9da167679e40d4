/*
 * Wires DiscoverActivity's indicator and pager fields to views looked up by id in a source view.
 * unbind nulls both fields and throws if the binding has already been cleared.
 */
package krt.wid.tour_gz.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DiscoverActivity_ViewBinding implements Unbinder
{
	private DiscoverActivity target;

	@UiThread
	public DiscoverActivity_ViewBinding(DiscoverActivity target)
	{
		// With only the activity given, views are looked up in its window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DiscoverActivity_ViewBinding(DiscoverActivity target, View source)
	{
		this.target = target;

		// Throws at bind time if either id is missing or has the wrong view type.
		target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
	}

	@Override @CallSuper
	public void unbind()
	{
		DiscoverActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind call fail fast.
		this.target = null;

		target.mIndicator = null;
		target.mViewpager = null;
	}
}
