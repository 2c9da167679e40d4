/*
 * Wraps an AndroidMediaPlayer behind IMediaPlayer and tracks a small status so that pause and
 * resume behave sensibly around asynchronous preparation. init must run before openUrl, prepare or
 * setSurface, because those methods use player without a null check; destroy releases it. When
 * preparation completes, the callback starts playback unless a pause arrived meanwhile, then
 * forwards to the optional listener.
 */
package unnamed;

import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video player behind the VR view: opens a URL, starts playing once prepared, and pauses and
 * resumes with the activity.
 */
public class MediaPlayerWrapper {

    private static final int IDLE = 0, PREPARING = 1, STARTED = 2, PAUSED = 3;

    private IMediaPlayer player;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private int status = IDLE;
    /**
     * Set by a pause while preparing, and cleared by the prepared callback, by resume or by
     * destroy.
     */
    private boolean pauseRequested;
    /**
     * Set when setDataSource throws, which turns prepare into a no-op until the next openUrl.
     */
    private boolean sourceFailed;

    public void init() {
        player = new AndroidMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // A pause during preparation leaves the player unstarted in PAUSED, so a later
                // resume starts it.
                if (pauseRequested) {
                    pauseRequested = false;
                    status = PAUSED;
                } else {
                    status = STARTED;
                    mp.start();
                }
                // The external listener is notified in both branches, whether or not playback
                // started.
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                }
            }
        });
    }

    public IMediaPlayer getPlayer() {
        return player;
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void openUrl(String url) {
        sourceFailed = false;
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            sourceFailed = true;
            e.printStackTrace();
        }
    }

    public void prepare() {
        if (sourceFailed) {
            return;
        }
        // Status is set before prepareAsync, so a pause arriving before the callback is recorded
        // as a request.
        status = PREPARING;
        player.prepareAsync();
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void pause() {
        // If status is STARTED but the player is not actually playing, nothing changes.
        if (status == STARTED && player.isPlaying()) {
            player.pause();
            status = PAUSED;
        } else if (status == PREPARING) {
            pauseRequested = true;
        }
    }

    public void resume() {
        // Clearing the request means that a resume during preparation lets onPrepared start
        // playback.
        pauseRequested = false;
        if (status == PAUSED) {
            player.start();
            status = STARTED;
        }
    }

    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Status and request are reset even when there was no player to release.
        status = IDLE;
        pauseRequested = false;
    }
}
