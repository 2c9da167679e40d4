/*
 * Shows a destination discovery screen. A 5-column grid of types sits above a child MRecyclerView
 * that holds the results, and a popup grid offers more types. loadData fills the grid with type
 * list "1" and loads results for the initial type. Tapping a grid type with an empty code fetches
 * type list "0" into the popup and shows it. Tapping a type with a code reloads the results with
 * that code as infoType. The popup dims the activity window while it is open and restores the
 * window when it is dismissed.
 */
package krt.wid.tour_gz.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.DiscoverTypAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.bean.DiscoverTypeBean;

import unnamed.ScreenUtil;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 旅游发现
 */
public class DiscoverFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Not bound by butterknife; setupPopup takes it from the popup's own inflated layout.
     */
    RecyclerView popupRecycler;

    /**
     * 适配器
     */

    private DiscoverTypAdapter typeAdapter;
    private DiscoverTypAdapter popupAdapter;
    private String code;
    private MRecyclerView resultList;
    private PopupWindow popupWindow;
    /**
     * Read from the "type" argument. When null or empty, loadDestinations sends "Hot" instead.
     */
    private String initialType = "";


    @Override
    protected int bindLayout() {
        return R.layout.fragment_discover;
    }

    public static DiscoverFragment newInstance(String code, String initialType) {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        args.putString("code", code);
        args.putString("type", initialType);

        return fragment;
    }


    @Override
    protected void initView(View view) {
        code = getArguments().getString("code");
        initialType = getArguments().getString("type");

        // Both adapters start with no data; loadTypes fills the grid adapter or the popup adapter.
        typeAdapter = new DiscoverTypAdapter(null);
        popupAdapter = new DiscoverTypAdapter(null);

        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler.setAdapter(typeAdapter);

        resultList = new MRecyclerView();
        // resultList is the callback for every loadDestinations request, so it must exist before
        // loadData.
        getChildFragmentManager().beginTransaction().replace(R.id.content, resultList).commitAllowingStateLoss();

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DiscoverTypeBean typeBean = (DiscoverTypeBean) adapter.getData().get(position);
                if (TextUtils.isEmpty(typeBean.getCode())) {
                    loadTypes("0");
                } else {
                    loadDestinations(typeBean.getCode());
                }
            }
        });

        // Runs after popupAdapter is created, because setupPopup attaches that adapter.
        setupPopup();
    }

    @Override
    protected void loadData() {

        // "1" loads the grid types; loadTypes sends any other value's result to the popup.
        loadTypes("1");
        loadDestinations(initialType);
    }

    private void loadDestinations(String initialType) {
        // Example: newInstance(code, "") or a null type gives infoType "Hot".
        if (TextUtils.isEmpty(initialType)) initialType = "Hot";

        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryAppDestinationHomeData"))
                .params("code", code)
                .params("infoType", initialType))
                .execute(resultList);
    }

    /**
     * 获取筛选类型数据
     */
    private void loadTypes(final String position) {


        // The MCallBack is constructed with mContext cast to Activity, so the fragment must be
        // hosted by an Activity context.
        OkGo.<Result<List<DiscoverTypeBean>>>post(ServerConfig.apiUrl("discoverType"))
                .params("type", position)
                .execute(new MCallBack<Result<List<DiscoverTypeBean>>>((Activity) mContext, false) {
                    @Override
                    public void onSuccess(Response<Result<List<DiscoverTypeBean>>> response) {

                        Result<List<DiscoverTypeBean>> result = response.body();
                        if (result.isSuccess()) {
                            // Example: a grid tap on a type with an empty code calls
                            // loadTypes("0"), so the data fills the popup and the popup opens. A
                            // failed result shows only the server message.
                            if (position.equals("1")) {
                                typeAdapter.setNewData(result.data);
                            } else {
                                popupAdapter.setNewData(result.data);
                                showPopup();
                            }
                        } else {
                            ToastUtil.showToast(mContext, result.msg);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Dismisses before the view goes away, which also runs the dismiss listener that restores
        // the window alpha.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        super.onDestroyView();
    }

    private void setupPopup() {
        View popuView = LayoutInflater.from(mContext).inflate(R.layout.dialog_discovertype, null);
        popupRecycler = popuView.findViewById(R.id.recycler);
        popupRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        popupRecycler.setAdapter(popupAdapter);

        // Full width and four fifths of the screen height; for example, a 2000 px screen gives
        // 1600 px.
        popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(getActivity()) * 4 / 5);
        // Combined with setOutsideTouchable, the background drawable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DiscoverTypeBean typeBean = (DiscoverTypeBean) adapter.getData().get(position);

                // An item with an empty code only closes the popup and leaves the results
                // unchanged.
                if (!TextUtils.isEmpty(typeBean.getCode())) {
                    loadDestinations(typeBean.getCode());
                }
                popupWindow.dismiss();


            }
        });
    }

    /**
     * 展示popupwindow
     */
    private void showPopup() {

        View rootView = getActivity().getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);

        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity behind the popup.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        // Set again on each show, and it reuses the same params object, so dismissing sets alpha
        // back to 1.0.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

}
