/*
 * Shows weather data in a list fragment. initView adds an MRecyclerView to the content container,
 * and loadData posts the app's latitude and longitude to the queryWeather endpoint, with that
 * fragment handling the response. The fragment must be created before loadData runs. Location
 * updates stop in onDestroy.
 */
package krt.wid.tour_gz.activity;

import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.MRecyclerView;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;

public class WeatherActivity extends BaseActivity {

    private MRecyclerView listFragment;

    @Override
    public void loadData() {

        ((PostRequest) OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryWeather"))
                .params("lat", "" + mApp.getLatitude())
                .params("lng", "" + mApp.getLongitude()))
                .execute(listFragment);

    }

    @Override
    public void initView() {

        new TitleManager(this);
        listFragment = new MRecyclerView();
        // commitAllowingStateLoss commits even after the state has been saved; the change can then
        // be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commitAllowingStateLoss();

    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame_title;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the location updates that supply the coordinates sent in loadData.
        mLocationManagers.stopLocation();

    }
}
