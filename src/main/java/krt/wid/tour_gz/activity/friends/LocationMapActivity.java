/*
 * Shows a shared location on a Baidu map. initView reads a LocationMessage from the "location"
 * extra and turns its latitude and longitude into location data with zero accuracy. It enables the
 * my-location layer with a custom marker icon, then animates the camera to that point at zoom
 * 18.5. The back view finishes the screen, and onDestroy shuts the map down before the activity
 * itself.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import io.rong.message.LocationMessage;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import com.jaeger.library.StatusBarUtil;

/**
 * 位置地图页面
 */

public class LocationMapActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mapView;

    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    private LocationMessage locationMessage;

    @Override
    public int bindLayout() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initView() {
        // 获取经纬度
        locationMessage = getIntent().getParcelableExtra("location");

        // setupMap reads this field, so it must be built before setupMap runs.
        myLocationData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(locationMessage.getLat())
                .longitude(locationMessage.getLng())
                .build();
        setupMap();

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(locationMessage.getLat(),locationMessage.getLng())).zoom(18.5f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    private void setupMap() {

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // The point is shown through the my-location layer, drawn with the app's marker icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true,
                BitmapDescriptorFactory.fromResource(R.mipmap.marker)));
        baiduMap.setMyLocationData(myLocationData);
    }

    @OnClick({R.id.back})
    public void bakc(){
        finish();
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Disables the layer, clears the map and destroys the MapView, all before super.onDestroy.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }
}
