/*
 * Non-cancelable dialog that shows a progress view inflated from a layout, drops in with a bounce
 * animation when shown, and closes itself once progress reaches 100. onCreate builds the view, so
 * setProgressValue and getProgressValue need the dialog to have been shown first, because
 * progressView is null until then. Dismissal resets the progress to 0, so the next show starts
 * empty.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.mylibs.R;
import krt.wid.tour_gz.view.CustomProgress;

public class CustomProgressDialog extends Dialog implements DialogInterface.OnDismissListener {

    private CustomProgress progressView;
    private View contentView;

    public CustomProgressDialog(@NonNull Context context) {
        super(context);
    }

    public CustomProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView=LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null,false);
        setContentView(contentView);
        progressView= (CustomProgress) findViewById(R.id.progress_layout);

        // Neither the back key nor an outside tap closes it; setProgressValue(100) or an explicit
        // dismiss call does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(contentView);
            }
        });
    }

    public void setProgressValue(int value){
        // Only exactly 100 dismisses; any other value, including one above 100, goes straight to
        // the progress view.
        if(value==100){
            dismiss();
        }else{
            progressView.setProgress(value);
        }
    }
    public int getProgressValue(){
     return    progressView.getProgress();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the bar so a reused dialog starts again from 0.
        progressView.setProgress(0);
    }
}
