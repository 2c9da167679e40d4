/*
 * Shows a dialog holding a donut progress view and an optional message, and hands that view to
 * callers so they can drive it. The view is looked up only in onCreate, so getDonutProgress
 * returns null until the dialog has been created, normally by the first show().
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import krt.wid.http.R;
import android.support.annotation.NonNull;

public class DonutProgressDialog extends Dialog {
    private DonutProgress donutProgress;
    private String message;

    public DonutProgressDialog(@NonNull Context context) {
        super(context);
    }

    public DonutProgressDialog(@NonNull Context context,String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; Android throws if
        // this call comes after it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_progressdialog);
        setCanceledOnTouchOutside(false);
        donutProgress = (DonutProgress) findViewById(R.id.donutprogress);
        // With the one-argument constructor the message stays null, so the layout's own text is
        // left in place.
        if (!TextUtils.isEmpty(message)) {
            TextView content = (TextView) findViewById(R.id.content);
            content.setText(message);
        }
    }

    /**
     * Null until onCreate has run.
     */
    public DonutProgress getDonutProgress() {
        return donutProgress;
    }

}
