/*
 * Collects a name, a second field and free-form info in a themed dialog, and hands them to the
 * listener when confirm passes validation. The type decides what the second field means. Type 0,
 * the default, treats it as booking content with its own hint. Any other type treats it as an ID
 * card number checked by IdCardValidator. Setters return the dialog so calls can chain.
 */
package krt.wid.tour_gz.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.IdCardValidator;
import android.support.annotation.NonNull;
import unnamed.ToastUtil;

public class BookInfoCollectDialog extends Dialog {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcard)
    EditText idCard;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.conform)
    TextView conform;

    private OnInfoCollectListener listener;
    private Context context;
    private int type;

    public interface OnInfoCollectListener {
        void onInfoCollected(String name, String idCard, String info);
    }

    public BookInfoCollectDialog setListener(OnInfoCollectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Call before the dialog is first shown: onCreate reads type once for the hint, while the
     * confirm check reads it on every click.
     */
    public BookInfoCollectDialog setType(int type) {
        this.type = type;
        return this;
    }

    public BookInfoCollectDialog(@NonNull Context context) {
        this(context, R.style.infoDialog);
    }

    private BookInfoCollectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Used for toasts and, when it is a BaseActivity, for hiding the soft keyboard on confirm.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_info);
        ButterKnife.bind(this);

        if (type == 0) {
            idCard.setHint("请输入预定内容(人数、桌位等)");
        }
        conform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideInput();
                }
                // The name is checked first, so an empty name blocks submission for both types.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    ToastUtil.showToast(context, "真实姓名不能为空!");
                    return;
                } else {
                    if (type == 0) {
                        if (TextUtils.isEmpty(idCard.getText().toString().trim())) {
                            ToastUtil.showToast(context, "预定内容不能为空");
                            return;
                        }
                    } else {
                        // Any non-empty result from validate is treated as an error.
                        if (TextUtils.isEmpty(idCard.getText().toString().trim())
                                || !TextUtils.isEmpty(IdCardValidator.validate(idCard.getText().toString().trim()))) {
                            ToastUtil.showToast(context, "请输入正确的身份证号!");
                            return;
                        }
                    }
                }
                // The listener receives the untrimmed text even though checks used trimmed values.
                // The dialog is not dismissed here.
                if (listener != null) {
                    listener.onInfoCollected(name.getText().toString(), idCard.getText().toString(), info.getText().toString());
                }
            }
        });
    }

}
