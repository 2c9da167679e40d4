/*
 * Two-line layout whose child text views, with ids first and last, are looked up lazily and
 * cached. setSelect marks both as selected and swaps the layout's background between a selected
 * and a normal drawable.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;

import android.support.annotation.Nullable;
public class DoubleLineLayout extends LinearLayout {
    TextView firstTextView;
    TextView lastTextView;

    public DoubleLineLayout(Context context) {
        super(context);
    }

    public DoubleLineLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFirstText(String text) {
        if (firstTextView == null) {
            firstTextView = (TextView) findViewById(R.id.first);
        }
        firstTextView.setText(text);
    }

    public void setLastText(String text) {
        if (lastTextView == null) {
            lastTextView = (TextView) findViewById(R.id.last);
        }
        lastTextView.setText(text);
    }

    /**
     * Relies on setFirstText or setSelect having cached the view; if called first, firstTextView
     * is still null.
     */
    public String getFirstText() {
        return firstTextView.getText().toString();
    }

    public String getLastText() {
        return lastTextView.getText().toString();
    }

    /**
     * Both children are fetched here as well, so a selection call alone is enough to make both
     * getters usable.
     */
    public void setSelect(boolean yes) {
        if (firstTextView == null) {
            firstTextView = (TextView) findViewById(R.id.first);
        }
        if (lastTextView == null) {
            lastTextView = (TextView) findViewById(R.id.last);
        }
        firstTextView.setSelected(yes);
        lastTextView.setSelected(yes);

        if (yes) {
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_double_line_s));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_double_line));
        }

    }
}
