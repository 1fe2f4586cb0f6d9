package com.talvario.designerbrowser.jsbridge.taobao;

import android.media.MediaPlayer;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;

/** "H5AudioPlayer": play {url}, pause, stop. */
public class TBH5AudioPlayerImpl extends WVApiPlugin {
    private MediaPlayer player;

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        try {
            if ("play".equals(action)) {
                stop();
                player = new MediaPlayer();
                player.setDataSource(JSON.parseObject(params).getString("url"));
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else if ("pause".equals(action)) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            } else if ("stop".equals(action)) {
                stop();
            } else {
                return false;
            }
            callback.success();
        } catch (Exception e) {
            callback.error();
        }
        return true;
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
