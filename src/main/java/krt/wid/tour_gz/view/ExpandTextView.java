/*
 * Text block that folds long content to a line limit and offers a toggle label to show all of it.
 * The constructors set maxLines, then inflate the layout. Clicking the toggle switches the content
 * between unlimited lines and maxLines, updates the expanded flag and then notifies the listener.
 * setText defers its check to the next pre-draw, when the line count is known. It shows the toggle
 * only if the text needs more than maxLines lines, and restores the folded or unfolded state from
 * the flag.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;

/**
 * 可伸缩的TextView。
 */
public class ExpandTextView extends LinearLayout {

    /**
     * 默认的折叠状态下最大显示的行数
     */
    public static final int DEFAULT_MAX_LINES = 3;

    /**
     * Set from attribute index 0 with a default of 3. The one-argument constructor skips
     * readAttributes, so there it takes the default.
     */
    private int maxLines;

    private TextView contentView;
    private TextView expandView;

    private OnExpandStatusListener expandStatusListener;

    /**
     * 是否展开状态。
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
        maxLines = DEFAULT_MAX_LINES;

        initView();
    }

    /**
     * 可以在XML中使用
     */
    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);

        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);

        initView();
    }

    /**
     * 初始化子 View。
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_text, this);
        contentView = (TextView) this.findViewById(R.id.contentText);
        // A limit of 0 or less from the attribute leaves the content unlimited at the start.
        if (maxLines > 0) {
            contentView.setMaxLines(maxLines);
        }
        expandView = (TextView) this.findViewById(R.id.textPlus);

        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the direction, so the label text and the expanded flag
                // must stay in step.
                if ("全文".equals(expandView.getText().toString().trim())) {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    expandView.setText("收起");
                    ExpandTextView.this.setExpand(true);
                } else {
                    contentView.setMaxLines(maxLines);
                    expandView.setText("全文");
                    ExpandTextView.this.setExpand(false);
                }

                // The listener is notified after the flag is updated, so isExpand inside the
                // callback returns the new state.
                if (expandStatusListener != null) {
                    expandStatusListener.onExpandStatusChanged(isExpand());
                }
            }
        });
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray t = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            maxLines = t.getInt(0, DEFAULT_MAX_LINES);
        } finally {
            t.recycle();
        }
    }

    public void setText(CharSequence s) {
        this.contentView.getViewTreeObserver() // 会在加载完成以前就已经设置好文本以便计算行数
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed on its first run, so the check happens once per setText call;
                        // each call adds its own listener.
                        contentView.getViewTreeObserver().removeOnPreDrawListener(this);

                        final int lineCount = contentView.getLineCount();

                        // Example with maxLines 3: five lines while folded keep 3 visible with the
                        // label 全文, while two lines hide the toggle.
                        if (lineCount > maxLines) { // 超过最大行数时，设置全文或者收起
                            if (expanded) {
                                contentView.setMaxLines(Integer.MAX_VALUE);
                                expandView.setText("收起");
                            } else {
                                contentView.setMaxLines(maxLines);
                                expandView.setText("全文");
                            }

                            expandView.setVisibility(View.VISIBLE);
                        } else {
                            expandView.setVisibility(View.GONE);
                        }

                        // Returning true lets this frame draw.
                        return true;
                    }
                });

        this.contentView.setText(s);

    }

    /**
     * Only stores the flag; the view changes at the next setText, whose pre-draw check reads it.
     */
    public void setExpand(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpand() {
        return this.expanded;
    }


    public void setExpandStatusListener(OnExpandStatusListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }


    public interface OnExpandStatusListener {
        /**
         * 展开状态改变事件。
         */
        void onExpandStatusChanged(boolean newExpanded);
    }

}
