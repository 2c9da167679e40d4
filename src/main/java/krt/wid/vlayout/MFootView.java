/*
 * Acts as a footer for TwinklingRefreshLayout by swapping a single line of text. The layout calls
 * onPullingUp while the user drags, startAnim when loading begins and onFinish when it ends, and
 * onFinish returns the text to the idle prompt through reset.
 */
package krt.wid.vlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Load-more footer of the maker's library for TwinklingRefreshLayout: a line of text that tells
 * whether releasing will load more, and that loading is under way.
 */
public class MFootView extends TextView implements IBottomView {

    public MFootView(Context context) {
        this(context, null);
    }

    public MFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(13);
        // Sets the idle text before any pull happens.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // A fraction of 1 or more means the drag has reached the load threshold, so 0.6 shows the
        // pull prompt and 1.2 shows the release prompt.
        setText(fraction >= 1f ? "释放加载更多" : "上拉加载更多");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setText("正在加载...");
    }

    @Override
    public void onFinish() {
        reset();
    }

    @Override
    public void reset() {
        setText("上拉加载更多");
    }
}
