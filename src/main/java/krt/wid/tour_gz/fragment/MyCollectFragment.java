/*
 * Lists the user's collections of one type in an MRecyclerView child fragment, with paging and
 * pull-to-refresh. newInstance stores the type in the arguments. initView reads it, installs the
 * list, registers this fragment as the refresh and load-more listener, and subscribes to
 * "action.collect". Every load goes through requestCollection, which posts page, type, location
 * and token and passes the reply to the list tagged with a key tied to the type. Type 1 uses key
 * 1024 and type 2 uses 1025; any other type never sends a request.
 */
package krt.wid.tour_gz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lzy.okgo.OkGo;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;

import unnamed.ServerConfig;

public class MyCollectFragment extends BaseFragment implements MRecyclerView.LoadMoreListener, MRecyclerView.RefreshListener {

    private BroadcastReceiver collectReceiver;
    private MRecyclerView recyclerView;
    /**
     * Defaults to 1, but initView overwrites it from the arguments.
     */
    private int collectType = 1;

    /**
     * The type lives in the arguments Bundle, so it survives recreation of the fragment.
     */
    public static MyCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        MyCollectFragment fragment = new MyCollectFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // getArguments must be non-null, so instances should come from newInstance. A missing
        // "type" reads as 0, which loads nothing.
        collectType = getArguments().getInt("type");
        recyclerView = new MRecyclerView();
        recyclerView.setLoadMoreListener(this);
        recyclerView.setRefreshListener(this);
        getChildFragmentManager().beginTransaction().replace(R.id.content, recyclerView).commitAllowingStateLoss();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.collect");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(collectReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive while the fragment is not visible to the user are
                // ignored. Otherwise page 0 reloads with loading shown.
                if (!getUserVisibleHint()) return;
                if (collectType == 1) {
                    requestCollection(0, collectType, 1024, true);
                } else if (collectType == 2) {
                    requestCollection(0, collectType, 1025, true);
                }
            }
        }, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, and the next initView
        // registers a new receiver.
        if (collectReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(collectReceiver);
            collectReceiver = null;
        }
    }

    @Override
    protected void loadData() {
        // Skips the request when the list already carries this type's keyword. After the first
        // type-1 request the keyword is "1024", so later loadData calls do not refetch page 0.
        if (collectType == 1 && !recyclerView.getKeyword().equals("1024")) {
            requestCollection(0, collectType, 1024, true);
        } else if (collectType == 2 && !recyclerView.getKeyword().equals("1025")) {
            requestCollection(0, collectType, 1025, true);
        }
    }

    @Override
    public void refresh() {
        // refresh reloads page 0 with loading shown, while loadMore fetches page p without it.
        loadPage(0, true);
    }

    @Override
    public void loadMore(int p) {
        loadPage(p, false);
    }

    private void loadPage(int p, boolean showLoading) {
        if (collectType == 1) {
            requestCollection(p, collectType, 1024, showLoading);
        } else if (collectType == 2) {
            requestCollection(p, collectType, 1025, showLoading);
        }
    }

    /**
     * The key becomes the list keyword as a string, so 1025 becomes "1025", which is what loadData
     * compares against. Latitude and longitude are read from mApp at call time.
     */
    private void requestCollection(int p, int type, int key, boolean showLoading) {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryLyMyCollection"))
                .params("page", String.valueOf(p))
                .params("type", String.valueOf(type))
                .params("lat", String.valueOf(mApp.getLatitude()))
                .params("lng", String.valueOf(mApp.getLongitude()))
                .params("token", spUtil.getToken())
                .execute(recyclerView.setKeyword("" + key).setShowLoading(showLoading));
    }

    @Override
    protected int bindLayout() {
        return R.layout.layout_frame;
    }

}
