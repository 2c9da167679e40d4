/*
 * Holds a single text field for a write-off code. After every edit it hands the trimmed text to
 * the listener, so the listener decides when the code is complete. No listener call happens before
 * setOnCompleteListener, and edits made earlier are not replayed.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input for a write-off code. The listener gets the code as typed so far after every change, so
 * it always holds the whole current input whatever the code's length.
 */
public class VerificationCodeInput extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete(String str);
    }

    private OnCompleteListener onCompleteListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText input = new EditText(context);
        // Suggestions are turned off, so the keyboard passes characters as typed instead of
        // holding back composed words.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        input.setGravity(Gravity.CENTER);
        input.setSingleLine(true);
        input.setHint("请输入核销码");
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCompleteListener != null) {
                    // Called on every edit, including deletions, and the value is trimmed;
                    // clearing the field sends an empty string.
                    onCompleteListener.onComplete(s.toString().trim());
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
