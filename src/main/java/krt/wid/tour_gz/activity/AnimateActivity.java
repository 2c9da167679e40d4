/*
 * Shows an animated map model for one enterprise record inside an AnimateFragment. When enterType
 * is 0, the record is fetched from the server by the "enterpriceNo" extra; otherwise it is parsed
 * from the intent's "data" JSON string. On either path, fillJsonBean first copies the record's
 * display fields into the shared jsonlistBean, and then loadModel runs. loadModel looks up the
 * cached model by jsonId in LocalDataDao, downloads it again when needed, reads and base64-decodes
 * the file on an IO thread, and parses it as a JsonModel. Finally it hands the model and
 * jsonlistBean to the fragment and adds the fragment to R.id.content.
 */
package krt.wid.tour_gz.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.QueryJsonByEnterpriceNo;
import krt.wid.tour_gz.bean.map.JsonModel;
import krt.wid.tour_gz.bean.map.MapBean;
import krt.wid.tour_gz.fragment.map.AnimateFragment;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.jaeger.library.StatusBarUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.ResourceDownloader;
import unnamed.LocalDataDao;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class AnimateActivity extends BaseActivity {

    private String enterpriceNo;
    private LocalDataDao dao;
    private AnimateFragment fragment;
    /**
     * Comes from the "enterType" extra, defaulting to 0. Value 0 selects the server lookup, and
     * value 1 also switches the fragment to play mode 1 once the model is loaded.
     */
    private int enterType = 0;

    @Override
    public void initView() {
        dao = new LocalDataDao(this);
        fragment = new AnimateFragment();
        enterType = getIntent().getIntExtra("enterType", 0);
        // Both branches call fillJsonBean before loadModel, so jsonlistBean is already filled when
        // loadModel's subscriber passes it to the fragment.
        if (enterType == 0) {
            enterpriceNo = getIntent().getStringExtra("enterpriceNo");
            fetchJsonInfo();
        } else {
            fillJsonBean(JsonUtils.parseObject(getIntent().getStringExtra("data"), QueryJsonByEnterpriceNo.class));
            loadModel(JsonUtils.parseObject(getIntent().getStringExtra("data"), QueryJsonByEnterpriceNo.class));
        }

    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_frame;
    }

    @Override
    public void loadData() {

    }


    /**
     * Posts enterpriceNo to the queryJsonByEnterpriceNo endpoint. When the result is not
     * successful, this callback does nothing further, so no fragment is shown.
     */
    private void fetchJsonInfo() {

        OkGo.<Result<QueryJsonByEnterpriceNo>>post(ServerConfig.apiUrl("queryJsonByEnterpriceNo"))
                .params("enterpriceNo", enterpriceNo)
                .execute(new MCallBack<Result<QueryJsonByEnterpriceNo>>(this) {
                    @Override
                    public void onSuccess(Response<Result<QueryJsonByEnterpriceNo>> response) {
                        Result<QueryJsonByEnterpriceNo> result = response.body();
                        if (result.isSuccess()) {
                            // Either identifier is enough to continue. For example, an empty
                            // jsonName with jsonId 7 still loads, while an empty name with jsonId
                            // 0 shows a failure toast instead.
                            if (!TextUtils.isEmpty(result.data.getJsonName()) || result.data.getJsonId() != 0) {
                                fillJsonBean(result.data);
                                loadModel(result.data);
                            } else {
                                ToastUtil.showToast(AnimateActivity.this, "获取数据失败请重试！");
                            }

                        }
                    }
                });


    }

    /**
     * Shared between fillJsonBean, which writes it, and loadModel's final subscriber, which gives
     * it to the fragment together with the parsed model.
     */
    MapBean.MapJsonBean.NewDataBeanX.JsonlistBean jsonlistBean = new MapBean.MapJsonBean.NewDataBeanX.JsonlistBean();

    /**
     * The id is turned into a string by concatenation, and the record's viewImg value fills both
     * the map URL and the view image fields.
     */
    private void fillJsonBean(QueryJsonByEnterpriceNo bean) {
        jsonlistBean.setId("" + bean.getId());
        jsonlistBean.setJsonfile(bean.getJsonFile());
        jsonlistBean.setLat(bean.getLat());
        jsonlistBean.setVrUrl(bean.getVrUrl());
        jsonlistBean.setLng(bean.getLng());
        jsonlistBean.setMapurl(bean.getViewImg());
        jsonlistBean.setViewImg(bean.getViewImg());
        jsonlistBean.setSoundurl(bean.getSoundUrl());

    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Builds a chain from a single DAO lookup. Each stage hands one NewDataBean, or later one
     * string, to the next, and the final subscriber touches views, so it runs on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadModel(final QueryJsonByEnterpriceNo bean) {
        Observable.create(new ObservableOnSubscribe<MapBean.JsonJsonBean.NewDataBean>() {
            @Override
            public void subscribe(ObservableEmitter<MapBean.JsonJsonBean.NewDataBean> e) throws Exception {
                // When the DAO has no model for this jsonId, the emitter sends neither an item nor
                // completion, so none of the later stages run and no fragment is added.
                MapBean.JsonJsonBean.NewDataBean dataBean = dao.findModelById(bean.getJsonId());
                if (dataBean != null) {
                    e.onNext(dataBean);
                    e.onComplete();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread())   //指定发射时的线程主线程
                .observeOn(AndroidSchedulers.mainThread()).
                concatMap(new Function<MapBean.JsonJsonBean.NewDataBean, ObservableSource<MapBean.JsonJsonBean.NewDataBean>>() {
                    @Override
                    public ObservableSource<MapBean.JsonJsonBean.NewDataBean> apply(final MapBean.JsonJsonBean.NewDataBean bean) throws Exception {
                        // The model is downloaded again when no local path is stored or the stored
                        // file no longer exists. The download stores the new path and only then
                        // passes the bean on.
                        if (null == bean.getLocal() || !new File(bean.getLocal()).exists()) { //缓存不可用
                            return new ResourceDownloader(dao.getContext()).cacheItem(bean, 1);
                        }
                        return Observable.just(bean);
                    }
                })      //下载或检查model文件
                .observeOn(Schedulers.io())
                .map(new Function<MapBean.JsonJsonBean.NewDataBean, String>() {
                    @Override
                    public String apply(MapBean.JsonJsonBean.NewDataBean bean) throws Exception {

                        // A bean with no stored local path yields an empty string instead of a
                        // file read.
                        if (null == bean.getLocal()) {
                            return "";
                        }
                        //读取并转换本地模型文件
                        return new String(EncodeUtils.base64Decode(FileIOUtils.readFile2BytesByStream(bean.getLocal())));

                    } //异步相关操作
                })
                .observeOn(AndroidSchedulers.mainThread())    //指定回调时线程，主线程
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String newsJson) throws Exception {
                        JsonModel jsonModel = new JsonModel();
                        // The JsonModel created on the line above is replaced at once by the
                        // parsed result.
                        jsonModel = JsonUtils.parseObject(newsJson, JsonModel.class);
                        fragment.setData(jsonModel, jsonlistBean);
                        if (enterType == 1) {
                            fragment.setPlayMode(1);
                        }
                        // commitAllowingStateLoss lets the transaction go through even after the
                        // activity's state has been saved, which can happen because this callback
                        // arrives asynchronously.
                        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitAllowingStateLoss();
                    }
                });
    }
}
