/*
 * Plays a video from the "url" extra through an MDVRLibrary renderer drawn on vrView. initView
 * switches to full-screen landscape and initialises the player wrapper. It then builds vrManager,
 * whose surface-ready callback gives the renderer's Surface to the player, and fills a spinner
 * that switches the interaction mode. Player callbacks hide the progress bar once the video is
 * prepared, show errors as toasts and pass the video size to the renderer. Pause, resume and
 * destroy are forwarded to both the player and vrManager, and orientation changes go to vrManager
 * only.
 */
package krt.wid.tour_gz.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDHitEvent;
import com.asha.vrlib.model.MDPinchConfig;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import unnamed.MediaPlayerWrapper;
import unnamed.VrProjectionFactory;
import com.jaeger.library.StatusBarUtil;

public class VrPlayActivity extends BaseActivity {
    @BindView(R.id.vrView)
    GLSurfaceView vrView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    /**
     * The player is created with the activity, so it exists before initView calls init on it and
     * before the surface callback hands it a Surface.
     */
    private MediaPlayerWrapper player = new MediaPlayerWrapper();
    private MDVRLibrary vrManager;
    private ModeAdapter modeAdapter;
    /**
     * One spinner row: the label shown and the mode type passed to
     * vrManager.switchInteractiveMode.
     */
    class ModeItem {
        private String text;
        private int type;

        private ModeItem() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // Hides the status bar; together with the forced landscape orientation, the video fills
        // the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The progress bar is hidden only by the prepared listener below.
        progress.setVisibility(View.VISIBLE);

        // init runs before getPlayer() is used to attach the error and size listeners.
        player.init();
        // the projection mode depends on the type, so read it before building the VR view
        playType = getIntent().getIntExtra("type", 0);
        initVrView();
        // initModes calls vrManager.switchInteractiveMode, so it must run after initVrView has
        // assigned vrManager.
        initModes();
        player.setPreparedListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
                progress.setVisibility(View.GONE);
                // Lets vrManager know the player is prepared.
                if (vrManager != null) {
                    vrManager.notifyPlayerChanged();
                }
            }
        });
        player.getPlayer().setOnErrorListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(tv.danmaku.ijk.media.player.IMediaPlayer mp, int framework_err, int impl_err) {
                String msg = String.format("Play Error what=%d extra=%d", framework_err, impl_err);
                Toast.makeText(
                        VrPlayActivity.this,
                        msg,
                        Toast.LENGTH_SHORT
                ).show();
                // Returning true reports the error as handled by this listener after the toast is
                // shown.
                return true;
            }
        });
        player.getPlayer().setOnVideoSizeChangedListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                // The video's pixel size goes to the renderer; for example, a 1920x960 stream
                // calls onTextureResize(1920, 960).
                vrManager.onTextureResize(width, height);
            }

        });

        // --- play url
        if (getIntent().getStringExtra("url") != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            player.openUrl(Uri.parse(getIntent().getStringExtra("url")).toString());
            player.prepare();
        }
        vrManager.setEyePickChangedListener(new MDVRLibrary.IEyePickListener2() {
            @Override
            public void onHotspotHit(MDHitEvent detect) {
                detect.getHotspot();
                long lastTime = detect.getTimestamp();
                // vrManager.resetEyePick() runs only when more than 5000 ms have passed since
                // detect.getTimestamp(); a value 6 s old triggers it, one 4 s old does not.
                if (System.currentTimeMillis() - lastTime > 5000) {
                    vrManager.resetEyePick();
                }
            }
        });

    }
   @Override
    protected void setStatusBar() {
        // Makes the status bar fully transparent (alpha 0) with no view offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * Builds one ModeItem per entry by pairing names[i] with types[i], so the two arrays must stay
     * the same length and in the same order. Spinner positions then index straight into modes.
     */
    private void initModes() {
        String[] names = new String[]{"触摸屏", "陀螺仪", "触摸屏和陀螺仪"};
        int[] types = new int[]{2, 1, 3};
        for (int i = 0; i < names.length; i++) {
            ModeItem item = new ModeItem();
            item.setText(names[i]);
            item.setType(types[i]);
            modes.add(item);
        }
        // Type 2 is the one paired with the first row, which the spinner shows as selected at
        // first, so the active mode matches the label.
        vrManager.switchInteractiveMode(this, 2);
        modeAdapter = new ModeAdapter(modes);
        spinner.setAdapter(modeAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected position indexes modes; picking the third row, for example,
                // switches to type 3.
                vrManager.switchInteractiveMode(VrPlayActivity.this, modes.get(i).getType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Spinner adapter over the shared modes list. Each call to getView inflates a fresh
     * item_question row and sets its name text from the ModeItem at that position.
     */
    class ModeAdapter extends BaseAdapter {
        private List<ModeItem> items;

        public ModeAdapter(List<ModeItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question, null, false);
            ((TextView) view.findViewById(R.id.name)).setText(items.get(i).getText());
            return view;
        }
    }

    /**
     * Shared by initModes, the adapter and the selection listener, so spinner positions and list
     * indexes line up.
     */
    private List<ModeItem> modes = new ArrayList<>();
    /**
     * Set from the "type" extra before initVrView runs. A value of 0 selects display mode 101; any
     * other value selects 102.
     */
    private int playType = 0;
    private void initVrView() {
        // The interaction mode starts at 1 and is then switched to 2 by initModes. Pinch zoom is
        // limited to the range 1 to 8, and every director starts at pitch 90. Barrel distortion is
        // off by default, with scale 0.95.
        vrManager = MDVRLibrary.with(this)
                .displayMode(playType == 0 ? 101 : 102)
                .interactiveMode(1)
                .asVideo(new MDVRLibrary.IOnSurfaceReadyCallback() {
                    @Override
                    public void onSurfaceReady(Surface surface) {
                        player.setSurface(surface);
                    }
                })
                .ifNotSupport(new MDVRLibrary.INotSupportCallback() {
                    @Override
                    public void onNotSupport(int type) {
                        // Type 1 gets a named tip; any other type is shown by its number.
                        String tip = type == 1 ? "onNotSupport:MOTION" : "onNotSupport:" + type;
                        Toast.makeText(VrPlayActivity.this, tip, Toast.LENGTH_SHORT)
                                .show();
                    }
                })
                .pinchConfig(new MDPinchConfig()
                        .setMin(1f)
                        .setMax(8f)
                        .setDefaultValue(0.1f)

                )
                .pinchEnabled(true)
                .directorFactory(new MD360DirectorFactory() {
                    @Override
                    public MD360Director createDirector(int type) {
                        return MD360Director.builder().setPitch(90).build();
                    }
                })
                .projectionFactory(new VrProjectionFactory())
                .barrelDistortionConfig(new BarrelDistortionConfig()
                        .setDefaultEnabled(false)
                        .setScale(0.95f))
                .build((View) findViewById(R.id.vrView));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first, then the renderer.
        player.destroy();
        vrManager.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pause and resume are both forwarded to vrManager.
        super.onPause();
        player.pause();
        vrManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
        vrManager.onResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The renderer is told about the change even though initView requested landscape.
        vrManager.onOrientationChanged(this);
    }

    /**
     * The binding class routes clicks on the back view here.
     */
    @Override
    @OnClick(R.id.back)
    protected void onClick(View v) {
      finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vrplay;
    }
}
