/*
 * Plays the video whose location comes in the intent extra "path" in a VideoView. A waiting
 * indicator shows from creation until the player is prepared or fails. An error closes the
 * activity, and so does the back key in the media controller.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evrinex.valrinor.util.ServerApiManager;

public class VideoPlayerActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.video);
		ServerApiManager.getInstance().startWaiting(this, "", true);
		
		// The "path" extra must be present, since Uri.parse needs a non-null string.
		String path = getIntent().getStringExtra("path");
		
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		Uri uri = Uri.parse(path);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        // This controller replaces the one set above; on the back key it finishes the hosting
        // activity, then dispatches the event as usual.
        videoView.setMediaController(new MediaController(this) {
        	@Override
        	public boolean dispatchKeyEvent(KeyEvent event) {
        		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        			((Activity)getContext()).finish();
        		}
				return super.dispatchKeyEvent(event);
        	}
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        	@Override
        	public void onPrepared(MediaPlayer mp) {
        		ServerApiManager.getInstance().stopWaiting();
        	}
		});
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				ServerApiManager.getInstance().stopWaiting();
				finish();
				// Returning true marks the error as handled, so VideoView shows no error dialog of
				// its own and skips its completion callback.
				return true;
			}
		});
        // Starting before preparation is fine, because VideoView waits until the player is
        // prepared and then begins playback.
        videoView.start();
	}
}
