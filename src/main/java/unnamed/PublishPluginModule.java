/*
 * Adds a publish entry to the RongCloud chat extension panel, with an icon from the app's mipmap
 * resources and a fixed title. A tap opens nothing itself; it posts an IndexedValue with code 24
 * and a null payload on HermesEventBus, and activity results are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import krt.wid.tour_gz.R;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class PublishPluginModule implements IPluginModule {

	@Override
	public Drawable obtainDrawable(Context context) {
		Resources resources = context.getResources();
		return resources.getDrawable(R.mipmap.fb);
	}

	@Override
	public String obtainTitle(Context context) {
		return "发布";
	}

	@Override
	public void onClick(Fragment currentFragment, RongExtension extension) {
		HermesEventBus.getDefault().post(new IndexedValue(24,null));
	}

	@Override
	public void onActivityResult(int i, int i1, Intent intent) {

	}

}
