package krt.wid.http;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog shown while a request runs: a spinning indicator with an optional line of text.
 * The indicator name (e.g. "LineScaleIndicator") picks no style here: the spinner is the platform's.
 */
public class LoadingDialog extends Dialog {

    private final TextView infoView;

    public LoadingDialog(Context context, String indicatorName) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setVisibility(TextView.GONE);
        layout.addView(infoView);
        setContentView(layout);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public LoadingDialog setInfo(String info) {
        infoView.setText(info);
        infoView.setVisibility(TextView.VISIBLE);
        return this;
    }
}
