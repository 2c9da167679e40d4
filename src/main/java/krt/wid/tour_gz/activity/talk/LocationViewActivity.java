/*
 * Lets the user pick a place on a Baidu map and returns it to the caller. Location fixes move the
 * my-location dot and recenter the map. Panning moves the dot with the map center, and when a pan
 * ends the center is reverse-geocoded into a list of nearby POIs. The extra "enterType" picks the
 * mode. In mode 0 the title is hidden, a "no info" header closes the screen without a result, and
 * tapping a row returns it at once. In mode 1 a row is only marked, and the title's right button
 * confirms the marked row. The result carries the name, street, coordinates and a static-map image
 * URL.
 */
package krt.wid.tour_gz.activity.talk;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.util.MTitle;

import android.support.annotation.Nullable;
import unnamed.ToastUtil;

public class LocationViewActivity extends BaseActivity{
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private MyLocationData locationData;
    private LocationReceiver locationReceiver;
    /**
     * Once true, each location fix also animates the zoom to 17.5. Nothing shown sets it to false.
     */
    private boolean firstFix = true;
    private Marker marker;
    private PoiSearch poiSearch;
    private MyAdapter adapter;
    /**
     * Not read or written by the shown code.
     */
    private boolean isLoading = false;
    private int enterType = 0;
    /**
     * Index of the one marked row in mode 1, or -1 when nothing is marked. It is reset each time
     * the list is replaced.
     */
    private int selectedPosition = -1;
    @BindView(R.id.title)
    MTitle title;

    @Override
    public int bindLayout() {
        return R.layout.activity_location_view;
    }

    @Override
    public void initView() {
        // Must be read before setupList, which adds the header only for mode 0.
        enterType = getIntent().getIntExtra("enterType", 0);
        if (enterType == 1) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        setupMap();
        setupList();
        startLocation();
        //创建PoiSearch
        poiSearch = PoiSearch.newInstance();
        title.setOnRightClickListener(new MTitle.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (selectedPosition == -1) {
                    ToastUtil.showToast(LocationViewActivity.this, "请先选择位置");
                    return;
                }
                // selectedPosition is not -1 here, so it indexes the current list, which is
                // replaced only together with a reset to -1.
                returnResult(adapter.getData().get(selectedPosition).getPoiInfo());
            }
        });
    }

    private void setupMap() {
        baiduMap = mMapview.getMap();
        // The my-location layer must be enabled, or the dot set by setMyLocationData would not
        // show. The dot uses the marker image in NORMAL mode, without following the phone's
        // heading.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,true, BitmapDescriptorFactory.fromResource(R.mipmap.marker)));


        //设置地图状态变化事件监听器
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图状态将要改变时触发
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }
            //地图状态改变时触发
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Skips rebuilding the dot when the center has not moved. The match uses exact
                // double equality on latitude and longitude.
                if(locationData != null && locationData.latitude == mapStatus.target.latitude && locationData.longitude ==
                        mapStatus.target.longitude){
                    return;
                }
                //配置用户位置
                locationData = new MyLocationData.Builder()
                        .accuracy(0)
                        .latitude(mapStatus.target.latitude)
                        .longitude(mapStatus.target.longitude)
                        .build();

                //设置用户位置
                baiduMap.setMyLocationData(locationData);
            }
            //地图状态改变结束时触发
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only the end of a pan triggers a lookup, so a drag costs one reverse-geocode
                // request, not one per frame.
                reverseGeocode(mapStatus.target);
            }

        });
    }
    private void setupList() {
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(null);
        adapter.openLoadAnimation(2);
        // The header reuses the POI row layout and hides its name and address, showing only the
        // no-info label. Tapping it finishes with no result set.
        View header = LayoutInflater.from(this).inflate(R.layout.item_poi_info, null);
        header.findViewById(R.id.address).setVisibility(View.INVISIBLE);
        header.findViewById(R.id.seller_name).setVisibility(View.INVISIBLE);
        header.findViewById(R.id.noinfo).setVisibility(View.VISIBLE);

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (enterType == 0) {
            adapter.addHeaderView(header);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAdapter poiAdapter = LocationViewActivity.this.adapter;
                if(enterType == 0){
                    returnResult(poiAdapter.getData().get(position).getPoiInfo());
                }else{
                    if (selectedPosition == -1) {
                        // With nothing marked yet, the tapped row is marked and becomes the
                        // selection.
                        poiAdapter.getData().get(position).setSelected(true);
                        poiAdapter.notifyItemChanged(position);
                        selectedPosition = position;
                    }else if(selectedPosition != position){
                        // The previous row is marked, so the flip unmarks it. After this exactly
                        // one row, at position, is marked.
                        poiAdapter.getData().get(selectedPosition).setSelected(!poiAdapter.getData().get(selectedPosition).isSelected());
                        poiAdapter.notifyItemChanged(selectedPosition);
                        poiAdapter.getData().get(position).setSelected(true);
                        poiAdapter.notifyItemChanged(position);
                        selectedPosition = position;
                    }
                }
            }
        });
        mRecycler.setAdapter(adapter);
    }
    private void startLocation() {
        //创建LocationClient对象
        locationClient = new LocationClient(this);
        //注册定位监听
        locationReceiver = new LocationReceiver();
        locationClient.registerLocationListener(locationReceiver);

        LocationClientOption option = new LocationClientOption();
        //设置GPS定位模式
        option.setOpenGps(true);
        //设置坐标系
        option.setCoorType("bd09ll");
        //能获取周边POI信息
        option.setIsNeedLocationPoiList(true);
        //设置地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        //开启定位
        locationClient.start();
    }
    /**
     * Makes a fresh GeoCoder for each pan. The callback turns each PoiInfo into an unmarked
     * PoiItem, replaces the list and destroys that GeoCoder.
     */
    private void reverseGeocode(LatLng latLng) {
        //创建ReverseGeoCodeOption对象
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        //设置反地理编码位置坐标
        reverseGeoCodeOption.location(latLng);
        //创建GeoCoder对象
        final GeoCoder geoCoder = GeoCoder.newInstance();
        //发起反地理编码请求
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

        //设置地理编码检索监听者
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                List<PoiInfo> data = reverseGeoCodeResult.getPoiList();
                List<PoiItem> data1 = new ArrayList<>();
                // A result without a POI list yields an empty list, not null, so the adapter is
                // still reset.
                if (data != null) {
                    for (PoiInfo datum : data) {
                        PoiItem poiItem = new PoiItem();
                        poiItem.setPoiInfo(datum);
                        data1.add(poiItem);
                    }
                }
                // Old indices mean nothing for the new list, so the mode-1 selection is cleared
                // before the swap.
                selectedPosition = -1;
                adapter.setNewData(data1);
                geoCoder.destroy();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the location client, POI search and map layer before mMapview.onDestroy and
        // super.onDestroy, while the map view still exists.
        locationClient.unRegisterLocationListener(locationReceiver);
        locationClient.stop();
        poiSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mMapview.onDestroy();
        mMapview = null;
        super.onDestroy();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds a Baidu static-image URL, 300x200 at zoom 17 with marker A. Its center and marker are
     * written longitude first, then latitude. The coordinates are passed as strings under "lat"
     * and "lng", the address under "street". It sets RESULT_OK and finishes.
     */
    private void returnResult(PoiInfo poiInfo){
        Intent intent=new Intent();
        StringBuilder sb = new StringBuilder();
        sb.append("http://api.map.baidu.com/staticimage?width=300&height=200");
        sb.append("&center=").append(String.valueOf(poiInfo.location.longitude))
                .append(",").append(String.valueOf(poiInfo.location.latitude));
        sb.append("&zoom=17&markers=").append(String
                .valueOf(poiInfo.location.longitude))
                .append(","+ String.valueOf(poiInfo.location.latitude));
        sb.append("&markerStyles=m,A");

        Uri uri = Uri.parse(sb.toString());
        intent.putExtra("name", poiInfo.name);
        intent.putExtra("street",poiInfo.address);
        intent.putExtra("lat",String.valueOf(poiInfo.location.latitude));
        intent.putExtra("lng",String.valueOf(poiInfo.location.longitude));
        intent.putExtra("locuri",uri.toString());
        setResult(RESULT_OK,intent);
        finish();
    }

   /**
    * Receives each location fix from the location client and moves both the dot and the map to it.
    */
   public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //配置用户位置
            locationData = new MyLocationData.Builder()
                    .accuracy(0)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();

            //设置用户位置
            baiduMap.setMyLocationData(locationData);
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(ll)
                    .build();
            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(mapStatus);
            // Recentering at every fix means a new fix can move the map away from where the user
            // has panned.
            baiduMap.setMapStatus(msu);
            //首次定位放大地图层级
            if (firstFix){
                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(ll)
                        .zoom(17.5f)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                baiduMap.animateMapStatus(mMapStatusUpdate);
            }

        }
    }
    /**
     * Pairs a POI with the marked flag that drives the check image in mode 1.
     */
    class PoiItem{
        boolean selected = false;
        PoiInfo poiInfo;

        private PoiItem() {
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public PoiInfo getPoiInfo() {
            return poiInfo;
        }

        public void setPoiInfo(PoiInfo poiInfo) {
            this.poiInfo = poiInfo;
        }

    }
    public class MyAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public MyAdapter(@Nullable List<PoiItem> data) {
            super(R.layout.item_poi_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            //配置位置信息
            bindItem(helper, item);
        }
        /**
         * Fills a row with the POI's name and address, and shows the img view only when the item
         * is marked.
         */
        protected void bindItem(BaseViewHolder baseViewHolder, PoiItem item){
            baseViewHolder.setText(R.id.seller_name, item.poiInfo.name)
                    .setText(R.id.address, item.poiInfo.address);
            baseViewHolder.setVisible(R.id.img,item.isSelected());
        }
    }
}
