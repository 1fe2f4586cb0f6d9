/*
 * Keeps two four-corner outlines, a source patch and a destination patch, and draws each as a
 * closed quadrilateral whenever the base overlay calls updateOverlay. init seeds both as 200 by
 * 200 squares, the source at the origin and the destination shifted by 50 on each axis, and sets
 * up one stroke paint per outline. Callers move corners through changeSrcPatchCorners and
 * changeDestPatchCorners, which overwrite the coordinates of the existing PatchPoint objects in
 * place.
 */
package com.evrinex.library.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.evrinex.library.AppResources;
import com.evrinex.library.util.PatchPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * View that draws the outlines of the source and destination patches
 */
public class SelectionOverlay extends BaseOverlay {
    /**
     * Stroke width in pixels shared by both outlines.
     */
    private static final int DEFAULT_PATCH_THICKNESS = 5;
    /**
     * Corners are stored in tl, tr, br, bl order, which updateOverlay relies on to join them into
     * a loop.
     */
    private final List<PatchPoint> mSrcPatchPoints = new ArrayList<PatchPoint>();
    private final List<PatchPoint> mDestPatchPoints = new ArrayList<PatchPoint>();
    /**
     * Side length of both starting squares, e.g. the source's bottom-right corner starts at (200,
     * 200) and the destination's at (250, 250).
     */
    private final PointF size = new PointF(200, 200);
    final Paint srcLinesPaint = new Paint();
    final Paint destLinesPaint = new Paint();
    /**
     * Color.TRANSPARENT has zero RGB, so once init calls setAlpha(255) the source lines are drawn
     * opaque black.
     */
    final int srcColor = Color.TRANSPARENT;
    /**
     * Replaced in init by the resource colour; this literal carries no alpha bits.
     */
    int destColor = 0x2597E7;

    public SelectionOverlay(Context context) {
        super(context);
        init();
    }

    public SelectionOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Init all fields
     */
    @Override
    void init() {
        PointF srcImageOffset = new PointF(0, 0);
        PatchPoint srcPTL = new PatchPoint(srcImageOffset.x, srcImageOffset.y, PatchPoint.PatchCorner.tl);
        PatchPoint srcPTR = new PatchPoint(srcImageOffset.x + size.x, srcImageOffset.y, PatchPoint.PatchCorner.tr);
        PatchPoint srcPBR = new PatchPoint(srcImageOffset.x + size.x, srcImageOffset.y + size.y, PatchPoint.PatchCorner.br);
        PatchPoint srcPBL = new PatchPoint(srcImageOffset.x, srcImageOffset.y + size.y, PatchPoint.PatchCorner.bl);
        mSrcPatchPoints.add(srcPTL);
        mSrcPatchPoints.add(srcPTR);
        mSrcPatchPoints.add(srcPBR);
        mSrcPatchPoints.add(srcPBL);
        // destination rectangle
        PointF destImageOffset = new PointF(50, 50);
        PatchPoint dstPTL = new PatchPoint(destImageOffset.x, destImageOffset.y, PatchPoint.PatchCorner.tl);
        PatchPoint dstPTR = new PatchPoint(destImageOffset.x + size.x, destImageOffset.y, PatchPoint.PatchCorner.tr);
        PatchPoint dstPBR = new PatchPoint(destImageOffset.x + size.x, destImageOffset.y + size.y, PatchPoint.PatchCorner.br);
        PatchPoint dstPBL = new PatchPoint(destImageOffset.x, destImageOffset.y + size.y, PatchPoint.PatchCorner.bl);
        mDestPatchPoints.add(dstPTL);
        mDestPatchPoints.add(dstPTR);
        mDestPatchPoints.add(dstPBR);
        mDestPatchPoints.add(dstPBL);
        srcLinesPaint.setStyle(Paint.Style.STROKE);
        destLinesPaint.setStyle(Paint.Style.STROKE);
        srcLinesPaint.setColor(srcColor);
        destColor = getResources().getColor(AppResources.color.C2597e7);
        destLinesPaint.setColor(destColor);
        // setAlpha keeps each paint's RGB and forces full opacity, overriding the alpha of the
        // colours set above.
        srcLinesPaint.setAlpha(255);
        destLinesPaint.setAlpha(255);
        srcLinesPaint.setStrokeWidth(DEFAULT_PATCH_THICKNESS);
        destLinesPaint.setStrokeWidth(DEFAULT_PATCH_THICKNESS);
    }

    /**
     * Update the overlay with the patch borders
     * of both the src patch and its destination
     *
     * @param canvas The canvas that draw all UX elements
     */
    @Override
    void updateOverlay(Canvas canvas) {
        // draw the source img patch
        canvas.drawLine(mSrcPatchPoints.get(0).x, mSrcPatchPoints.get(0).y, mSrcPatchPoints.get(1).x,
                mSrcPatchPoints.get(1).y, srcLinesPaint);
        // Edges run from corner 0 to 1, 1 to 2, 2 to 3 and 3 back to 0, closing the outline; each
        // list needs at least four points or get throws.
        canvas.drawLine(mSrcPatchPoints.get(1).x, mSrcPatchPoints.get(1).y, mSrcPatchPoints.get(2).x,
                mSrcPatchPoints.get(2).y, srcLinesPaint);
        canvas.drawLine(mSrcPatchPoints.get(2).x, mSrcPatchPoints.get(2).y, mSrcPatchPoints.get(3).x,
                mSrcPatchPoints.get(3).y, srcLinesPaint);
        canvas.drawLine(mSrcPatchPoints.get(3).x, mSrcPatchPoints.get(3).y, mSrcPatchPoints.get(0).x,
                mSrcPatchPoints.get(0).y, srcLinesPaint);
        // draw the destination patch
        canvas.drawLine(mDestPatchPoints.get(0).x, mDestPatchPoints.get(0).y, mDestPatchPoints.get(1).x,
                mDestPatchPoints.get(1).y, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(1).x, mDestPatchPoints.get(1).y, mDestPatchPoints.get(2).x,
                mDestPatchPoints.get(2).y, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(2).x, mDestPatchPoints.get(2).y, mDestPatchPoints.get(3).x,
                mDestPatchPoints.get(3).y, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(3).x, mDestPatchPoints.get(3).y, mDestPatchPoints.get(0).x,
                mDestPatchPoints.get(0).y, destLinesPaint);
    }

    /**
     * Changes the source patches
     *
     * @param newSrcPatchCorners The new source patches
     */
    public void changeSrcPatchCorners(ArrayList<PointF> newSrcPatchCorners) {
        // Copies coordinates by index, so the input must follow tl, tr, br, bl order. A shorter
        // list updates only the leading corners, more than four entries makes get throw
        // IndexOutOfBoundsException, and this method does not invalidate the view.
        for (int i = 0; i < newSrcPatchCorners.size(); i++) {
            PatchPoint patchPoint = mSrcPatchPoints.get(i);
            patchPoint.x = newSrcPatchCorners.get(i).x;
            patchPoint.y = newSrcPatchCorners.get(i).y;
        }
    }

    /**
     * Changes the destination patches
     *
     * @param newDestPatchCorners The new destination patch corners
     */
    public void changeDestPatchCorners(ArrayList<PointF> newDestPatchCorners) {
        // Same index-by-index copy as the source version, applied to the destination corners with
        // the same size limits.
        for (int i = 0; i < newDestPatchCorners.size(); i++) {
            PatchPoint patchPoint = mDestPatchPoints.get(i);
            patchPoint.x = newDestPatchCorners.get(i).x;
            patchPoint.y = newDestPatchCorners.get(i).y;
        }
    }
}
