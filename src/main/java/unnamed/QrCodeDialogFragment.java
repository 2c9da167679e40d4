/*
 * Dialog fragment that draws a QR code for the content passed through setQrContent. onCreate reads
 * the content back from the arguments. onViewCreated renders a fixed-size bitmap into the layout's
 * image view, or shows a toast when the content is empty. onDestroyView recycles that bitmap.
 */
package unnamed;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import krt.wid.tour_gz.R;
import android.support.annotation.Nullable;

public class QrCodeDialogFragment extends DialogFragment {
    private String qrContent;
    private Bitmap qrBitmap;

    /**
     * Must be called before show(). The value goes in the arguments, so a fragment
     * that the system recreates still has it.
     */
    public QrCodeDialogFragment setQrContent(String qrContent) {
        Bundle args = new Bundle();
        args.putString("qrContent", qrContent);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if setQrContent was never called, because getArguments() is
        // then null.
        qrContent = getArguments().getString("qrContent");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_qr_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (qrContent != null && !TextUtils.isEmpty(qrContent)) {
            ImageView qrView = view.findViewById(krt.wid.mylibs.R.id.img);
            // The content is appended unchanged after the question mark, and the whole URL is what
            // gets encoded into the code.
            String url = "http://www.tour-portal.example/wxweb/weixin/qrcode?" + qrContent;
            // A square of 450 by 450 pixels; a new bitmap is made each time the view is created.
            qrBitmap = QrCodeUtils.createQrCode(url, 450, 450, null);
            qrView.setImageBitmap(qrBitmap);
        } else {
            Toast.makeText(getActivity(), "下单数据为空!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycled together with the view; a later onViewCreated creates a fresh bitmap, so the
        // freed one is not reused.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }
}
