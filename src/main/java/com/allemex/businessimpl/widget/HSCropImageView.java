/*
 * Displays a bitmap scaled to fill one dimension of the view and pinned to one edge. It does this
 * by switching to the MATRIX scale type and building a scale-and-translate matrix. The crop type
 * comes from the cropType XML attribute or setCropType, the bitmap from setImageBitmap, and the
 * padded view size from onSizeChanged; each of these recomputes the matrix. Without a bitmap the
 * view falls back to CENTER_CROP.
 */
package com.allemex.businessimpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.allemex.businessimpl.R;

/**
 * 图片裁切 ImageView
 */
public class HSCropImageView extends AppCompatImageView {
    public enum CropType{
        // 左对齐裁切
        LEFT_CROP,
        // 右对齐裁切
        RIGHT_CROP,
        // 上对齐裁切
        TOP_CROP,
        // 下对齐裁切
        BOTTOM_CROP
    }

    /**
     * onDraw only records the drawn bitmap and does not recompute, so a bitmap set through another
     * setter takes effect on the next setCropType, setImageBitmap or size change.
     */
    public Bitmap mBitmap;
    // 裁剪类型
    public CropType mCropType;
    // View的高
    public int vH;
    // View的宽
    public int vW;

    public HSCropImageView(Context context) {
        this(context, null);
    }

    public HSCropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSCropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeArray(context, attrs);
        initView();
    }

    public void setCropType(CropType cropType) {
        this.mCropType = cropType;
        updateCropMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mBitmap = bm;
        updateCropMatrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() instanceof BitmapDrawable) {
            mBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted so the scale targets the content area; for example, height 200
        // with top and bottom padding of 10 gives vH = 180.
        vH = getHeight() - getPaddingTop() - getPaddingBottom();
        vW = getWidth() - getPaddingLeft() - getPaddingRight();
        updateCropMatrix();
    }

    /**
     * 初始化自定义属性
     */
    public final void initTypeArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HSCropImageView);
        // Values 0 to 3 map to the enum constants in order; a missing or other value leaves
        // mCropType null.
        int cropType = ta.getInt(R.styleable.HSCropImageView_cropType, -1);
        if (cropType == 0) {
            this.mCropType = CropType.LEFT_CROP;
        } else if (cropType == 1) {
            this.mCropType = CropType.RIGHT_CROP;
        } else if (cropType == 2) {
            this.mCropType = CropType.TOP_CROP;
        } else if (cropType == 3) {
            this.mCropType = CropType.BOTTOM_CROP;
        }
        ta.recycle();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        if (mCropType != null) {
            updateCropMatrix();
        }
    }

    public final void updateCropMatrix() {
        // With no bitmap there is nothing to measure, so a MATRIX scale type left from an earlier
        // bitmap is replaced by CENTER_CROP; any other scale type is kept.
        if (null == mBitmap) {
            if (getScaleType() == ScaleType.MATRIX) {
                setScaleType(ScaleType.CENTER_CROP);
            }
            return;
        }
        // 将 ImageView 的 ScaleType 设置为 MATRIX
        setScaleType(ScaleType.MATRIX);
        // 创建一个Matrix矩阵
        Matrix matrix = new Matrix();
        // 获取原图的宽高
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // 缩放比例
        float scale = 1F;
        // 宽度要平移的像素
        float newW = 0F;
        // 高度要平移的像素
        float newH = 0F;
        // LEFT_CROP scales to the view height with no shift, so extra width is cut on the right.
        // TOP_CROP likewise cuts extra height at the bottom. With a null crop type no branch
        // matches, and the bitmap is drawn at scale 1 from the top-left.
        if (mCropType == CropType.LEFT_CROP) {
            scale = (float) vH / height;
        } else if (mCropType == CropType.RIGHT_CROP) {
            // 缩放比例 = viewHeight/bitmapHeight
            scale = (float) vH / height;
            // 按比例缩小后原图的宽度
            newW = width * scale;
            // A negative offset moves the image left until its right edge meets the view's. For
            // example, an 800x200 bitmap in a 300x100 view gives scale 0.5, scaled width 400, and
            // newW = 300 - 400 = -100.
            newW = vW - newW;
        } else if (mCropType == CropType.TOP_CROP) {
            // 缩放比例 = viewWidth/bitmapWidth
            scale = (float) vW / width;
        } else if (mCropType == CropType.BOTTOM_CROP) {
            // For example, a 100x400 bitmap in a 200x300 view gives scale 2, scaled height 800,
            // and newH = 300 - 800 = -500, so the bottom edges align.
            scale = (float) vW / width;
            // 按比例缩小高度
            newH = height * scale;
            // 将往上平移多出的位移设置为高度平移
            newH = vH - newH;
        }
        // 根据缩放比例，设置缩放矩阵
        matrix.setScale(scale, scale);
        // 设置平移
        matrix.postTranslate(Math.round(newW), Math.round(newH));
        // 设置图片矩阵
        setImageMatrix(matrix);
    }
}
