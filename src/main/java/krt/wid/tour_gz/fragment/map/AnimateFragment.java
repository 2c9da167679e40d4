/*
 * Plays an animated scene for one map item: each image piece in jsonModel is resolved to a local
 * file, turned into a hidden ImageView placed by scaling 750×1334 design coordinates to the
 * screen, and added to the container. Once every piece is added, each one with an animation entry
 * is shown and animated after its own delay. The item's sound plays with a spinning icon and is
 * paused when the fragment pauses or becomes invisible. setData must be called before the views
 * are set up, and onDestroy cancels pending work and releases the player.
 */
package krt.wid.tour_gz.fragment.map;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.map.MapNaviActivity;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.map.JsonModel;
import krt.wid.tour_gz.bean.map.MapBean;
import krt.wid.tour_gz.fragment.WebDialogFragment;

import unnamed.AnimationPlayer;
import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.ResourceDownloader;
import unnamed.ResourceSyncManager;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.ToastUtil;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AnimateFragment extends BaseFragment {

    @BindView(R.id.mediaImg)
    ImageView mediaImg;
    /**
     * Looked up by hand in initView from R.id.content rather than bound by annotation.
     */
    FrameLayout container;


    /**
     * Makes loadImages run at most once per instance, however often loadData is called.
     */
    private boolean pendingLoad = true;
    /**
     * Filled in the same order as getJDList, which startAnimations relies on when it pairs both by
     * index.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private ObjectAnimator rotationAnimator;//旋转动画

    private MediaPlayer mediaPlayer;
    /**
     * Set in onPrepared; start and pause are only called once it is true, because the player
     * cannot be started or paused before preparation ends.
     */
    private boolean prepared;
    /**
     * Holds the image pipeline and every delay timer, all cancelled together in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MapBean.MapJsonBean.NewDataBeanX.JsonlistBean item;//数据
    private ResourceSyncManager cache;


    private JsonModel jsonModel;
    /**
     * 1 starts the sound as soon as the view is set up; any other value waits for a tap on media.
     */
    private int autoPlayMode = 0;

    /**
     * Returns this for chaining; without a model, loadImages only shows a toast, and item is read
     * by the sound and by every button.
     */
    public AnimateFragment setData(JsonModel model, MapBean.MapJsonBean.NewDataBeanX.JsonlistBean item) {
        jsonModel = model;
        this.item = item;
        return this;
    }


    public AnimateFragment setPlayMode(int autoPlayMode) {
        this.autoPlayMode = autoPlayMode;
        return this;
    }


    @Override
    public void initView(View source) {
        container = source.findViewById(R.id.content);
        cache = new ResourceSyncManager(mContext);

        // 初始化旋转动画
        rotationAnimator = ObjectAnimator.ofFloat(mediaImg, "rotation", -360f, 0f);
        rotationAnimator.setDuration(10000).setRepeatCount(ObjectAnimator.INFINITE);

        // 初始播放
        if (autoPlayMode == 1) {//立即执行
            togglePlayback();
        }
    }

    @Override
    public void loadData() {
        if (pendingLoad) {
            loadImages();
            pendingLoad = false;
        }
    }

    @SuppressLint("CheckResult")
    private void loadImages() {
        if (jsonModel == null) {
            ToastUtil.showToast(mContext, "数据读取失败,请重试!");
            return;
        }

        // 遍历加载图片和动画
        disposables.add(Observable.fromIterable(jsonModel.getJDList())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindImage((JsonModel.JDListBean) o);
                    }

                    public void bindImage(final JsonModel.JDListBean listBean) throws Exception {
                        // 查询本地缓存的图片资源
                        final MapBean.JsonJsonBean.NewDataBean bean = cache.getStore().findBeanById(listBean.getImgStr(), "imageT");
                        if (bean.getLocal() != null && new File(bean.getLocal()).exists()) {
                            //如果文件存在
                            if (isPngFile(bean.getLocal())) {//是png文件
                                // Cuts at the first '.' anywhere in the path: "/data/a.png"
                                // becomes "/data/a.krtpng".
                                String newLocal = bean.getLocal().substring(0, bean.getLocal().indexOf(".")) +
                                        ".krtpng";
                                boolean rename = renameFile(bean.getLocal(), newLocal);//尝试重命名文件
                                if (rename) {//修改名字成功
                                    cache.getStore().updateLocalPath("imageT", bean.getId(), newLocal);
                                    listBean.setImgLocal(newLocal); //修改项目的本地图片路径
                                } else {//修改名字失败
                                    listBean.setImgLocal(bean.getLocal());
                                }
                            } else {
                                listBean.setImgLocal(bean.getLocal());//文件存在,直接使用本地地址
                            }
                        } else {
                            // The path is set only inside onFileReady, and createImageView reads
                            // getImgLocal as soon as this step returns, so it sees the new path
                            // only if the callback has already run.
                            ResourceDownloader resourceDownloader = new ResourceDownloader(cache.getContext());
                            resourceDownloader.cacheItem(bean, 0, new ResourceDownloader.DownloadCallback() {
                                @Override
                                public void onFileReady(String localPath) {
                                    listBean.setImgLocal(localPath);
                                }
                            });
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return createImageView((JsonModel.JDListBean) o);
                    }

                    public ImageView createImageView(JsonModel.JDListBean listBean) throws Exception {
                        // 创建 ImageView 并设置属性
                        ImageView imageView = new ImageView(mContext);
                        // The tagId becomes the view id, the same key used to find the piece's
                        // animation.
                        imageView.setId(listBean.getTagId());
                        // Design pixels are scaled to the screen: width 375 on a 1080-pixel screen
                        // gives 1080 × 375 / 750 = 540.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                scaleWidth(listBean.getWidth()),
                                scaleHeight(listBean.getHeight())
                        );
                        // Left and top margins place the piece at its design X,Y inside the
                        // FrameLayout.
                        params.setMargins(scaleWidth(listBean.getX()), scaleHeight(listBean.getY()), 0, 0);
                        imageView.setLayoutParams(params);
                        // Hidden until its delay timer fires in startAnimations.
                        imageView.setVisibility(View.GONE);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(imageView.getContext())
                                .load(listBean.getImgLocal())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                                .into(imageView);//加载到imageView

                        return imageView;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // 开始动画
                        startAnimations();

                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        addImageView((ImageView) o);
                    }

                    public void addImageView(ImageView imageView) throws Exception {
                        imageViews.add(imageView);
                        container.addView(imageView);
                    }
                }));
    }

    // 开始执行动画
    @SuppressLint("CheckResult")
    private void startAnimations() {
        for (int i = 0; i < imageViews.size(); i++) {
            final ImageView imageView = imageViews.get(i);
            // Index i pairs the i-th view with the i-th list entry.
            JsonModel.JDListBean listBean = jsonModel.getJDList().get(i);
            // A piece without a matching animation entry gets no timer and stays hidden.
            final JsonModel.JDAnimateListBean animateBean = findAnimateBean(jsonModel.getJDAnimateList(),
                    jsonModel.getJDList().get(i).getTagId());
            // 设置动画启动延迟
            if (animateBean != null) {
                // The delay is rounded, then multiplied by 500 ms: 1.4 gives 500 ms and 2.5 gives
                // 1500 ms.
                disposables.add(Observable.timer(Math.round(animateBean.getDelay()) * 500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                startAnimation((Long) o);
                            }

                            public void startAnimation(Long aLong) throws Exception {
                                AnimationPlayer.playAnimation(animateBean, listBean, imageView);
                                imageView.setVisibility(View.VISIBLE);
                            }
                        }));
            }
        }
    }

    // 根据 tagId 查找对应的动画数据
    public JsonModel.JDAnimateListBean findAnimateBean(List<JsonModel.JDAnimateListBean> animateList, int tagId) {
        // Returns the first entry with the given tagId, or null if there is none.
        for (JsonModel.JDAnimateListBean bean : animateList) {
            if (bean.getTagId() == tagId) {
                return bean;
            }
        }
        return null;
    }

    // 播放媒体文件
    @SuppressLint("CheckResult")
    @OnClick(R.id.media)
    public void playMedia(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        togglePlayback(); // 调用务播放/暂停的方法
    }

    // 播放/暂停的方法
    private void togglePlayback() {
        // The first call creates the player and prepares it in the background; later calls toggle
        // playback only once it is prepared, so taps made during preparation are ignored.
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mContext, Uri.parse(item.getSoundurl()));
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        prepared = true;
                        // If preparation ends while the fragment is not resumed or not visible,
                        // playback does not start; prepared is still set, so the next tap starts
                        // it.
                        if (!isResumed() || !getUserVisibleHint()) return;
                        mp.start();
                        rotationAnimator.start();
                    }
                });
                mediaPlayer.prepareAsync(); // 异步准备
            } catch (IOException e) {
                e.printStackTrace();
                // A failed setDataSource drops the player, so the next call tries again from the
                // start.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                rotationAnimator.pause();
            } else {
                mediaPlayer.start();
                // Resumes the spin if it was paused, or starts it if onPrepared returned before
                // starting it.
                if (rotationAnimator.isStarted()) rotationAnimator.resume(); else rotationAnimator.start();
            }
        }
    }


    // 返回按钮
    @OnClick(R.id.back)
    public void back() {
        getActivity().finish();
    }

    // 地图定位
    @OnClick(R.id.location)
    public void location() {
        App app = (App) mContext.getApplicationContext();
        // The item's lat and lng strings are parsed with Double.valueOf, so a non-numeric value
        // throws NumberFormatException.
        CommonUtils.openMapNavigation(mContext,
                new LatLng(app.getLatitude(), app.getLongitude()),
                Double.valueOf(item.getLat()),
                Double.valueOf(item.getLng()));
    }

    // 地图导航
    @OnClick(R.id.img)
    public void img() {
        startActivity(new Intent(mContext, MapNaviActivity.class).putExtra("url", item.getMapurl()));
    }

    // VR 导航
    @OnClick(R.id.vr)
    public void openVr() {
        // An empty or null VR url shows a toast instead of the dialog.
        if (!TextUtils.isEmpty(item.getVrUrl())) {
            new WebDialogFragment().setUrl(item.getVrUrl()).show(getChildFragmentManager(), "");
        } else {
            ToastUtil.showToast(mContext, "该景区暂未有VR全景,敬请期待!");
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is guarded by prepared because pause is only valid after preparation.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
        if (rotationAnimator != null) {
            rotationAnimator.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the image pipeline and any pending animation timers.
        disposables.dispose();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only hiding is handled: becoming visible again does not resume the sound, so the user
        // must tap media.
        if (!isVisibleToUser) {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.pause();
            }
            if (rotationAnimator != null) {
                rotationAnimator.pause();
            }
        }
    }

    // 判断文件是否是png文件
    private boolean isPngFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        // Takes everything from the first '.': "a/b.png" gives ".png", "a.b/c.png" gives
        // ".b/c.png" and so returns false, and a path with no '.' makes substring(-1) throw.
        String extension = filePath.substring(filePath.indexOf("."));
        return extension.equals(".png");
    }

    /**
     * 重命名文件的方法
     *
     * @param oldPaht 原始文件的完整路径
     * @param newPath 新文件的完整路径
     * @return 如果重命名成功返回true，失败返回false
     */
    public boolean renameFile(String oldPaht, String newPath) {
        File oldFile = new File(oldPaht);
        // 检查原始文件是否存在且不是目录
        if (oldFile.exists() && !oldFile.isDirectory()) {
            // 创建新的File对象来表示重命名后的文件
            File newFile = new File(newPath);
            // 执行重命名操作并返回结果
            return oldFile.renameTo(newFile);
        }
        // 如果原始文件不存在或是一个目录，返回false
        return false;
    }

    public int scaleWidth(int width) {
        int baseWidth = 750; // 原始设计图的宽度
        // Multiplying before dividing keeps integer precision: 1080 × 100 / 750 = 144.
        return ScreenUtils.getScreenWidth() * width / baseWidth;
    }

    public int scaleHeight(int height) {
        int baseHeight = 1334; // 原始设计图的高度
        // Height 667 on a 1920-pixel screen gives 1920 × 667 / 1334 = 960.
        return ScreenUtils.getScreenHeight() * height / baseHeight;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_frame;
    }
}
