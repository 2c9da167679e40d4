/*
 * Shows a fixed test label inside a plain frame layout and loads no data.
 */
package krt.wid.tour_gz.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;

public class TestFragment extends BaseFragment {
    @Override
    protected void initView(View view) {
        // Relies on layout_frame's root being a FrameLayout; with any other root this cast throws
        // ClassCastException.
        FrameLayout container = (FrameLayout) view;
        TextView textView=new TextView(mContext);
        textView.setText("测试界面..啦啦啦");
        container.addView(textView);
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    protected void loadData() {

    }
}
