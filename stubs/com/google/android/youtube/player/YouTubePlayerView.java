package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android Player API's view (not served), which renders videos. It
 * renders nothing: initialize hands the listener a StandInPlayer, which keeps the loaded video,
 * its time and duration, and reports to the listeners as a player does; in a YouTubeBaseActivity
 * re-created from a saved state it reports itself restored. A test stands in for the
 * playing video through initializationFailure, StandInPlayer.play and StandInPlayer.end.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static final String TAG = "YouTubePlayer";

    /** When set, initialize reports this failure instead of handing over the player. */
    public static YouTubeInitializationResult initializationFailure;

    public final StandInPlayer player = new StandInPlayer();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports back on the main thread once the caller's current work is done, as the service does. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        Log.i(TAG, "initialize");
        YouTubeInitializationResult failure = initializationFailure;
        boolean restored = getContext() instanceof YouTubeBaseActivity && ((YouTubeBaseActivity) getContext()).restored;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onInitializationFailure(this, failure);
            } else {
                listener.onInitializationSuccess(this, player, restored);
            }
        });
    }

    public static class StandInPlayer implements YouTubePlayer {
        private String videoId;
        private int timeMillis;
        private int durationMillis;
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;

        @Override
        public void loadVideo(String videoId) {
            Log.i(TAG, "loadVideo " + videoId);
            this.videoId = videoId;
            timeMillis = 0;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
                stateListener.onVideoStarted();
            }
            if (playbackListener != null) {
                playbackListener.onPlaying();
            }
        }

        /** Seeks within the video: before its start lands on 0, past its end on the end. */
        @Override
        public void seekToMillis(int milliseconds) {
            timeMillis = Math.max(0, Math.min(milliseconds, durationMillis));
            if (playbackListener != null) {
                playbackListener.onSeekTo(timeMillis);
            }
        }

        @Override
        public void seekRelativeMillis(int milliseconds) {
            seekToMillis(timeMillis + milliseconds);
        }

        @Override
        public int getCurrentTimeMillis() {
            return timeMillis;
        }

        @Override
        public int getDurationMillis() {
            return durationMillis;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            Log.i(TAG, "setPlayerStyle " + style);
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        public String getVideoId() {
            return videoId;
        }

        /** Stands for the video playing at timeMillis of durationMillis. */
        public void play(int timeMillis, int durationMillis) {
            this.durationMillis = durationMillis;
            this.timeMillis = timeMillis;
        }

        /** Stands for the video reaching its end. */
        public void end() {
            timeMillis = durationMillis;
            if (stateListener != null) {
                stateListener.onVideoEnded();
            }
        }
    }
}
