/*
 * Plays a video whose address comes in the launching intent's "path" extra, but only while a
 * session is active. If no session is active, it returns result code 991 and closes, both at
 * creation and on every resume. It also records itself as the app's current activity, shows a
 * progress dialog, and hands the prepared and error events to separate listener objects.
 */
package com.evrinex.library;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evrinex.library.util.AppState;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ProgressHelper;

/**
 * Renders the Video.
 */
public class VideoPlayerActivity extends Activity {

    /**
     * Gets the video url from the intent starts playing the video.
     * @param savedInstanceState the saved instance state.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.currentActivity = this;
        if (!FeatureToggles.isSessionActive()) {
            // The result is set before finish so the calling activity receives it.
            setResult(991);
            finish();
        } else {
            setContentView(AppResources.layout.video);
            ProgressHelper.getInstance().showProgressDialog(this, "", true);
            String url = getIntent().getStringExtra("path");
            final VideoView videoview = (VideoView) findViewById(AppResources.id.videoView);
            Uri uri = Uri.parse(url);
            videoview.setMediaController(new MediaController(this));
            videoview.setVideoURI(uri);
            // This replaces the plain MediaController set two lines above, so VideoMediaController
            // is the one in use.
            videoview.setMediaController(new VideoMediaController(VideoPlayerActivity.this,
                    VideoPlayerActivity.this));
            videoview.setOnPreparedListener(new VideoPreparedListener(this));
            videoview.setOnErrorListener(new VideoErrorListener(this));
            // VideoView holds the start request until the video is prepared.
            videoview.start();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, because another activity may have taken the slot in the meantime.
        AppState.currentActivity = this;
        if (!FeatureToggles.isSessionActive()) {
            setResult(991);
            finish();
        }
    }

}
