/*
 * Shows a usage notice and lets the user agree or refuse, with a link to a fuller agreement. On
 * creation it binds the views, schedules a bounce-in animation for when the dialog appears, and
 * starts two independent agreeInfo requests. Type 4 fills the WebView with HTML, and type 3 stores
 * a string in infoUrl for the info button. Agreeing notifies the optional listener and closes;
 * refusing just closes.
 */
package krt.wid.tour_gz.view.yearcard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.LocalWebViewActivity;
import krt.wid.tour_gz.bean.yearcard.AgreeInfoBean;

import android.support.annotation.NonNull;
import unnamed.ServerConfig;

public class UseNoticeDialog extends Dialog {
    public Context context;
    @BindView(R.id.bg)
    CardView bg;
    @BindView(R.id.content)
    WebView contentTv;
    /**
     * May stay null; agree then only closes the dialog.
     */
    public OnAgreeListener listener;
    /**
     * Null until the type 3 request succeeds; the info button does nothing before that or after a
     * failed request.
     */
    public String infoUrl;

    public UseNoticeDialog(@NonNull Context context) {
        // Defaults to the progressDialog style; the second constructor lets a caller choose
        // another theme.
        this(context, R.style.progressDialog);
    }

    public UseNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UseNoticeDialog setListener(OnAgreeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_notice);
        ButterKnife.bind(this);
        // The animation is started on show rather than in onCreate, so it plays once the card is
        // on screen; it lasts 800 ms.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(bg);
            }
        });
        // Both requests run in parallel and may finish in either order, which is harmless since
        // each writes a different target.
        loadContent();
        loadInfo();
    }

    private void loadContent() {

        OkGo.<Result<AgreeInfoBean>>post(ServerConfig.apiUrl("agreeInfo"))
                .params("agreeType", 4)
                .execute(new JsonCallback<Result<AgreeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<Result<AgreeInfoBean>> response) {
                        Result<AgreeInfoBean> result = response.body();
                        // A non-success result leaves the WebView blank and shows no error.
                        if (result.isSuccess()) {
                            // The encoding is given as utf-8 so non-ASCII text shows correctly.
                            contentTv.loadDataWithBaseURL(null, result.data.getInfo(), "text/html", "utf-8", null);
                        }
                    }
                });
    }

    @OnClick({R.id.refuse, R.id.ageree, R.id.info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refuse:
                dismiss();
                break;
            case R.id.ageree:
                if (listener != null)
                    listener.onAgree();
                dismiss();
                break;
            case R.id.info:
                if (!TextUtils.isEmpty(infoUrl)) {
                    // The stored agreement string is passed as the page content, with a fixed
                    // title.
                    LocalWebViewActivity.startWithContent(context, "用户使用赣州旅游年卡协议", infoUrl);
                }
                break;
        }
    }

    private void loadInfo() {

        OkGo.<Result<AgreeInfoBean>>post(ServerConfig.apiUrl("agreeInfo"))
                .params("agreeType", "3")
                .execute(new JsonCallback<Result<AgreeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<Result<AgreeInfoBean>> response) {
                        Result<AgreeInfoBean> result = response.body();
                        if (result.isSuccess()) {
                            infoUrl = result.data.getInfo();
                        }
                    }
                });
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
