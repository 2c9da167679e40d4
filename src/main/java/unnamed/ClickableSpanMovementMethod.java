/*
 * Movement method for a TextView. Fields carry state between touch events: the span list found on
 * ACTION_DOWN and the highlight added then stay until ACTION_UP or another ending action clears
 * them. The handling therefore depends on a DOWN arriving before its UP. Every event is then
 * passed to Touch.onTouchEvent for the default scrolling behaviour.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import krt.wid.tour_gz.R;

// Grabs the ClickableSpan at the X,Y where the View's touch occurs, highlights it,
// and calls its onClick() when the touch is finished (MotionEvent.ACTION_UP).
public class ClickableSpanMovementMethod extends BaseMovementMethod {

	public final String TAG = ClickableSpanMovementMethod.class.getSimpleName();
	// Default background colour resource
	private static final int TRANSPARENT_COLOR_RES = android.R.color.transparent;
	// Colour resource used to highlight a pressed ClickableSpan
	private static final int HIGHLIGHT_COLOR_RES = R.color.font_black_5;
	/**
	 * Spans found under the last ACTION_DOWN, read again on ACTION_UP.
	 */
	private ClickableSpan[] clickableSpans;
	/**
	 * Set to false while a span is pressed and to true otherwise. Only getEnabled reads it.
	 */
	private boolean enabled = true;
	private int defaultBackgroundColor;
	private BackgroundColorSpan highlightSpan;
	private int highlightColor;

	public ClickableSpanMovementMethod(int highlightColor, int defaultBackgroundColor) {
		this.defaultBackgroundColor = defaultBackgroundColor;
		this.highlightColor = highlightColor;
	}

	public ClickableSpanMovementMethod(Context context) {
		defaultBackgroundColor = context.getResources().getColor(TRANSPARENT_COLOR_RES);
		highlightColor = context.getResources().getColor(HIGHLIGHT_COLOR_RES);
	}

	public ClickableSpanMovementMethod(Context context, int highlightColor) {
		this.highlightColor = highlightColor;
		this.defaultBackgroundColor = context.getResources().getColor(TRANSPARENT_COLOR_RES);
	}

	public boolean getEnabled() {
		return enabled;
	}

	private void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Converts view coordinates to layout coordinates. A touch at x 120 with 20 px of left
			// padding and scrollX 0 gives 100.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			// A zero-width range returns every ClickableSpan that covers that character offset;
			// only the first one is used.
			clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
			if (clickableSpans.length > 0) {
				setEnabled(false);
				Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]));
				highlightSpan = new BackgroundColorSpan(highlightColor);
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps the highlight from growing when text is inserted
				// at its edges.
				buffer.setSpan(highlightSpan, buffer.getSpanStart(clickableSpans[0]), buffer.getSpanEnd(clickableSpans[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				setEnabled(true);
				widget.setBackgroundColor(defaultBackgroundColor);
			}


		} else if (action == MotionEvent.ACTION_UP) {
			if (clickableSpans.length > 0) {
				clickableSpans[0].onClick(widget);
				if (highlightSpan != null) {
					// The highlight is removed after onClick has run.
					buffer.removeSpan(highlightSpan);
				}
			}
			Selection.removeSelection(buffer);

			widget.setBackgroundResource(android.R.color.transparent);
		} else if (action == MotionEvent.ACTION_MOVE) {
			// moving keeps the current highlight
		} else {
			// Other actions, such as ACTION_CANCEL, drop the highlight without clicking.
			if (highlightSpan != null) {
				buffer.removeSpan(highlightSpan);
			}
			widget.setBackgroundResource(android.R.color.transparent);
		}

		return Touch.onTouchEvent(widget, buffer, event);
	}
}
