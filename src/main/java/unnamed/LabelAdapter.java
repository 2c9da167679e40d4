/*
 * Feeds a tag cloud with a user's labels. The constructor copies the given list into its own
 * ArrayList, so later changes to the caller's list do not appear. Each tag is a new centered
 * TextView in opaque white showing the label name.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.UserInfo;

public class LabelAdapter extends TagsAdapter {

	/**
	 * This copy, not the caller's list, is what getCount, getView and getItem read.
	 */
	private List<UserInfo.UserVOBean.LabelListBean> labels = new ArrayList<>();

	public LabelAdapter(List<UserInfo.UserVOBean.LabelListBean> data) {
		this.labels.addAll(data);
	}

	@Override
	public void onThemeColorChanged(View view, int themeColor) {

	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public View getView(Context context, int position, ViewGroup parent) {

		TextView text = new TextView(parent.getContext());
		text.setText(labels.get(position).getLabelName());
		text.setGravity(Gravity.CENTER);
		text.setTextColor(0xFFFFFFFF);

		return text;
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public int getPopularity(int position) {
		// Popularity cycles through 0 to 6, e.g. position 9 gives 2.
		return position % 7;
	}
}
