/*
 * Shows two payment-channel buttons, wx and zfb, and reports the tapped one to a listener before
 * closing. onCreate sets the layout and calls bindViews, which makes the dialog itself the click
 * handler for both buttons. Only the four-argument constructor sets a listener; with the other
 * constructors a tap just closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class PayChannelDialog extends Dialog implements View.OnClickListener{

    private int gravity;
    private String title,subtitle,content;
    private TextView headerView,messageView;
    private ImageView iconView;
    private Context context;
    private TextView wxButton,zfbButton;
    private String payTag;
    private PayChannelListener listener;
    public PayChannelDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public PayChannelDialog(Context context, int themeResId,String payTag) {
        super(context, themeResId);
        this.context = context;
        this.payTag = payTag;
    }
    public PayChannelDialog(Context context, int themeResId,String payTag,PayChannelListener listener) {
        super(context, themeResId);
        this.context = context;
        this.payTag = payTag;
        this.listener = listener;
    }

    protected PayChannelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * The setters return the dialog so calls can be chained before show.
     */
    public PayChannelDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PayChannelDialog  setTitleText(String text) {
        this.title = text;
        return this;
    }
    public PayChannelDialog setSubtitle(String text) {
        this.subtitle = text;
        return this;
    }

    public PayChannelDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom1);
        // Touching outside closes the dialog without any listener call.
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    /**
     * Views exist only after setContentView, so this must run after it in onCreate.
     */
    private void bindViews() {
        wxButton = (TextView) findViewById(R.id.wx);
        zfbButton = (TextView) findViewById(R.id.zfb);
        wxButton.setOnClickListener(this);
        zfbButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx:
                // The ok flag is true for both buttons; the channel is told apart only by the tag
                // string.
                if(listener!=null)
                    listener.onChannelSelected(this,true,"wx");
                dismiss();
                break;
            case R.id.zfb:
                if(listener!=null)
                    listener.onChannelSelected(this,true,"zfb");
                dismiss();
                break;
        }
    }

    public interface PayChannelListener {
        void onChannelSelected(Dialog dialog, boolean ok, String payTag);
    }

}
