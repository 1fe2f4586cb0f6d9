/*
 * Shows a bitmap full screen with one-finger panning and two-finger zoom, driven by one Matrix
 * that onDraw applies. setImageBitmap fits or centers the image and fixes minScale. onTouchEvent
 * moves or scales the matrix relative to savedMatrix taken at gesture start. On release,
 * checkImageConstraints computes where the image must sit and mUpdateImagePositionTask eases it
 * there on the main-thread Handler. Gesture changes are reported to the
 * FullscreenNumFingersListener as integer codes.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.interfaces.FullscreenNumFingersListener;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.multitouch.TouchUtil;

/**
 * A {@link View} that draws a bitmap and supports zooming and panning by touch.
 */
public class FullscreenZoomView extends View {

	public Bitmap imgBitmap = null;
	public Matrix matrix = new Matrix();
	public Matrix savedMatrix = new Matrix();
	public PointF start = new PointF();
	/**
	 * Gesture state: 0 idle, 1 one-finger drag, 2 pinch zoom.
	 */
	public int mode = 0;
	public Paint background;
	/**
	 * curX, curY and currentScale mirror the matrix translation and scale; targetX and targetY are
	 * where the easing animation is heading.
	 */
	public float targetX, targetY, curX, curY, currentScale, minScale, easing = 0.2F;
	public boolean isAnimating = false;
	public float screenDensity;
	public float scaleDampingFactor = 0.5F;
	public float oldDist = 1.0F;
	public PointF mid = new PointF();

	public Handler mHandler = new Handler();

	/**
	 * Receives 0 when the image is back at minScale, 2 when a pinch starts, 3 on a confirmed
	 * single tap and 4 on a double tap.
	 */
	public FullscreenNumFingersListener m_onNumFingersChanged;
	public GestureDetector gestureDetector;
	public float maxScale = 8.0F;
	public float wpRadius = 25.0F;
	public float wpInnerRadius = 20.0F;
	public ImageView fullScreenImageView;
	public int containerHeight;
	public int containerWidth;
	
	// position of the last touch down
	public float mTouchDownX;
	public float mTouchDownY;
	
	public float lastEventX = 0F;

	// 0 scales the image to fit the screen, any other value keeps its original size
	public int defaultScale = 0;

	public int getDefaultScale() {
		return defaultScale;
	}

	public void setDefaultScale(int defaultScale) {
		this.defaultScale = defaultScale;
	}

	public FullscreenZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		screenDensity = context.getResources().getDisplayMetrics().density;
		initPaints();
		gestureDetector = new GestureDetector(new MyGestureDetector());
	}

	/** A zoom view over the given image view: the loaded image is taken from it (imageDownloaded) or handed over (setImageBitmap). */
	public FullscreenZoomView(Context context, ImageView imageView) {
		this(context, (AttributeSet) null);
		fullScreenImageView = imageView;
	}

	public final void initPaints() {
		background = new Paint();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (imgBitmap != null && canvas != null)
			canvas.drawBitmap(imgBitmap, matrix, background);
	}

	public final void checkImageConstraints() {
		if (imgBitmap == null)
			return;
		
		float width = imgBitmap.getWidth();
		float height = imgBitmap.getHeight();

		boolean resetX = false;
		boolean resetY = false;
		float[] values = new float[9];
		float currentY = 0;
		float currentX = 0;
		matrix.getValues(values);
		currentScale = values[Matrix.MSCALE_X];

		if (currentScale == this.minScale) {
			m_onNumFingersChanged.onNumFingersChanged(0);
		}

		// Undoes any zoom below the fit scale, scaling about the container center.
		if (currentScale < minScale) {
			matrix.postScale(minScale / currentScale, minScale / currentScale, containerWidth / 2,
					containerHeight / 2);
			invalidate();
		}

		matrix.getValues(values);
		currentScale = values[Matrix.MSCALE_X];
		currentX = values[Matrix.MTRANS_X];
		currentY = values[Matrix.MTRANS_Y];
		curX = currentX;
		curY = currentY;

		// minX is the lowest allowed x translation. When it is negative, the scaled image is wider
		// than the container, so x must stay in [minX, 0]; otherwise the image is centered at minX
		// / 2. Example: a container 1080 wide and an image 500 wide at scale 3 give minX = -420,
		// so currentX = 50 targets 0; at scale 1.6 the image is 800 wide, minX = 280 and targetX =
		// 140.
		int minX = containerWidth - (int) (width * currentScale);
		int minY = containerHeight - (int) (height * currentScale);

		if (minX < 0) {
			if (currentX > 0) {
				targetX = 0;
				resetX = true;
			} else if (currentX < minX) {
				targetX = minX;
				resetX = true;
			}
		} else {
			targetX = minX / 2;
			resetX = true;
		}

		if (minY < 0) {
			if (currentY > 0) {
				targetY = 0;
				resetY = true;
			} else if (currentY < minY) {
				targetY = minY;
				resetY = true;
			}
		} else {
			targetY = minY / 2;
			resetY = true;
		}

		// An axis that needs no correction keeps its current value as target; the move starts
		// after 100 ms, replacing any pending run.
		if (resetX || resetY) {
			if (!resetY) {
				targetY = currentY;
			}
			if (!resetX) {
				targetX = currentX;
			}
			isAnimating = true;
			mHandler.removeCallbacks(mUpdateImagePositionTask);
			mHandler.postDelayed(mUpdateImagePositionTask, 100);
		}
	}

	// Moves the image step by step towards the target position
	public Runnable mUpdateImagePositionTask = new Runnable() {
		@Override
		public void run() {
			// Each tick moves 30% of the remaining distance and repeats after 25 ms, so a 100 px
			// gap shrinks to 70, 49, 34.3 and so on; once both axes are within 5 px it snaps
			// exactly to the target and stops. While isAnimating is set, onTouchEvent ignores
			// touches.
			if (Math.abs(targetX - curX) < 5 && Math.abs(targetY - curY) < 5) {
				isAnimating = false;

				mHandler.removeCallbacks(mUpdateImagePositionTask);
				float[] values = new float[9];
				matrix.getValues(values);
				currentScale = values[Matrix.MSCALE_X];
				curX = values[Matrix.MTRANS_X];
				curY = values[Matrix.MTRANS_Y];
				float dx = targetX - curX;
				float dy = targetY - curY;
				matrix.postTranslate(dx, dy);
			} else {
				isAnimating = true;
				float[] values = new float[9];
				matrix.getValues(values);
				currentScale = values[Matrix.MSCALE_X];
				curX = values[Matrix.MTRANS_X];
				curY = values[Matrix.MTRANS_Y];
				float dx = (targetX - curX) * 0.3F;
				float dy = (targetY - curY) * 0.3F;
				matrix.postTranslate(dx, dy);
				mHandler.postDelayed(this, 25);
			}
			invalidate();
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The gesture detector sees every event first to report taps and double taps; if it
		// reports the event handled, the event goes no further.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}

		if (isAnimating) {
			return true;
		}

		float[] values = new float[9];
		int action = (event.getAction() & MotionEvent.ACTION_MASK);
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			mTouchDownX = event.getX();
			mTouchDownY = event.getY();
			// A drag only starts when the image is zoomed past its fit scale, so an unzoomed image
			// can't be panned.
			if (isAnimating == false && currentScale != minScale) {
				savedMatrix.set(matrix);
				start.set(mTouchDownX, mTouchDownY);
				mode = 1;
				lastEventX = event.getX();
				if (mode == 2) {
					this.m_onNumFingersChanged.onNumFingersChanged(mode);
				}
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN: {
			oldDist = spacing(event);
			// A pinch starts only if the first two fingers are over 10 px apart, which also
			// rejects the fallback value from spacing; savedMatrix and mid hold the start state
			// and the zoom pivot.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = 2;
				this.m_onNumFingersChanged.onNumFingersChanged(mode);
			}
			break;
		}

		case MotionEvent.ACTION_UP:
			// A release within 300 ms of the down that stayed inside the move threshold counts as
			// a click, unless a pinch was in progress. The event then falls through to the same
			// settling as a lifted extra finger.
			if ((mode != 2) && (event.getEventTime() - event.getDownTime() < 300)) {
				if (!TouchUtil.isMove(mTouchDownX, mTouchDownY, event.getX(), event.getY(), getContext(),
						R.dimen.touch_move_threshold)) {
					performClick();
				}
			}
			// falls through
		case MotionEvent.ACTION_POINTER_UP: {
			// FIX AT THE BORDERS
			mode = 0;
			matrix.getValues(values);
			float currentX = values[Matrix.MTRANS_X];
			float currentY = values[Matrix.MTRANS_Y];
			float currentScale = values[Matrix.MSCALE_X];

			curX = currentX;
			curY = currentY;
			this.currentScale = currentScale;
			if (!isAnimating)
				checkImageConstraints();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (mode == 1 && !isAnimating) {
				// Restores the matrix from gesture start and applies the total offset since the
				// down, so per-event rounding does not accumulate.
				matrix.set(savedMatrix);
				float dx = event.getX() - start.x;
				float dy = event.getY() - start.y;
				matrix.postTranslate(dx, dy);

				// update values
				matrix.getValues(values);
				curX = values[Matrix.MTRANS_X];
				curY = values[Matrix.MTRANS_Y];
				currentScale = values[Matrix.MSCALE_X];
				lastEventX = event.getX();
			} else if (mode == 2 && !isAnimating) {
				float newDist = spacing(event);
				if (newDist > 10F) {
					matrix.set(savedMatrix);
					// The ratio compares the finger distance with its value at pinch start and is
					// applied to the scale at that time, clamped to [minScale, maxScale]. Example:
					// at scale 2 with fingers going from 100 to 300 px apart, the ratio 3 gives
					// scale 6; at 500 px the ratio 5 would give 10, so the factor becomes 4 and
					// the scale stays at 8.
					float newScale = newDist / oldDist;
					matrix.getValues(values);
					currentScale = values[Matrix.MSCALE_X];
					if (currentScale * newScale <= minScale) {
						matrix.postScale(minScale / currentScale, minScale / currentScale, mid.x, mid.y);
					} else if (currentScale * newScale >= maxScale) {
						matrix.postScale(maxScale / currentScale, maxScale / currentScale, mid.x, mid.y);
					} else {
						matrix.postScale(newScale, newScale, mid.x, mid.y);
					}
					// update values
					matrix.getValues(values);
					curX = values[Matrix.MTRANS_X];
					curY = values[Matrix.MTRANS_Y];
					currentScale = values[Matrix.MSCALE_X];
				}
			}
			break;
		}
		}
		invalidate();
		return true;
	}

	public final float spacing(MotionEvent event) {
		float x = 1, y = 1;
		try {
			float dx = event.getX(0) - event.getX(1);
			y = event.getY(0) - event.getY(1);
			x = dx;
		} catch (Exception e) {
			// fewer than two pointers: fall back to a spacing of (1, 1)
			y = 1;
		}
		// The fallback (1, 1) yields about 1.41, under the 10 px pinch threshold the callers use.
		return (float) Math.sqrt(x * x + y * y);
	}

	public final void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Container size comes from the display size in AppCache, not this view's bounds. minScale is
	 * set to the starting scale, so pinching and checkImageConstraints never go below it.
	 */
	public void setImageBitmap(Bitmap b) {
		if (b != null) {
			imgBitmap = b;
			int imgHeight = imgBitmap.getHeight();
			int imgWidth = imgBitmap.getWidth();
			containerWidth = AppCache.getDisplayWidth();
			containerHeight = AppCache.getDisplayHeight();
			float scale;
			int centerWidth, centerHeight;
			matrix.reset();

			// if 0, scale to fit screen
			if (defaultScale == 0) {
				// Cross-multiplying in long compares aspect ratios without dividing and without
				// int overflow. Example: a 2000x1000 image in a 1080x1920 container is relatively
				// wider, so scale = 0.54, the scaled height is 540 and centerHeight = (1920 - 540)
				// / 2 = 690.
				if ((long) imgWidth * containerHeight > (long) imgHeight * containerWidth) {
					scale = (float) containerWidth / (float) imgWidth;
					centerWidth = 0;

					centerHeight = (containerHeight - (int) (imgHeight * scale)) / 2;

					matrix.setScale(scale, scale);
					matrix.postTranslate(centerWidth, centerHeight);
				} else {
					scale = (float) containerHeight / (float) imgHeight;
					centerWidth = (containerWidth - (int) (imgWidth * scale)) / 2;
					centerHeight = 0;

					matrix.setScale(scale, scale);
					matrix.postTranslate(centerWidth, centerHeight);
				}

				curX = centerWidth;
				curY = centerHeight;
				currentScale = scale;
				minScale = scale;
			}
			// otherwise, do not scale the image
			else {
				// A non-zero defaultScale keeps scale 1, which also becomes minScale, so the image
				// can be zoomed in from its own size but not out; curX and curY take the centering
				// offsets computed for the axes where the image is smaller.
				if (imgWidth > containerWidth) {
					scale = 1;
					centerWidth = 0;
					if (imgHeight > containerHeight) {
						centerHeight = 0;
					} else {
						centerHeight = (containerHeight - imgHeight) / 2;
					}
					matrix.postTranslate(centerWidth, centerHeight);
				} else {
					scale = 1;
					centerWidth = (containerWidth - imgWidth) / 2;
					if (imgHeight > containerHeight) {
						centerHeight = 0;
					} else {
						centerHeight = (containerHeight - imgHeight) / 2;
					}
					matrix.postTranslate(centerWidth, 0);
				}

				curX = centerWidth;
				curY = centerHeight;
				currentScale = scale;
				minScale = scale;
			}
			invalidate();
		} else {
			Log.d("ZoomableImageView", "bitmap is null");
		}

	}

	public Bitmap getPhotoBitmap() {
		return imgBitmap;
	}

	/**
	 * onDown returns false, so the down event is not claimed here and reaches the drag and pinch
	 * handling in onTouchEvent.
	 */
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (m_onNumFingersChanged != null) {
				m_onNumFingersChanged.onNumFingersChanged(3);
			}
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (m_onNumFingersChanged != null) {
				m_onNumFingersChanged.onNumFingersChanged(4);
			}
			return super.onDoubleTap(e);
		}
	}

	public void setOnNumFingersChanged(FullscreenNumFingersListener listener) {
		m_onNumFingersChanged = listener;
	}

	/**
	 * Takes the bitmap from the background of the image view given to the ImageView constructor,
	 * and that background must be a BitmapDrawable; nothing happens while the background or its
	 * bitmap is missing.
	 */
	public void imageDownloaded() {
		if (this.fullScreenImageView.getBackground() != null && ((BitmapDrawable) this.fullScreenImageView.getBackground()).getBitmap() != null) {
			setImageBitmap(((BitmapDrawable) this.fullScreenImageView.getBackground()).getBitmap());
		}
	}
}
