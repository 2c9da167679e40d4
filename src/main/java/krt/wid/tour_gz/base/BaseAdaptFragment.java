/*
 * Base fragment that inflates the layout from bindLayout(), then binds views and registers with
 * HermesEventBus once the view exists. It defers loadData() until the fragment is both visible to
 * the user and has a view. onViewCreated runs initView before the first lazy load. onDestroyView
 * undoes the binding and the bus registration, so each view lifetime pairs one register with one
 * unregister.
 */
package krt.wid.tour_gz.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPreferences;
import unnamed.IndexedValue;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

public abstract class BaseAdaptFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    protected Unbinder unbinder;
    private String TAG = getClass().getSimpleName();
    protected AppPreferences spUtil;
    protected App mApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks that a view exists; onDestroyView clears it again, which gates lazyLoad.
        isPrepared = true;
        return inflater.inflate(bindLayout(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        HermesEventBus.getDefault().register(this);
        spUtil = new AppPreferences(mContext);
        mApp = (App) getActivity().getApplicationContext();
        initView(view);
        // Loads at once only if the fragment is already visible; otherwise a later
        // setUserVisibleHint(true) triggers it.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the register in onViewCreated, so a recreated view can register again without a
        // duplicate subscription.
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    /**
     * 获取到ContentViewId
     */
    protected abstract int bindLayout();


    /**
     * 加载数据
     */

    protected abstract void loadData();

    private void lazyLoad() {
        // A hint that arrives before onCreateView or after onDestroyView finds isPrepared false
        // and skips loading. Every later true hint while the view exists loads again, so loadData
        // can run more than once.
        if (getUserVisibleHint() && isPrepared) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(IndexedValue baseEvent) {
    }
}
