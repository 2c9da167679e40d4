/*
 * Loads a screen's filter options from the server. initView reads the code, key type and type
 * extras, creates the filter popup controller and sets the title from the "title" extra. loadData
 * posts those values to the screen-list endpoint and hands the returned rec list to the
 * controller. loadData reads fields that initView sets, so initView has to run first.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ScreenListBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.FilterPopController;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class CateringActivity extends BaseActivity{
    /**
     * Receives the filter entries; it must exist before a loadData response arrives.
     */
    private FilterPopController screenAdapter;
    private String code;
    private String keyType;
    private String type;
    @Override
    public int bindLayout() {
        return R.layout.activity_cater;
    }

    @Override
    public void initView() {
        this.code=getIntent().getStringExtra("code");
        this.keyType=getIntent().getStringExtra("keytype");
        this.type=getIntent().getStringExtra("type");
        screenAdapter = new FilterPopController(this);
        new TitleManager(this).addText(getIntent().getStringExtra("title"));
    }

    @Override
    public void loadData() {
        // A null key type or code is sent as an empty string, and the keyword is always empty.
        // type is passed without that fallback.
        OkGo.<Result<ScreenListBean>>post(ServerConfig.apiUrl("queryScreenList")).
                params("typekey", keyType == null ? "" : keyType)
                .params("code", code == null ? "" : code)
                .params("keyword", "")
                .params("type", type)
                .execute(new JsonCallback<Result<ScreenListBean>>() {
                    @Override
                    public void onSuccess(Response<Result<ScreenListBean>> response) {
                        Result<ScreenListBean> screenListBeanResult = response.body();
                        if (screenListBeanResult.isSuccess()){
                            List<ScreenListBean.RecBean> listBeans = screenListBeanResult.data.getRec();
                            screenAdapter.setData(listBeans);
                        }else {
                            ToastUtil.showToast(CateringActivity.this,screenListBeanResult.msg);
                        }
                    }
                });
    }
    @Override
    protected void onClick(View view) {

    }

}
