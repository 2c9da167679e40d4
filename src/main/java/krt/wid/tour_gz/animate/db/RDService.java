/*
 * Background service that, each time it is started, asks the server for resource updates and hands
 * the result to a ResourceSyncManager. The manager is built in onCreate, checkUpdate posts the
 * locally stored image and JSON version strings, and a successful reply is split into image, model
 * and map parts that are synced in that order. onDestroy closes the manager's store.
 */
package krt.wid.tour_gz.animate.db;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import krt.wid.http.JsonCallback;
import krt.wid.tour_gz.bean.map.MapBean;

import unnamed.JsonUtils;
import android.support.annotation.Nullable;
import com.blankj.utilcode.util.SPUtils;
import unnamed.ResourceSyncManager;
import unnamed.ServerConfig;

public class RDService extends Service {

    ResourceSyncManager updater;

    @Override
    public void onCreate() {
        super.onCreate();
        updater = new ResourceSyncManager(this);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, never bound.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkUpdate();
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkUpdate() {
        // Missing versions are sent as empty strings; only a reply whose code is "0" triggers
        // syncing, and any other reply is ignored.
        OkGo.<String>post(ServerConfig.apiUrl("queryJson"))
                .params("imgVersion", SPUtils.getInstance().getString("imgVersion", ""))
                .params("jsonVersion", SPUtils.getInstance().getString("jsonVersion", ""))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JsonUtils.getString(response.body(), "code").equals("0")) {
                            MapBean mapBean = JsonUtils.parseObject(JsonUtils.getString(response.body(), "data"), MapBean.class);
                            updater.syncImages(mapBean.getImgJson());
                            updater.syncModels(mapBean.getJsonJson());
                            updater.syncMaps(mapBean.getMapJson());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        updater.getStore().close();
    }
}
