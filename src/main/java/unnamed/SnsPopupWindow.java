/*
 * Small popup menu placed just left of an anchor view, with two rows (ids digline and commentline)
 * that report clicks as ActionItem entries. The item list starts with two default items, and the
 * rows map to list positions 0 and 1, so the list must keep at least two items in that order.
 * showAt toggles: it shows the popup beside the anchor, or dismisses it if already showing. Each
 * call refreshes the first row's text from item 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import krt.wid.tour_gz.R;

public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {
    public interface OnMenuItemClickListener {

        void onMenuItemClick(ActionItem item, int position);
    }

    /**
     * A label with an optional icon; the popup passes the whole item to the listener.
     */
    public class ActionItem {
        public CharSequence text;
        public Drawable    icon;

        public ActionItem(Drawable icon, CharSequence text) {
            this.icon = icon;
            this.text = text;
        }

        public ActionItem(CharSequence text) {
            this.icon = null;
            this.text = text;
        }

        public ActionItem(Context context, int textRes, int iconRes) {
            this.text = context.getResources().getText(textRes);
            this.icon = context.getResources().getDrawable(iconRes);
        }

        public ActionItem(Context context, CharSequence text, int iconRes) {
            this.text = text;
            this.icon = context.getResources().getDrawable(iconRes);
        }

        public void setText(CharSequence text) {
            this.text = text;
        }
    }

    /**
     * mDigBtn's text is reset from item 0 on each showAt, so a changed label on that item shows
     * the next time.
     */
    private TextView                mDigBtn;
    private TextView                mSnsBtn;

    private LinearLayout            mDiglLine;

    private LinearLayout            mSnsLine;
    private OnMenuItemClickListener mMenuItemClickListener;
    /**
     * On-screen bounds of the anchor from the last showAt.
     */
    private Rect                    mRect     = new Rect();
    /**
     * Reused buffer for getLocationOnScreen: x at index 0, y at index 1.
     */
    private final int[]             mLocation = new int[2];
    private ArrayList<ActionItem> mMenuItems = new ArrayList<ActionItem>();

    public SnsPopupWindow(Context context) {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.layout_sns_pop, null);
        mDigBtn = (TextView) mContentView.findViewById(R.id.digBtn);
        mSnsBtn = (TextView) mContentView.findViewById(R.id.commentBtn);
        mDiglLine = (LinearLayout) mContentView.findViewById(R.id.digline);
        mSnsLine = (LinearLayout) mContentView.findViewById(R.id.commentline);
        mDiglLine.setOnClickListener(this);
        mSnsLine.setOnClickListener(this);

        setContentView(mContentView);
        // 120 by 30 dp converted to pixels; showAt uses these sizes through getWidth and getHeight
        // to place the popup.
        setWidth(ScreenUtil.dpToPx(context, 120));
        setHeight(ScreenUtil.dpToPx(context, 30));
        // Focusable and outside-touchable so a tap outside or the back key closes it; the
        // background drawable set below is what PopupWindow needs on older Android releases for
        // outside touches to dismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        addDefaultItems(); // 添加默认的选项
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mMenuItemClickListener = listener;
    }

    public ArrayList<ActionItem> getItems() {
        return mMenuItems;
    }

    /**
     * Replaces the list itself; the new list needs at least two items, because showAt reads index
     * 0 and onClick reads 0 and 1.
     */
    public void setItems(ArrayList<ActionItem> items) {
        this.mMenuItems = items;
    }

    /**
     * 添加默认的几个选项
     */
    private void addDefaultItems() {
        addItem(new ActionItem("赞"));
        addItem(new ActionItem("评论"));
    }

    public void showAt(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        // e.g. anchor at (500, 300) sized 40 by 40 and popup 240 by 60 px gives x = 500 - 240 =
        // 260 and y = 300 - (60 - 40) / 2 = 290, flush left of the anchor and centred on it
        // vertically.
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(), mLocation[1]
                + anchor
                .getHeight());
        mDigBtn.setText(mMenuItems.get(0).text);

        boolean isShowing = isShowing();

        if (!isShowing) {
            showAtLocation(
                    anchor,
                    Gravity.NO_GRAVITY,
                    mLocation[0] - getWidth(),
                    mLocation[1] - (getHeight() - anchor.getHeight()) / 2
            );
        } else {
            // A second call while showing closes it, so one anchor button toggles the menu.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching; the listener must be set before any click, since it is
        // called without a null check.
        dismiss();
        switch (v.getId()) {
            case R.id.digline:
                mMenuItemClickListener.onMenuItemClick(mMenuItems.get(0), 0);
                break;

            case R.id.commentline:
                mMenuItemClickListener.onMenuItemClick(mMenuItems.get(1), 1);
                break;
        }
    }

    /**
     * Null items are ignored.
     */
    public void addItem(ActionItem item) {
        if (item != null) {
            mMenuItems.add(item);
        }
    }

}
