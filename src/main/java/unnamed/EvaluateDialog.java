/*
 * Collects a star rating for a complaint and posts it to the server. onCreate inflates the layout,
 * wires the rating bar and submit button, then starts an asynchronous request for star-level
 * labels. The rating bar listener writes the shared rating field that the submit handler reads,
 * and it reads starList, which the label request fills only on success.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.coupon.EvaluateStarBean;
import android.support.annotation.NonNull;

public class EvaluateDialog extends Dialog {
    BaseRatingBar ratingBar;
    Context context;
    TextView nameView;
    /**
     * Whole stars chosen on the bar; 0 means nothing chosen yet and blocks submission.
     */
    int rating;
    /**
     * Star-level labels from the server; null until the request in loadStarLevels succeeds.
     */
    List<EvaluateStarBean> starList;
    String complaintId;
    public EvaluateDialog(@NonNull Context context,String complaintId) {
        super(context);
        this.context = context;
        this.complaintId = complaintId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(findViewById(krt.wid.mylibs.R.id.bg));
            }
        });
        ratingBar = (BaseRatingBar) findViewById(R.id.rating);
        nameView = findViewById(R.id.name);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                // The cast truncates, so a value of 3.5 becomes 3.
                int star = (int)v;
                rating = star;
                if(starList!=null && !starList.isEmpty()) {
                    // Entry 0 names one star. Changes made before the list loads update rating
                    // but not the label.
                    if(star == 0) star=1;
                    nameView.setText(starList.get(star - 1).getName());
                }
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast tells the user to pick a star level first; the dialog stays open.
                if(rating==0) {
                    ToastUtil.showToast(context,"请先选择要评价的星级!");
                    return;
                }
                // The dialog closes before the request is sent, and onSuccess is empty, so the
                // user sees no result.
                dismiss();
                OkGo.<Result<Object>>post(ServerConfig.apiUrl("complaintsEvaluate"))
                        .params("star",rating)
                        .params("id",complaintId)
                        .params("token",new AppPreferences(context).getToken())
                        .execute(new JsonCallback<Result<Object>>() {
                            @Override
                            public void onSuccess(Response<Result<Object>> response) {
                            }
                        });
            }
        });
        // Called last so that the listeners exist before any label arrives; until it returns,
        // ratings still work but no name is shown.
        loadStarLevels();
    }
    private void loadStarLevels() {
        OkGo.<Result<List<EvaluateStarBean>>>get(ServerConfig.apiUrl("complaintsEvaluateStar"))
                .execute(new JsonCallback<Result<List<EvaluateStarBean>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<EvaluateStarBean>>> response) {
                        Result<List<EvaluateStarBean>> result = response.body();
                        // On failure starList keeps its previous value, which may still be null.
                        if(result.isSuccess()) {
                            starList = result.data;
                        }
                    }
                });

    }
}
