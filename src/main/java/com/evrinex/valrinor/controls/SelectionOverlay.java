/*
 * Draws two quadrilateral outlines on a canvas, one for a source patch and one for a destination
 * patch. Each patch is kept as four corners in the order top-left, top-right, bottom-right,
 * bottom-left. Both constructors run init, which seeds the corners as 200-by-200 squares and sets
 * up the two stroke paints. updateOverlay joins the corners in order, and the change methods
 * overwrite corner coordinates in place, so new positions appear the next time updateOverlay runs.
 */
package com.evrinex.valrinor.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.PatchCorner;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay that draws the outlines of a source patch and a destination patch
 */

public class SelectionOverlay extends BaseOverlay {

    /**
     * Holds four corners after init, which updateOverlay and the change methods address by index 0
     * to 3, so the order must stay tl, tr, br, bl.
     */
    public final List<PatchCorner> mSrcPatchPoints = new ArrayList<PatchCorner>();
    public final List<PatchCorner> mDestPatchPoints = new ArrayList<PatchCorner>();
    public final PointF size = new PointF(200, 200);

    public final Paint srcLinesPaint = new Paint();
    public final Paint destLinesPaint = new Paint();


    /**
     * This value has a zero alpha byte, which is why init raises the paint's alpha afterwards.
     */
    public final int srcColor = 0x000000;
    public int destColor = 0x2597E7;

    public SelectionOverlay(Context context) {
        super(context);
        init();
    }

    public SelectionOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        // Each corner is offset from the start point by size: the source square gets (0,0),
        // (200,0), (200,200), (0,200), and the destination square, starting at (50,50), gets
        // (50,50), (250,50), (250,250), (50,250).
        PointF srcPoint1 = new PointF(0,0);

        PatchCorner p1 =new PatchCorner(srcPoint1.x, srcPoint1.y, PatchCorner.CornerType.tl);
        PatchCorner p2 =new PatchCorner(srcPoint1.x + size.x, srcPoint1.y, PatchCorner.CornerType.tr);
        PatchCorner p3 =new PatchCorner(srcPoint1.x + size.x, srcPoint1.y + size.y , PatchCorner.CornerType.br);
        PatchCorner p4 =new PatchCorner(srcPoint1.x, srcPoint1.y + size.y, PatchCorner.CornerType.bl);

        mSrcPatchPoints.add(p1);
        mSrcPatchPoints.add(p2);
        mSrcPatchPoints.add(p3);
        mSrcPatchPoints.add(p4);

        PointF destPoint1 = new PointF(50,50);

        p1 =new PatchCorner(destPoint1.x, destPoint1.y, PatchCorner.CornerType.tl);
        p2 =new PatchCorner(destPoint1.x + size.x, destPoint1.y, PatchCorner.CornerType.tr);
        p3 =new PatchCorner(destPoint1.x + size.x, destPoint1.y + size.y , PatchCorner.CornerType.br);
        p4 =new PatchCorner(destPoint1.x, destPoint1.y + size.y, PatchCorner.CornerType.bl);

        mDestPatchPoints.add(p1);
        mDestPatchPoints.add(p2);
        mDestPatchPoints.add(p3);
        mDestPatchPoints.add(p4);

        srcLinesPaint.setStyle(Paint.Style.STROKE);
        destLinesPaint.setStyle(Paint.Style.STROKE);

        srcLinesPaint.setColor(srcColor);
        // The field default is replaced by the color resource, so the resource decides the
        // destination outline color.
        destColor = getResources().getColor(R.color.C2597e7);
        destLinesPaint.setColor(destColor);

        // setColor takes alpha from the top byte, and 0x000000 gives zero, so without this call
        // the black source lines would be fully transparent.
        srcLinesPaint.setAlpha(255);
        destLinesPaint.setAlpha(255);

        srcLinesPaint.setStrokeWidth(5f);
        destLinesPaint.setStrokeWidth(5f);

    }

    /**
     * Each list is drawn as a closed loop, 0 to 1, 1 to 2, 2 to 3 and 3 back to 0; the source
     * outline is drawn first, so the destination outline covers it where they cross.
     */
    @Override
    public void updateOverlay(Canvas canvas) {
        canvas.drawLine(mSrcPatchPoints.get(0).xPos, mSrcPatchPoints.get(0).yPos, mSrcPatchPoints.get(1).xPos, mSrcPatchPoints.get(1).yPos, srcLinesPaint);
        canvas.drawLine(mSrcPatchPoints.get(1).xPos, mSrcPatchPoints.get(1).yPos, mSrcPatchPoints.get(2).xPos, mSrcPatchPoints.get(2).yPos, srcLinesPaint);
        canvas.drawLine(mSrcPatchPoints.get(2).xPos, mSrcPatchPoints.get(2).yPos, mSrcPatchPoints.get(3).xPos, mSrcPatchPoints.get(3).yPos, srcLinesPaint);
        canvas.drawLine(mSrcPatchPoints.get(3).xPos, mSrcPatchPoints.get(3).yPos, mSrcPatchPoints.get(0).xPos, mSrcPatchPoints.get(0).yPos, srcLinesPaint);

        canvas.drawLine(mDestPatchPoints.get(0).xPos, mDestPatchPoints.get(0).yPos, mDestPatchPoints.get(1).xPos, mDestPatchPoints.get(1).yPos, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(1).xPos, mDestPatchPoints.get(1).yPos, mDestPatchPoints.get(2).xPos, mDestPatchPoints.get(2).yPos, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(2).xPos, mDestPatchPoints.get(2).yPos, mDestPatchPoints.get(3).xPos, mDestPatchPoints.get(3).yPos, destLinesPaint);
        canvas.drawLine(mDestPatchPoints.get(3).xPos, mDestPatchPoints.get(3).yPos, mDestPatchPoints.get(0).xPos, mDestPatchPoints.get(0).yPos, destLinesPaint);

    }

    /**
     * Copies corners.get(i) into the i-th stored corner, so input order must match tl, tr, br, bl;
     * a shorter list updates only the leading corners, and at most four entries fit.
     */
    public void changeSrcPatchCorners(ArrayList<PointF> corners){

        for (int i=0; i<corners.size(); i++){
            PatchCorner patchCorner = this.mSrcPatchPoints.get(i);
            patchCorner.xPos =  corners.get(i).x;
            patchCorner.yPos =  corners.get(i).y;
        }

    }

    /**
     * Same in-place copy as changeSrcPatchCorners, applied to the destination corners.
     */
    public void changeDestPatchCorners(ArrayList<PointF> corners){

        for (int i=0; i<corners.size(); i++){
            PatchCorner patchCorner = this.mDestPatchPoints.get(i);
            patchCorner.xPos =  corners.get(i).x;
            patchCorner.yPos =  corners.get(i).y;
        }

    }


}
