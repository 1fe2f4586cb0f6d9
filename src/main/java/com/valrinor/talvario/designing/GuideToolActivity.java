/*
 * Shows a rotation tutorial over the document background. It plays a hint animation, then turns
 * rotation gestures reported by TouchManager into single steps through 36 chair frames, and closes
 * once the user lifts a finger after rotating. The background bitmap comes from the parent
 * activity's onCreate. The skip button stops the animation and recycles that bitmap before
 * finishing.
 */
package com.valrinor.talvario.designing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.TouchManager;
import com.evrinex.valrinor.interfaces.OnGestureDetectedListener2;
import com.evrinex.valrinor.util.SPUtils;
import com.evrinex.valrinor.util.ToastUtils;
import com.evrinex.valrinor.util.Vector2D;

public class GuideToolActivity extends HSDesignAssistActivity implements OnGestureDetectedListener2 {
	public ImageView mIvModel;
	public AnimationDrawable mAnim;
	public static int maxNum = 36;
	public int scrNum;
	public boolean mIsRotate;
	/**
	 * Receives every touch event from onTouchEvent and calls back into the gesture methods below,
	 * with this activity as listener.
	 */
	public TouchManager touchManager = new TouchManager(2, this, this);

	// Rotation frames of the guide chair
	public int[] srcs = { R.drawable.guide_chair_00, R.drawable.guide_chair_01, R.drawable.guide_chair_02,
			R.drawable.guide_chair_03, R.drawable.guide_chair_04, R.drawable.guide_chair_05, R.drawable.guide_chair_06,
			R.drawable.guide_chair_07, R.drawable.guide_chair_08, R.drawable.guide_chair_09, R.drawable.guide_chair_10,
			R.drawable.guide_chair_11, R.drawable.guide_chair_12, R.drawable.guide_chair_13, R.drawable.guide_chair_14,
			R.drawable.guide_chair_15, R.drawable.guide_chair_16, R.drawable.guide_chair_17, R.drawable.guide_chair_18,
			R.drawable.guide_chair_19, R.drawable.guide_chair_20, R.drawable.guide_chair_21, R.drawable.guide_chair_22,
			R.drawable.guide_chair_23, R.drawable.guide_chair_24, R.drawable.guide_chair_25, R.drawable.guide_chair_26,
			R.drawable.guide_chair_27, R.drawable.guide_chair_28, R.drawable.guide_chair_29, R.drawable.guide_chair_30,
			R.drawable.guide_chair_31, R.drawable.guide_chair_32, R.drawable.guide_chair_33, R.drawable.guide_chair_34,
			R.drawable.guide_chair_35 };

	/**
	 * The image path travels as the document_background extra, which HSDesignAssistActivity
	 * decodes into m_background.
	 */
	public static void startActivity(Activity ac, String bgImage) {
		Intent intent = new Intent(ac, GuideToolActivity.class);
		intent.putExtra("document_background", bgImage);
		ac.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tool_guide);
		// The fist_design preference is cleared as soon as the guide opens, whether or not the
		// user completes it.
		SPUtils.put("fist_design", false);

		TextView tvSkip = (TextView) findViewById(R.id.tv_skip);
		ImageView ivEmptyRoomBG = (ImageView) findViewById(R.id.iv_empty_room_bg);
		ivEmptyRoomBG.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ivEmptyRoomBG.setImageBitmap(m_background);

		tvSkip.setOnClickListener(v -> {
            if (mAnim != null) {
                mAnim.stop();
                mAnim = null;
            }
            // The bitmap is detached from the view before it is recycled, so the ImageView never
            // draws a recycled bitmap.
            if (m_background != null && !m_background.isRecycled()) {
                ivEmptyRoomBG.setImageBitmap(null);
                m_background.recycle();
            }
            finish();
        });

		showRotateGuide();

		mIvModel = (ImageView) findViewById(R.id.iv_model);

		// scrNum is the 1-based number of the next frame to show, so the first right step shows
		// guide_chair_00.
		scrNum = 1;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch hides the hint animation.
		if (mIvGuideAnim.getVisibility() == View.VISIBLE) {
			mIvGuideAnim.setVisibility(View.GONE);
		}

		// Each lift after at least one rotation shows the toast and posts another finish one
		// second later.
		if (event.getAction() == MotionEvent.ACTION_UP && mIsRotate) {
			ToastUtils.showToast(this, mIvGuideAnim.getContext().getResources().getString(R.string.got_rotate_operate));
			mIvGuideAnim.postDelayed(this::finish, 1000);
		}

		// Errors from gesture tracking are printed and swallowed, so the touch is still passed to
		// the superclass.
		try {
			touchManager.update(event);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return super.onTouchEvent(event);
	}

	public ImageView mIvGuideAnim;

	public final void showRotateGuide() {

		mIvGuideAnim = (ImageView) findViewById(R.id.iv_guide_anim);
		mAnim = (AnimationDrawable) mIvGuideAnim.getBackground();
		mAnim.start();

	}

	public final void modifySrcR() {

		// Wraps past the last frame: with scrNum 37 it resets to 1, shows srcs[0] and leaves
		// scrNum at 2.
		if (scrNum > maxNum) {
			scrNum = 1;
		}
		if (scrNum > 0) {
			mIvModel.setImageResource(srcs[scrNum - 1]);
			scrNum++;
		}
	}

	/**
	 * Steps backward and wraps below the first frame: with scrNum 0 it becomes 36, shows srcs[35]
	 * and leaves scrNum at 35.
	 */
	public final void modifySrcL() {
		if (scrNum <= 0) {
			scrNum = maxNum;
		}
		if (scrNum <= maxNum) {
			mIvModel.setImageResource(srcs[scrNum - 1]);
			scrNum--;
		}
	}

	@Override
	public void OnPinch(float currentDistance, float previousDistance) {
		// Do nothing
	}

	@Override
	public void OnRotate(float angle, float dTheta, Vector2D currVec, Vector2D prevVec) {
		Log.d("ht", "OnRotate");
		mIsRotate = true;
		// Only the sign of the angle is used. A positive angle steps one frame right and zero or
		// negative steps one frame left, so every rotate event moves exactly one frame whatever
		// its size.
		float ofPerspectiveCrossProduct = Vector2D.getSignedAngleBetween(currVec, prevVec);

		if (ofPerspectiveCrossProduct > 0) {
			modifySrcR();
		} else {
			modifySrcL();
		}

	}

	@Override
	public void OnTap(int x, int y) {
		// Do nothing
	}

    @Override
    public void OnTap(MotionEvent event) {

    }

    @Override
	public void OnDrag(Vector2D currPoint, Vector2D prevPoint) {
		// Do nothing
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The animation is stopped here as well, for exits that do not go through the skip button.
		if (mAnim != null) {
			mAnim.stop();
			mAnim = null;
		}
	}

	@Override
	public void OnDrag(MotionEvent event) {
		// Do nothing

	}

	@Override
	public void OnLift(Vector2D pinchPoint1, Vector2D pinchPoint2, Vector2D currPinchLocation, Vector2D prevPinchLocation) {
		// Do nothing
	}

}
