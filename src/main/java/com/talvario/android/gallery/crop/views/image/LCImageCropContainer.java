package com.talvario.android.gallery.crop.views.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop image view with the overlay above it, wired together: a new target ratio reshapes the
 * overlay's crop area, and a new crop area is handed to the image view.
 */
public class LCImageCropContainer extends FrameLayout {
    private final LCImageCropGestureImageView cropImageView;
    private final LCImageOverlayView overlayView;

    public LCImageCropContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new LCImageCropGestureImageView(context);
        overlayView = new LCImageOverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(overlayView::setTargetAspectRatio);
        overlayView.setOverlayViewChangeListener(cropImageView::setCropRect);
    }

    public LCImageCropGestureImageView getCropImageView() {
        return cropImageView;
    }

    public LCImageOverlayView getOverlayView() {
        return overlayView;
    }
}
