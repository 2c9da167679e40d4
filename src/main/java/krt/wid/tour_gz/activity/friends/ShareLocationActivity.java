/*
 * Shows a map where members of a shared session appear as round avatar markers with a heading
 * arrow, and streams this device's position to them. Location fixes arrive every 2000 ms, become
 * JSON through sendLocation, and are written to a socket by tasks on a background executor.
 * Incoming JSON arrives as index-16 events on the main thread. These update locationInfos, keyed
 * by krtno, and updateMarkers redraws from that list at most once per minInterval. An empty
 * heading means leaving: this side sends one on back, and one received from another member removes
 * that member.
 */
package krt.wid.tour_gz.activity.friends;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ShareLoactionInfomBean;
import krt.wid.tour_gz.bean.ShareLocationBean;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import unnamed.GroupManager;
import unnamed.IndexedValue;
import unnamed.ResourceSyncManager;
import unnamed.NettyClient;
import unnamed.SourceBean;
import unnamed.JsonUtils;
import org.greenrobot.eventbus.Subscribe;

public class ShareLocationActivity extends BaseActivity {
    @BindView(R.id.mapview)
    MapView mapView;

    /**
     * Created and started in initLocation; onDestroy stops it and unregisters the listener.
     */
    private LocationClient locationClient = null;
    private LocationListener locationListener = null;
    private MyLocationData myLocationData;
    private BaiduMap baiduMap;
    /**
     * True until the first location callback, which centres the map once; later fixes only send.
     */
    private boolean firstFix = true;
    /**
     * Set on back before the leave message is sent, so a fix that arrives afterwards does not
     * queue a position behind it.
     */
    private boolean leaving = false;

    /**
     * Taken from the "id" intent extra and copied into every outgoing bean.
     */
    private String rcid = "";

    /**
     * Cached pool that runs the socket connect and every write off the main thread.
     */
    private ExecutorService executor;
    /**
     * Inflated once in initMap and reused as the template for every marker bitmap.
     */
    private View markerView;
    private ImageView markerImage;
    private ImageView directionImage;

    /**
     * One entry per krtno seen in index-16 events, in arrival order; each entry holds the latest
     * bean and the avatar URL.
     */
    private List<ShareLoactionInfomBean> locationInfos = new ArrayList<ShareLoactionInfomBean>();
    /**
     * Minimum gap in milliseconds between redraws triggered by events.
     */
    private int minInterval = 1000;
    /**
     * Starts at 0, so the first event always redraws.
     */
    private long lastUpdateTime;
    private ResourceSyncManager markerHelper;

    @Override
    @OnClick({R.id.back})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Empty lat, lng and heading form the leave message, which other members treat as
                // removal.
                leaving = true;
                sendLocation("", "", "");
                setResult(RESULT_OK, new Intent());
                this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hardware back takes the same leave path as the back button; super is not called for it,
        // so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leaving = true;
            sendLocation("", "", "");
            setResult(RESULT_OK, new Intent());
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sharelocation;
    }

    @Override
    public void initView() {
        rcid = getIntent().getStringExtra("id");
        markerHelper = new ResourceSyncManager(this);
        // The executor must exist before connectSocket queues work on it.
        executor = Executors.newCachedThreadPool();
        connectSocket();
        initMap();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // shutdown accepts no new tasks but lets ones already queued, such as the leave message,
        // still run.
        if (executor != null) {
            executor.shutdown();
            NettyClient.getInstance().disconnect();
        }
        locationClient.stop();
        locationClient.unRegisterLocationListener(locationListener);
        baiduMap.clear();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    /**
     * An empty list clears the map and returns. Otherwise every overlay is removed first, so
     * each update replaces the markers instead of stacking them. Heading, lat and lng are parsed
     * from strings.
     */
    private void updateMarkers() {
        if (locationInfos.isEmpty()) {
            baiduMap.clear();
            return;
        } else {
            baiduMap.clear();
            // A heading, lat or lng that is not a number throws NumberFormatException here.
            for (ShareLoactionInfomBean info : locationInfos) {
                //获取地址并添加marker
                addMarker(Float.valueOf(info.getBean().getHeading()),
                        new LatLng(Double.valueOf(info.getBean().getLat()),
                                Double.valueOf(info.getBean().getLng())), info.getUrl());

            }
        }
    }

    /**
     * One shared markerView serves as the template for every marker. The image is set and the
     * arrow rotated, then the view is captured into a bitmap. The rotation animator starts after that capture.
     */
    private void addMarker(float direction, LatLng latLng, String url) {
        // Each marker is added only when its image is ready, so loads started by one updateMarkers
        // call can finish in any order.
        Glide.with(this).load(url)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        markerImage.setImageDrawable(resource);
                        // markerView is shared, so image and rotation must be set in this same
                        // callback right before fromView, or the bitmap would show another
                        // member's values.
                        directionImage.setRotation(direction);
                        BitmapDescriptor markerBitmapDes = BitmapDescriptorFactory.fromView(markerView);
                        ObjectAnimator.ofFloat(directionImage, "rotation", (float) 0, direction).setDuration(100).start();
                        MarkerOptions option = new MarkerOptions()
                                .position(latLng)
                                .icon(markerBitmapDes);
                        //在地图上添加Marker，并显示
                        baiduMap.addOverlay(option);
                    }
                });
    }

    public void connectSocket() {
        // Exceptions from connect are only printed; if it fails, sendToSocket later finds no open
        // channel.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    NettyClient.getInstance().connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendToSocket(final String value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NettyClient nettyClient = NettyClient.getInstance();
                // With no channel or a closed one, the value is dropped; it is not queued or
                // retried.
                if (nettyClient.getChannel() == null || !nettyClient.getChannel().isOpen()) {

                } else {
                    NettyClient.getInstance().getChannel().writeAndFlush(value + "\r\n");
                }
            }
        });
    }


    /**
     * Runs on the main thread, so locationInfos is only changed there; index-16 values are JSON
     * strings of ShareLocationBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IndexedValue v) {
        switch (v.index) {
            case 16:
                String value = (String) v.value;
                ShareLocationBean bean = JsonUtils.parseObject(value, ShareLocationBean.class);
                ShareLoactionInfomBean infomBean = new ShareLoactionInfomBean();
                infomBean.setBean(bean);
                int idx = findInfoIndex(bean.getKrtno());
                // A new krtno with a non-empty heading is added and its avatar fetched; a new
                // krtno with an empty heading is ignored.
                if (idx == -1) {
                    if (!bean.getHeading().equals("")) {
                        locationInfos.add(infomBean);
                        onInfoAdded(infomBean);
                    }
                } else {
                    // For a known krtno, an empty heading removes the member, and a non-empty one
                    // swaps in the new bean while keeping the avatar URL already stored.
                    if (bean.getHeading().equals("")) {
                        locationInfos.remove(idx);
                    } else {
                        ShareLoactionInfomBean orginBean = locationInfos.get(idx);
                        orginBean.setBean(bean);
                        locationInfos.set(idx, orginBean);
                    }
                }
                // Changes made inside the throttle window stay in the list but are only drawn by a
                // later event or an avatar callback.
                long currentTime = System.currentTimeMillis();
                // lastUpdateTime is set only on a redraw. With events at 0, 600 and 1200 ms, the
                // first and third redraw, because 1200 ms have passed since the last redraw.
                if (currentTime - lastUpdateTime >= minInterval) {
                    updateMarkers();
                    Log.w("avery", "更新marker地址:" + value);
                    lastUpdateTime = currentTime;
                }
                break;
        }

    }

    /**
     * Linear search that returns the first position whose bean has this krtno, or -1.
     */
    private int findInfoIndex(int krtNo) {
        if (locationInfos.isEmpty()) {
            return -1;
        } else {
            for (int i = 0; i < locationInfos.size(); i++) {
                if (locationInfos.get(i).getBean().getKrtno() == krtNo) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Looks up a new member's avatar by krtno; the marker is drawn once the avatar URL is known.
     */
    @SuppressLint("checkResult")
    private void onInfoAdded(final ShareLoactionInfomBean info) {
        GroupManager.getInstance(this).fetchUserInfo(info.getBean().getKrtno() + "", new GroupManager.ResultCallback<SourceBean.SourceDataBean>() {
            @Override
            public void onResult(SourceBean.SourceDataBean user) {
                // The URL comes from the user's getEndTime value, and this redraw is not limited
                // by minInterval.
                info.setUrl(user.getEndTime());
                updateMarkers();
            }
        });
    }

    private void initMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Inflated with no parent, so it is never shown on screen; it only serves as the bitmap
        // source for markers.
        markerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_share, null);
        markerImage = markerView.findViewById(R.id.img);
        directionImage = markerView.findViewById(R.id.direcimg);
    }

    private void initLocation() {
        //定位初始化
        locationClient = new LocationClient(this);

        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps  
        option.setCoorType("bd09ll"); // 设置坐标类型  
        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true);
        //可选，返回的定位结果包含手机机头的方向
        option.setNeedDeviceDirect(true);

        //设置发起定位请求的间隔
        option.setScanSpan(2000);
        //设置locationClientOption  
        locationClient.setLocOption(option);

        //注册LocationListener监听器
        locationListener = new LocationListener();
        locationClient.registerLocationListener(locationListener);
        //开启定位
        locationClient.start();
    }

    /**
     * Called with empty strings to signal leaving; otherwise the values are decimal strings from a
     * fix. The bean also carries this user's krtno and rcid, and setTmp is called before it is
     * serialised.
     */
    private void sendLocation(String lat, String lng, String heading) {
        ShareLocationBean bean = new ShareLocationBean();
        bean.setKrtno(spUtil.getUserInfo().getUserVo().getKrtNo());
        bean.setLat(lat);
        bean.setLng(lng);
        bean.setHeading(heading);
        bean.setRcid(rcid);
        bean.setTmp();
        sendToSocket(JsonUtils.toJson(bean));
        Log.w("avery", "发送数据:" + JsonUtils.toJson(bean));
    }

    @Override
    public void loadData() {
    }


    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Once back is pressed, no position is sent, so the leave message stays the last one.
            if (leaving) {
                return;
            }
            // Only the first fix moves the camera, to zoom 16 around the user; later fixes leave
            // the view where the user panned it.
            if (firstFix) {
                firstFix = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(16.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Values are sent as text, e.g. a heading of 90.0 becomes "90.0", the form that event
            // parses with Float.valueOf.
            sendLocation(location.getLatitude() + "", location.getLongitude() + "", location.getDirection() + "");
        }
    }
}
