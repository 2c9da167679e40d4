/*
 * Shows a dialog with a radio group and a code field, and reports the user's choice through the
 * OnConfirmListener passed to the constructor. Checking R.id.buy sets payType to 0 and hides the
 * field. Any other option sets payType to 1 and shows the field. Confirm validates the choice,
 * passes payType and the code to the listener, then dismisses. Cancel only dismisses, and a bounce
 * animation plays each time the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class ActivationCodeDialog extends Dialog implements RadioGroup.OnCheckedChangeListener {

    RadioGroup radioGroup;
    EditText inputEdit;
    Context context;
    /**
     * Holds 0 or 1 and starts at 0, so confirming before any radio change reports 0.
     */
    int payType;
    OnConfirmListener listener;

    public ActivationCodeDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_xf);
        inputEdit = (EditText) findViewById(R.id.input);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        inputEdit.setBackground(CommonUtils.createRoundedDrawable("#f5f5f5", 0, 80));
        findViewById(R.id.conform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only payType 1 needs a code; with empty text a toast is shown and the dialog
                // stays open.
                if (payType == 1 && TextUtils.isEmpty(inputEdit.getText().toString())) {
                    ToastUtil.showToast(context, "请输入激活码!");
                    return;
                }
                // For example, payType 1 with "ABC" calls onConfirm(1, "ABC"), while payType 0
                // calls onConfirm(0, "") whatever the field holds; listener is used without a null
                // check.
                listener.onConfirm(payType, payType == 0 ? "" : inputEdit.getText().toString());
                dismiss();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The animated view is looked up by the bg id from krt.wid.mylibs, so the layout must
        // contain it.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown)
                        .duration(800)
                        .playOn(findViewById(krt.wid.mylibs.R.id.bg));
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every id other than R.id.buy maps to 1, including -1 when the group is cleared.
        payType = (checkedId == R.id.buy ? 0 : 1);
        inputEdit.setVisibility(checkedId == R.id.buy ? View.GONE : View.VISIBLE);
    }

    public interface OnConfirmListener {
        void onConfirm(int payType, String code);
    }
}
