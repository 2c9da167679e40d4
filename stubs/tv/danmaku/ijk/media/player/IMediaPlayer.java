package tv.danmaku.ijk.media.player;

import android.view.Surface;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's IMediaPlayer (not the library: its native player cannot be had here).
 * AndroidMediaPlayer implements it over the platform's MediaPlayer.
 */
public interface IMediaPlayer {
    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

    void pause();

    boolean isPlaying();

    void release();

    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
