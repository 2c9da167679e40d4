/*
 * Shows a two-step friend flow inside a dialog: a search fragment first, then a confirmation
 * fragment for the user that search finds. Both live in the R.id.content container of a plain
 * frame layout and are managed by the child fragment manager. When the user confirms, an
 * IndexedValue built from 15 and null is posted on the Hermes event bus and the dialog closes.
 */
package krt.wid.tour_gz.view.yearcard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_OtherUserBean;
import krt.wid.tour_gz.fragment.yearcard.ja_yearcard.JA_ConformFriendFragment;
import krt.wid.tour_gz.fragment.yearcard.ja_yearcard.JA_SendFriendFragment;

import android.support.annotation.Nullable;
import unnamed.IndexedValue;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class JA_SendDialog extends DialogFragment {

    private Context context;
    /**
     * Passed to the confirmation step as the phone; it is set through setInfo, which returns this
     * for chaining, before the dialog is shown.
     */
    private String info;

    public JA_SendDialog setInfo(String info) {
        this.info = info;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_frame, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction().add(R.id.content, new JA_SendFriendFragment().setListener(new JA_SendFriendFragment.UserFoundListener() {
            @Override
            public void onUserFound(JA_OtherUserBean userBean) {
                // The search step is replaced rather than stacked, and no back stack entry is
                // made, so the confirmation step cannot return to the search.
                getChildFragmentManager().beginTransaction().replace(R.id.content, new JA_ConformFriendFragment().setOtherUser(userBean).setPhone(info).setListener(new JA_ConformFriendFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        HermesEventBus.getDefault().post(new IndexedValue(15, null));
                        dismiss();
                    }
                })).commit();
            }
        })).commit();
    }
}
