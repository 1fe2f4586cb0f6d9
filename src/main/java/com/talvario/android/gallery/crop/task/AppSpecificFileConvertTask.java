/*
 * Copies each selected local media item into an app-specific file through ImageUtils in the
 * background and pairs each produced file with its source item. It then reports on the main thread
 * through onSuccess or onError, which subclasses implement.
 */
package com.talvario.android.gallery.crop.task;

import android.content.Context;
import android.os.AsyncTask;

import androidx.core.util.Pair;

import com.talvario.android.gallery.utils.ImageUtils;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 将选中的本地图片转换为应用专属目录下的文件
 */
public abstract class AppSpecificFileConvertTask extends AsyncTask<Context, Void, Void> {

    public List<Media> mediaList;

    public List<Pair<File, LocalMedia>> resultList;

    public AppSpecificFileConvertTask(List<Media> mediaList) {
        this.mediaList=  mediaList;
    }

    @Override
    public Void doInBackground(Context... contexts) {
        // Only the first context passed to execute is used.
        Context context = contexts[0];
        resultList = new ArrayList<>();
        for (Media media : mediaList){
            if (media instanceof LocalMedia){
                try {
                    File file = ImageUtils.convertAppSpecificFile(context, ((LocalMedia) media).uri, ((LocalMedia) media).path);
                    // A null file or an IOException drops the item, which later makes
                    // onPostExecute report an error.
                    if (file != null) {
                        resultList.add(new Pair<>(file, (LocalMedia) media));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Succeeds only when every item produced a file; a single non-LocalMedia item or failed
        // conversion makes the counts differ and calls onError.
        if (resultList != null && resultList.size() == mediaList.size()) {
            onSuccess(resultList);
        } else {
            onError();
        }
    }

    public abstract void onSuccess(List<Pair<File, LocalMedia>> resultList);

    public abstract void onError();
}
