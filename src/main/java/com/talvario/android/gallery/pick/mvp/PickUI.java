/*
 * Builds and drives the picker screen's views. It looks up the layout views, styles them from the
 * photo picker UI style, and sets up two media-pick clients: one for the image grid and one for
 * the single-column folder drop-down. Clicks and pick events are forwarded to the presenter, which
 * calls back into setters such as setMediaDataSource, setFolderName and
 * showFolderList/hideFolderList. Whether the drop-down is open is read from mLayoutDropDown's
 * visibility, and the selected folder is marked by each bucket's tag. Listeners held by
 * PhotoPickerEventCenter are consulted while picking and cleared on destroy.
 */
package com.talvario.android.gallery.pick.mvp;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BaseUI;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.interf.IPermissionRequestDelegate;
import com.talvario.android.gallery.interf.IPhotoPickerUIStyle;
import com.talvario.android.gallery.pick.GridRecyclerViewGapHelper;
import com.talvario.android.gallery.pick.PhotoPickHookClickManager;
import com.talvario.android.gallery.pick.PhotoPickerEventCenter;
import com.talvario.android.gallery.pick.PhotoPickerManager;
import com.talvario.android.gallery.pick.PickParams;
import com.talvario.android.gallery.pick.SimpleAnimationListener;
import com.talvario.android.gallery.pick.SimplePickEventListener;
import com.talvario.android.gallery.pick.cells.BucketCellView;
import com.talvario.android.gallery.pick.cells.CameraCellView;
import com.talvario.android.gallery.pick.cells.ImageCellView;
import com.talvario.android.gallery.utils.Utils;
import com.taobao.android.mediapick.BaseDataSource;
import com.taobao.android.mediapick.IMediaPickClient;
import com.taobao.android.mediapick.IPickInterceptor;
import com.taobao.android.mediapick.MediaPickClient;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;

import java.util.ArrayList;
import java.util.List;

public class PickUI extends BaseUI<PickPresenter> {

    public View rootView;
    public View actionBar;

    public TextView tv_next;

    public View mBtnBack;
    public LinearLayout mLLFolder;
    public TextView mTvFolderName;
    public RecyclerView mRVMediaList;
    public RecyclerView mRVFolderList;
    public View mViewArrow;
    public View mLayoutDropDown;
    public LinearLayout mLLPickContent;
    public Animation mAnimTopIn;
    public Animation mAnimTopOut;
    public Animation mAnimRotateDown;
    public Animation mAnimRotateUp;

    /**
     * mMediaListClient carries the pick mode, the max count and the picked selection.
     * mFolderListClient only shows buckets and reports clicks on them.
     */
    public IMediaPickClient mMediaListClient;
    public IMediaPickClient mFolderListClient;

    public PickUI(BaseMvpActivity activity) {
        super(activity);
    }

    /**
     * Delegates to the permission delegate registered on DesignerGalleryManager. Either callback
     * may be null, and a null callback is skipped.
     */
    public void requestPermission(String[] permisstions, Runnable runnable, Runnable deny) {
        DesignerGalleryManager.getInstance().getPermissionRequestDelegate().requestPermission(mContext, permisstions, new IPermissionRequestDelegate.OnPermissionResult() {
            @Override
            public void onAllow() {
                if (runnable != null) {
                    runnable.run();
                }
            }

            @Override
            public void onDeny() {
                if (deny != null) {
                    deny.run();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //全面屏适配
        mContext.immersive();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters because bindListener and initView use the fields that bindViews fills,
        // so the views must be found first.
        super.onCreate(savedInstanceState);
        bindViews();
        bindListener();
        initView();
    }

    public void bindViews() {
        rootView = mContext.findViewById(R.id.rootview_activity);
        actionBar = mContext.findViewById(R.id.flImagePickActionBar);

        mBtnBack = mContext.findViewById(R.id.iv_back);
        mLLFolder = mContext.findViewById(R.id.ll_dir);
        mTvFolderName = mContext.findViewById(R.id.tv_dir_name);
        mRVMediaList = mContext.findViewById(R.id.rv_media_list);
        mRVFolderList = mContext.findViewById(R.id.rv_folder_list);
        mViewArrow = mContext.findViewById(R.id.v_arrow);
        mLayoutDropDown = mContext.findViewById(R.id.fl_drop_down_layout);
        mLLPickContent = mContext.findViewById(R.id.ll_pick_content);

        tv_next = mContext.findViewById(R.id.next);
        // The next button's background is built by the gallery theme from 12dp converted to pixels
        // for this display.
        tv_next.setBackground(DesignerGalleryManager.getInstance().
                getGalleryTheme().themeRect(Utils.dip2px(mContext, 12.0f)));
    }

    public void bindListener() {
        mBtnBack.setOnClickListener(mClickListener);
        mLLFolder.setOnClickListener(mClickListener);
        mLayoutDropDown.setOnClickListener(mClickListener);
        tv_next.setOnClickListener(mClickListener);
    }

    public void initView() {
        mAnimTopIn = AnimationUtils.loadAnimation(mContext, R.anim.tm_imlab_top_in);
        mAnimTopOut = AnimationUtils.loadAnimation(mContext, R.anim.tm_imlab_top_out);
        mAnimRotateDown = AnimationUtils.loadAnimation(mContext, R.anim.tm_imlab_rotate_down);
        mAnimRotateUp = AnimationUtils.loadAnimation(mContext, R.anim.tm_imlab_rotate_up);

        IPhotoPickerUIStyle photoPickerUIStyle = PhotoPickerManager.getInstance().getPhotoPickerUIStyle();

        rootView.setBackgroundColor(photoPickerUIStyle.backgroundColor());
        // The action bar keeps full width, takes its height from the UI style, and gets new
        // LinearLayout params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, photoPickerUIStyle.actionBarHeight());
        actionBar.setLayoutParams(layoutParams);

        IMediaPickClient.UISytle uiSytle = new IMediaPickClient.UISytle();
        uiSytle.gapColor = photoPickerUIStyle.backgroundColor();
        uiSytle.columnCount = photoPickerUIStyle.columnCount();
        // The client's gap width stays 0; spacing in the grid is set by GridRecyclerViewGapHelper
        // further down, using the style's gap size.
        uiSytle.gapWidth = 0;
        mMediaListClient = MediaPickClient.createWithRecycleView(mRVMediaList);
        mMediaListClient.setPickInterceptor(new IPickInterceptor() {
            @Override
            public boolean interceptor(Media media) {
                if (media instanceof LocalMedia) {
                    // Only LocalMedia is passed to the registered PickInterceptor. Its path, uri,
                    // dimensions and file size are copied into an ImageModel, and the
                    // interceptor's answer is returned. With no interceptor set, or for other
                    // media types, the result is false.
                    PhotoPickerEventCenter.PickInterceptor pickInterceptor = PhotoPickerEventCenter.getInstance().getPickInterceptor();
                    if (pickInterceptor != null) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.path = ((LocalMedia) media).path;
                        imageModel.uri = ((LocalMedia) media).uri;
                        imageModel.width = ((LocalMedia) media).width;
                        imageModel.height = ((LocalMedia) media).height;
                        imageModel.fileSize = ((LocalMedia) media).fileSize;
                        return pickInterceptor.intercept(imageModel);

                    }
                }
                return false;
            }
        });
        mMediaListClient.setUIStyle(uiSytle);
        mMediaListClient.setListener(new IMediaPickClient.EventListener() {
            @Override
            public void onMediaPicked(Media media, int pos) {
                getPresenter().mediaPick(media, pos);
            }

            @Override
            public void onMediaUnPicked(Media media, int pos) {
                getPresenter().mediaUnPick(media, pos);
            }

            @Override
            public void onMediaClicked(Media media, int pos) {
                getPresenter().mediaClick(media, pos);
            }
        });
        mMediaListClient.registerCell(ImageCellView.class);
        mMediaListClient.registerCell(CameraCellView.class);

        Rect insertBox = photoPickerUIStyle.insetBox();
        // The column count is passed again so that the helper's spacing lines up with
        // uiSytle.columnCount.
        GridRecyclerViewGapHelper.configure(mRVMediaList, insertBox.left, insertBox.top, insertBox.right, insertBox.bottom, photoPickerUIStyle.columnCount(), photoPickerUIStyle.gapSize());

        IMediaPickClient.UISytle folderUiSytle = new IMediaPickClient.UISytle();
        folderUiSytle.gapColor = photoPickerUIStyle.backgroundColor();
        folderUiSytle.columnCount = 1;
        folderUiSytle.gapWidth = 0;
        mFolderListClient = MediaPickClient.createWithRecycleView(mRVFolderList);
        mFolderListClient.setUIStyle(folderUiSytle);
        mFolderListClient.setListener(new SimplePickEventListener() {

            @Override
            public void onMediaClicked(Media media, int pos) {
                // The tapped folder is marked in the list first. The presenter then swaps the
                // media source and collapses the drop-down.
                super.onMediaClicked(media, pos);
                if (media instanceof MediaBucket) {
                    refreshFolder((MediaBucket) media);
                    getPresenter().changeFolder((MediaBucket) media);
                }
            }
        });
        mFolderListClient.registerCell(BucketCellView.class);
    }

    /**
     * One listener serves all header views and dispatches by view id. Back exits, the folder title
     * toggles the drop-down, a tap on the drop-down layout closes it, and next confirms.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (R.id.iv_back == v.getId()) {
                getPresenter().exit();
            } else if (R.id.ll_dir == v.getId()) {
                // Grid scrolling is stopped before the drop-down toggles. The current visibility
                // tells the presenter which way to switch: VISIBLE means hide.
                mRVMediaList.stopScroll();
                getPresenter().toggleFolderList(mLayoutDropDown.getVisibility() == View.VISIBLE);
            } else if (R.id.fl_drop_down_layout == v.getId()) {
                hideFolderList();
            } else if (R.id.next == v.getId()) {
                getPresenter().confirm();
            }
        }
    };

    public void showFolderList() {
        // The container becomes visible as the slide-in starts, so the animation can be seen, and
        // the arrow rotates down at the same time.
        mRVFolderList.startAnimation(mAnimTopIn);
        mLayoutDropDown.setVisibility(View.VISIBLE);
        mViewArrow.startAnimation(mAnimRotateDown);
    }

    public void hideFolderList() {
        mRVFolderList.startAnimation(mAnimTopOut);
        mViewArrow.startAnimation(mAnimRotateUp);
        // The container is hidden only when the slide-out ends; otherwise the list would vanish
        // before it animates. Setting the listener here replaces any earlier one on the shared
        // mAnimTopOut.
        mAnimTopOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mLayoutDropDown.setVisibility(View.GONE);
            }
        });
    }

    public List<Media> getPickedMediaList() {
        return mMediaListClient.getPickedMediaList();
    }

    public List<? extends Media> getTotalMediaList() {
        // Returns an empty list instead of null when no media source has been set yet.
        BaseDataSource baseDataSource = mMediaListClient.getDataSource();
        if (baseDataSource != null) {
            return baseDataSource.getData();
        }
        return new ArrayList<>();
    }

    public void setMediaDataSource(BaseDataSource mediaDataSource) {
        mMediaListClient.setDataSource(mediaDataSource);
    }

    public void setFolderDataSource(BaseDataSource folderDataSource) {
        mFolderListClient.setDataSource(folderDataSource);
    }

    public void setFolderName(String folderName) {
        // A null name leaves the current label unchanged.
        if (null == folderName) {
            return;
        }
        mTvFolderName.setText(folderName);
    }


    public void finish() {
        // Does not close the activity itself. It reports onPickCancel with the activity to the
        // registered PickEventListener, and does nothing when no listener is set.
        PhotoPickerEventCenter.PickEventListener pickEventListener = PhotoPickerEventCenter.getInstance().getPickEventListener();
        if (pickEventListener != null) {
            pickEventListener.onPickCancel(mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event center and the hook click manager are singletons, so clearing their listeners
        // here keeps them from referring to this screen after it is gone.
        PhotoPickerEventCenter.getInstance().setPickEventListener(null);
        PhotoPickerEventCenter.getInstance().setPickInterceptor(null);
        PhotoPickHookClickManager.getInstance().registerHookClickListener(null);
    }

    public void setPickParams(PickParams pickParams) {

        // 0 为多选模式
        if (pickParams.mPickMode == PickParams.MODE_MUTI) {
            // Multi mode shows the next button and single mode hides it. The max pick count is
            // applied in either mode.
            mMediaListClient.setPickMode(IMediaPickClient.PickMode.MUTIP);
            tv_next.setVisibility(View.VISIBLE);
        } else {
            mMediaListClient.setPickMode(IMediaPickClient.PickMode.SINGLE);
            tv_next.setVisibility(View.GONE);
        }
        mMediaListClient.setMaxPickCount(pickParams.mMaxPickCount);

    }

    public void updateNext() {
        // The next button is selected and enabled only when at least one item is picked; with 0
        // picked, or a null list, it stays disabled.
        boolean next = mMediaListClient.getPickedMediaList() != null && mMediaListClient.getPickedMediaList().size() > 0;
        tv_next.setSelected(next);
        tv_next.setEnabled(next);
    }

    public void refreshMediaList() {
        mMediaListClient.notifyDataChange();
    }

    public void refreshFolder(MediaBucket mediaBucket) {
        // A null bucket, or a folder source that has no data yet, leaves the tags as they are.
        if (mediaBucket == null) {
            return;
        }
        List<Media> folders = (List<Media>) ((PickPresenter) getPresenter()).getFolderDataList();
        if (folders == null) {
            return;
        }
        // The selected folder is matched by reference: the bucket identical to mediaBucket gets
        // tag true and every other bucket gets false. The items are changed in place, and the
        // folder list is then redrawn.
        for (int i = 0; i < folders.size(); i++) {
            if (folders.get(i) == mediaBucket) {
                folders.get(i).tag = true;
            } else {
                folders.get(i).tag = false;
            }
        }
        mFolderListClient.notifyDataChange();
    }
}
