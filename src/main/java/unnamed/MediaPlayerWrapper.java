package unnamed;

import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one video for VrPlayActivity. It tracks the player's state so that pause and resume only
 * act where the player allows them, and it starts playing as soon as the player is prepared.
 */
public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {
    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;

    private IMediaPlayer player;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private int state = IDLE;

    public void init() {
        state = IDLE;
        player = new AndroidMediaPlayer();
        player.setOnPreparedListener(this);
    }

    public IMediaPlayer getPlayer() {
        return player;
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void openUrl(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void prepare() {
        if (player != null && state == IDLE) {
            player.prepareAsync();
            state = PREPARING;
        }
    }

    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void pause() {
        if (player != null && state == STARTED) {
            player.pause();
            state = PAUSED;
        }
    }

    public void resume() {
        start();
    }

    private void start() {
        if (player != null && (state == PREPARED || state == PAUSED)) {
            player.start();
            state = STARTED;
        }
    }

    public void destroy() {
        if (player != null) {
            player.setSurface(null);
            player.release();
            player = null;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        state = PREPARED;
        start();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }
}
