/*
 * Holds a context, a reason list and a callback, which must be set before show. show copies each
 * reason's name, in order, into an AlertDialog item list. A tap passes the reason at the same
 * index to the callback, while Cancel closes the dialog without a callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.friend.ReasonBean;

/**
 * Lists the reasons for applying to join a group; a tap hands the chosen one to the callback
 * and closes the list.
 */
public class ReasonDialog {

    public interface ReasonCallback {
        void onReasonSelected(ReasonBean selectedReason);
    }

    private final Context context;
    /**
     * Starts empty, so calling show before setReasons gives a titled dialog with no rows.
     */
    private List<ReasonBean> reasons = new ArrayList<>();
    private ReasonCallback reasonCallback;

    public ReasonDialog(Context context) {
        this.context = context;
    }

    public void setReasons(List<ReasonBean> reasons) {
        this.reasons = reasons;
    }

    public void setReasonCallback(ReasonCallback reasonCallback) {
        this.reasonCallback = reasonCallback;
    }

    public void show() {
        // Names are copied at show time, so row i always shows the name of reasons.get(i).
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasons.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择申请理由")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a callback a tap only closes the list.
                        if (reasonCallback != null) {
                            // which is the tapped row's index, and it lines up with the names
                            // array built from the same list.
                            reasonCallback.onReasonSelected(reasons.get(which));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
