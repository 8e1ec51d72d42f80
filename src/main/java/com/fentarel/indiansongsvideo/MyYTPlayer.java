/*
 * Plays a list of YouTube videos passed in through the launching Intent, with custom controls for
 * seeking, skipping, sharing and fullscreen, and previews of the next two entries. onCreate reads
 * the list, the start index and the first video, wires the views and both ad SDKs, then calls
 * initYouTubePlayer, whose anonymous listener stores the player, attaches the playback and state
 * listeners, and binds every click handler. currentIndex, nextIndex and nextIndexAfter are the
 * shared position state: each navigation path changes currentIndex, loads that entry, sets the
 * titles, then calls updateNextThumbnails to recompute the two preview indices. A Handler-driven
 * runnable refreshes the seek bar and remaining time once a second while playing. Navigation and
 * back presses bump a static counter in SplashActivity that triggers an interstitial on every
 * third count.
 */
package com.fentarel.indiansongsvideo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class MyYTPlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Static, like description, videoTitle and videoList, so these values outlive any one instance
     * of the activity and are overwritten by each onCreate and each navigation step.
     */
    private static String videoId;
    private static String description;
    private static String videoTitle;
    private YouTubePlayerView playerView;
    private YouTubePlayer youTubePlayer;
    private InterstitialAd interstitialAd;
    private TextView descriptionView;
    private ImageView shareButton, nextSeekButton, backSeekButton, fullscreenButton, nextThumbnailView1, nextThumbnailView2, nextButton, previousButton;
    private TextView titleView, nextTitleView1, nextTitleView2;
    private View controlsView;
    private LinearLayout nextThumbLayout;
    private TextView timeView;
    private SeekBar seekBar;
    /**
     * Position in videoList of the entry now playing; every navigation handler reads and rewrites
     * it before loading a video.
     */
    private int currentIndex;
    /**
     * Holds the entries that next, previous, thumbnail and auto-advance navigation index into;
     * onCreate replaces it with the list passed in the launching Intent.
     */
    private static ArrayList<VideoDetails> videoList;
    /**
     * Last ad delivered to loadInterstitialAd's adReceived callback; showInterstitialAd renders
     * whatever this holds at the moment it is called.
     */
    private AppLovinAd appLovinAd;
    /**
     * Indices of the two preview entries, set only by updateNextThumbnails and read by the two
     * thumbnail click handlers, so they always describe the previews currently on screen.
     */
    private int nextIndex;
    private int nextIndexAfter;
    /**
     * Created in onCreate before initYouTubePlayer, because the playback listeners post
     * progressUpdater to it.
     */
    private Handler handler = null;
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; setProgress calls from updateProgress arrive with
            // fromUser false, so they never feed back into a seek.
            if (youTubePlayer != null && fromUser) {
                int duration = youTubePlayer.getDurationMillis();
                // The bar runs 0 to 100 as a percentage of the duration: progress 25 on a 200000
                // ms video gives 25 * 200000 / 100 = 50000 ms.
                long newPosition = (progress * duration) / 100;
                youTubePlayer.seekToMillis((int) newPosition);
            }
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
    };
    /**
     * Reposts itself after each run, so once started it refreshes the time and bar every second
     * until handler.removeCallbacks drops it.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000); // Update every second
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A VmPolicy built with no options enables no checks, so this replaces any existing VM
        // policy with one that detects nothing.
        StrictMode.VmPolicy policy= new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);
        setContentView(R.layout.activity_custom_player_control);
        descriptionView = findViewById(R.id.EnterDescription);
        nextThumbnailView1 = findViewById(R.id.video_thumbnail_image_view1);
        nextThumbnailView2 = findViewById(R.id.video_thumbnail_image_view2);
        nextTitleView1 = findViewById(R.id.next_title_label1);
        nextTitleView2 = findViewById(R.id.next_title_label2);
        nextThumbLayout = findViewById(R.id.nextthumblayout);

        // Note that if the Intent carries no "arr" extra, getParcelableArrayListExtra returns null
        // and this empty list is replaced by null.
        videoList = new ArrayList<>();
        videoId = getIntent().getStringExtra("video_id");
        // Falls back to index 1 when the caller passes no position.
        currentIndex = getIntent().getIntExtra("video_position",1);
        description = getIntent().getStringExtra("video_description");
        videoTitle = getIntent().getStringExtra("video_title");
        try {
            videoList = getIntent().getParcelableArrayListExtra("arr");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        playerView = findViewById(R.id.youtube_player_view);
        fullscreenButton = findViewById(R.id.sharOnWtsapp_2);
        nextButton = findViewById(R.id.nextVideo);
        previousButton = findViewById(R.id.previousvideo);
        nextSeekButton = findViewById(R.id.next_seek_bar);
        backSeekButton = findViewById(R.id.back_seek_bar);
        shareButton = findViewById(R.id.topShare);
        titleView = findViewById(R.id.toptitle);
        controlsView = findViewById(R.id.video_control);
        timeView = findViewById(R.id.play_time);
        seekBar = findViewById(R.id.video_seekbar);
        // Registered before the player exists; the listener itself checks youTubePlayer for null.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // SRC_IN keeps each drawable's shape and alpha but paints it solid red, so the track and
        // thumb match.
        seekBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        Drawable thumb = seekBar.getThumb();
        thumb.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);


        handler = new Handler();
        initYouTubePlayer();

        // The AdMob interstitial is the first choice when a navigation step hits the ad count; the
        // AppLovin path below is the fallback when this one is not loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading on close means a fresh ad is ready for the next count of three instead of the
        // same one being shown again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // The SDK is initialised and a first ad requested here so appLovinAd may already be filled
        // before the first fallback in a navigation handler.
        AppLovinSdk.initializeSdk(getBaseContext());
        loadInterstitialAd();
    }
    /**
     * initYouTubePlayer passes its own anonymous listener to initialize, so the player setup and
     * error dialog happen there, not in these two methods.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait restores the controls and both previews, but descriptionView stays GONE in both
        // orientations; controlsView is not touched here.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            descriptionView.setVisibility(View.GONE);
            fullscreenButton.setVisibility(View.VISIBLE);
            backSeekButton.setVisibility(View.VISIBLE);
            nextSeekButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            nextTitleView1.setVisibility(View.VISIBLE);
            nextTitleView2.setVisibility(View.VISIBLE);
            nextThumbnailView1.setVisibility(View.VISIBLE);
            nextThumbnailView2.setVisibility(View.VISIBLE);
            nextThumbLayout.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreenButton.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
            backSeekButton.setVisibility(View.GONE);
            nextSeekButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            nextTitleView1.setVisibility(View.GONE);
            nextTitleView2.setVisibility(View.GONE);
            nextThumbnailView1.setVisibility(View.GONE);
            nextThumbnailView2.setVisibility(View.GONE);
            nextThumbLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Everything that needs the live player is bound inside the success callback, because
     * youTubePlayer stays null until then.
     */
    private void initYouTubePlayer() {
        playerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {
                    // Start updating progress shortly after playback begins
                    handler.postDelayed(progressUpdater, 100);
                    // The delayed post starts the one-second chain; this direct call updates the
                    // display at once rather than waiting 100 ms.
                    updateProgress();
                }
                // handler.removeCallbacks drops every pending post of progressUpdater, so the
                // chain stays stopped until the next onPlaying or onSeekTo posts it again.
                @Override
                public void onPaused() {
                    // Stop frequent progress updates when paused
                    handler.removeCallbacks(progressUpdater);
                }
                @Override
                public void onStopped() {
                    // Stop frequent progress updates when video is stopped
                    handler.removeCallbacks(progressUpdater);
                }
                @Override
                public void onBuffering(boolean b) {}
                // A seek restarts the update chain so the bar and time follow the new position
                // even if playback has not resumed.
                @Override
                public void onSeekTo(int i) {handler.postDelayed(progressUpdater, 100);}
            };
            YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
                @Override
                public void onLoading() {}
                @Override
                public void onLoaded(String s) {
                }
                @Override
                public void onAdStarted() {
                }
                @Override
                public void onVideoStarted() {
                    // Show the control view when the video is loaded
                    controlsView.setVisibility(View.VISIBLE);
                    // Previews are refreshed here too, so the initial video loaded in
                    // onInitializationSuccess gets its next-two thumbnails once it starts.
                    updateNextThumbnails();
                    updateProgress();
                }
                @Override
                public void onVideoEnded() {
                    // Auto-advance to the next entry, wrapping at the end: with 5 entries, index 4
                    // goes to 0.
                    if (currentIndex < videoList.size() - 1) {
                        currentIndex++;
                        // The text views show the title of the new entry, written into
                        // description.
                        videoId = videoList.get(currentIndex).getVideoId();
                        youTubePlayer.loadVideo(videoId);
                        description = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(description);
                        titleView.setText(description);
                    } else {
                        // Last entry finished, so play restarts from the head of the list.
                        currentIndex = 0;
                        videoId = videoList.get(currentIndex).getVideoId();
                        youTubePlayer.loadVideo(videoId); // Wrap around to the first video in the list
                        description = videoList.get(currentIndex).getTitle();
                        descriptionView.setText(description);
                        titleView.setText(description);
                    }
                    updateNextThumbnails();
                }

                @Override
                public void onError(YouTubePlayer.ErrorReason errorReason) {
                }
            };
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // Bails out without storing anything, leaving youTubePlayer null so updateProgress
                // and the seek bar listener stay inert.
                if(player==null){
                    return;
                }
                // Stored in the activity field so the seek bar listener, progressUpdater and every
                // handler below use this instance.
                youTubePlayer = player;
                updateProgress();
                // Listeners are attached before loadVideo, so the start and end events of the
                // first video are not missed.
                youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
                youTubePlayer.setPlaybackEventListener(playbackEventListener);

                // When restored, the player keeps its own video and state, so no video is loaded
                // here. Click handlers are attached to this instance's views either way.
                if (!wasRestored) {
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    youTubePlayer.loadVideo(videoId);
                    descriptionView.setText(description);
                    titleView.setText(videoTitle);
                }
                // These are method references to the private methods of this anonymous listener,
                // which read the activity fields directly.
                nextButton.setOnClickListener(this::onNextClick);
                previousButton.setOnClickListener(this::onPreviousClick);
                nextThumbnailView1.setOnClickListener(this::playNextThumbnailVideo);
                nextThumbnailView2.setOnClickListener(this::playNextThumbnailAfterVideo);
                nextSeekButton.setOnClickListener(this::seekForward);
                backSeekButton.setOnClickListener(this::seekBackward);
                shareButton.setOnClickListener(this::shareVideo);
                fullscreenButton.setOnClickListener(this::enterFullscreen);
            }
            // Advances one entry with wrap-around, updates title views and previews, then runs the
            // shared ad-count check.
            private void onNextClick(View v) {
                // With 3 entries, index 0 goes to 1 and index 1 to 2; index 2 falls to the else
                // branch and wraps to 0.
                if (currentIndex < videoList.size() - 1) {
                    currentIndex++;
                    videoId = videoList.get(currentIndex).getVideoId();
                    youTubePlayer.loadVideo(videoId);
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                } else {
                    currentIndex = 0;
                    videoId = videoList.get(currentIndex).getVideoId();
                    youTubePlayer.loadVideo(videoId); // Load the first video in the list
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                }

                // The counter is static in SplashActivity, so it keeps counting across every
                // player screen and every kind of navigation in the process.
                SplashActivity.ADSCounter++;
                // Because the counter is incremented first, the inner test fires at counts 3, 6, 9
                // and so on: one ad every third navigation step.
                if(SplashActivity.ADSCounter > 1){
                    if(SplashActivity.ADSCounter % 3 == 0){
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }else{
                            // The request's result arrives through adReceived, so
                            // showInterstitialAd renders whatever appLovinAd already held from an
                            // earlier delivery, not necessarily this request.
                            loadInterstitialAd();
                            showInterstitialAd();
                        }
                    }
                }
            }
            // Mirror of onNextClick stepping backward: index 0 wraps to the last entry, so with 4
            // entries it goes to 3.
            private void onPreviousClick(View v) {
                if (currentIndex > 0) {
                    currentIndex--;
                    videoId = videoList.get(currentIndex).getVideoId();
                    youTubePlayer.loadVideo(videoId);
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                } else {
                    currentIndex = videoList.size()-1;
                    videoId = videoList.get(currentIndex).getVideoId();
                    youTubePlayer.loadVideo(videoId); // Load the last video in the list
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                }
                SplashActivity.ADSCounter++;
                if(SplashActivity.ADSCounter > 1){
                    if(SplashActivity.ADSCounter % 3 == 0){
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }else{
                            loadInterstitialAd();
                            showInterstitialAd();
                        }

                    }
                }
            }
            // Jumps to the first preview; nextIndex is read before updateNextThumbnails recomputes
            // it from the new currentIndex.
            private void playNextThumbnailVideo(View v) {
                    currentIndex = nextIndex;
                    videoId = videoList.get(currentIndex).getVideoId();
                    youTubePlayer.loadVideo(videoId); // Play the next video from the online thumbnail
                    videoTitle = videoList.get(currentIndex).getTitle();
                    descriptionView.setText(videoTitle);
                    titleView.setText(videoTitle);
                    updateNextThumbnails();
                SplashActivity.ADSCounter++;
                if(SplashActivity.ADSCounter > 1){
                    if(SplashActivity.ADSCounter % 3 == 0){
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }else{
                            loadInterstitialAd();
                            showInterstitialAd();
                        }
                    }
                }
            }

            // Jumps to the second preview; with 5 entries and index 3, nextIndexAfter was wrapped
            // to 0, so this restarts the list.
            private void playNextThumbnailAfterVideo(View view) {
                currentIndex = nextIndexAfter;
                videoId = videoList.get(currentIndex).getVideoId();
                youTubePlayer.loadVideo(videoId); // Play the next video from the online thumbnail
                videoTitle = videoList.get(currentIndex).getTitle();
                descriptionView.setText(videoTitle);
                titleView.setText(videoTitle);
                updateNextThumbnails();
                SplashActivity.ADSCounter++;
                if(SplashActivity.ADSCounter > 1){
                    if(SplashActivity.ADSCounter % 3 == 0){
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }else{
                            loadInterstitialAd();
                            showInterstitialAd();
                        }
                    }
                }
            }
            // Relative seek of 10 seconds ahead from the current position.
            private void seekForward(View v) {
                youTubePlayer.seekRelativeMillis(10000);
            }
            private void seekBackward(View v) {
                int currentTime = youTubePlayer.getCurrentTimeMillis();
                if (youTubePlayer != null) {
                    // Absolute seek computed from the position read above: at 45000 ms this seeks
                    // to 35000 ms.
                    youTubePlayer.seekToMillis(currentTime - 10000);
                }
            }
            // Builds a plain-text share of the current video's watch link plus a store link for
            // this app's package, then lets the user pick the target app.
            private void shareVideo(View v){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // EXTRA_TEXT is set only when some list entry's id equals videoId; with no match
                // the chooser opens with an intent carrying no text.
                for (int i = 0; i < videoList.size(); i++){
                    if(videoList.get(i).getVideoId().equals(videoId)){
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoId + "    " +
                                "And checkout this " +
                                "awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName());
                    }else if(videoList.get(i).getVideoId().equals(videoId)){
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoId + "    " +
                                "And checkout this " +
                                "awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName());
                    }
                }
                // createChooser wraps the intent so the system always shows the app picker.
                startActivity(Intent.createChooser(shareIntent, "Share Video!"));
            }
            // Bound to fullscreenButton. It forces sensor landscape and hides every control so only
            // the player remains.
            private void enterFullscreen(View view) {
                // Requesting sensor landscape lets the user tilt either way; onBackPressed is what
                // forces portrait again.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                fullscreenButton.setVisibility(View.GONE);
                descriptionView.setVisibility(View.GONE);
                backSeekButton.setVisibility(View.GONE);
                nextSeekButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                previousButton.setVisibility(View.GONE);
                seekBar.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                nextTitleView1.setVisibility(View.GONE);
                nextTitleView2.setVisibility(View.GONE);
                nextThumbnailView1.setVisibility(View.GONE);
                nextThumbnailView2.setVisibility(View.GONE);
                nextThumbLayout.setVisibility(View.GONE);
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // Only errors the user can resolve get the library's dialog, with request code 1;
                // any other failure leaves the player uninitialised with no message.
                if (errorReason.isUserRecoverableError()) {
                    errorReason.getErrorDialog(MyYTPlayer.this, 1).show();
                }
            }
        });
    }
    /**
     * Pulls position and duration from the player each call and pushes them into the time label
     * and seek bar; called by progressUpdater, the listeners and initialisation.
     */
    private void updateProgress() {
        // Calls made before initialisation succeeds, such as a stray progressUpdater run, do
        // nothing.
        if (youTubePlayer == null) {
            return;
        }
        int remainingTime = youTubePlayer.getDurationMillis() - youTubePlayer.getCurrentTimeMillis();
        String timeText = formatTime(remainingTime);
        timeView.setText(timeText);

        // Float division gives a percentage: 30000 of 120000 ms gives 25. With duration 0 the
        // result is NaN, and casting NaN to int yields 0.
        float progress = (float) youTubePlayer.getCurrentTimeMillis() / youTubePlayer.getDurationMillis() * 100;
        seekBar.setProgress((int) progress);
    }
    /**
     * Splits milliseconds into h:mm:ss, dropping the hour part when it is zero: 3725000 gives 1,
     * 2, 5 and "1:02:05"; 65000 gives "01:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / (1000 * 60)) % 60;
        int hours = milliseconds / (1000 * 60 * 60);

        // Locale.US keeps the digits ASCII whatever the device language is.
        return (hours == 0 ? "" : hours + ":") +
                String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
    @Override
    public void onBackPressed() {
        Configuration configuration = getResources().getConfiguration();
        int orientation_config = configuration.orientation;

        // In landscape, back leaves fullscreen instead of closing the activity:
        // super.onBackPressed is not called on this path.
        if (orientation_config == Configuration.ORIENTATION_LANDSCAPE) {
            // If in landscape mode, switch back to portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Only the playback controls come back; the next-title and thumbnail previews stay as
            // they were until onConfigurationChanged's portrait branch runs.
            fullscreenButton.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.GONE);
            backSeekButton.setVisibility(View.VISIBLE);
            nextSeekButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);

            // Leaving fullscreen counts as a navigation step for the shared every-third-count ad
            // check.
            SplashActivity.ADSCounter++;
            if(SplashActivity.ADSCounter > 1){
                if(SplashActivity.ADSCounter % 3 == 0){
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }else{
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                }
            }

        } else if (orientation_config == Configuration.ORIENTATION_PORTRAIT) {

            // The ad check runs before super.onBackPressed, so an ad shown here is started as the
            // activity begins to close.
            SplashActivity.ADSCounter++;
            if(SplashActivity.ADSCounter > 1){
                if(SplashActivity.ADSCounter % 3 == 0){
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }else{
                        loadInterstitialAd();
                        showInterstitialAd();
                    }
                }
            }
            // Default back handling, which finishes the activity and returns to the previous
            // screen.
            super.onBackPressed();
        }
    }
    /**
     * Computes the two entries after currentIndex, wrapping past the end of the list, and shows
     * their titles and thumbnails via Picasso.
     */
    private void updateNextThumbnails() {
        nextIndex = currentIndex + 1;
        nextIndexAfter = currentIndex + 2;

        // With 5 entries and index 3, nextIndex 4 is shown here and nextIndexAfter 5 falls to the
        // second else branch and becomes 0.
        if (nextIndex < videoList.size()) {
            String nextThumbnailUrl1 = videoList.get(nextIndex).getThumbnailUrl();

            String nextVideoTitle1 = videoList.get(nextIndex).getTitle();
            nextTitleView1.setText(nextVideoTitle1);
            Picasso.get().load(nextThumbnailUrl1).into(nextThumbnailView1);
        } else {
            // At the last entry both previews wrap: with 5 entries and index 4, nextIndex becomes
            // 0 and nextIndexAfter 1.
            nextIndex = 0;
            String nextThumbnailUrl1 = videoList.get(nextIndex).getThumbnailUrl();

            String nextVideoTitle1 = videoList.get(nextIndex).getTitle();
            nextTitleView1.setText(nextVideoTitle1);
            Picasso.get().load(nextThumbnailUrl1).into(nextThumbnailView1);
            // Reset here so the second block shows the entry after index 0 instead of currentIndex
            // + 2.
            nextIndexAfter = 1;
        }

        // Also catches a list of one entry, where nextIndexAfter 1 is out of range and wraps to 0,
        // so both previews show the same video.
        if (nextIndexAfter < videoList.size()) {
            String nextThumbnailUrl2 = videoList.get(nextIndexAfter).getThumbnailUrl();

            String nextVideoTitle2 = videoList.get(nextIndexAfter).getTitle();
            nextTitleView2.setText(nextVideoTitle2);
            Picasso.get().load(nextThumbnailUrl2).into(nextThumbnailView2);
        } else {
            // Second preview ran past the end, so it shows the first entry.
            nextIndexAfter = 0;
            String nextThumbnailUrl2 = videoList.get(nextIndexAfter).getThumbnailUrl();

            String nextVideoTitle2 = videoList.get(nextIndexAfter).getTitle();
            nextTitleView2.setText(nextVideoTitle2);
            Picasso.get().load(nextThumbnailUrl2).into(nextThumbnailView2);
        }
    }
    /**
     * Asks the AppLovin ad service for one interstitial; success just stores it in appLovinAd for
     * showInterstitialAd.
     */
    private void loadInterstitialAd() {
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                appLovinAd = ad;
            }

            // On failure nothing changes, so appLovinAd keeps whatever ad it held before.
            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
    }
    /**
     * Creates a new AppLovin dialog bound to this activity on each call.
     */
    private void showInterstitialAd() {
        AppLovinSdk sdk = AppLovinSdk.getInstance(MyYTPlayer.this);
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(sdk, MyYTPlayer.this);
        // Renders the stored appLovinAd; the ad is not cleared afterwards, so a later call can
        // render the same ad again.
        interstitialAdDialog.showAndRender(appLovinAd);

    }
}
