package krt.wid.tour_gz.hbh;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class HBHDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    String id;
    MediaPlayer mediaPlayer;
    int totalSize;
    Disposable disposable;
    /**
     * True while the player is prepared again after a stop. stop() may not be called then, and
     * the prepared listener starts playback.
     */
    boolean preparing;

    @Override
    public int bindLayout() {
        return R.layout.activity_hbh_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // The seek bar only shows progress and does not take user input.
        seekBar.setEnabled(false);
    }

    @Override
    public void loadData() {
        OkGo.<Result<HBHCaseBean>>post(ServerConfig.apiUrl("queryCaseById"))
                .params("id", id)
                .execute(new MCallBack<Result<HBHCaseBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<HBHCaseBean>> response) {
                        Result<HBHCaseBean> result = response.body();
                        if (result.isSuccess()) {
                            web.setVerticalScrollBarEnabled(false);
                            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                            // Images are capped to the WebView width, and "&amp;." is turned into
                            // "&" before loading.
                            String data = result.data.getContent().replace("<img", "<img style='max-width:100%;height:auto;'").replace("&amp;.","&");//设置 图片自适应屏幕
                            web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                            title.setText(result.data.getTheme());
                            content.setText(result.data.getTitle());
                            // prepare() below blocks while the stream loads, so the player is
                            // built off the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    initPlayer(result.data.getSoundUrl());
                                }
                            }).start();
                        } else {
                            ToastUtil.showToast(HBHDetailActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * totalSize stays 0 until prepare succeeds. play() treats 0 as still loading and shows a toast
     * instead of starting.
     */
    private void initPlayer(String url) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A prepare after a stop ends here. Playback starts unless the user stopped it
                    // meanwhile; then the player waits at the start, so the next tap starts it.
                    preparing = false;
                    if (play.isSelected()) {
                        mp.start();
                    } else {
                        mp.seekTo(0);
                    }
                }
            });
            mediaPlayer.prepare();
            totalSize = mediaPlayer.getDuration();
            // The duration label is a view, so it is set back on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    end.setText(getTimeFromInt(totalSize));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.play)
    public void play() {
        if (play.isSelected()) {
            play.setSelected(false);
            if (disposable!=null)
                disposable.dispose();
            if (mediaPlayer!=null && !preparing)
                mediaPlayer.stop();
        } else {
            if (totalSize != 0 && mediaPlayer!=null) {
                play.setSelected(true);
                // A nonzero position means playback ran before and was stopped. The player
                // must be prepared again before start. That blocks while the stream loads, so
                // it runs in the background and the prepared listener starts playback.
                if (preparing) {
                    // A prepare from an earlier tap still runs, and its listener starts it.
                } else if (mediaPlayer.getCurrentPosition() != 0) {
                    preparing = true;
                    mediaPlayer.prepareAsync();
                } else {
                    mediaPlayer.start();
                }
                // Ticks every second on the main thread and refreshes the bar and elapsed
                // label only while playing.
                disposable=Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (mediaPlayer!=null) {
                                    if (mediaPlayer.isPlaying()) {
                                        int current = mediaPlayer.getCurrentPosition();
                                        // This is a percentage of the duration. 30000 of
                                        // 120000 ms gives 25.
                                        seekBar.setProgress(current * 100 / totalSize);
                                        start.setText(getTimeFromInt(current));
                                    }
                                }
                            }
                        });
            } else {
                ToastUtil.showToast(this,"资源加载中,请稍后再试！");
            }
        }
    }

    /**
     * Formats milliseconds as m:ss. 125000 gives "2:05", and 0 or negative gives "0:00".
     */
    public String getTimeFromInt(int time) {
        if (time>0) {
            int seconds = time / 1000;
            String sec = seconds % 60 >= 10 ? String.valueOf(seconds % 60) : "0" + String.valueOf(seconds % 60);
            return String.valueOf(seconds / 60) + ":" + sec;
        }else {
            return "0:00";
        }
    }


    @Override
    protected void onClick(View view) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the playback and its ticker as the stop button does whenever the screen stops; a
        // tap on play starts both again.
        if (play.isSelected())
            play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer!=null)
            mediaPlayer.release();
    }
}
