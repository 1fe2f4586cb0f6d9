package com.evrinex.valrinor.util;

import android.app.Activity;
import android.view.MotionEvent;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.interfaces.OnGestureDetectedListener;

import java.util.Date;

/**
 * 
 * Detect Touch Gestures (TAP, DRAG, PINCH, ROTATE, LIFT)
 *
 */
public class TouchManager {

	/**
	 * Both arrays are indexed by pointer id, so any id at or above maxNumberOfTouchPoints is out
	 * of bounds.
	 */
	public final Vector2D[] points, previousPoints;
	public final int maxNumberOfTouchPoints;

	/**
	 * A press shorter than this many milliseconds, from the last down to the up, counts as a tap.
	 */
	public long TAP_INTERVAL = 200;
	public long tapStarted;
	
	public OnGestureDetectedListener onGestureDetectedListener;

	public boolean isRotate = false;
	public boolean isScale = false;
	public boolean isLift = false;
	
	public float firstDistance = 0.0f;
	public float firstAngle = 0.0f;
	
	public Vector2D firstPoint1 = null;
	public Vector2D firstPoint2 = null;
	
	public float angle = 0.0f;
	
	public boolean firstTouch = true;
	
	public Activity mActivity = null;

	/**
	 * @param maxNumberOfTouchPoints
	 *            - The max number of tracked touch points. If set to '1' only
	 *            one pointer will be registered, if set to '2' only two.
	 * @param onGestureDetectedListener
	 *            - The listener for each gesture.
	 */
	public TouchManager(final int maxNumberOfTouchPoints, OnGestureDetectedListener onGestureDetectedListener, Activity activity) {

		this.maxNumberOfTouchPoints = maxNumberOfTouchPoints;
		this.onGestureDetectedListener = onGestureDetectedListener;
		mActivity = activity;

		points = new Vector2D[maxNumberOfTouchPoints];
		previousPoints = new Vector2D[maxNumberOfTouchPoints];
	}

	/**
	 * @return How many fingers are currently tracked.
	 */
	public int getPressCount() {
		int p = 0;
		for (Vector2D s : points)
			if (s != null)
				p++;

		return p;
	}

	/**
	 * @param start
	 *            - The starting point
	 * @param end
	 *            - The end point
	 * @return A vector that points from 'start' to 'end'. If either vector is
	 *         null, 'null' is returned
	 */
	public static Vector2D getVector(Vector2D start, Vector2D end) {
		if (start != null && end != null) {
			return Vector2D.subtract(end, start);
		}
		return null;
	}

	/**
	 * @param index
	 *            - The index of the point (starting with 0 on the screen)
	 * @return The point with the given index or a vector with the values 0,0 if
	 *         not to be found.
	 */
	public Vector2D getPoint(int index) {
		// A fresh zero vector is returned for an empty slot, so writing to the result never
		// changes the tracked state.
		return points[index] != null ? points[index] : new Vector2D();
	}
	
	/**
	 * @param index
	 *            - The index of the point (starting with 0 on the screen)
	 * @return The previous position of the point with the given index or a
	 *         vector with the values 0,0 if not to be found.
	 */
	public Vector2D getPreviousPoint(int index) {
		return previousPoints[index] != null ? previousPoints[index] : new Vector2D();
	}

	/**
	 * Returns a vector that points from the point with index 'a' to 'b'
	 * 
	 * @param a
	 *            - The start point index
	 * @param b
	 *            - The end point index
	 * @return A vector that points from the point with index 'a' to 'b'
	 */
	public Vector2D getVector(int a, int b) {
		return getVector(points[a], points[b]);
	}
	
	/**
	 * Returns a vector that points from the previous position of point 'a' to
	 * that of point 'b', or from the current ones if no previous positions exist.
	 * 
	 * @param a
	 *            - The start point index
	 * @param b
	 *            - The end point index
	 * @return A vector that points from the point with index 'a' to 'b'
	 */
	public Vector2D getPreviousVector(int a, int b) {
		// With no previous positions the current vector is used for both, which gives zero change
		// on the first move of a gesture.
		if(previousPoints[a] != null && previousPoints[b] != null)
			return getVector(previousPoints[a], previousPoints[b]);
		else {
			return getVector(points[a], points[b]);
		}		
	}

	/**
	 * Updates the touch points based on the input motion event and the touch
	 * point limit. Also calls each gesture's update function so listeners can
	 * be notified if a gesture has occurred.
	 * 
	 * @param me
	 *            - The Motion Event to base the touch tracking on.
	 */
	public void update(MotionEvent me) {
		int action = me.getAction() & MotionEvent.ACTION_MASK;

		if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {

			// The pointer index packed into the action bits is mapped to its pointer id, which
			// is the slot index.
			int removedIndex = me.getPointerId(me.getAction() >> 8);
			if (removedIndex < maxNumberOfTouchPoints) {
				previousPoints[removedIndex] = null;
				points[removedIndex] = null;
			}

		} else {

			for (int i = 0; i < maxNumberOfTouchPoints; i++) {

				if (i < me.getPointerCount()) {

					int index = me.getPointerId(i);
					if (index >= maxNumberOfTouchPoints) {
						continue;
					}

					Vector2D currentPoint = new Vector2D(me.getX(i), me.getY(i));

					if (points[index] == null) {
						points[index] = currentPoint;
					} else {
						if (previousPoints[index] != null) {
							previousPoints[index].set(points[index]);
						} else {
							// On a point's second event the previous position is set to the new
							// position, so the first movement delta is zero.
							previousPoints[index] = new Vector2D(currentPoint);
						}
						points[index].set(currentPoint);
					}

				} else {
					// Slots beyond the current pointer count are cleared unless their pointer id is still present.
					if (me.findPointerIndex(i) == -1) {
						previousPoints[i] = points[i] = null;
					}
				}
			}
		}

		gesturesDetection(me);
	}
	
	public long millis () {
		Date d = new Date();
		return d.getTime();
	}

	public final void gesturesDetection(MotionEvent me) {
		
		int action = me.getAction() & MotionEvent.ACTION_MASK;
		
		switch(action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			tapStarted = millis();
			break;
		case MotionEvent.ACTION_UP:
			// Measured from the latest down event, so a second finger going down resets the tap
			// timer.
			long interval = (millis() - tapStarted);
			
			Log.d("_TESTING_", "interval: " + interval);
			
			if ( interval < TAP_INTERVAL ) {
				onGestureDetectedListener.OnTap((int) me.getX(), (int) me.getY());
			}
			
			// Lifting the last finger resets the gesture lock so the next touch can be classified
			// again.
			firstTouch = true;
			isRotate = false;
			isScale = false;
			isLift = false;

			return;
		}
		
		// One finger dragging
		if (getPressCount() == 1 && !isRotate && !isScale && !isLift) {
			onGestureDetectedListener.OnDrag(getPoint(0), getPreviousPoint(0));
		} else if(getPressCount() == 2) {
			
			Vector2D curr1 = getPoint(0);
			Vector2D curr2 = getPoint(1);
			
			Vector2D prev1 = getPreviousPoint(0);
			Vector2D prev2 = getPreviousPoint(1);
			
			Vector2D curr = getVector(0, 1);
			Vector2D prev = getPreviousVector(0, 1);
			
			float prevAngle = angle;
			float currDistance = 0;
			float prevDistance = 0;
			
			if (curr != null && prev != null) {
				float delta = Vector2D.getSignedAngleBetween(curr, prev);
				// The signed angle between frames is added up, so angle holds the total rotation
				// since tracking began, not since this touch.
				angle -= delta;
				
				currDistance = curr.getLength();
				prevDistance = prev.getLength();
				
				// record first angle and first distance
				if (firstTouch) {
					firstDistance = currDistance;
					firstAngle = angle;
					firstPoint1 = new Vector2D(curr1);
					firstPoint2 = new Vector2D(curr2);
					firstTouch = false;
				}
			}
			
			float distanceNow = Math.abs(currDistance - firstDistance);
			float angleNow = Math.abs(angle - firstAngle);
			
			// Once scale, rotate or lift is chosen it stays locked until ACTION_UP.
			if (!isScale && !isRotate && !isLift) {
				int whichGesture = analyseGesture(distanceNow, angleNow, curr1, curr2);
				Log.d("_TESTING_", "whichGesture: " + whichGesture);
				switch(whichGesture) {
				case 0: 
					isScale = false;
					isRotate = false;
					isLift = false;
					break;
				case 1:
					isScale = true;
					break;
				case 2:
					isRotate = true;
					break;
				case 3:
					isLift = true;
					break;
				}
			} 
			
			// prevDistance != 0 guards the pinch ratio against division by zero on the first
			// frame.
			if (curr != null && prev != null && prevDistance != 0 && !isRotate && !isLift && isScale) {
				onGestureDetectedListener.OnPinch(currDistance, prevDistance);
			}

			if (curr != null && prev != null && prevDistance != 0 && Math.abs(Vector2D.getSignedAngleBetween(curr,
					prev)) > 0.003 && Math.abs(angle - prevAngle) < 1 && !isScale && !isLift && isRotate) {

				onGestureDetectedListener.OnRotate(angle, prevAngle, curr, prev);
			}

			if (curr != null && prev != null && prevDistance != 0 
					&& Math.abs(Vector2D.getSignedAngleBetween(curr,prev)) > 0.003 
					&& Math.abs(angle - prevAngle) < 1 && !isScale && !isRotate && isLift) {

				onGestureDetectedListener.OnLift(curr, prev, curr1, prev1);
			}
		}

		
	}
	
	/**
	 * Returns 0 for none, 1 for scale, 2 for rotate and 3 for lift. Scale wins over rotate, and
	 * rotate over lift.
	 */
	public final int analyseGesture(float distance, float angle, Vector2D curr1, Vector2D curr2) {
		
		// scale: 1, rotate: 2, lift: 3
		int which = 0;
		
		try {
			// scale
			if (distance > mActivity.getResources().getDimension(R.dimen.gesture_pinch_min)) {
				which = 1;
			} else 
			// rotate
			if (angle > 0.1) {  
				which = 2;
			} else
			// lift
			if (angle < 0.1) {
				if (Math.abs((firstPoint1.getX() - curr1.getX())) < mActivity.getResources().getDimension(R.dimen.gesture_lift_x)
					&& Math.abs((firstPoint2.getX() - curr2.getX())) < mActivity.getResources().getDimension(R.dimen.gesture_lift_x)
					&& Math.abs((firstPoint1.getY() - curr1.getY())) > mActivity.getResources().getDimension(R.dimen.gesture_lift_y)) {
					which = 3;
				}
			}	
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return which;
	}
}
