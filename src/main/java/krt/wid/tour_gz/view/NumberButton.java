/*
 * Lays out a horizontal "-" button, number field and "+" button and keeps the count in number,
 * which stays at 1 or more. The buttons go through change(), which writes the field and notifies.
 * Typing goes through the text watcher, which accepts only whole numbers of 1 or more.
 * setCurrentNumber sets the value silently, with the listener detached. Each path compares against
 * number before notifying, so one change is reported once.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity stepper: "-", the number, "+". The number never goes below 1; each change is
 * reported to the listener.
 */
public class NumberButton extends LinearLayout {

    public interface OnNumberChangeListener {
        void onNumberChange(int number);
    }

    private final TextView subButton;
    private final EditText numberText;
    private final TextView addButton;
    /**
     * Invariant: never below 1. Every writer either clamps the value or rejects values under 1.
     */
    private int number = 1;
    private OnNumberChangeListener listener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added in the order minus, field, plus.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = button("-");
        numberText = new EditText(context);
        numberText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numberText.setGravity(Gravity.CENTER);
        numberText.setMinEms(2);
        numberText.setText(String.valueOf(number));
        addButton = button("+");
        addView(subButton);
        addView(numberText);
        addView(addButton);
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 this asks for 0, which change() rejects, so "-" does nothing.
                change(number - 1);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(number + 1);
            }
        });
        numberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text counts once it is a number of at least 1; the field may be empty
                // while the user types.
                try {
                    int typed = Integer.parseInt(s.toString());
                    // When change() writes the field, number already holds the new value, so typed
                    // == number here and the listener is not told a second time. An empty field or
                    // "0" leaves number as it was.
                    if (typed >= 1 && typed != number) {
                        number = typed;
                        notifyChange();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        });
        // The field starts as display only; the buttons are the only way to change it until
        // setEditable(true).
        setEditable(false);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // Padding is 8 dp in pixels: at density 2 that is 16 px vertically and 32 px on each side.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }

    private void change(int value) {
        // Rejects values under 1 and values equal to the current one, so no listener call repeats
        // or lowers the count.
        if (value < 1 || value == number) {
            return;
        }
        number = value;
        numberText.setText(String.valueOf(number));
        notifyChange();
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onNumberChange(number);
        }
    }

    /** Whether the number can also be typed, not only stepped. */
    public NumberButton setEditable(boolean editable) {
        // All three calls together decide whether the field can take focus and show a cursor for
        // typing.
        numberText.setFocusable(editable);
        numberText.setFocusableInTouchMode(editable);
        numberText.setCursorVisible(editable);
        return this;
    }

    public NumberButton setButtonsEnabled(boolean enabled) {
        subButton.setEnabled(enabled);
        addButton.setEnabled(enabled);
        return this;
    }

    /** Shows the number without telling the listener. */
    public NumberButton setCurrentNumber(int number) {
        // The value is clamped, so setCurrentNumber(0) or a negative value shows 1.
        this.number = Math.max(1, number);
        // The listener is detached while the text is set, so the watcher's notifyChange finds no
        // listener.
        OnNumberChangeListener saved = listener;
        listener = null;
        numberText.setText(String.valueOf(this.number));
        listener = saved;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public NumberButton setListener(OnNumberChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
