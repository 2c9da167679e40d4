/*
 * Base fragment: bindLayout() supplies the layout, and onViewCreated binds views, registers with
 * HermesEventBus, creates preferences, calls initView and then tries a lazy load. loadData() runs
 * only while the fragment is visible to the user and has a view, so it is deferred until
 * setUserVisibleHint(true) when needed. onDestroyView releases the binding and the bus
 * registration made for that view.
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

public abstract class BaseFragment extends Fragment {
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
        // The view-exists flag that lazyLoad checks; it is reset in onDestroyView.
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
        // Runs after initView so loadData finds the views ready; it does nothing unless the
        // fragment is already visible.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register in onViewCreated, so each new view registers exactly once.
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
        // Loading needs both a visible hint and a live view. A hint before the view exists is
        // skipped here and picked up from onViewCreated; each repeated true hint loads again.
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
