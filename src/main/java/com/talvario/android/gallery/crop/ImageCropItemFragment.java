/*
 * Shows one image in a crop view, lets the user pick an aspect ratio and a rotation angle, and
 * crops the image to a file. onCreate reads the bundle arguments. onCreateView then finds the
 * views, builds the ratio buttons and the angle wheel, loads the image and limits gestures, in
 * that order. Crop state for each image is kept in CropImageStateManager, keyed by index. It is
 * read while the view is built and written back in onDestroyView, so a rebuilt view resumes the
 * last matrix, ratio and angle. A finished crop is written by BitmapSaveTask and reported through
 * CropCallback.
 */
package com.talvario.android.gallery.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.ImageModel;
import com.talvario.android.gallery.crop.interfaces.BitmapCropCallback;
import com.talvario.android.gallery.crop.model.AspectRatio;
import com.talvario.android.gallery.crop.model.CropImageStateEntry;
import com.talvario.android.gallery.crop.model.throwable.CropSizeInvalidException;
import com.talvario.android.gallery.crop.task.BitmapSaveTask;
import com.talvario.android.gallery.crop.views.image.LCImageCropContainer;
import com.talvario.android.gallery.crop.views.image.LCImageCropGestureImageView;
import com.talvario.android.gallery.crop.views.image.LCImageOverlayView;
import com.talvario.android.gallery.crop.views.image.LCImageTransformImageView;
import com.talvario.android.gallery.crop.views.wheel.WheelHorizontalScrollView;
import com.talvario.android.gallery.crop.views.wheel.WheelViewChooser;
import com.talvario.android.gallery.crop.views.wheel.WheelViewValueChangeListener;
import com.talvario.android.gallery.crop.views.widget.AspectRatioTextView;
import com.talvario.android.gallery.crop.views.widget.SelectedStateListDrawable;
import com.talvario.android.gallery.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for cropping a single image
 */
public class ImageCropItemFragment extends Fragment {

    /**
     * PNG is the default output format, and mCompressQuality is 100; both are passed to the crop
     * call in cropAndSaveImage.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;

    /**
     * Minimum result size, read from the arguments. It disables ratios the image cannot fill, and
     * initView passes it to the crop view as the minimum result size.
     */
    public int minWidth;
    public int minHeight;
    public ImageModel image;
    public ArrayList<AspectRatio> aspectRatios;

    public boolean simpleMode;

    /**
     * Position of this image in the batch. It keys the saved crop state and names the output file
     * in the cache directory.
     */
    public int index;
    public CropImageStateEntry lastCropImageStateEntry; //上次保存的裁切状态
    public CropImageStateEntry currentCropImageStateEntry; //当前裁切状态

    public LCImageCropContainer mLCImageCropContainer;
    public LCImageCropGestureImageView mLCImageCropGestureImageView;
    public LCImageOverlayView mLCImageOverlayView;
    public LinearLayout ll_aspectratios;
    public WheelViewChooser mWheelViewChooser;
    /**
     * Position in mCropAspectRatioViews of the selected ratio. -1 means none is chosen yet, and
     * setupAspectRatioWidget always replaces it with 0 or more.
     */
    public int mCurRatioIndex = -1;

    public TextView tv_ensure;

    public FrameLayout loadingLayout;

    public TextView tvSimpleModeDone;

    public Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    public int mCompressQuality = 100;

    /**
     * True only between onScrollStart and onScrollEnd of the wheel. While it is true,
     * onValueChange can switch to distance-based rotation steps.
     */
    public boolean mIsTouchScrollMode;


    /**
     * The bundle keys are those read in parseParams. A null bundle leaves every field at its
     * default.
     */
    public static ImageCropItemFragment newInstance(Bundle args) {
        ImageCropItemFragment fragment = new ImageCropItemFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * One entry per ratio in aspectRatios, in the same order, so a position in this list matches
     * mCurRatioIndex.
     */
    public List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();

    public ImageCropItemFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing here, before onCreateView runs, lets initView use minWidth, minHeight and
        // simpleMode.
        parseParams();
    }

    public void parseParams() {
        if (getArguments() != null) {
            image = getArguments().getParcelable("image_crop_item");
            ArrayList<AspectRatio> ratios = getArguments().getParcelableArrayList("image_crop_aspectration_list");
            aspectRatios = ratios;
            minHeight = getArguments().getInt("image_crop_min_height");
            minWidth = getArguments().getInt("image_crop_min_width");
            index = getArguments().getInt("image_crop_item_index");
            simpleMode = getArguments().getBoolean("image_crop_enable_simple_mode");
        }

        // lastCropImageStateEntry is read only once per fragment instance, while the ratio and
        // wheel setup query the manager again each time the view is built.
        if (CropImageStateManager.getInstance().getImageState(index) != null) {
            lastCropImageStateEntry = CropImageStateManager.getInstance().getImageState(index);
        }
        // A fresh entry is filled and handed to the manager by saveImageState.
        currentCropImageStateEntry = new CropImageStateEntry();
    }

    public void initLottie() {
        if (loadingLayout != null) {
            // The theme supplies the loading indicator, which is shown while a cropped bitmap is
            // being saved.
            View loadingView = DesignerGalleryManager.getInstance().getGalleryTheme().themeLoadingIndicator(requireContext());
            loadingLayout.addView(loadingView);
        }

    }

    public final void setInitialState() {
        setAllowedGestures();
    }

    /**
     * Touch rotation is turned off; the angle changes through postRotate calls from the wheel
     * listener.
     */
    public final void setAllowedGestures() {
        mLCImageCropGestureImageView.setScaleEnabled(true);
        mLCImageCropGestureImageView.setRotateEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imagecrop_item, container, false);
        initView(view);
        initLottie();
        setupAspectRatioWidget();
        setupRotateWidget();
        initListener();
        // setImageData can finish the activity when the image is missing or fails to load.
        setImageData();
        setInitialState();
        return view;
    }

    public final void setImageData() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without an image URI there is nothing to crop, so the whole activity is closed.
        if (image == null || image.uri == null) {
            activity.finish();
            return;
        }
        Uri inputUri = image.uri;
        // The output name is built from index, e.g. index 2 gives 2_LCCropImage.png in the cache
        // directory, so each image in the batch gets its own file.
        Uri outputUri = Uri.fromFile(new File(activity.getCacheDir(), index + "_LCCropImage.png"));
        if (outputUri != null) {
            try {
                // The previous crop matrix is handed to the view before loading starts. An
                // exception from either call closes the activity.
                if (lastCropImageStateEntry != null) {
                    mLCImageCropGestureImageView.setTransformMatrix(lastCropImageStateEntry.getMatrix());
                }
                mLCImageCropGestureImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Returns true when the largest crop of this ratio that fits the image is larger than the
     * minimum on its limiting side. The width and height are cast to float before dividing. For a
     * 4000x3000 image and 9:16, the image is wider (1.33 > 0.5625), so the usable width is
     * 3000*9/16 = 1687.5, which is compared with minWidth. A value equal to the minimum counts as
     * disabled.
     */
    public boolean isAspectRationEnable(AspectRatio aspectRatio) {
        if (aspectRatio == null) {
            return false;
        }

        if (((float) image.width / image.height) > (aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY())) {
            float enableWidth = image.height * aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY();
            if (enableWidth > minWidth) {
                return true;
            } else {
                return false;
            }
        } else {
            // When the image is relatively taller, or has the same ratio, height is the limiting
            // side. For a 3000x4000 image and 16:9 it is 3000*9/16 = 1687.5, which is compared
            // with minHeight.
            float enableHeight = image.width * aspectRatio.getAspectRatioY() / aspectRatio.getAspectRatioX();
            if (enableHeight > minHeight) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 裁剪框比例
     * Creates the aspect ratio buttons and selects the initial ratio.
     */
    public final void setupAspectRatioWidget() {
        LayoutParams itemLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        itemLayoutParams.weight = 1;
        itemLayoutParams.gravity = Gravity.CENTER;
        mCropAspectRatioViews.clear();
        // A saved ratio index takes priority over the first-enabled default chosen in the loop.
        if (CropImageStateManager.getInstance().getImageState(index) != null) {
            mCurRatioIndex = CropImageStateManager.getInstance().getImageState(index).getCurrentAspectIndex();
        }
        for (int i = 0, count = aspectRatios.size(); i < count; i++) {
            AspectRatio ratio = aspectRatios.get(i);
            ratio.transform();
            LinearLayout aspectRatioItem = (LinearLayout) getLayoutInflater().inflate(com.talvario.android.gallery.R.layout.layout_image_crop_aspect_ratio_item, null);
            aspectRatioItem.setLayoutParams(itemLayoutParams);
            ((AspectRatioTextView) aspectRatioItem.getChildAt(1)).setAspectRatio(ratio);
            ImageView iconImageView = aspectRatioItem.findViewById(R.id.lcc_radio_icon_item);
            Drawable baseDrawable = getContext().getDrawable(ratio.getAspectRatioIconId());
            boolean enable = isAspectRationEnable(ratio);
            aspectRatioItem.setEnabled(enable);
            // Disabled ratios get the plain icon and lower alpha. Enabled ones get a drawable that
            // is tinted when selected.
            if (!enable) {
                aspectRatioItem.setAlpha(0.8f);
                iconImageView.setBackgroundDrawable(baseDrawable);
            } else {
                // With no saved index, the first enabled ratio becomes the initial choice.
                if (mCurRatioIndex < 0) {
                    mCurRatioIndex = i;
                }
                //切换样式
                iconImageView.setBackgroundDrawable(new SelectedStateListDrawable(baseDrawable, Color.parseColor("#396EFE")));
            }

            ll_aspectratios.addView(aspectRatioItem);
            mCropAspectRatioViews.add(aspectRatioItem);
        }
        // Listeners are attached only after all items exist, because each click walks the full
        // list to move the selection.
        for (ViewGroup cropAspectRatioView : mCropAspectRatioViews) {
            cropAspectRatioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) v).getChildAt(1);
                    // The ratio is applied and the image refitted on every click, even when the
                    // item is already selected.
                    float ratioX = aspectRatioTextView.getAspectRatio(false);
                    mLCImageCropGestureImageView.setTargetAspectRatio(ratioX);
                    mLCImageCropGestureImageView.setImageToWrapCropBounds();
                    // Selection and mCurRatioIndex change only when the clicked item was not
                    // already selected. Every other item is deselected by the same pass.
                    if (!v.isSelected()) {
                        int itemIndex = 0;
                        for (ViewGroup item : mCropAspectRatioViews) {
                            item.setSelected(item == v);
                            if (item == v) {
                                mCurRatioIndex = itemIndex;
                            }
                            itemIndex++;
                        }
                    }
                }
            });
        }

        // If no ratio was enabled and none was saved, the first item is used anyway.
        if (mCurRatioIndex < 0) {
            mCurRatioIndex = 0;
        }
        // A saved index beyond the current list leaves nothing preselected. Otherwise performClick
        // runs the same listener, so the view receives the initial ratio.
        if (mCurRatioIndex < mCropAspectRatioViews.size()) {
            ViewGroup initRatioView = mCropAspectRatioViews.get(mCurRatioIndex);
            if (initRatioView != null) {
                initRatioView.performClick();
            }
        }
    }

    /**
     * Retrieve value from the angle wheel chooser and passes it to the views.
     */
    public final void setupRotateWidget() {
        // The wheel starts from the saved angle, or else from the angle in the view's last crop
        // matrix, or else from 0. The saved float is truncated, e.g. 12.7 becomes 12.
        if (CropImageStateManager.getInstance().getImageState(index) != null) {
            float currentDegrees = CropImageStateManager.getInstance().getImageState(index).getCurrentRotate();
            mWheelViewChooser.selectValue((int) currentDegrees);
        } else {
            if (!mLCImageCropGestureImageView.isTransformBefore()) {
                mWheelViewChooser.selectValue(0);
            } else {
                float degree = mLCImageCropGestureImageView.getMatrixAngle(mLCImageCropGestureImageView.mLastCropMatrix);
                mWheelViewChooser.selectValue((int) degree, true);
            }
        }

        mWheelViewChooser.setValuePickerListener(new WheelViewValueChangeListener() {
            @Override
            public void onValueSelected(int value) {
                // Selecting 0 rotates by minus the current angle, e.g. -12.5 when the image sits
                // at 12.5 degrees. This brings the image back to 0 before it is refitted to the
                // crop bounds.
                if (value == 0) {
                    float resetAngle = 0 - mLCImageCropGestureImageView.getCurrentAngle();
                    mLCImageCropGestureImageView.postRotate(resetAngle);
                }
                mLCImageCropGestureImageView.setImageToWrapCropBounds(true);

            }

            @Override
            public void onValueChange(int value, float moveDistance) {
                // Clamping keeps the target inside the wheel's range before the step is computed.
                if (value >= mWheelViewChooser.getMaxValue()) {
                    value = mWheelViewChooser.getMaxValue();
                }
                if (value <= mWheelViewChooser.getMinValue()) {
                    value = mWheelViewChooser.getMinValue();
                }
                float currentAngle = mLCImageCropGestureImageView.getCurrentAngle();
                // The step is the target minus the current angle: a value of 10 with the image at
                // 7.5 rotates it by 2.5.
                float scale = 1 * value - currentAngle;
                // During a touch scroll, a move whose size is between 5 and 10 instead rotates by
                // moveDistance divided by Utils.dip2px(10). If that returns 30, a move of 6 turns
                // the image by 0.2 degrees.
                if (mIsTouchScrollMode && Math.abs(moveDistance) >= 5f && Math.abs(moveDistance) <= 10.0f) {
                    // 获取单位角度移动的距离
                    float unit = moveDistance / (Utils.dip2px(10.0f) * 1.0f);
                    scale = unit;
                }
                float degree = currentAngle + scale;
                // A step that would take the angle outside the wheel's range is dropped, not
                // applied in part.
                if (degree >= mWheelViewChooser.getMinValue() && degree <= mWheelViewChooser.getMaxValue()) {
                    mLCImageCropGestureImageView.postRotate(scale);
                }
            }
        });
        mWheelViewChooser.setScrollCallback(new WheelHorizontalScrollView.IScrollCallback() {
            @Override
            public void onScrollStart() {
                mIsTouchScrollMode = true;
                mLCImageCropGestureImageView.setImageToWrapCropBounds(false);
                mLCImageOverlayView.invalidate();
                mLCImageCropGestureImageView.cancelAllAnimations();
            }

            @Override
            public void onScrollEnd() {
                mLCImageCropGestureImageView.setImageToWrapCropBounds();
                mLCImageOverlayView.invalidate();
                mIsTouchScrollMode = false;
            }

            @Override
            public void onScroll(float moveX, float moveY) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The state is saved as the view goes away, through the view fields that still point at
        // the old crop view. The next onCreateView for this index can then restore it.
        saveImageState();
    }

    public void saveImageState() {
        currentCropImageStateEntry.setCurrentAspectIndex(mCurRatioIndex);
        currentCropImageStateEntry.setMatrix(mLCImageCropGestureImageView.getCurrentMatrix());
        currentCropImageStateEntry.setCurrentRotate(mLCImageCropGestureImageView.getCurrentAngle());
        CropImageStateManager.getInstance().saveImageState(index, currentCropImageStateEntry);
    }


    public void initView(View view) {
        mLCImageCropContainer = view.findViewById(R.id.lccrop_container);
        mLCImageCropGestureImageView = mLCImageCropContainer.getCropImageView();
        // These calls need minWidth and minHeight from parseParams, which onCreate runs first.
        mLCImageCropGestureImageView.setMinResultImageSizeX(minWidth);
        mLCImageCropGestureImageView.setMinResultImageSizeY(minHeight);
        mLCImageOverlayView = mLCImageCropContainer.getOverlayView();
        ll_aspectratios = (LinearLayout) view.findViewById(R.id.layout_aspect_ratio);
        mWheelViewChooser = (WheelViewChooser) view.findViewById(R.id.wheelViewChooser);
        tv_ensure = (TextView) view.findViewById(R.id.tv_ensure);
        loadingLayout = (FrameLayout) view.findViewById(R.id.flLoading);
        tvSimpleModeDone = (TextView) view.findViewById(R.id.tvCropSimpleModeDone);

        // Simple mode hides the ratio and rotation tools and shows a single themed Done button
        // that runs the same crop as tv_ensure.
        if (simpleMode) {
            view.findViewById(R.id.llCropToolContainer).setVisibility(View.GONE);
            view.findViewById(R.id.flCropSimpleModelToolContainer).setVisibility(View.VISIBLE);
            Drawable rect = DesignerGalleryManager.getInstance().getGalleryTheme()
                    .themeRect(Utils.dip2px(8.0f));
            tvSimpleModeDone.setBackground(rect);

            tvSimpleModeDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cropAndSaveImage();
                }
            });
        }
    }

    public void initListener() {
        mLCImageCropGestureImageView.setTransformImageListener(mImageListener);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
    }

    public void cropAndSaveImage() {
        // Both crop buttons stay disabled until a save success, a save failure or a crop failure
        // enables them again, so only one crop runs at a time.
        setCropBtnEnable(false);
        mLCImageCropGestureImageView.cropAndSaveImage(mCompressFormat,
                mCompressQuality, new BitmapCropCallback() {

                    @Override
                    public void onBitmapCropped(@NonNull ImageModel imageModel, Bitmap bitmap) {
                        // The loading layout stays visible while BitmapSaveTask runs on
                        // AsyncTask's thread pool. Each save callback hides it again.
                        loadingLayout.setVisibility(View.VISIBLE);
                        new BitmapSaveTask(bitmap, new BitmapSaveTask.IBitmapSaveCallback() {
                            @Override
                            public void onBitMapSaveSuccess(String path) {
                                // The cropped model is pointed at the saved file before the
                                // callback runs, so the receiver gets the new path and a matching
                                // file URI.
                                imageModel.path = path;
                                imageModel.uri = Uri.fromFile(new File(path));
                                loadingLayout.setVisibility(View.GONE);
                                if (mCropCallback != null) {
                                    mCropCallback.onCropSuccess(imageModel, index);
                                }
                                setCropBtnEnable(true);
                            }

                            @Override
                            public void onBitmapSaveFailed() {
                                loadingLayout.setVisibility(View.GONE);
                                setCropBtnEnable(true);
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requireContext());
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        // Only a crop that is too small is reported to the user, with the required
                        // minimum width and height. Any other failure just enables the buttons
                        // again.
                        if (t instanceof CropSizeInvalidException) {
                            if (getContext() != null) {
                                Toast.makeText(getContext(), getContext().getString(R.string.crop_size_check_error, ((CropSizeInvalidException) t).getMinRequireSizeX(), ((CropSizeInvalidException) t).getMinRequireSizeY()), Toast.LENGTH_SHORT).show();
                            }
                        }
                        setCropBtnEnable(true);
                    }
                });
    }

    /**
     * Both buttons are toggled together because either one starts the same crop.
     */
    public final void setCropBtnEnable(boolean enable) {
        tv_ensure.setEnabled(enable);
        tvSimpleModeDone.setEnabled(enable);
    }


    public LCImageTransformImageView.TransformImageListener mImageListener = new LCImageTransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            // Fades the crop container to full opacity over 300 ms once the image has loaded.
            mLCImageCropContainer.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {

        }


        @Override
        public void onRotate(float currentAngle) {
            // Wrapping to the crop bounds is switched off on each rotation. onScrollEnd and
            // onValueSelected refit the image afterwards.
            mLCImageCropGestureImageView.setImageToWrapCropBounds(false);
        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onTranslate(float deltaX, float deltaY) {

        }

        @Override
        public void onRestoreLoadComplete() {
            // 标识是否有上次裁剪保存的位置信息
            if (mLCImageCropGestureImageView.isTransformBefore()) {
                // When a previous crop was restored, the wheel moves to its angle rounded to the
                // nearest degree, e.g. 12.6 gives 13.
                float degree = mLCImageCropGestureImageView.getMatrixAngle(mLCImageCropGestureImageView.mLastCropMatrix);
                mWheelViewChooser.selectValue(Math.round(degree));
            }
        }
    };

    public void setCropCallback(CropCallback mCropCallback) {
        this.mCropCallback = mCropCallback;
    }

    /**
     * Receives each saved crop together with this fragment's index. If it is null, the result is
     * only written to disk.
     */
    public CropCallback mCropCallback;

    public interface CropCallback {

        void onCropSuccess(ImageModel imageModel, int index);


    }

}
