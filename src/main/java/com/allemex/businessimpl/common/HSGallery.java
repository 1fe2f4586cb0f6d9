/*
 * Wraps the shared gallery picker and cropper in RxJava Singles and supplies the picker and crop
 * styles. Each Single builds and shows its UI only when subscribed. Its listener finishes the
 * picker or crop activity, then emits the first result, a bare Throwable when nothing usable came
 * back, or HSGalleryCancelException when the user backed out. The two interceptor classes reject
 * images by file size or by orientation and show the user a toast saying why. initGallery installs
 * the styles on process-wide manager singletons, so they apply to every later picker and cropper
 * in the app.
 */
package com.allemex.businessimpl.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.allemex.businessimpl.R;
import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.ImageCrop;
import com.talvario.android.gallery.crop.PhotoCropEventCenter;
import com.talvario.android.gallery.crop.PhotoCropManager;
import com.talvario.android.gallery.crop.model.AspectRatio;
import com.talvario.android.gallery.crop.model.ImageCropOutputModel;
import com.talvario.android.gallery.interf.IGalleryTheme;
import com.talvario.android.gallery.interf.IPhotoCropUIStyle;
import com.talvario.android.gallery.interf.IPhotoPickerUIStyle;
import com.talvario.android.gallery.pick.PhotoPicker;
import com.talvario.android.gallery.pick.PhotoPickerEventCenter;
import com.talvario.android.gallery.pick.PhotoPickerManager;
import com.talvario.commonview.CommonWidgetManager;
import com.talvario.utils.DimensionUtil;

import io.reactivex.Single;

import java.util.ArrayList;

import static com.talvario.appinfo.AppGlobals.getApplication;

/**
 * 设计家图库相关统一入口
 */
@SuppressWarnings("WeakerAccess")
public class HSGallery {
    /**
     * 设置图库主题(组件统一配置中心)，需要外部业务项目自行调用
     */
    public static void initGallery() {
        DesignerGalleryManager.getInstance().setGalleryTheme(new HSGalleryTheme());
        PhotoPickerManager.getInstance().setPhotoPickerUIStyle(new HSPhotoPickerStyle());
        PhotoCropManager.getInstance().setPhotoCropUIStyle(new HSPhotoCropUIStyle());
    }

    /**
     * With no limit given, the cap is Integer.MAX_VALUE, so only files with fileSize above
     * 2147483647 are rejected.
     */
    public static Single<ImageModel> imageSinglePick(Context context, boolean showCamera) {
        return imageSinglePick(context, showCamera, Integer.MAX_VALUE);
    }

    /**
     * sourceType defaults to 1, the same value the landscape picker passes.
     */
    public static Single<ImageModel> imageSinglePick(Context context, boolean showCamera, long maxSize) {
        return imageSinglePick(context, showCamera, maxSize, 1);
    }

    /**
     * 图库获取单张照片(UI自行可调整)
     *
     * @param context    推荐使用activity
     * @param showCamera 是否展示相机按钮
     * @param maxSize    设置图片的最大文件大小，默认比较文件大小
     * @param sourceType 图库图片来源
     * @return Single.onSuccess
     */
    public static Single<ImageModel> imageSinglePick(Context context, boolean showCamera, long maxSize,
                                                     int sourceType) {
        // Nothing opens until subscription, and each new subscriber opens its own picker whose
        // listener is bound to that subscriber's emitter.
        return Single.create(emitter -> {
            PhotoPicker.Builder photoPickerBuilder = new PhotoPicker.Builder()
                    .setPickMode(1)
                    .setMaxPickCount(1)
                    .setShowCamera(showCamera)
                    .setAppSpecific(true)
                    .setSourceType(sourceType)
                    //过滤图片
                    .setPickInterceptor(new HSGallerySizeInterceptor(maxSize))
                    //结果事件监听
                    .addPickEventListener(new PhotoPickerEventCenter.PickEventListener() {
                        @Override
                        public void onPickSuccess(Activity activity, ArrayList<ImageModel> pickedResult) {
                            // The activity is finished before the disposal check, so the screen
                            // closes even when the subscriber is gone and nothing will be emitted.
                            activity.finish();
                            // A disposed subscriber gets no signal at all; RxJava would otherwise
                            // drop a success or route an error to its global error handler.
                            if (!emitter.isDisposed()) {
                                // Only element 0 is read, matching the limit of one pick set
                                // above.
                                if (pickedResult != null && pickedResult.size() > 0) {
                                    ImageModel imageModel = pickedResult.get(0);
                                    // A null list, an empty list, a null model or an empty path
                                    // each end in onError with a plain Throwable, and callers
                                    // cannot tell these cases apart.
                                    if (imageModel != null && !TextUtils.isEmpty(imageModel.path)) {
                                        //直接回调对象
                                        emitter.onSuccess(imageModel);
                                    } else {
                                        emitter.onError(new Throwable());
                                    }
                                } else {
                                    emitter.onError(new Throwable());
                                }
                            }
                        }

                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public void onPickCancel(Activity activity) {
                            activity.finish();
                            if (!emitter.isDisposed()) {
                                // Cancellation has its own exception type, so subscribers can use
                                // instanceof to tell a user backing out from a failed pick.
                                emitter.onError(new HSGalleryCancelException());
                            }
                        }
                    });
            photoPickerBuilder.build().show(context);
        });
    }

    /**
     * Same flow and result handling as imageSinglePick, but with no camera button and no size cap;
     * HSGalleryLandscapeInterceptor instead rejects portrait images.
     */
    public static Single<ImageModel> imageLandscapeSinglePick(Context context) {
        return Single.create(emitter -> {
            PhotoPicker.Builder photoPickerBuilder = new PhotoPicker.Builder()
                    .setPickMode(1)
                    .setMaxPickCount(1)
                    .setShowCamera(false)
                    .setAppSpecific(true)
                    .setSourceType(1)
                    //过滤图片
                    .setPickInterceptor(new HSGalleryLandscapeInterceptor())
                    //结果事件监听
                    .addPickEventListener(new PhotoPickerEventCenter.PickEventListener() {
                        @Override
                        public void onPickSuccess(Activity activity, ArrayList<ImageModel> pickedResult) {
                            activity.finish();
                            if (!emitter.isDisposed()) {
                                if (pickedResult != null && pickedResult.size() > 0) {
                                    ImageModel imageModel = pickedResult.get(0);
                                    if (imageModel != null && !TextUtils.isEmpty(imageModel.path)) {
                                        //直接回调对象
                                        emitter.onSuccess(imageModel);
                                    } else {
                                        emitter.onError(new Throwable());
                                    }
                                } else {
                                    emitter.onError(new Throwable());
                                }
                            }
                        }

                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public void onPickCancel(Activity activity) {
                            activity.finish();
                            if (!emitter.isDisposed()) {
                                emitter.onError(new HSGalleryCancelException());
                            }
                        }
                    });
            photoPickerBuilder.build().show(context);
        });
    }

    /**
     * 图片裁剪(UI自行可调整，仅支持正方形，仅允许裁剪单张)
     *
     * @return Single.onSuccess
     */
    public static Single<ImageModel> singleSquareImageCrop(@NonNull Context context, @NonNull ImageModel imageModel) {
        // Crops exactly the given image with one 1:1 aspect ratio in simple single mode; the
        // result is the crop output's new model, not the input.
        return Single.create(emitter -> {
            ArrayList<ImageModel> waitCropImageList = new ArrayList<>();
            waitCropImageList.add(imageModel);

            ArrayList<AspectRatio> aspectRatioList = new ArrayList<>();
            aspectRatioList.add(new AspectRatio(1, 1));

            ImageCrop.Builder builder = new ImageCrop.Builder()
                    .withImageList(waitCropImageList)
                    .withAspectRatioList(aspectRatioList)
                    .enableSimpleSingleMode()
                    .addCropListener(new PhotoCropEventCenter.CropEventListener() {
                        @Override
                        public void onCropSuccess(Activity activity, ArrayList<ImageCropOutputModel> croppedResult) {
                            activity.finish();
                            if (!emitter.isDisposed()) {
                                if (croppedResult != null && !croppedResult.isEmpty()) {
                                    ImageCropOutputModel imageCropOutputModel = croppedResult.get(0);
                                    // Success needs a non-empty list whose first entry has a
                                    // cropImage with a non-empty path; a gap at any level ends in
                                    // onError with a plain Throwable.
                                    if (null != imageCropOutputModel && null != imageCropOutputModel.cropImage) {
                                        ImageModel cropImageModel = imageCropOutputModel.cropImage;
                                        if (null != cropImageModel && !TextUtils.isEmpty(cropImageModel.path)) {
                                            emitter.onSuccess(imageCropOutputModel.cropImage);
                                        } else {
                                            emitter.onError(new Throwable());
                                        }
                                    } else {
                                        emitter.onError(new Throwable());
                                    }
                                } else {
                                    emitter.onError(new Throwable());
                                }
                            }
                        }

                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public void onCropCancel(Activity activity) {
                            // As with picking, the crop activity closes first and cancellation
                            // surfaces as HSGalleryCancelException.
                            activity.finish();
                            if (!emitter.isDisposed()) {
                                emitter.onError(new HSGalleryCancelException());
                            }
                        }
                    });
            builder.build().start(context);
        });
    }

    /**
     * 自定义图片的拦截器
     */
    public static class HSGallerySizeInterceptor implements PhotoPickerEventCenter.PickInterceptor {

        /**
         * 最大期望图片的大小
         */
        public long maxFileSize;

        /**
         * A limit of 0 rejects every image with a positive size; the limit is also shown in the
         * toast, formatted by HSFormatUtils.formatFileSize.
         */
        public HSGallerySizeInterceptor(long maxFileSize) {
            this.maxFileSize = maxFileSize;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public boolean intercept(ImageModel imageModel) {
            // The comparison is strictly greater: with maxFileSize 1000, a 1000 file passes and a
            // 1001 file returns true and shows the toast. imageModel must be non-null, since its
            // field is read directly.
            boolean moreThanSize = imageModel.fileSize > maxFileSize;
            if (moreThanSize) {
                CommonWidgetManager.defaultToastKit()
                        .showShort(getApplication().getString(R.string.common_error_pic_size, HSFormatUtils.formatFileSize(maxFileSize)));
            }
            return moreThanSize;
        }
    }

    /**
     * Only images taller than wide are invalid: a 1000x1000 square passes, while 800x1200 returns
     * true and shows a toast.
     */
    @SuppressWarnings("ConstantConditions")
    public static class HSGalleryLandscapeInterceptor implements PhotoPickerEventCenter.PickInterceptor {

        @Override
        public boolean intercept(ImageModel imageModel) {
            boolean invalid = imageModel.height > imageModel.width;
            if (invalid) {
                CommonWidgetManager.defaultToastKit()
                        .showShort(getApplication().getString(R.string.photo_not_in_landscape_device));
            }
            return invalid;
        }
    }

    /**
     * 图库的主题
     */
    public static class HSGalleryTheme implements IGalleryTheme {
        @Override
        public int themeColor() {
            return 0xFF2C8CD6;
        }
    }

    /**
     * 图库的UI
     */
    public static class HSPhotoPickerStyle implements IPhotoPickerUIStyle {
        @Override
        public int backgroundColor() {
            return 0xFF1C1C1C;
        }

        @NonNull
        @Override
        public Rect insetBox() {
            // An all-zero Rect leaves the picker grid with no inset on any side.
            return new Rect(0, 0, 0, 0);
        }

        @Override
        public int gapSize() {
            // Dimensions are given in dp and converted to pixels on each call, so they scale with
            // screen density: a 1 dp gap between cells and a 66 dp action bar.
            return DimensionUtil.dip2px(1);
        }

        @Override
        public int cellCornerRadius() {
            return 0;
        }

        @Override
        public boolean showBottomView() {
            return false;
        }

        @Override
        public int actionBarHeight() {
            return DimensionUtil.dip2px(66);
        }

        @Override
        public int columnCount() {
            // Three columns, zero corner radius and no bottom view give a plain grid with square
            // corners.
            return 3;
        }
    }

    /**
     * 裁剪的UI
     */
    public static class HSPhotoCropUIStyle implements IPhotoCropUIStyle {
        @Override
        public int cropOverlayColor() {
            return 0xCC000000;
        }


        @NonNull
        @Override
        public Rect cropOverlayInset() {
            // The crop window is inset 12 dp from the left and right and 95 dp from the top and
            // bottom, each converted to pixels.
            return new Rect(DimensionUtil.dip2px(12), DimensionUtil.dip2px(95), DimensionUtil.dip2px(12), DimensionUtil.dip2px(95));
        }

        @NonNull
        @Override
        public CropOverlayShape cropOverlayShape() {
            // Oval is the overlay shape only; the 1:1 ratio comes from the aspect list built in
            // singleSquareImageCrop.
            return CropOverlayShape.Oval;
        }

        @Override
        public int cropOverlayGridStrokeColor() {
            // Grid and frame drawing are both switched off through their enable flags, and every
            // related color, stroke size and count returns 0.
            return 0;
        }

        @Override
        public int cropOverlayGridStrokeSize() {
            return 0;
        }


        @Override
        public boolean cropOverlayGridEnable() {
            return false;
        }

        @Override
        public int cropOverlayGridRowCount() {
            return 0;
        }


        @Override
        public int cropOverlayGridColumnCount() {
            return 0;
        }

        @Override
        public int cropOverlayFrameStrokeSize() {
            return 0;
        }


        @Override
        public int cropOverlayFrameStrokeColor() {
            return 0;
        }

        @Override
        public boolean cropOverlayFrameEnable() {
            return false;
        }
    }

    /**
     * 外部通过view异常取消获取图片的自定义异常
     */
    public static class HSGalleryCancelException extends Exception {
    }
}
