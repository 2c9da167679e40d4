/*
 * Shows one coupon's image in a full-screen, title-less dialog and offers four ways out. setCoupon
 * stores the coupon as JSON in the fragment arguments, and onCreate parses it back, so setCoupon
 * must run before show(). onViewCreated then reads the coupon's image and id. The background and
 * close views only dismiss. The get view dismisses and then notifies the listener. The detail view
 * opens MyCouponDetailActivity with the coupon's id. The listener is held only in a field, not in
 * the arguments.
 */
package krt.wid.tour_gz.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.CouponBean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import unnamed.ImageLoadUtil;
import unnamed.JsonUtils;

/**
 * Full-screen popup for one coupon. Setters return this so they chain before show(). setCoupon
 * puts the coupon in the arguments, so a popup that the system recreates still has it.
 */
public class CouponFragmentDialog extends DialogFragment {
    /**
     * Null until setListener runs. The get click checks for null, so a dialog with no listener
     * just closes.
     */
    private OnGetListener listener;
    public interface OnGetListener {
        void onGet();
    }

    private CouponBean coupon;

    public CouponFragmentDialog setCoupon(CouponBean coupon) {
        // A new Bundle replaces any earlier arguments, and the coupon is stored under the key
        // "coupon", which onCreate reads back.
        Bundle args = new Bundle();
        args.putString("coupon", JsonUtils.toJson(coupon));
        setArguments(args);
        return this;
    }

    public CouponFragmentDialog setListener(OnGetListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
        // getArguments() is read with no check, so setCoupon is a precondition for every dialog
        // created here.
        coupon = JsonUtils.parseObject(getArguments().getString("coupon"), CouponBean.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView img =view.findViewById(R.id.img);
        ImageLoadUtil.loadImage(view.getContext(),coupon.getImg(),img);
        view.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, and only then is the caller told to claim, so the
                // claim work runs with the popup already closing.
                dismiss();
                if (listener!=null){
                    listener.onGet();
                }

            }
        });
        view.findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the coupon id is passed on; the detail screen receives nothing else from
                // this dialog.
                Intent intent=new Intent(getActivity(),MyCouponDetailActivity.class)
                        .putExtra("id",coupon.getId());
                startActivity(intent);
                dismiss();
            }
        });
    }
}
