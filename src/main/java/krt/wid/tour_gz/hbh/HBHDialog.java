/*
 * Popup that shows a background picture and a video thumbnail taken from the given bean's VR
 * object and turns taps into navigation. The go button leads to the case list, the data area to a
 * case's detail, and the play and more buttons to the video list for that VR object. Most of these
 * also dismiss the dialog, but play does not, so the popup is still there when the user returns.
 * On each show the background view bounces down into place.
 */
package krt.wid.tour_gz.hbh;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.joooonho.SelectableRoundedImageView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.App;

import unnamed.ImageLoadUtil;
import android.support.annotation.NonNull;
public class HBHDialog extends Dialog {
    Context context;
    View bg;
    ImageView img, go;
    SelectableRoundedImageView icon, videoImg;
    TextView title, content;
    HBHMainBean bean;
    App app;
    FrameLayout emptyView;
    LinearLayout dataView;
    HBHCaseBean hbhCaseBean;

    public HBHDialog(@NonNull Context context, HBHMainBean bean) {
        super(context);
        this.context = context;
        this.bean = bean;
        // The application context is cast to App, so this dialog needs that Application subclass;
        // any other one throws ClassCastException here.
        app = (App) context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hbh);
        bg = findViewById(R.id.bg);
        img = findViewById(R.id.img);
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        videoImg = findViewById(R.id.videoImg);
        emptyView = findViewById(R.id.empty_view);
        dataView = findViewById(R.id.date_view);
        go = findViewById(R.id.go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, HBHListActivity.class));
                dismiss();
            }
        });
        dataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen opens only when a case bean is set, but the dialog closes
                // either way.
                if (hbhCaseBean!=null)
                    context.startActivity(new Intent(context, HBHDetailActivity.class).putExtra("id",hbhCaseBean.getId()));
                dismiss();
            }
        });
        updateView();
        // Both images come from bean.getVrObj(), so the bean and its VR object must be non-null by
        // the time the dialog is created.
        ImageLoadUtil.loadImage(context, bean.getVrObj().getBackImg(), img);
        ImageLoadUtil.loadImage(context, bean.getVrObj().getImg(), (ImageView) videoImg);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean!=null)
                context.startActivity(new Intent(context, HBHVideoListActivity.class).putExtra("id", bean.getVrObj().getId()));
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, HBHVideoListActivity.class).putExtra("id", bean.getVrObj().getId()));
                dismiss();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on every show, not only the first, and animates only the bg view, for 800
                // ms.
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(bg);
            }
        });
    }

    private void loadData() {
    }

    public void updateView() {
    }
}
