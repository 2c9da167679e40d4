/*
 * Downloads map resources with OkGo into a folder named after the app. The folder is on external
 * storage when DensityUtil reports it available, otherwise under the data directory. Each saved
 * file's path is then recorded through ResourceSyncManager.updateLocalPath in imageT or modelT.
 * Type 0 means an image saved as .krtpng under imageCache; any other type is saved as .json under
 * jsonCache. cacheList starts downloads without reporting back, while cacheItem reports through a
 * callback or an Observable, and only on success.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;

import krt.wid.tour_gz.bean.map.MapBean;
import com.blankj.utilcode.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ResourceDownloader {

    private String TAG = getClass().getSimpleName();
    private ResourceSyncManager resourceDao;
    /**
     * Chosen once in the constructor and shared by every download from this object.
     */
    private String cacheDir;


    public ResourceDownloader(Context context ){
        resourceDao = new ResourceSyncManager(context);
        if(DensityUtil.isExternalStorageAvailable())
        cacheDir = Environment.getExternalStorageDirectory().getPath()+File.separator+ AppUtils.getAppName();
        else
        cacheDir = Environment.getDataDirectory ().getPath()+File.separator+ AppUtils.getAppName();
    }

    private List<MapBean.JsonJsonBean.NewDataBean> items;
    private int resourceType;

    /**
     * An empty list returns before any download, although the list and type fields have already
     * been overwritten.
     */
    public  void cacheList(final List<MapBean.JsonJsonBean.NewDataBean> items,final int resourceType){
            this.items = items;
            this.resourceType = resourceType;
            if(items.isEmpty())
                return;
        final String dir;
        if(resourceType == 0){
            dir = cacheDir+File.separator+"imageCache";
        }else{
            dir = cacheDir+File.separator+"jsonCache";
        }
        for(int i=0;i<items.size();i++){
            MapBean.JsonJsonBean.NewDataBean bean = items.get(i);
            final int index = i;
            // For example, a bean named "a12" with type 0 becomes "a12.krtpng" under imageCache.
            String fileName = bean.getName()+(this.resourceType == 0? ".krtpng": ".json");
            // Names that would resolve outside the cache folder are skipped without a download.
            if(!isInsideDir(dir, fileName))
                continue;
            OkGo.<File>get(bean.getUrl()).execute(new FileCallback(dir,fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    // The captured index ties each asynchronous result back to its own bean in the
                    // list.
                    MapBean.JsonJsonBean.NewDataBean n = items.get(index);
                    n.setLocal(response.body().getPath());
                    resourceDao.updateLocalPath(n,resourceType == 0?"imageT":"modelT");
                }
            });
        }
    }

    /**
     * When the file name would leave the cache folder, this returns without downloading and
     * without calling the callback.
     */
    public void cacheItem(final MapBean.JsonJsonBean.NewDataBean bean,final int type,final DownloadCallback callback){
        this.resourceType = type;
        final String dir;
        if(resourceType == 0){
            dir = cacheDir+File.separator+"imageCache";
        }else{
            dir = cacheDir+File.separator+"jsonCache";
        }
        String fileName = bean.getName()+(resourceType == 0? ".krtpng": ".json");
        if(!isInsideDir(dir, fileName))
            return;
        OkGo.<File>get(bean.getUrl()).execute(new FileCallback(dir,fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                bean.setLocal(response.body().getPath());
                resourceDao.updateLocalPath(bean,type == 0?"imageT":"modelT");
                if(callback!=null){
                    callback.onFileReady(response.body().getPath());
                }
            }
        });
    }

    /**
     * cacheItem as an Observable: it emits the bean, its local path set, once the file is saved,
     * and nothing if the download fails.
     */
    public Observable<MapBean.JsonJsonBean.NewDataBean> cacheItem(final MapBean.JsonJsonBean.NewDataBean bean, final int type) {
        // The download starts on subscription, so each subscriber triggers its own download and
        // database update.
        return Observable.create(new ObservableOnSubscribe<MapBean.JsonJsonBean.NewDataBean>() {
            @Override
            public void subscribe(final ObservableEmitter<MapBean.JsonJsonBean.NewDataBean> emitter) throws Exception {
                cacheItem(bean, type, new DownloadCallback() {
                    @Override
                    public void onFileReady(String filePath) {
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    public interface DownloadCallback{
        void onFileReady(String filePath);
    }

    /**
     * Both paths are canonicalized, and the target must start with the base path plus a separator.
     * With dir ".../jsonCache" and name "../a.json", the target resolves to ".../a.json" and fails
     * the check. An IOException also counts as outside.
     */
    private static boolean isInsideDir(String dir, String fileName) {
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Cancels every request in the shared OkGo instance, not only those started here.
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }
}
