package com.evrinex.valrinor.util;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * class to handle concealing tools operations
 */
public class ConcealUtils {

	
	/**
	 * Transform the coordinates of the touch to match the scale of the original image
	 * @param touchPoint
	 * @param realWidth
	 * @param realHeight
	 * @param displayWidth
	 * @param displayHeight
	 * @return PointF class with the original points after transformation
	 */
	public static PointF transformTouchPoint(PointF touchPoint, float realWidth, float realHeight, float displayWidth, float displayHeight) {
		
		float scale;
		float xOffset = 0;
		float yOffset = 0;
		
		PointF transformedPoint = new PointF();
		// Same cover rule as the background crop: a source relatively wider than the view is
		// fitted by height and offset horizontally.
		if (realWidth / realHeight > displayWidth / displayHeight) {
			// fit height
			scale = realHeight / displayHeight;
			xOffset = (realWidth - (displayWidth * scale)) / 2;
		} else {
			// fit width
			scale = realWidth / displayWidth;
			yOffset = (realHeight - (displayHeight * scale)) / 2;
		}
		
		// Example: a 2000x1000 image on a 500x500 view gives scale 2 and xOffset 500, so touch
		// (100,100) maps to (700,200); results are truncated to whole pixels.
		transformedPoint.x = (int) ((touchPoint.x * scale) + xOffset);
		transformedPoint.y = (int) ((touchPoint.y * scale) + yOffset);
		
		return transformedPoint;
	}
	
	
	/**
	 * Transform the sampled point to the display coordinates system
	 * @param samplePoint
	 * @param realWidth
	 * @param realHeight
	 * @param displayWidth
	 * @param displayHeight
	 * @return PointF class with the transformed points after transformation
	 */
	public static PointF transformPatchPoint(PointF samplePoint, float realWidth, float realHeight, float displayWidth, float displayHeight) {
		
		float scale;
		float xOffset = 0;
		float yOffset = 0;
		
		PointF transformedPoint = new PointF();
		if (realWidth / realHeight > displayWidth / displayHeight) {
			// fit height
			scale = realHeight / displayHeight;
			xOffset = (realWidth - (displayWidth * scale)) / 2;
		} else {
			// fit width
			scale = realWidth / displayWidth;
			yOffset = (realHeight - (displayHeight * scale)) / 2;
		}
		
		// Inverse of transformTouchPoint: subtract the offset, then divide by the scale.
		transformedPoint.x = (int) ((samplePoint.x - xOffset) / scale);
		transformedPoint.y = (int) ((samplePoint.y - yOffset) / scale);
		
		return transformedPoint;
	}
	
	
	/**
	 * Transform all the corners of given patch from the patch coordinates to the display coordinates
	 * @param patchCorners
	 * @param realWidth
	 * @param realHeight
	 * @param displayWidth
	 * @param displayHeight
	 * @return ArrayList of PointFs of all the patch's corners after transformation
	 */
	public static ArrayList<PointF> transformPatchCorners(ArrayList<PointF> patchCorners, float realWidth, float realHeight, float displayWidth, float displayHeight) {
		
		ArrayList<PointF> transformedPoints = new ArrayList<PointF>();
		
		for (PointF point : patchCorners) {
			transformedPoints.add(ConcealUtils.transformPatchPoint(point, realWidth, realHeight, displayWidth, displayHeight));
		}
		
		return transformedPoints;
	}
	
	
	/**
	 * Expects at least four corners and prints only the first four.
	 */
	public static String printPatch(ArrayList<PointF> corners) {
		return "[" + "(" + corners.get(0).x + "," + corners.get(0).y + ")" + ", " + "(" + corners.get(1).x + "," + corners.get(1).y + ")" + ", " + "(" + corners.get(2).x + "," + corners.get(2).y + ")" + ", " + "(" + corners.get(3).x + "," + corners.get(3).y + ")" + "]";
	}
}
