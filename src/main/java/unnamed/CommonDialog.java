/*
 * Dialog with a title and a text field whose confirm area passes the trimmed input to an
 * OnOkListener. The chained setters and the constructors only store values. onCreate inflates the
 * layout, and initViews copies the stored title and default text into the views, so both must be
 * set before the dialog is first shown. The confirm click does not dismiss the dialog; the
 * listener receives it and decides.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView topView;
    private String defaultText;
    /**
     * Null unless the four-argument constructor is used; without a listener the confirm click does
     * nothing.
     */
    private OnOkListener listener;
    private Context context;
    private ImageView iconView;
    private TextView titleView, messageView, extraView;
    private RelativeLayout okLayout;
    private EditText phoneInput;
    private String title, message, buttonText;
    private int iconResId;

    public CommonDialog setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CommonDialog(Context context, int style, String defaultText, OnOkListener listener) {
        super(context, style);
        this.context = context;
        this.defaultText = defaultText;
        this.listener = listener;
    }

    public CommonDialog(Context context, int style, String defaultText) {
        super(context, style);
        this.context = context;
        this.defaultText = defaultText;
    }

    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public interface OnOkListener {
        void onOk(Dialog dialog, String inputText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // A tap outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        // The title view id comes from another module's R class, not this app's.
        titleView = findViewById(krt.wid.http.R.id.title);

        okLayout = findViewById(R.id.ok_layout);
        phoneInput = findViewById(R.id.edt_tel);

        okLayout.setOnClickListener(this);

        // An empty or null value leaves the layout's own text in place; the same holds for
        // defaultText below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(defaultText)) {
            phoneInput.setText(defaultText);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm layout has this dialog registered as its click listener, so one case is
        // enough.
        switch (v.getId()) {
            case R.id.ok_layout:
                if (listener != null) {
                    // Leading and trailing spaces are trimmed, and an empty field still reaches
                    // the listener as an empty string.
                    listener.onOk(this, phoneInput.getText().toString().trim());
                }
                break;
        }
    }


}
