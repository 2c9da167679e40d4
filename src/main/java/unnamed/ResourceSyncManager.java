/*
 * Keeps a local database cache of image, model and map records in step with incoming data bundles,
 * and loads cached images and models for display. The sync methods delete and insert rows through
 * one LocalDataDao; the image and model syncs then record the bundle version and queue downloads
 * for rows without a local file. loadImage and loadModels read rows back, send any row still
 * missing its file to ResourceDownloader, and deliver results on the Android main thread. No
 * method here keeps its subscription, so callers cannot cancel or await the work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.map.JsonModel;
import krt.wid.tour_gz.bean.map.MapBean;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 资源同步管理器 - 管理模型和图片资源的本地缓存
 */
public class
ResourceSyncManager {
    /**
     * Single DAO created in the constructor; every database read and write in this class, and the
     * Context used for Glide and downloads, come from it.
     */
    private LocalDataDao store;

    public ResourceSyncManager(Context context) {
        this.store = new LocalDataDao(context);
    }

    public Context getContext() {
        return this.store.getContext();
    }

    /**
     * 同步图片资源 - 增量更新图片缓存
     * @param imgJson 图片数据包
     */
    @SuppressLint("CheckResult")
    public void syncImages(final MapBean.ImgJsonBean imgJson) {
        // Deletions and insertions run as two separate chains, each skipped when its list is null;
        // both use Schedulers.single(), whose one worker thread keeps their database calls from
        // running at the same time.
        if (imgJson.getDelData() != null) {
            Observable.fromIterable(imgJson.getDelData())
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                        @Override
                        public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                            store.deleteById(bean.getId(), "imageT");
                        }
                    });
        }

        if (imgJson.getNewData() != null) {
            Observable.fromIterable(imgJson.getNewData())
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .doOnComplete(new Action() {
                        // Runs only after every bean in newData has been saved, so the version key
                        // is written and the missing-file scan starts once the table holds the
                        // whole batch; an empty newData still completes, so it still stores the
                        // version and scans.
                        @Override
                        public void run() throws Exception {
                            // 保存版本号
                            SPUtils.getInstance().put("imgVersion", imgJson.getVersion());
                            // 下载缺失的文件
                            downloadMissing("imageT", 0);
                        }
                    })
                    .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                        @Override
                        public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                            // Rows saved here that end up with a NULL local column are the ones
                            // downloadMissing picks up once the batch completes.
                            store.saveBean(bean, "imageT");
                        }
                    });
        }
    }

    /**
     * 同步模型资源 - 增量更新模型缓存
     * @param jsonJson 模型数据包
     */
    @SuppressLint("CheckResult")
    public void syncModels(final MapBean.JsonJsonBean jsonJson) {
        // Same flow as syncImages but against modelT, with the version stored under jsonVersion
        // and downloads requested with type 1, the type loadModels also uses for modelT entries.
        if (jsonJson.getDelData() != null) {
            Observable.fromIterable(jsonJson.getDelData())
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                        @Override
                        public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                            store.deleteById(bean.getId(), "modelT");
                        }
                    });
        }

        if (jsonJson.getNewData() != null) {
            Observable.fromIterable(jsonJson.getNewData())
                    .subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .doOnComplete(new Action() {
                        // As in syncImages, this waits for every model bean to be saved before
                        // storing the version and scanning modelT for rows without a local file.
                        @Override
                        public void run() throws Exception {
                            // 保存版本号
                            SPUtils.getInstance().put("jsonVersion", jsonJson.getVersion());
                            // 下载缺失的文件
                            downloadMissing("modelT", 1);
                        }
                    })
                    .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                        @Override
                        public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                            store.saveBean(bean, "modelT");
                        }
                    });
        }
    }

    /**
     * 同步地图项 - 更新地图信息
     * @param mapJson 地图数据包
     */
    @SuppressLint("CheckResult")
    public void syncMaps(final MapBean.MapJsonBean mapJson) {
        // 同步地图项
        Observable.fromIterable(mapJson.getNewData())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe sits above subscribeOn, so this clear runs on the io thread
                    // just before fromIterable emits; mapItemT is therefore replaced wholesale on
                    // each call, not updated incrementally.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        store.deleteAllFromTable("mapItemT");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<MapBean.MapJsonBean.NewDataBeanX>() {
                    @Override
                    public void accept(MapBean.MapJsonBean.NewDataBeanX item) throws Exception {
                        store.saveMapItem(item);
                    }
                });

        // 同步地图关联的模型
        Observable.fromIterable(mapJson.getNewData())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The second chain clears mapJsonT the same way; the two chains run
                    // independently on the io pool, so no order is set between writing item rows
                    // and model rows.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        store.deleteAllFromTable("mapJsonT");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<MapBean.MapJsonBean.NewDataBeanX, ObservableSource<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>>() {
                    @Override
                    public ObservableSource<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> apply(MapBean.MapJsonBean.NewDataBeanX item) throws Exception {
                        // Flattens every map item's jsonlist into one stream, so all model entries
                        // from all items end up in mapJsonT; an item with an empty jsonlist
                        // contributes nothing.
                        return Observable.fromIterable(item.getJsonlist());
                    }
                })
                .subscribe(new Consumer<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>() {
                    @Override
                    public void accept(MapBean.MapJsonBean.NewDataBeanX.JsonlistBean jsonItem) throws Exception {
                        store.saveMapJson(jsonItem);
                    }
                });
    }

    /**
     * 加载图片 - 异步加载图片到ImageView
     * @param imageId 图片ID
     * @param targetView 目标ImageView
     */
    @SuppressLint("CheckResult")
    public void loadImage(final String imageId, final ImageView targetView) {
        // The lookup runs on the io thread and its single result is handled on the main thread,
        // where both the Glide load and the download start happen.
        Observable.create(new ObservableOnSubscribe<MapBean.JsonJsonBean.NewDataBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<MapBean.JsonJsonBean.NewDataBean> emitter) throws Exception {
                        MapBean.JsonJsonBean.NewDataBean bean = store.findBeanById(imageId, "imageT");
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                    @Override
                    public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                        // Glide loads straight from the stored path only when that path is set and
                        // the file is still on disk; a cleared or deleted file falls through to a
                        // fresh download.
                        if (bean.getLocal() != null && new File(bean.getLocal()).exists()) {
                            Glide.with(store.getContext())
                                    .load(bean.getLocal())
                                    .into(targetView);
                        } else {
                            // Type 0 matches what syncImages passes for imageT rows; the view is
                            // filled only once onFileReady hands back the downloaded path.
                            new ResourceDownloader(store.getContext()).cacheItem(bean, 0, new ResourceDownloader.DownloadCallback() {
                                @Override
                                public void onFileReady(String filePath) {
                                    Glide.with(store.getContext())
                                            .load(filePath)
                                            .into(targetView);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载模型列表 - 加载所有模型数据
     * @param modelType 模型类型
     * @param callback 加载完成回调
     */
    @SuppressLint("CheckResult")
    public void loadModels(final int modelType, final ResultCallback callback) {
        // modelResults is filled on the main thread, and jsonBeans on the io thread before any
        // item is emitted; both go to the callback together at completion.
        final List<JsonModel> modelResults = new ArrayList<>();
        final List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsonBeans = new ArrayList<>();

        Observable.create(new ObservableOnSubscribe<List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>> emitter) throws Exception {
                        // jsonBeans is filled here, before emission, so it already holds every
                        // entry fetched for modelType before the first model string is parsed.
                        List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> beans = store.listMapJsons(modelType);
                        jsonBeans.addAll(beans);
                        emitter.onNext(beans);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>, ObservableSource<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean>>() {
                    @Override
                    public ObservableSource<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> apply(List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> beans) throws Exception {
                        return Observable.fromIterable(beans);
                    }
                })
                .map(new Function<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean, MapBean.JsonJsonBean.NewDataBean>() {
                    @Override
                    public MapBean.JsonJsonBean.NewDataBean apply(MapBean.MapJsonBean.NewDataBeanX.JsonlistBean jsonItem) throws Exception {
                        // Each mapJsonT entry is looked up in modelT by its jsonfile value; the
                        // record found feeds the download check below.
                        return store.findBeanByName(jsonItem.getJsonfile(), "modelT");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<MapBean.JsonJsonBean.NewDataBean, ObservableSource<MapBean.JsonJsonBean.NewDataBean>>() {
                    @Override
                    public ObservableSource<MapBean.JsonJsonBean.NewDataBean> apply(final MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                        // A null or vanished local file starts a download of type 1. The download
                        // writes the new path back onto this bean and only then passes it on;
                        // concatMap keeps the beans in jsonBeans' order.
                        if (bean.getLocal() == null || !new File(bean.getLocal()).exists()) {
                            return new ResourceDownloader(store.getContext()).cacheItem(bean, 1);
                        }
                        return Observable.just(bean);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<MapBean.JsonJsonBean.NewDataBean, String>() {
                    // Runs back on the io thread to read the file: its bytes are base64-decoded
                    // and turned into a String with the platform default charset, e.g. a file
                    // holding "e30=" gives "{}".
                    @Override
                    public String apply(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                        // A bean that still has no path yields one empty string instead of being
                        // dropped, so one element still reaches the subscriber for every entry in
                        // jsonBeans.
                        if (bean.getLocal() == null) {
                            return "";
                        }
                        return new String(EncodeUtils.base64Decode(FileIOUtils.readFile2BytesByStream(bean.getLocal())));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    // Fires on the main thread after every string has been parsed and added; when
                    // listMapJsons returns no entries it fires at once with two empty lists.
                    @Override
                    public void run() throws Exception {
                        if (callback != null) {
                            callback.onLoaded(modelResults, jsonBeans);
                        }
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        // Parsed models are appended in the order their strings arrive, which is
                        // jsonBeans' order, so modelResults lines up index for index with it.
                        JsonModel model = JsonUtils.parseObject(json, JsonModel.class);
                        modelResults.add(model);
                    }
                });
    }

    /**
     * 更新本地路径 - 更新数据库中的本地文件路径
     * @param data 数据
     * @param tableName 表名
     */
    @SuppressLint("CheckResult")
    public void updateLocalPath(final MapBean.JsonJsonBean.NewDataBean data, final String tableName) {
        // The write happens on the io thread and the call returns before the row changes, so a
        // read right after it may still see the old path.
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<MapBean.JsonJsonBean.NewDataBean>() {
                    @Override
                    public void accept(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                        store.updateLocalPath(tableName, bean.getId(), bean.getLocal());
                    }
                });
    }

    /**
     * Scans a whole table for rows whose local column is NULL and hands them, with id, url and
     * name filled in, to ResourceDownloader.cacheList with the given type.
     */
    @SuppressLint("CheckResult")
    private void downloadMissing(final String tableName, final int type) {
        Observable.create(new ObservableOnSubscribe<List<MapBean.JsonJsonBean.NewDataBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MapBean.JsonJsonBean.NewDataBean>> emitter) throws Exception {
                Cursor cursor = store.queryAll(tableName);
                List<MapBean.JsonJsonBean.NewDataBean> missingBeans = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String local = cursor.getString(cursor.getColumnIndex("local"));
                    // Only a NULL local column counts as missing; a row with a path set is skipped
                    // even if that file is gone, unlike loadImage and loadModels, which also check
                    // that the file exists.
                    if (local == null) {
                        MapBean.JsonJsonBean.NewDataBean bean = new MapBean.JsonJsonBean.NewDataBean();
                        bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                        missingBeans.add(bean);
                    }
                }
                cursor.close();
                emitter.onNext(missingBeans);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MapBean.JsonJsonBean.NewDataBean>>() {
                    @Override
                    public void accept(List<MapBean.JsonJsonBean.NewDataBean> missingBeans) throws Exception {
                        // A new ResourceDownloader is built on the main thread for each call and
                        // receives the whole list, even an empty one.
                        ResourceDownloader downloader = new ResourceDownloader(store.getContext());
                        downloader.cacheList(missingBeans, type);
                    }
                });
    }

    /**
     * 获取存储对象
     */
    public LocalDataDao getStore() {
        // Exposes the same DAO this class uses, so outside writes reach the same database the sync
        // chains change.
        return this.store;
    }

    /**
     * 加载回调接口
     */
    public interface ResultCallback {
        /**
         * Called once per loadModels run, on the main thread, with modelResults and jsonBeans.
         */
        void onLoaded(List<JsonModel> models, List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsonBeans);
    }
}
