package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in a given text colour without an underline; the subclass's onClick
 * handles the tap (with ClickableSpanMovementMethod on the TextView).
 */
public abstract class ClickableColorSpan extends ClickableSpan {

    private final int textColor;

    public ClickableColorSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
