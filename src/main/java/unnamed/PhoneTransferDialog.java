/*
 * Dialog that asks for a phone number and passes it to the OnPhoneConfirmListener given to the
 * constructor. Confirm with non-empty text dismisses and then calls the listener. Empty text shows
 * a toast and keeps the dialog open. Close only dismisses, and a bounce animation plays on the bg
 * view each time the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class PhoneTransferDialog extends Dialog {
    EditText phoneInput;
    OnPhoneConfirmListener callback;
    Context context;
    public PhoneTransferDialog(@NonNull Context context,OnPhoneConfirmListener callback) {
        super(context);
        this.callback=callback;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain input, close, conform and the bg view from krt.wid.mylibs.
        setContentView(R.layout.dialog_transform);
        phoneInput= (EditText) findViewById(R.id.input);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                YoYo.with(Techniques.BounceInDown)
                        .duration(800)
                        .playOn(findViewById(krt.wid.mylibs.R.id.bg));
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; any non-empty text, including spaces, is accepted as
                // entered.
                if (!TextUtils.isEmpty(phoneInput.getText().toString())){
                    // dismiss runs before the callback, so the callback sees this dialog already
                    // closing; callback has no null check.
                    dismiss();
                    callback.onConfirm(phoneInput.getText().toString());
                }else {
                    ToastUtil.showToast(context,"请输入要移交的手机号！");
                }
            }
        });
    }

    public interface OnPhoneConfirmListener {
        void onConfirm(String phone);
    }
}
