/*
 * Drives the picker screen. On creation it asks the UI for image access; once that is granted it
 * loads the folder list and applies the pick parameters, and a denial ends the screen through the
 * UI. Folder changes go through changeFolderInner, whether they come from the user or from the
 * folder source reporting new data. folderDataSource is the state the UI reads back when marking
 * the selected folder.
 */
package com.talvario.android.gallery.pick.mvp;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BasePresenter;
import com.taobao.android.mediapick.BaseDataSource;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;

import java.util.List;

public class PickPresenter extends BasePresenter<PickUI, PickModel> {

    public PickPresenter(BaseMvpActivity context, PickUI pickUI, PickModel pickModel) {
        super(context, pickUI, pickModel);
    }

    public BaseDataSource folderDataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 33 (TIRAMISU) image access is requested as READ_MEDIA_IMAGES, and older
        // releases ask for WRITE_EXTERNAL_STORAGE instead. The same init and exit callbacks are
        // used in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getUI().requestPermission(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        } else {
            getUI().requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
                @Override
                public void run() {
                    init();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }


    }


    /**
     * Called from the permission-granted callback, so the folder query happens only after access
     * is allowed.
     */
    public void init() {
        updateMediaStore();

        getUI().setPickParams(getModel().getPickParams());
    }

    /**
     * 切换相册
     */
    public void changeFolder(MediaBucket bucket) {
        changeFolderInner(bucket);
    }


    /**
     * 加载文件夹数据源，数据变化时切换到第一个文件夹
     */
    public void updateMediaStore() {
        // The field is assigned before the observer is added because both the observer and
        // getFolderDataList read it back.
        folderDataSource = getModel().loadMediaBucket();
        getUI().setFolderDataSource(folderDataSource);
        folderDataSource.addObsever(new BaseDataSource.DataObsever() {
            @Override
            public void onDataChange() {
                // On each data change the first entry is selected. For example, after a rescan the
                // grid switches to entry 0 and the folder list marks it. An empty list, or a first
                // entry that is not a MediaBucket, changes nothing.
                if (folderDataSource != null) {
                    List<? extends Media> tempBucketList = folderDataSource.getData();
                    if (tempBucketList != null && !tempBucketList.isEmpty()) {
                        Media media = tempBucketList.get(0);
                        if (media instanceof MediaBucket) {
                            MediaBucket bucket = (MediaBucket) media;
                            changeFolderInner(bucket);
                            getUI().refreshFolder(bucket);
                        }
                    }
                }
            }
        });
    }

    public List<? extends Media> getFolderDataList() {
        if (folderDataSource != null) {
            return folderDataSource.getData();
        }
        return null;
    }

    /**
     * The method is final, so the order stays fixed: label, then the new media source, then the
     * drop-down collapses. bucket must not be null because displayName is read directly.
     */
    public final void changeFolderInner(MediaBucket bucket) {
        getUI().setFolderName(bucket.displayName);
        getUI().setMediaDataSource(getModel().loadMediaList(bucket));
        getUI().hideFolderList();
    }

    /**
     * 点击图片时回调
     */
    public void mediaClick(Media media, int position) {

    }

    /**
     * 选中图片时回调
     */
    public void mediaPick(Media media, int position) {

    }

    /**
     * 取消选中图片时回调
     */
    public void mediaUnPick(Media media, int position) {

    }

    /**
     * isDisplay is the current visibility, so the call flips it: true hides the list and false
     * shows it.
     */
    public void toggleFolderList(boolean isDisplay) {
        if (isDisplay) {
            getUI().hideFolderList();
        } else {
            getUI().showFolderList();
        }
    }

    public void confirm() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void exit() {
        getUI().finish();
    }

}
