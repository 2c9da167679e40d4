/*
 * Shows one group notice in a centred, title-less dialog that bounces in when shown. The
 * constructor inflates and sizes the layout and finds every view, so bindNotice can be called
 * before show. bindNotice fills the texts and optional image and wires the two buttons, which both
 * dismiss the dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friend.DetailFirstEnterBean;
import android.support.annotation.NonNull;

/**
 * 群公告展示dialog
 */

public class GroupNoticeDialog extends Dialog {
    private Context context;
    private TextView titleView, authorView, bodyView, detailButton, knowButton;
    private ImageView imageView;
    private View rootView;

    public GroupNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_groupnotice, null);
        // The width is 80% of the screen, so a 1080 px screen gives 864 px. The cast requires the
        // Context to be an Activity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getScreenWidth((Activity) context) * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // An empty drawable replaces the default window background, so only the inflated layout is
        // drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(rootView, params);
        titleView = (TextView) rootView.findViewById(R.id.noticeTitle);
        authorView = (TextView) rootView.findViewById(R.id.noticeAuthor);
        bodyView = (TextView) rootView.findViewById(R.id.noticeContent);
        detailButton = (TextView) rootView.findViewById(R.id.noticeDetail);
        knowButton = (TextView) rootView.findViewById(R.id.noticeKnow);
        imageView = (ImageView) rootView.findViewById(krt.wid.mylibs.R.id.img);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                YoYo.with(Techniques.BounceInDown).duration(800).playOn(rootView);
            }
        });
    }

    /**
     * Views are already found in the constructor, so this works before or after show. The listener
     * is called without a null check, so callers must pass one.
     */
    public void bindNotice(final DetailFirstEnterBean notice, final DetailClickListener listener) {
        // With no picture the image keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(notice.getPic())) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadImage(context, notice.getPic(), imageView);
        }
        titleView.setText(notice.getTitle());
        bodyView.setText(notice.getContents());
        // Author name and publish time are joined with two spaces.
        authorView.setText(notice.getFbName() + "  " + notice.getFbTime());
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.onDetailClick(notice);
                GroupNoticeDialog.this.dismiss();
            }
        });
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupNoticeDialog.this.dismiss();
            }
        });
    }

    private static int getScreenWidth(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public interface DetailClickListener {
        void onDetailClick(DetailFirstEnterBean notice);
    }

}
