/*
 * Shows a circular progress indicator for a batch of steps and closes itself when the count
 * reaches the maximum. Its views are created in onCreate, so reset, increment, setProgress and
 * getProgress need the dialog to have been shown first. Cancelling it also cancels all OkGo
 * requests.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.lzy.okgo.OkGo;

import krt.wid.mylibs.R;
import android.support.annotation.NonNull;

public class LoadingProgressDialog extends Dialog {


    private DonutProgress progressView;
    private Context context;
    public LoadingProgressDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_progressdialog);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancels every request held by the shared OkGo instance, not just the ones this
                // dialog tracks.
                OkGo.getInstance().cancelAll();
                dialog.dismiss();
            }
        });
        progressView = (DonutProgress)findViewById(R.id.donutprogress);
        progressView.setProgress(0);
    }

    public void reset(int max) {
        progressView.setProgress(0);
        progressView.setMax(max);
    }
    public void increment() {
        progressView.setProgress(progressView.getProgress()+1);
        // After reset(3), the third increment makes progress 3, equal to max, and the dialog
        // closes. Progress set past max by setProgress is never equal, so it stays open.
        if(progressView.getProgress() == progressView.getMax()) {
            dismiss();
        }
    }
    public void setProgress(float progress) {
        // The fraction is dropped, so 2.9 shows as 2.
        progressView.setProgress((int) progress);
    }
    public int getProgress() {
        return progressView.getProgress();
    }
}
