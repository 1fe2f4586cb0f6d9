/*
 * Lets the user draw on an offscreen bitmap, either freehand paths or one straight line, chosen by
 * the owning activity's paintMode (0 is line mode, any other value is path mode). onTouchEvent
 * turns motion events for up to two fingers into touch_start, touch_move and touch_up calls, which
 * build Paths or line endpoints and record touched points in currScribble. When a stroke ends,
 * touch_up commits paths to the bitmap, shows a progress dialog, notifies the ScribbleListener and
 * schedules a clear of the bitmap. setBackgound must run with a non-null image before drawing,
 * since it creates the bitmap and canvas that strokes are committed to.
 */
package com.evrinex.library.controls;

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

import com.evrinex.library.AppResources;
import com.evrinex.library.ScribbleActivity;
import com.evrinex.library.listeners.ScribbleListener;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.ProgressHelper;

import java.util.Vector;

public class ScribbleView extends View {

    // ------------ Controls
    private Paint m_paint = null;
    /**
     * m_path1 follows finger slot 0 and m_path2 slot 1; each holds only the stroke in progress and
     * is reset once committed to the bitmap.
     */
    private Path m_path1 = null, m_path2 = null;
    private Paint m_bitmapPaint = null;
    /**
     * Blank RGB_565 bitmap sized to the background image; null until setBackgound runs, so drawing
     * or committing before then fails.
     */
    private Bitmap m_bitmap = null;
    /**
     * Static, so every ScribbleView shares whichever canvas the most recent setBackgound call
     * created.
     */
    private static Canvas m_canvas = null;
    /**
     * Set by eraseAll; the next onDraw clears the offscreen bitmap instead of drawing, then resets
     * the flag.
     */
    private boolean m_erase = false;
    private ScribbleListener m_listener;

    // ------------ Touch Vars
    private int m_activePointerId = INVALID_POINTER_ID;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Minimum movement in pixels on either axis before touch_move extends a path; smaller moves
     * are neither drawn nor recorded.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Last accepted point of each finger in path mode, which is also the control point of that
     * finger's next quadratic segment.
     */
    private float m_x1, m_y1, m_x2, m_y2;
    // Line Mode
    private float startX, startY, endX, endY;

    // ------------ Properties
    private Bitmap m_backgound = null;
    public int POSITIVE_COLOR = 0xFF00FF00;
    public int NEGATIVE_COLOR = 0xFF888888;
    /**
     * In path mode every accepted point of both fingers is appended; in line mode touch_up
     * replaces the contents with only the start and end points. The line-mode branch is the only
     * place in this class that clears it.
     */
    public Vector<PointF> currScribble = new Vector<>();
    private int m_currentColor;
    private boolean m_isPositive = true;

    // ----------- States
    public boolean lock = false;
    /**
     * True from the touch that dismisses an open option panel until that gesture ends, so the
     * dismissing touch never draws.
     */
    private boolean ignoreTouch = false;

    private ScribbleActivity m_ScribbleActivity;

    // ----------- Initialization
    public ScribbleView(ScribbleActivity ScribbleColorActivity, AttributeSet attrs) {
        super(ScribbleColorActivity, attrs);
        // Layout preview stops here with paints and paths left null; onDraw also returns early in
        // that mode.
        if (isInEditMode()) return;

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
        m_paint.setStrokeWidth((int) getResources().getDimension(AppResources.dimen.scribble_thickness));
        m_ScribbleActivity = ScribbleColorActivity;
    }

    public void setThickness(int size) {
        m_paint.setStrokeWidth(size);
    }

    /**
     * Sets the paint colour even while the view is in negative mode, so the next stroke uses the
     * new positive colour until setIsPositive is called again.
     */
    public void setPositiveColor(int color) {
        POSITIVE_COLOR = color;
        m_currentColor = POSITIVE_COLOR;
        m_paint.setColor(m_currentColor);
    }

    // ------------ Setters
    public void setOnScribbleChangedListener(ScribbleListener listener) {
        m_listener = listener;
    }

    /**
     * A null image finishes the owning activity instead of creating a bitmap. The new bitmap only
     * takes the image's size and starts blank; the image is kept for getBackgound and is not drawn
     * into it.
     */
    public void setBackgound(Bitmap img) {
        if (img == null) {
            m_ScribbleActivity.finish();
            return;
        }

        m_bitmap = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.RGB_565);
        m_canvas = new Canvas(m_bitmap);
        m_backgound = img;

    }

    public Bitmap getBackgound() {
        return m_backgound;
    }

    // --------- Lifecycle
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Returns the field itself, so later strokes and clears change the bitmap a caller is holding.
     */
    public Bitmap getCurrentScribble() {
        return m_bitmap;
    }

    public boolean isPositive() {
        return m_isPositive;
    }

    /**
     * Only the paint changes; strokes already committed to the bitmap keep their colour.
     */
    public void setIsPositive(boolean isPositive) {
        m_isPositive = isPositive;
        m_currentColor = (m_isPositive) ? POSITIVE_COLOR : NEGATIVE_COLOR;
        m_paint.setColor(m_currentColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isInEditMode()) return;

        // The clear uses a CLEAR transfer mode on the offscreen canvas over a rectangle the size
        // of this view, and nothing reaches the screen on that pass. In line mode the else branch
        // draws only the live line from start to end.
        if (m_erase == true) {
            Paint clearPaint = new Paint();
            clearPaint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
            m_canvas.drawRect(0, 0, getWidth(), getHeight(), clearPaint);
            m_erase = false;
        } else {
            // ----- Path Mode
            if (m_ScribbleActivity.paintMode != 0) {
                // The bitmap is drawn with alpha 0, so committed strokes are not visible; only the
                // live paths show on screen.
                m_bitmapPaint.setAlpha(0);
                canvas.drawBitmap(m_bitmap, 0, 0, m_bitmapPaint);
                m_bitmapPaint.setAlpha(255);
                if (m_path1 != null) canvas.drawPath(m_path1, m_paint);
                if (m_path2 != null) canvas.drawPath(m_path2, m_paint);
                m_bitmapPaint.setAlpha(0);
                m_bitmapPaint.setAlpha(255);
                if (m_path1 != null) canvas.drawPath(m_path1, m_paint);
                if (m_path2 != null) canvas.drawPath(m_path2, m_paint);
            }
            // ------ Line Mode
            else
                canvas.drawLine(startX, startY, endX, endY, m_paint);
        }
    }

    /**
     * Only flags and invalidates; the clear happens inside the next onDraw.
     */
    public void eraseAll() {
        m_erase = true;
        invalidate();
    }

    // ----------- Touch
    private void touch_start(float x, float y, int pointer) {

        // ------ Line Mode
        if (m_ScribbleActivity.paintMode == 0) {
            // First finger puts both ends on its point, so a tap alone gives a zero-length line; a
            // second finger moves only the end.
            switch (pointer) {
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
            }
        }
        // ------ Path Mode
        else {
            // Each finger starts a fresh path at its point, and that point is recorded in
            // currScribble.
            switch (pointer) {
                case 0: {
                    m_path1.reset();
                    m_path1.moveTo(x, y);
                    m_x1 = x;
                    m_y1 = y;

                    currScribble.add(new PointF(m_x1, m_y1));
                    break;
                }
                case 1: {
                    m_path2.reset();
                    m_path2.moveTo(x, y);
                    m_x2 = x;
                    m_y2 = y;
                    currScribble.add(new PointF(m_x2, m_y2));
                    break;
                }
            }
        }
    }

    /**
     * Called once per finger in a move event, with pointer as the slot (0 or 1). endX/endY are set
     * before the mode check, so with one finger in line mode the start stays where it went down
     * and the end follows; with two, slot 0 moves the start and slot 1 the end.
     */
    private void touch_move(float x, float y, int pointer, int pointerCount) {
        endX = x;
        endY = y;

        // ------ Path Mode
        if (m_ScribbleActivity.paintMode != 0) {
            switch (pointer) {
                case 0: {
                    float dx = Math.abs(x - m_x1);
                    float dy = Math.abs(y - m_y1);
                    // Example: last point (10, 10), new (13, 15) gives dx 3 and dy 5; dy reaches
                    // 4, so the point is accepted.
                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                        // The previous point is the control and the curve ends at the midpoint,
                        // e.g. (11.5, 12.5) above, which smooths the stroke between samples.
                        m_path1.quadTo(m_x1, m_y1, (x + m_x1) / 2, (y + m_y1) / 2);
                        m_x1 = x;
                        m_y1 = y;

                        currScribble.add(new PointF(m_x1, m_y1));
                    }
                    break;
                }
                case 1: {
                    float dx = Math.abs(x - m_x2);
                    float dy = Math.abs(y - m_y2);
                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                        m_path2.quadTo(m_x2, m_y2, (x + m_x2) / 2, (y + m_y2) / 2);
                        m_x2 = x;
                        m_y2 = y;

                        currScribble.add(new PointF(m_x2, m_y2));
                    }
                    break;
                }
            }
        }
        // ------ Line Mode
        else {
            if (pointerCount == 1) return;

            switch (pointer) {
                case 0:
                    startX = x;
                    startY = y;
                    break;
                case 1:
                    endX = x;
                    endY = y;
                    break;
            }
        }
    }

    /**
     * Every stroke end that gets past the lock check finishes with the progress dialog, a listener
     * callback and eraseAll, so m_listener must be set before the first stroke ends.
     */
    private void touch_up(int pointer) {
        // --------- Draw Path On Canvas
        if (m_ScribbleActivity.paintMode != 0) {
            switch (pointer) {
                case 0:
                    // The closing lineTo reaches the last accepted point, which the midpoint
                    // curves stop short of; the path is then drawn into the bitmap and reset.
                    m_path1.lineTo(m_x1, m_y1);
                    m_canvas.drawPath(m_path1, m_paint);
                    m_path1.reset();
                    break;
                case 1:
                    m_path2.lineTo(m_x2, m_y2);
                    m_canvas.drawPath(m_path2, m_paint);
                    m_path2.reset();
                    break;
            }
            startX = -1;
            startY = -1;
            endX = -1;
            endY = -1;
        } else {
            // While lock is true a line-mode stroke end returns early and skips the listener;
            // nothing in this class sets lock back to false.
            if (lock)
                return;

            lock = true;
            currScribble.clear();
            currScribble.add(new PointF(startX, startY));
            currScribble.add(new PointF(endX, endY));
        }

        ProgressHelper.getInstance().show(m_ScribbleActivity, getResources().getString(AppResources.string.applying));
        m_listener.onScribbleChanged();
        eraseAll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // A touch that closes an option panel is swallowed until an up, cancel or pointer-up
        // arrives.
        if (m_ScribbleActivity.isOptionPanelVisible()) {
            m_ScribbleActivity.hideOptionPanels();
            ignoreTouch = true;
        }

        if (ignoreTouch) {
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP ||
                    (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL ||
                    (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP)
                ignoreTouch = false;

            return true;
        }

        // Any exception from pointer lookups or drawing goes to ErrorHandler, and the event is
        // still reported as handled.
        try {
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    final float x = event.getX();
                    final float y = event.getY();

                    // The first finger becomes the active pointer whose index drives slot 0 in
                    // ACTION_MOVE.
                    m_activePointerId = event.getPointerId(0);

                    touch_start(x, y, 0);
                    invalidate();
                    return true;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Looks up the index whose pointer id equals the pointer count minus one, e.g.
                    // id 1 with two fingers down; the new finger always starts slot 1.
                    final int pointerIndex2 = event.findPointerIndex(event.getPointerCount() - 1);

                    final float x2 = event.getX(pointerIndex2);
                    final float y2 = event.getY(pointerIndex2);

                    touch_start(x2, y2, 1);
                    invalidate();
                    return true;
                }
                case MotionEvent.ACTION_MOVE: {
                    final int pointerCount = event.getPointerCount();
                    // The active pointer's index doubles as its slot, so index 0 feeds m_path1 and
                    // index 1 m_path2; the other finger is moved only when it resolves to a
                    // different index.
                    final int pointerIndex = event.findPointerIndex(m_activePointerId);
                    final int pointerIndex2 = event.findPointerIndex(pointerCount - 1);

                    final float x = event.getX(pointerIndex);
                    final float y = event.getY(pointerIndex);

                    touch_move(x, y, pointerIndex, event.getPointerCount());

                    if (pointerCount > 1)
                        if (pointerIndex2 != pointerIndex) {
                            final float x2 = event.getX(pointerIndex2);
                            final float y2 = event.getY(pointerIndex2);

                            touch_move(x2, y2, pointerIndex2, event.getPointerCount());
                        }

                    invalidate();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    m_activePointerId = INVALID_POINTER_ID;
                    // Lifting the last finger commits slot 0.
                    if (event.getPointerCount() < 2) {
                        touch_up(0);
                    }
                    return true;
                }

                case MotionEvent.ACTION_POINTER_UP:
                    // Index of the finger that lifted, taken from the action's pointer-index bits.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);

                    // When the active finger lifts, slot 0 is committed and then continued from
                    // the second finger's last point, so the remaining finger keeps drawing into
                    // m_path1. touch_up(1) runs in every case, so one event can notify the
                    // listener twice.
                    if (pointerId == m_activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        m_activePointerId = event.getPointerId(newPointerIndex);
                        touch_up(0);
                        m_path1.moveTo(m_x2, m_y2);
                        m_x1 = m_x2;
                        m_y1 = m_y2;
                    }
                    touch_up(1);
                    return true;

                case MotionEvent.ACTION_CANCEL:
                    m_activePointerId = INVALID_POINTER_ID;
                    break;
            }

            return true;
        } catch (Exception e) {
            ErrorHandler.handleException(m_ScribbleActivity, e);
        }

        return true;
    }

    /**
     * undo and redo draw nothing here; both only call the listener, which must be set.
     */
    public void undo() {
        m_listener.onScribbleChanged();
    }

    public void redo() {
        m_listener.onScribbleChanged();
    }
}
