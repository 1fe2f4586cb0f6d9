/*
 * Lets the user pick images from MediaStore albums, take a new photo, or preview the grid before
 * returning the chosen images. The activity only wires up its parts: ImagePickModel supplies one
 * data source for the album list and one for the images of an album, and ImagePickPresenter reacts
 * to grid events through PickUI. Confirmed picks become ImageModel objects. They are built
 * straight from the media records or, in app-specific mode, after AppSpecificFileConvertTask has
 * produced files. deliver() then passes them to the registered pick listener, or sets them as the
 * activity result and finishes. Camera and preview screens report back through onActivityResult,
 * which forwards to the presenter's onResult.
 */
package com.talvario.android.gallery.pick.image;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.util.Pair;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.camera.PhotoRecordActivity;
import com.talvario.android.gallery.crop.task.AppSpecificFileConvertTask;
import com.talvario.android.gallery.pick.PhotoPickerEventCenter;
import com.talvario.android.gallery.pick.datasource.CameraMedia;
import com.talvario.android.gallery.pick.mvp.PickModel;
import com.talvario.android.gallery.pick.mvp.PickPresenter;
import com.talvario.android.gallery.pick.mvp.PickUI;
import com.talvario.android.gallery.preview.PickGallleryActivity;
import com.talvario.android.gallery.utils.ImageUtils;
import com.talvario.android.gallery.utils.SharedMemory;
import com.taobao.android.mediapick.BaseDataSource;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;
import com.taobao.android.mediapick.media.MediaBucket;
import com.taobao.android.mediapick.util.MediaStoreHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker opened by PhotoPicker (extra "pick_params"): albums and images from MediaStore,
 * an optional camera cell, a preview of the picks, and the result handed to the pick listener.
 */
public class ImagePickActivity extends BaseMvpActivity<PickModel, PickUI, PickPresenter> {
    /**
     * The two request codes are how onResult tells a camera result from a preview result, so they
     * must stay different from each other.
     */
    static final int REQUEST_CAMERA = 261;
    static final int REQUEST_PREVIEW = 262;

    @Override
    public int getContentViewId() {
        return R.layout.activity_image_pick;
    }

    @Override
    public PickModel onCreateModel() {
        return new ImagePickModel(this);
    }

    @Override
    public PickUI onCreateUI() {
        return new PickUI(this);
    }

    @Override
    public PickPresenter onCreatePresenter(PickModel model, PickUI ui) {
        return new ImagePickPresenter(this, ui, model);
    }

    @Override
    public boolean whiteStatusBar() {
        return false;
    }

    /**
     * Back is routed through the presenter's exit(). exit() finishes the activity itself only when
     * no pick listener is registered.
     */
    @Override
    public void onBackPressed() {
        getPresenter().exit();
    }

    /**
     * The cast holds because onCreatePresenter builds an ImagePickPresenter. Results from any
     * other request code fall through onResult without effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((ImagePickPresenter) getPresenter()).onResult(requestCode, resultCode, data);
    }

    /**
     * Reads its settings (mPickParams) and the activity (mActivity) from PickModel. Each load
     * method returns a fresh data source whose onLoad runs the MediaStore query.
     */
    static class ImagePickModel extends PickModel {
        ImagePickModel(BaseMvpActivity context) {
            super(context);
        }

        @Override
        public BaseDataSource loadMediaBucket() {
            return new BaseDataSource<MediaBucket>() {
                @Override
                protected List<MediaBucket> onLoad() {
                    return MediaStoreHelper.queryImageBuckets(mActivity);
                }
            };
        }

        /**
         * The album grid is the camera cell, if enabled, followed by the images of the given
         * bucket.
         */
        @Override
        public BaseDataSource loadMediaList(MediaBucket mediaBucket) {
            return new BaseDataSource<Media>() {
                @Override
                protected List<Media> onLoad() {
                    List<Media> list = new ArrayList<>();
                    // With the camera cell on, every grid position is one past the image's
                    // MediaStore index. For example, the first photo sits at position 1. This is
                    // why mediaClick finds the preview index by indexOf rather than by position.
                    if (mPickParams.mShowCamera) {
                        list.add(new CameraMedia());
                    }
                    list.addAll(MediaStoreHelper.queryImages(mActivity, mediaBucket.id, 0));
                    return list;
                }
            };
        }
    }

    static class ImagePickPresenter extends PickPresenter {
        ImagePickPresenter(BaseMvpActivity context, PickUI ui, PickModel model) {
            super(context, ui, model);
        }

        /**
         * After the base setup, the next/confirm control is refreshed so it reflects the picks
         * made so far.
         */
        @Override
        public void init() {
            super.init();
            getUI().updateNext();
        }

        @Override
        public void mediaClick(Media media, int position) {
            // The camera cell asks for the CAMERA permission. It passes a callback that opens
            // PhotoRecordActivity with REQUEST_CAMERA, whose result arrives in onResult.
            if (media instanceof CameraMedia) {
                getUI().requestPermission(new String[]{Manifest.permission.CAMERA},
                        () -> mContext.startActivityForResult(new Intent(mContext, PhotoRecordActivity.class), REQUEST_CAMERA), null);
            } else if (media instanceof LocalMedia) {
                // The full image list goes through SharedMemory under a key, while the smaller
                // picked list travels as an intent extra. The preview screen needs both, plus the
                // pick params.
                ArrayList<LocalMedia> total = localMedia(getUI().getTotalMediaList());
                SharedMemory.getInstance().write("ugcgallery_total_photos", total);
                Intent intent = new Intent(mContext, PickGallleryActivity.class);
                intent.putExtra("ugcgallery_selected_photos", localMedia(getUI().getPickedMediaList()));
                // The start index is the tapped item's place among images only, clamped to 0 if it
                // is not found. Example: camera cell on and image tapped at grid position 3 gives
                // index 2.
                intent.putExtra("ugcgallery_current_index", Math.max(0, total.indexOf(media)));
                intent.putExtra("pick_params", getModel().getPickParams());
                mContext.startActivityForResult(intent, REQUEST_PREVIEW);
            }
        }

        @Override
        public void mediaPick(Media media, int position) {
            DesignerGalleryManager.getInstance().getEventTracker().onPhotoPickGrid(position, true);
            // In single mode the first pick confirms at once. Otherwise only the next control is
            // updated.
            if (getModel().getPickParams().isSingleMode()) {
                confirm();
            } else {
                getUI().updateNext();
            }
        }

        @Override
        public void mediaUnPick(Media media, int position) {
            DesignerGalleryManager.getInstance().getEventTracker().onPhotoPickGrid(position, false);
            getUI().updateNext();
        }

        /**
         * Works on a copy of the picked list. Nothing happens when the list is empty or below
         * mMinPickCount: with a minimum of 3 and 2 picked, it returns silently.
         */
        @Override
        public void confirm() {
            List<Media> picked = new ArrayList<>(getUI().getPickedMediaList());
            if (picked.isEmpty() || picked.size() < getModel().getPickParams().mMinPickCount) {
                return;
            }
            // Outside app-specific mode, each model keeps the media's own path and uri.
            if (!getModel().getPickParams().appSpecific) {
                ArrayList<ImageModel> result = new ArrayList<>();
                for (Media media : picked) {
                    result.add(toImageModel((LocalMedia) media, ((LocalMedia) media).path, ((LocalMedia) media).uri));
                }
                deliver(result);
                return;
            }
            // In app-specific mode the conversion runs on the thread-pool executor. onSuccess
            // builds models from the produced files' paths and file uris, with sizes from the
            // original records. onError only shows a toast, leaving the picker open.
            new AppSpecificFileConvertTask(picked) {
                @Override
                public void onSuccess(List<Pair<File, LocalMedia>> resultList) {
                    ArrayList<ImageModel> result = new ArrayList<>();
                    for (Pair<File, LocalMedia> pair : resultList) {
                        result.add(toImageModel(pair.second, pair.first.getAbsolutePath(), Uri.fromFile(pair.first)));
                    }
                    deliver(result);
                }

                @Override
                public void onError() {
                    getUI().showToast(mContext.getString(R.string.photopick_read_failed));
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mContext);
        }

        /**
         * Whether a listener is registered is read before super.exit(). The activity is finished
         * here only when none was registered at that moment.
         */
        @Override
        public void exit() {
            boolean listened = PhotoPickerEventCenter.getInstance().getPickEventListener() != null;
            super.exit();
            if (!listened) {
                mContext.finish();
            }
        }

        void onResult(int requestCode, int resultCode, Intent data) {
            // A camera result counts only with RESULT_OK and a non-null IMAGE_PATH extra. The
            // model's size comes from the image options for that path and from the file length.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getStringExtra("IMAGE_PATH") != null) {
                String path = data.getStringExtra("IMAGE_PATH");
                BitmapFactory.Options options = ImageUtils.getImageFileOptions(path);
                ImageModel model = new ImageModel();
                model.path = path;
                model.uri = Uri.fromFile(new File(path));
                model.width = options.outWidth;
                model.height = options.outHeight;
                model.fileSize = new File(path).length();
                PhotoPickerEventCenter.PickInterceptor interceptor = PhotoPickerEventCenter.getInstance().getPickInterceptor();
                // A registered interceptor that returns true takes over the camera photo, and
                // nothing is delivered. Otherwise the photo alone is delivered as the result.
                if (interceptor == null || !interceptor.intercept(model)) {
                    ArrayList<ImageModel> result = new ArrayList<>();
                    result.add(model);
                    deliver(result);
                }
            } else if (requestCode == REQUEST_PREVIEW && data != null) {
                List<?> selected = (List<?>) data.getSerializableExtra("ugcgallery_selected_photos");
                List<Media> picked = getUI().getPickedMediaList();
                picked.clear();
                for (Media media : localMedia(getUI().getTotalMediaList())) {
                    if (selected != null && selected.contains(media)) {
                        picked.add(media);
                    }
                }
                getUI().refreshMediaList();
                getUI().updateNext();
            }
        }

        /**
         * With a listener, the result goes to it and the activity stays open. Without one, the
         * list is returned under "pick_result" with RESULT_OK and the activity finishes.
         */
        void deliver(ArrayList<ImageModel> result) {
            PhotoPickerEventCenter.PickEventListener listener = PhotoPickerEventCenter.getInstance().getPickEventListener();
            if (listener != null) {
                listener.onPickSuccess(mContext, result);
            } else {
                mContext.setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("pick_result", result));
                mContext.finish();
            }
        }

        /**
         * Path and uri are separate arguments so converted files can replace the media's own
         * location. Width, height and file size always come from the media record.
         */
        static ImageModel toImageModel(LocalMedia media, String path, Uri uri) {
            ImageModel model = new ImageModel();
            model.path = path;
            model.uri = uri;
            model.width = media.width;
            model.height = media.height;
            model.fileSize = media.fileSize;
            return model;
        }

        /**
         * Keeps only LocalMedia entries, in their original order, which drops the camera cell.
         */
        static ArrayList<LocalMedia> localMedia(List<? extends Media> list) {
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (Media media : list) {
                if (media instanceof LocalMedia) {
                    result.add((LocalMedia) media);
                }
            }
            return result;
        }
    }
}
