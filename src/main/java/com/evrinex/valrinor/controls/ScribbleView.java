/*
 * Provides a touch drawing surface for ScribbleActivity. It works in one of two modes, chosen by
 * the activity's currentScribbleOption. With option 0, one finger sets a straight line between a
 * start point and an end point, and a second finger moves the end point. With any other option,
 * the first and second fingers each build their own smoothed Path, and every point that is
 * accepted is added to currScribble. onTouchEvent turns MotionEvents into calls to touch_start,
 * touch_move and touch_up. touch_up shows a waiting indicator, notifies the listener and asks
 * onDraw to blank one frame. setOnScribbleChangedListener must be called before a stroke ends, and
 * before undo or redo, because those calls use m_listener without a null check.
 */
package com.evrinex.valrinor.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.ScribbleActivity;
import com.evrinex.valrinor.interfaces.OnScribbleChangedListener;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;

import java.util.Vector;

public class ScribbleView extends View {
	public Paint m_paint = null;
	public Path m_path1 = null;
	public Path m_path2 = null;
	public Paint m_bitmapPaint = null;
	public Bitmap m_bitmap = null;
	public boolean m_erase = false;
	/**
	 * Id of the pointer that drives path 1, or of the start point in line mode; set to -1 once the
	 * gesture ends or is cancelled.
	 */
	public int m_activePointerId = -1;

	public Bitmap m_backgound = null;

	/**
	 * ARGB colors for positive and negative mode; setPositiveColor replaces POSITIVE_COLOR at
	 * runtime.
	 */
	public int POSITIVE_COLOR = 0xFF00FF00;
	public int NEGATIVE_COLOR = 0xFF888888;

	public int m_currentColor;

	/**
	 * In path mode this holds each accepted point from both fingers; in line mode touch_up
	 * replaces it with exactly the start point and the end point.
	 */
	public Vector<PointF> currScribble = new Vector<PointF>();

	/**
	 * Last accepted point of path 1 (m_x1, m_y1) and of path 2 (m_x2, m_y2); each is the control
	 * point for that path's next quadTo.
	 */
	public float m_x1, m_y1, m_x2, m_y2;

	public boolean m_isPositive = true;

	public ScribbleActivity m_ScribbleActivity;

	public OnScribbleChangedListener m_listener;

	/**
	 * The first line-mode touch_up sets this; after that, every line-mode touch_up returns before
	 * notifying the listener. This class never clears it.
	 */
	public boolean lock = false;

	// set while the rest of a gesture is swallowed after closing open windows
	public boolean ignoreTouch = false;

	/**
	 * Screen size cached at construction; onTouchEvent uses it to find which quarter of the screen
	 * a touch falls in.
	 */
	public int screenWidth;
	public int screenHeight;

	public ScribbleView(final ScribbleActivity context, AttributeSet atts) {
		super(context, atts);

		// In the layout editor the paints and paths stay null.
		if (this.isInEditMode()) { // Prevent Exceptions at design time
			return;
		}

		m_currentColor = POSITIVE_COLOR;
		m_bitmapPaint = new Paint(Paint.DITHER_FLAG);
		m_path1 = new Path();
		m_path2 = new Path();
		m_paint = new Paint();
		m_paint.setAntiAlias(true);
		m_paint.setDither(true);
		m_paint.setColor(m_currentColor);
		m_paint.setStyle(Paint.Style.STROKE);
		m_paint.setStrokeJoin(Paint.Join.ROUND);
		m_paint.setStrokeCap(Paint.Cap.ROUND);
		m_paint.setStrokeWidth((int) getResources().getDimension(
				R.dimen.scribble_thickness));
		m_ScribbleActivity = context;
		this.screenHeight = Utils.getScreenHeight(context);
		this.screenWidth = Utils.getScreenWidth(this.m_ScribbleActivity);

	}

	public void setThickness(int thickness) {
		m_paint.setStrokeWidth(thickness);
	}

	/**
	 * Also switches the paint to the new color at once, even when m_isPositive is false.
	 */
	public void setPositiveColor(int input_color) {
		this.POSITIVE_COLOR = input_color;
		this.m_currentColor = input_color;
		m_paint.setColor(this.m_currentColor);

	}

	public void setOnScribbleChangedListener(OnScribbleChangedListener listener) {
		this.m_listener = listener;
	}

	/**
	 * m_bitmap is a new blank RGB_565 bitmap with the background's size; getCurrentScribble
	 * returns it, and getBackgound returns the bitmap passed in here.
	 */
	public void setBackgound(Bitmap backgound) {
		this.m_bitmap = Bitmap.createBitmap(backgound.getWidth(),
				backgound.getHeight(), Bitmap.Config.RGB_565);
		this.m_backgound = backgound;
	}

	public Bitmap getBackgound() {
		return this.m_backgound;
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldw,
			final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public Bitmap getCurrentScribble() {
		return this.m_bitmap;
	}

	public boolean isPositive() {
		return this.m_isPositive;
	}

	/**
	 * m_paint is shared by the line and both paths, so the new color applies to everything drawn
	 * afterwards.
	 */
	public void setIsPositive(boolean isPositive) {
		m_isPositive = isPositive;
		if (m_isPositive) {
			this.m_currentColor = POSITIVE_COLOR;
		} else {
			this.m_currentColor = NEGATIVE_COLOR;
		}
		m_paint.setColor(this.m_currentColor);
	}

	@Override
	public void onDraw(final Canvas canvas) {
		if (this.isInEditMode()) { // Prevent Exceptions at design time
			return;
		}

		// After eraseAll, this one frame draws nothing and the flag is reset, so the next
		// invalidate draws normally again.
		if (this.m_erase) {
			final Paint curtain = new Paint();
			curtain.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			this.m_erase = false;
		} else {
			// Line mode draws only the start-to-end segment; after a path-mode touch_up all four
			// coordinates are -1.
			if (m_ScribbleActivity.currentScribbleOption == 0) {
				// rect scribble fill
				canvas.drawLine(startX, startY, endX, endY, m_paint);
			} else {
				m_bitmapPaint.setAlpha(0x00);
				canvas.drawBitmap(this.m_bitmap, 0, 0, m_bitmapPaint);
				m_bitmapPaint.setAlpha(0xFF);
				if (this.m_path1 != null) {
					canvas.drawPath(this.m_path1, m_paint);
				}
				if (this.m_path2 != null) {
					canvas.drawPath(this.m_path2, m_paint);
				}
				m_bitmapPaint.setAlpha(0x00);
				m_bitmapPaint.setAlpha(0xFF);
				if (this.m_path1 != null) {
					canvas.drawPath(this.m_path1, m_paint);
				}
				if (this.m_path2 != null) {
					canvas.drawPath(this.m_path2, m_paint);
				}
			}

		}
	}

	/**
	 * Clearing is deferred: the flag is read by the next onDraw that invalidate triggers.
	 */
	public void eraseAll() {
		this.m_erase = true;
		invalidate();
	}

	public float startX, startY, endX, endY;

	/**
	 * pointerID here is a slot number, 0 for the first finger and 1 for the second, not a
	 * MotionEvent pointer id. In line mode the first finger puts both ends on the same point,
	 * giving a line of zero length until movement.
	 */
	public final void touch_start(final float x, final float y, final int pointerID) {
		if (m_ScribbleActivity.currentScribbleOption == 0) {
			switch (pointerID) {
			case 0:
				startX = x;
				startY = y;
				endX = x;
				endY = y;
				break;
			case 1:
				endX = x;
				endY = y;
				break;
			default:
				break;
			}
		} else {

			switch (pointerID) {
			case 0: {
				m_path1.reset();
				m_path1.moveTo(x, y);
				this.m_x1 = x;
				this.m_y1 = y;
				this.currScribble.add(new PointF(m_x1, m_y1));
				break;
			}

			case 1: {
				m_path2.reset();
				m_path2.moveTo(x, y);
				this.m_x2 = x;
				this.m_y2 = y;
				this.currScribble.add(new PointF(m_x2, m_y2));
				break;
			}

			default:
				break;
			}
		}
	}

	public final void touch_move(final float x, final float y,
			final int pointerPosition, final int pointerNumber) {
		// The end point follows the moving pointer in both modes, before any mode check.
		endX = x;
		endY = y;
		if (m_ScribbleActivity.currentScribbleOption == 0) {
			// rect scribble fill
			if (pointerNumber != 1) {
				switch (pointerPosition) {
				case 0:
					startX = x;
					startY = y;
					break;
				case 1:
					endX = x;
					endY = y;
					break;
				default:
					break;

				}
			}
		} else {
			switch (pointerPosition) {
			case 0: {
				final float dx1 = Math.abs(x - this.m_x1);
				final float dy1 = Math.abs(y - this.m_y1);
				// Moves under 4px on both axes are ignored. Otherwise the path curves to the
				// midpoint, using the previous point as the control point. For example, previous
				// (0,0) and new (10,6) give quadTo((0,0),(5,3)), and (10,6) becomes the stored
				// point.
				if (dx1 >= 4 || dy1 >= 4) {

					m_path1.quadTo(m_x1, m_y1, (x + m_x1) / 2, (y + m_y1) / 2);
					this.m_x1 = x;
					this.m_y1 = y;
					this.currScribble.add(new PointF(m_x1, m_y1));

				}
				break;
			}
			case 1: {
				final float dx2 = Math.abs(x - this.m_x2);
				final float dy2 = Math.abs(y - this.m_y2);
				if (dx2 >= 4 || dy2 >= 4) {
					m_path2.quadTo(m_x2, m_y2, (x + m_x2) / 2, (y + m_y2) / 2);
					this.m_x2 = x;
					this.m_y2 = y;
					this.currScribble.add(new PointF(m_x2, m_y2));
				}
				break;
			}
			default:
				break;

			}
		}
	}

	public final void touch_up(int position) {

		// Both modes end by showing the "applying" wait indicator, notifying the listener and
		// calling eraseAll.
		if (m_ScribbleActivity.currentScribbleOption == 0) {
			// rect scribble fill
			if (!lock) {
				lock = true;
			} else {
				return;
			}

			currScribble.clear();
			currScribble.add(new PointF(startX, startY));
			currScribble.add(new PointF(endX, endY));

		} else {
			switch (position) {
			case 0: {
				// The path is emptied after its final segment; its points stay in currScribble for
				// the listener.
				this.m_path1.lineTo(m_x1, m_y1);
				m_path1.reset();
				break;
			}
			case 1: {
				this.m_path2.lineTo(m_x2, m_y2);
				m_path2.reset();
				break;
			}
			default:
				break;
			}

			startX = -1;
			startY = -1;
			endX = -1;
			endY = -1;
		}

		ServerApiManager.getInstance().startWaiting(m_ScribbleActivity,
				getResources().getString(R.string.applying), true, true);
		m_listener.onScribbleChange();

		eraseAll();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		int pointerindex;

		final int action = event.getAction();
		int pointer_count = 0;

		// A touch that arrives while any activity window is open only closes the windows; the rest
		// of that gesture is consumed without drawing.
		if (m_ScribbleActivity.isAnyWindowOpen()) {
			m_ScribbleActivity.closeAllWindows();
			// the rest of this gesture must not reach the scribble
			this.ignoreTouch = true;
		}

		// swallow events until the ignored gesture ends
		if (this.ignoreTouch) {
			// The first up, cancel or pointer-up ends the ignoring, but that event itself is still
			// swallowed.
			int actionCode = action & MotionEvent.ACTION_MASK;
			switch (actionCode) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_POINTER_UP:
				this.ignoreTouch = false;
				break;
			default:
				break;
			}
			return true;
		}

		final int actionCode = action & MotionEvent.ACTION_MASK;

		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			try {
				final float x = event.getX();
				final float y = event.getY();
				// The first pointer becomes the active one and starts path 1; exceptions here and
				// in the other cases go to UITools.handle, and true is still returned so the
				// gesture keeps coming.
				this.m_activePointerId = event.getPointerId(0);
				touch_start(x, y, 0);
				invalidate();
				m_ScribbleActivity.hideBottomBar();
			} catch (Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			try {
				pointer_count = event.getPointerCount();
				final int index_of_active = event
						.findPointerIndex(this.m_activePointerId);
				// pointer_count - 1 is used as a pointer id to find the second finger. Pointer
				// indexes, not slot numbers, are passed to touch_move as the path selector.
				pointerindex = event.findPointerIndex(pointer_count - 1);
				final float x = event.getX(index_of_active);
				final float y = event.getY(index_of_active);
				touch_move(x, y, index_of_active, event.getPointerCount());
				if (pointer_count > 1 && pointerindex != index_of_active) {
					final float x1 = event.getX(pointerindex);
					final float y1 = event.getY(pointerindex);
					touch_move(x1, y1, pointerindex, event.getPointerCount());
				}
				invalidate();
				// The first argument is true only when the touch lies in the upper-left quarter.
				// For example, on a 1080x1920 screen, (300,400) gives 0.28 and 0.21, so it is
				// true.
				if (((event.getY() / this.screenHeight) < 0.5)
						&& ((event.getX() / this.screenWidth) < 0.5)) {
					this.m_ScribbleActivity.changeTouchImagePosition(true,
							(event.getX() / Utils
									.getScreenWidth(this.m_ScribbleActivity)),
							(event.getY() / Utils
									.getScreenHeight(this.m_ScribbleActivity)));
				} else {
					this.m_ScribbleActivity.changeTouchImagePosition(false,
							(event.getX() / Utils
									.getScreenWidth(this.m_ScribbleActivity)),
							(event.getY() / Utils
									.getScreenHeight(this.m_ScribbleActivity)));
				}
				this.m_ScribbleActivity.showTouchImage();
			} catch (Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}
			break;
		case MotionEvent.ACTION_UP:
			try {
				this.m_activePointerId = -1;
				if (event.getPointerCount() < 2) {
					touch_up(0);
				}
				this.m_ScribbleActivity.hideTouchImage();
			} catch (Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			try {
				// The index of the lifted pointer comes from the action bits. If the active
				// pointer lifts, the other pointer becomes active, path 1 is finished, and path 1
				// continues from path 2's last point, so the remaining finger keeps drawing. Path
				// 2 is ended in every case.
				pointerindex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerID = event.getPointerId(pointerindex);
				if (pointerID == this.m_activePointerId) {
					this.m_activePointerId = event.getPointerId(pointerindex == 0 ? 1
							: 0);
					touch_up(0);
					this.m_path1.moveTo(this.m_x2, this.m_y2);
					this.m_x1 = this.m_x2;
					this.m_y1 = this.m_y2;
				}
				touch_up(1);
			} catch (Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			try {
				// The new finger is taken to have the id pointerCount - 1, and it starts slot 1.
				pointerindex = event.findPointerIndex(event.getPointerCount() - 1);
				final float x = event.getX(pointerindex);
				final float y = event.getY(pointerindex);
				touch_start(x, y, 1);
				invalidate();
			} catch (final Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			try {
				// Cancel only drops the active pointer; paths and points are kept and the listener
				// is not told.
				this.m_activePointerId = -1;
			} catch (Exception e) {
				UITools.handle(this.m_ScribbleActivity, e);
			}

			break;

		case MotionEvent.ACTION_OUTSIDE:
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * undo and redo only notify the listener; neither changes any state in this view.
	 */
	public void undo() {
		this.m_listener.onScribbleChange();
	}

	public void redo() {
		this.m_listener.onScribbleChange();
	}
}
