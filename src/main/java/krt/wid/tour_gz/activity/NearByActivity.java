/*
 * Shows a map centred on the device's location and places markers for points of interest near it,
 * filtered by a keyword typed in the search box or a type picked from PoiTypePopup.
 * LocationListener keeps latitude and longitude current; on the first fix it zooms in and runs
 * searchPoi with no keyword and no type. loadData fetches the type list separately. showPois needs
 * that type list to pick marker icons, so a result that arrives first is held in pendingPois until
 * loadData's response replays it. Tapping a marker opens an info window built from the bundle that
 * marker carries.
 */
package krt.wid.tour_gz.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.PoiInfoBean;
import krt.wid.tour_gz.bean.PoiTypeBean;
import krt.wid.tour_gz.view.PoiTypePopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class NearByActivity extends BaseActivity {
    private PoiTypePopup typePopup;
    private LocationClient locationClient;
    private LocationListener locationListener;
    private BaiduMap baiduMap;
    private MyLocationData myLocationData;
    /**
     * Set to false on the first location fix, so the zoom-in and the initial search happen only
     * once.
     */
    private boolean firstLocate = true;

    /**
     * Stays null until queryPoiTypeList succeeds. showPois uses this null to decide whether to
     * defer drawing.
     */
    private List<PoiTypeBean> poiTypes;
    /**
     * Holds only the latest result received before the types loaded; a newer one replaces it.
     */
    private PoiInfoBean pendingPois;
    private View infoWindowView;
    /**
     * Inflated once and reused. Each marker icon is a bitmap snapshot of this view, taken right
     * after its image is set.
     */
    private View markerView;
    RecyclerView recyclerView;

    private ImageView infoImage;
    private TextView infoName, infoAddress;
    private ImageView markerImage;

    /**
     * Updated on every location fix and joined as "lat,lng" for searchPoi. Until the first fix
     * both are 0.0.
     */
    private double latitude, longitude;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.search_tv)
    EditText searchEt;
    @BindView(R.id.search_line)
    FrameLayout searchLine;

    @Override
    public int bindLayout() {
        return R.layout.activity_nearby;
    }

    @Override
    public void initView() {
        initMap();
        initLocation();
        initPopup();
        initMarkerViews();
        searchEt.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is also accepted, so an enter key press triggers the search too. An
                // empty query shows a toast and returns false, leaving the event unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String search = searchEt.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        Toast.makeText(NearByActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Clears the previous markers first. The keyword search then runs with no type
                    // filter.
                    baiduMap.clear();
                    searchPoi(latitude + "," + longitude, search, "");
                    return true;
                }
                return false;
            }
        });
    }

    private void initPopup() {
        typePopup = new PoiTypePopup(this);
        typePopup.setOnTypeSelectListener(new PoiTypePopup.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(PoiTypeBean type) {
                // Removes all existing overlays so markers of the previous type don't mix with the
                // new results. Keyword search clears them too.
                baiduMap.clear();
                rightText.setText(type.getName());
                searchPoi(latitude + "," + longitude, "", type.getCode());
            }
        });
    }

    /**
     * Both views are inflated without a parent. They serve only as InfoWindow content and as the
     * source for marker bitmaps.
     */
    private void initMarkerViews() {
        markerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_view, null);
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_marker_info, null);
        markerImage = markerView.findViewById(R.id.img);
        infoImage = infoWindowView.findViewById(R.id.img);
        infoName = infoWindowView.findViewById(R.id.name);
        infoAddress = infoWindowView.findViewById(R.id.address);
    }

    private void initMap() {
        baiduMap = mMapview.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            // Reads the name, address and img keys that showPois put into the marker's extra info,
            // so both places must use the same keys. The window is placed with a y offset of -75
            // from the marker, and returning true marks the click as handled.
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle info = marker.getExtraInfo();
                infoName.setText(info.getString("name"));
                infoAddress.setText("地址:" + info.getString("address"));
                ImageLoadUtil.loadImageWithPlaceholder(NearByActivity.this, info.getString("img"), R.drawable.default_load, infoImage);
                InfoWindow infoWindow = new InfoWindow(infoWindowView, marker.getPosition(), -75);
                baiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                baiduMap.hideInfoWindow();
            }
        });
    }

    /**
     * Asks for bd09ll coordinates, the system BaiduMap uses, so each fix can be placed on the map
     * directly. Address and nearby POI data are requested as well. Results arrive in
     * LocationListener.
     */
    private void initLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener = new LocationListener());
        final LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    public void loadData() {
        OkGo.<Result<JsonObject>>post(ServerConfig.apiUrl("queryPoiTypeList"))
                .execute(new JsonCallback<Result<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if(result.isSuccess()){
                            // Takes the types from the "list" field of the data object. Once they
                            // are set, a deferred search result can be drawn, so it is replayed
                            // and then cleared.
                            poiTypes = JsonUtils.parseArray(JsonUtils.getString(result.data.toString(), "list"), PoiTypeBean.class);
                            typePopup.setData(poiTypes);
                            if (pendingPois != null) {
                                showPois(pendingPois);
                                pendingPois = null;
                            }
                        }else {
                            ToastUtil.showToast(NearByActivity.this,result.msg);
                        }
                    }
                });
    }

    @Override
    @OnClick({R.id.right_text, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                if (typePopup.isShowing()) {
                    typePopup.dismiss();
                } else {
                    typePopup.showPopupWindow(searchLine);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing the popup when the screen stops means it is closed when the user comes back.
        if (typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener and stopping the client before super.onDestroy means no later fix
        // reaches this activity or its map.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
    }

    public class LocationListener implements BDLocationListener {


        /**
         * Each fix updates the my-location data and recentres the map without animation. Only the
         * first fix also animates to zoom 18 and starts a search with an empty keyword and an
         * empty type.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            myLocationData = new MyLocationData.Builder()
                    .accuracy(0)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            baiduMap.setMyLocationData(myLocationData);
            LatLng position = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            MapStatus mapStatus = new MapStatus.Builder().target(position).build();
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
            if (firstLocate) {
                firstLocate = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(position).zoom(18f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                searchPoi(latitude + "," + longitude, "", "");
            }
        }
    }

    /**
     * A null data list draws nothing. Each entry's locationPoint is split on a comma as latitude
     * then longitude, so "23.1,113.3" gives LatLng(23.1, 113.3). A marker is added only for an
     * entry whose type equals a loaded type's code, and that type's remark is loaded as the icon
     * image. Entries whose type matches no code get no marker.
     */
    private void showPois(PoiInfoBean data) {
        if (data.getData() == null) {
            return;
        }
        if (poiTypes == null) {
            pendingPois = data;
            return;
        }
        for (final PoiInfoBean.DataBean dataBean : data.getData()) {
            final String[] temps = dataBean.getLocationPoint().split(",");
            final LatLng latLng = new LatLng(Double.valueOf(temps[0]), Double.valueOf(temps[1]));
            for (PoiTypeBean poiTypeBean : poiTypes) {
                if (dataBean.getType().equals(poiTypeBean.getCode())) {
                    // the marker icon is the type's image, loaded before the marker is added
                    Glide.with(this).load(poiTypeBean.getRemark())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                    // markerView is shared, so its image is set and the bitmap
                                    // captured inside the same callback. The bundle attached to
                                    // the marker is what onMarkerClick reads.
                                    markerImage.setImageDrawable(resource);

                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
                                    final MarkerOptions markerOptions = new MarkerOptions()
                                            .position(latLng)
                                            .icon(bitmapDescriptor);
                                    markerOptions.animateType(MarkerOptions.MarkerAnimateType.drop);
                                    Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                                    Bundle info = new Bundle();
                                    info.putString("img", dataBean.getImg());
                                    info.putString("name", dataBean.getName());
                                    info.putString("address", dataBean.getAddress());
                                    marker.setExtraInfo(info);
                                }
                            });
                }
            }
        }
    }

    /**
     * Sends a Solr-style spatial query centred on location with distance 2000, asking for 20 rows
     * sorted by geodist() ascending. An empty name gives q "*", otherwise "keyword:" followed by
     * the name. An empty type gives fq "{!geofilt}", otherwise "{!geofilt},type:" followed by the
     * code. For example, searchPoi("0.0,0.0", "", "") sends q "*" and fq "{!geofilt}". Results
     * only add markers; the keyword and type paths clear the map before calling this.
     */
    private void searchPoi(String location, String name, String type) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.<Result<JsonObject>>post(ServerConfig.solrUrl("selectPoi"))
                .params("spatialDTO.pt", location))
                .params("spatialDTO.d", 2000 + ""))
                .params("q", name.equals("") ? "*" : "keyword:" + name))
                .params("fq", type.equals("") ? "{!geofilt}" : "{!geofilt},type:" + type))
                .params("fl", "*,distance:geodist()"))
                .params("startNormalPay", 0 + ""))
                .params("rows", 20 + ""))
                .params("sort", "geodist() asc"))
                .execute(new JsonCallback<Result<JsonObject>>() {
                    @Override
                    public void onSuccess(Response<Result<JsonObject>> response) {
                        Result<JsonObject> result = response.body();
                        if (result.isSuccess()) {
                            // A body that does not parse into a PoiInfoBean is ignored. A failed
                            // result shows the server message as a toast.
                            PoiInfoBean poiInfo = JsonUtils.parseObject(result.data.toString(), PoiInfoBean.class);
                            if (poiInfo != null) {
                                showPois(poiInfo);
                            }
                        } else {
                            ToastUtil.showToast(NearByActivity.this, result.msg);
                        }
                    }
                });
    }
}
