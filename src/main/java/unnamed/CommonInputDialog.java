/*
 * Dialog that asks for one line of text and validates it according to a numeric mode before
 * passing it to an OnConfirmListener. The constructor builds the window and wires the buttons.
 * setContent then picks the mode, which sets the hint and the rules the confirm button applies.
 * Empty input is rejected with a toast, and so is text over a length limit in modes 3, 5 and 6; in
 * both cases the dialog stays open.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class CommonInputDialog extends Dialog {
    private TextView titleView;
    private TextView subtitleView;
    private OnConfirmListener listener;
    private View contentView;
    private EditText inputView;
    /**
     * Defaults to 0. A value outside 0 to 6 sets no hint and shows a toast with empty text when
     * the input is empty.
     */
    private int dialogMode = 0;

    public CommonInputDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        // Inflated with a null parent, so the layout's root params are replaced by those built on
        // the next line.
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_setanswer, null, false);
        // Width is 70% of the screen: on a 1080-pixel display, 1080 * 7 / 10 gives 756. The cast
        // requires the context to be an Activity, otherwise a ClassCastException is thrown.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getScreenWidth((Activity) context) * 7 / 10, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable without a bitmap draws nothing, replacing the default dialog
        // background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView, params);
        // answerView and inputView look up the same id; validation reads answerView, and
        // setContent sets the hint on inputView.
        EditText answerView = contentView.findViewById(R.id.answer);
        titleView = contentView.findViewById(krt.wid.http.R.id.title);
        subtitleView = contentView.findViewById(R.id.subtitle);
        inputView = contentView.findViewById(R.id.answer);

        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Emptiness is tested after trimming, so input of only spaces is treated as empty.
                if (TextUtils.isEmpty(answerView.getText().toString().trim())) {
                    String message = "";
                    if (dialogMode == 0) {
                        message = "请输入答案";
                    } else if (dialogMode == 1) {
                        message = "请输入备注名称";
                    } else if (dialogMode == 2) {
                        message = "请输入要修改的讨论组名称";
                    } else if (dialogMode == 3) {
                        message = "请输入要修改的群名称";
                    } else if (dialogMode == 4) {
                        message = "请输入要修改的群简介";
                    } else if (dialogMode == 5) {
                        message = "请输入要修改的群标签";
                    } else if (dialogMode == 6) {
                        message = "请输入要修改的群昵称";
                    }
                    ToastUtil.showToast(context, message);
                    return;
                } else {
                    // Length limits count the untrimmed text, unlike the emptiness test. In mode
                    // 3, a 16-character name plus one trailing space has length 17 and is
                    // rejected.
                    if (dialogMode == 3 && answerView.getText().toString().length() > 16) {
                        ToastUtil.showToast(context, "群名称最多为16个字");
                        return;
                    } else if (dialogMode == 5 && answerView.getText().toString().length() > 6) {
                        ToastUtil.showToast(context, "群简介最多为6个字");
                        return;
                    } else if (dialogMode == 6 && answerView.getText().toString().length() > 15) {
                        ToastUtil.showToast(context, "群昵称最多为15个字");
                        return;
                    }

                }
                // With no listener the input is dropped and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm(answerView.getText().toString().trim());
                    dismiss();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, so each time the dialog reappears it bounces in again over
                // 800 ms.
                YoYo.with(Techniques.BounceInDown)
                        .duration(800)
                        .playOn(contentView);
            }
        });
    }

    /**
     * Call after construction. Title and subtitle are set as given, and a null value clears the
     * view.
     */
    public CommonInputDialog setContent(String title, String subtitle, int mode) {
        this.dialogMode = mode;
        if (mode == 0) {
            inputView.setHint("请输入答案");
        } else if (mode == 1) {
            inputView.setHint("请输入备注名称");
        } else if (mode == 2) {
            inputView.setHint("请输入讨论组名称");
        } else if (mode == 3) {
            inputView.setHint("请输入群名称");
        } else if (mode == 4) {
            inputView.setHint("请输入群简介");
        } else if (mode == 5) {
            inputView.setHint("请输入群标签");
        } else if (mode == 6) {
            inputView.setHint("请输入群昵称");
        }

        titleView.setText(title);
        subtitleView.setText(subtitle);
        return this;
    }

    private static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public interface OnConfirmListener {
        void onConfirm(String answer);
    }

}
