/*
 * A welcome dialog that loads a given image, plays a bounce-in animation on its background each
 * time it is shown, and tells an optional listener when its button is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class VipWelcomeDialog extends Dialog {

    private FrameLayout background;
    private ConfirmListener listener;
    private String imageUrl;

    /**
     * Returns the dialog itself so the listener can be set in the same expression as construction.
     */
    public VipWelcomeDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public VipWelcomeDialog(@NonNull Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_belcome_vip);
        // The button only notifies the listener; nothing here dismisses the dialog, and with no
        // listener the click does nothing.
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onConfirm();
                }
            }
        });
        // These lookups must follow setContentView, or they return null.
        background = (FrameLayout)findViewById(krt.wid.mylibs.R.id.bg);
        ImageView iv = (ImageView) findViewById(krt.wid.mylibs.R.id.img);
        ImageLoadUtil.loadImage(getContext(), imageUrl, iv);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, so the background drops in again each time the dialog
                // reappears.
                YoYo.with(Techniques.BounceInDown)
                        .duration(800)
                        .playOn(background);
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
