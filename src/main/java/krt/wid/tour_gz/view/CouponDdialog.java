/*
 * Dialog that shows the dialog_coupon layout and gives its button a background drawable built in
 * code.
 */
package krt.wid.tour_gz.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import krt.wid.tour_gz.R;

import android.support.annotation.NonNull;
import unnamed.CommonUtils;
import unnamed.DensityUtil;

public class CouponDdialog extends Dialog {
    @BindView(R.id.btn)
    TextView btn;

    public CouponDdialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        // Binding must follow setContentView, because the generated binding looks the button up in
        // the window's decor view.
        ButterKnife.bind(this);

        // The drawable is built from a hex color string, 0, and 40 dp converted to pixels for this
        // screen.
        GradientDrawable drawable = CommonUtils.createRoundedDrawable("#42B5F3",
                0, DensityUtil.dpToPx(40));
        btn.setBackground(drawable);
    }
}
