/*
 * Opens one of five screens from buttons on the fragment_map layout. The card button first checks
 * login state, and the notice button opens WebViewActivity with a title and a url. initView and
 * loadData are empty, so the fragment keeps no state of its own.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_BankInfoActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CardInfoActivity;
import krt.wid.tour_gz.activity.yearcard.ja_yearcard.JA_CollectInfoActivity;
import krt.wid.tour_gz.base.BaseFragment;

public class MapFragment extends BaseFragment {

    /**
     * The ids listed here must match the switch cases; MapFragment_ViewBinding wires each of them
     * to this method. An id with no case falls through and does nothing.
     */
    @OnClick({R.id.buy, R.id.card, R.id.detail, R.id.jh, R.id.xz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                startActivity(new Intent(mContext, JA_CollectInfoActivity.class));
                break;
            case R.id.card:
                // JA_CardInfoActivity opens only when spUtil.isLogin() is true. Otherwise LoginActivity
                // opens instead.
                if (spUtil.isLogin())
                    startActivity(new Intent(mContext, JA_CardInfoActivity.class));
                else
                    startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.detail:
                startActivity(new Intent(mContext, YBuyActivity.class));
                break;
            case R.id.jh:
                startActivity(new Intent(mContext, JA_BankInfoActivity.class));
                break;
            case R.id.xz:
                // WebViewActivity receives its page title and address through the "title" and
                // "url" extras.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "购卡须知").putExtra("url", "https://www.travelcard.example/tour-jian-wechat/admin/ticket/buyNotice"));
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void loadData() {

    }
}
