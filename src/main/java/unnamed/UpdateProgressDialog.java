/*
 * Shows a numeric progress bar in a themed dialog that bounces down from the top each time it
 * appears. onCreate looks up both views and installs the show listener. setProgress therefore
 * works only after the dialog has been created; before that progressBar is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.numberprogressbar.NumberProgressBar;

import krt.wid.http.R;

public class UpdateProgressDialog extends Dialog {
    private NumberProgressBar progressBar;
    private FrameLayout background;

    public UpdateProgressDialog(Context context) {
        // The no-theme constructor falls back to the progressDialog style.
        this(context, R.style.progressDialog);
    }

    public UpdateProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        background = (FrameLayout) findViewById(R.id.bg);
        progressBar = (NumberProgressBar) findViewById(R.id.progress);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);

        // The listener fires on every show, so a dialog shown again replays the 800 ms bounce on
        // the background frame.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown).duration(800L).playOn(background);
            }
        });
    }

    /**
     * The value goes straight to the bar with no clamping here.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
