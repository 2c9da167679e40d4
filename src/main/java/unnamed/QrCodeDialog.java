/*
 * Dialog that turns its content string into a 450 by 450 QR bitmap when created, shows it, and
 * reports dismissal to an optional listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import krt.wid.tour_gz.R;

public class QrCodeDialog extends Dialog{
    private ImageView qrImageView;
    private String content;
    private OnQrDismissListener dismissListener;

    public QrCodeDialog(@NonNull Context context,String content) {
        super(context, R.style.infoDialog);
        this.content=content;
    }
    /**
     * Returns this for chaining after the constructor; the field is read only when the dialog
     * closes, so it can be set any time before then.
     */
    public QrCodeDialog setDismissListener(OnQrDismissListener listener){
        this.dismissListener=listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        qrImageView= (ImageView) findViewById(R.id.qr);
        // Built in onCreate, so the bitmap is made on first show, on the main thread.
        Bitmap bitmap= QrCodeUtils.createQrCode(content,450,450,null);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The null check lets the dialog be used without setDismissListener.
                if(dismissListener!=null)dismissListener.onDismiss();
            }
        });
        qrImageView.setImageBitmap(bitmap);
    }

    public interface OnQrDismissListener{
        void onDismiss();
    }
}
