/*
 * Provides a title bar as a FrameLayout with at least 48dp of height and three TextViews placed by
 * layout gravity. The constructor reads the centre text from android:text and the right text from
 * the MTitle styleable, and hides the right view when that attribute is absent. Taps on the back
 * view go to the back listener, or to Activity.onBackPressed when there is none. Taps on the right
 * view go only to the right listener. The setters can restyle or replace the centre and right
 * views at any time after construction.
 */
package krt.wid.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import krt.wid.mylibs.R;

/**
 * Title bar of the maker's library: a back button on the left, the title (android:text in the
 * layout, or setCenterText) or a custom view in the centre, and an optional text button on the right
 * (app:rightText in the layout, or setRightText).
 */
public class MTitle extends FrameLayout {

    private final TextView backView;
    private final TextView centerView;
    private final TextView rightView;
    private OnBackClickListener backListener;
    private OnRightClickListener rightListener;

    public MTitle(Context context) {
        this(context, null);
    }

    public MTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 48dp is converted with the display density and the result is truncated, so a density
        // of 2.0 gives 96 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        backView = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL, 15);
        // With the one-argument constructor attrs is null, so no text is read and the centre view
        // starts empty.
        TypedArray t = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        centerView = addText(t.getText(0), Gravity.CENTER, 17);
        // Each TypedArray is recycled before the next one is obtained, and none of its values are
        // read after recycling.
        t.recycle();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MTitle);
        String rightText = a.getString(R.styleable.MTitle_rightText);
        a.recycle();
        rightView = addText(rightText, Gravity.END | Gravity.CENTER_VERTICAL, 15);
        // GONE rather than INVISIBLE, so a bar with no right text reserves no space for it.
        rightView.setVisibility(rightText == null ? GONE : VISIBLE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener fully replaces the default. If the context is not an Activity
                // itself, for example a wrapper around one, a tap does nothing.
                if (backListener != null) {
                    backListener.onBackClick();
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onRightClick();
                }
            }
        });
    }

    /**
     * Each child wraps its text in width, fills the bar's height and is placed by the given layout
     * gravity, while setGravity centres the text inside it. The 12dp side padding widens the tap
     * area.
     */
    private TextView addText(CharSequence text, int gravity, int sizeSp) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(sizeSp);
        view.setText(text);
        // FrameLayout draws children in the order they are added, so the right view draws over the
        // centre view, and the centre view over the back view, where they overlap.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * sizeSp is in sp and color is an ARGB int, as TextView takes them.
     */
    public void setCenterText(String text, int sizeSp, int color) {
        centerView.setText(text);
        centerView.setTextSize(sizeSp);
        centerView.setTextColor(color);
    }

    public void setRightText(String text, int sizeSp, int color) {
        rightView.setText(text);
        rightView.setTextSize(sizeSp);
        rightView.setTextColor(color);
        // Makes the right view show even when the layout gave no app:rightText.
        rightView.setVisibility(VISIBLE);
    }

    /**
     * Puts a view (e.g. tabs) in the place of the title text.
     */
    public void setCustomCenterView(View view) {
        // The centre TextView is only hidden, so setCenterText afterwards changes text that is not
        // shown.
        centerView.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        // Passing null restores the default back-press behaviour.
        backListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        rightListener = listener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
