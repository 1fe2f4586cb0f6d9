/*
 * Full-screen camera screen with a live preview and buttons to go back, switch cameras, cycle the
 * crop ratio and capture. The ratio mask and the starting ratio can come from the launching
 * Intent's data query, and they set both the ratio icon and the curtain overlay. On capture, the
 * picture callback decodes the bytes, rotates them (and mirrors them for the front camera), crops
 * to the curtain's rectangle for the current ratio, stores the result in the disk cache, and opens
 * the preview screen with request code 260. An OK result from that screen is passed back to this
 * screen's caller.
 */
package com.talvario.android.gallery.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseModel;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BasePresenter;
import com.talvario.android.gallery.base.BaseUI;
import com.talvario.android.gallery.utils.disk.DiskLruCacheHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoRecordActivity extends BaseMvpActivity implements View.OnClickListener {

    public static final String TAG = PhotoRecordActivity.class.getSimpleName();

    public int mSupportedRatios = 7;     //支持的比例模式位掩码, 默认 1 | 2 | 4 三种全部支持.

    /**
     * Holds a single bit value (1, 2 or 4) that keys the curtain's ratio map; any other value
     * leaves the icon unchanged and makes capture return early.
     */
    public int mCurrRatio = 1;       //当前预览比例

    public Rect mViewFinderRect = new Rect();

    public SurfaceView mCameraSurfaceView;
    public CurtainView mCurtainView;
    public ImageView mRatioImageView;

    public CameraClient mCameraClient;

    @Override
    public int getContentViewId() {
        return R.layout.activity_photopick_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initViews because initViews binds the surface view and picture callback
        // to it.
        mCameraClient = new CameraClient(this);

        // Must run before initViews so that switchRatioTo applies the ratio from the Intent and
        // not the default.
        parseIntent();
        initViews();
        immersive();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCameraClient != null) {
            mCameraClient.destroy();
        }
    }

    public final void parseIntent() {

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            String ratios = intent.getData().getQueryParameter("camera_support_ratio");
            String currRatio = intent.getData().getQueryParameter("key_camera_current_ratio");
            if (!TextUtils.isEmpty(ratios)) {
                // A non-numeric parameter makes parseInt throw. The starting ratio is not checked
                // against the mask here; switchRatio copes with an unlisted ratio.
                mSupportedRatios = Integer.parseInt(ratios);
            }

            if (!TextUtils.isEmpty(currRatio)) {
                mCurrRatio = Integer.parseInt(currRatio);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void initViews() {

        (findViewById(R.id.action_back)).setOnClickListener(this);

        (findViewById(R.id.iv_camera_switch)).setOnClickListener(this);

        mRatioImageView = (ImageView) findViewById(R.id.iv_ratio_switch);
        mRatioImageView.setOnClickListener(this);

        (findViewById(R.id.iv_capture)).setOnClickListener(this);

        mCurtainView = (CurtainView) findViewById(R.id.v_camera_curtain);

        mCameraSurfaceView = (SurfaceView) findViewById(R.id.sv_camera_preview);
        mCameraSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The camera client receives the preview surface here; capture, camera switching and
        // release all go through that client.
        mCameraClient.bindSurfaceView(mCameraSurfaceView);

        mCameraClient.setPictureCallback(mPictureCB);

        // The icon view is assigned above, so this can set its background; calling it earlier
        // would dereference a null field.
        switchRatioTo(mCurrRatio);
        mCurtainView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself makes the listener run only once, at the first draw after
                // layout. Returning false cancels that one draw pass.
                mCurtainView.getViewTreeObserver().removeOnPreDrawListener(this);
                mCurtainView.onRatioChange(mCurrRatio, mCurrRatio);
                return false;
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 260 matches the code used when starting the preview screen, so only that screen's OK
        // result is forwarded before this screen closes.
        if (requestCode == 260) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.action_back) {
            finish();
        } else if (id == R.id.iv_capture) {

            if (mCameraClient != null) {
                mCameraClient.capture();
            }
        } else if (id == R.id.iv_camera_switch) {

            if (mCameraClient != null) {
                mCameraClient.switchCamera();
            }
        } else if (id == R.id.iv_ratio_switch) {

            switchRatio();

        }

    }

    /**
     * 模式转化
     */
    public final void switchRatio() {
        // Collects the allowed ratios in the fixed order 1, 2, 4. Then it steps to the next
        // allowed ratio, wrapping around. For example, with mask 5 the list is [1, 4], so 1 goes
        // to 4 and 4 goes back to 1.
        List<Integer> enableRatios = new ArrayList<Integer>();
        int[] allRatios = {1, 2, 4};
        for (int ratio : allRatios) {
            if (checkRatio(ratio)) {
                enableRatios.add(ratio);
            }
        }

        // With one allowed ratio or none, there is nothing to cycle to, so the button does
        // nothing.
        if (enableRatios.size() <= 1) {
            return;
        }

        // If the current ratio is not in the enabled list, index is -1 and the first enabled mode is next.
        int index = enableRatios.indexOf(mCurrRatio);
        int nextIndex = (index + 1) % enableRatios.size();

        // An unlisted current ratio is reported as the starting point unchanged. For example,
        // ratio 2 with mask 5 animates from 2 to 1.
        int from = index >= 0 ? enableRatios.get(index) : mCurrRatio;
        int to = enableRatios.get(nextIndex);
        switchRatioTo(to);
        mCurtainView.onRatioChange(from, to, true);
    }

    public final boolean checkRatio(int ratio) {
        // Tests one bit of the mask, for example 4 & 7 is nonzero, so ratio 4 is allowed.
        return (this.mSupportedRatios & ratio) != 0;
    }

    public final void switchRatioTo(int ratio) {
        this.mCurrRatio = ratio;
        switch (ratio) {
            case 1:
                this.mRatioImageView.setBackgroundResource(R.drawable.icon_photo_record_camera_ratio_3_4);
                break;
            case 2:
                this.mRatioImageView.setBackgroundResource(R.drawable.icon_photo_record_camera_ratio_1_1);
                break;
            case 4:
                this.mRatioImageView.setBackgroundResource(R.drawable.icon_photo_record_camera_ratio_4_3);
                break;
        }
    }


    public Camera.PictureCallback mPictureCB = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            // Without a curtain rectangle for the current ratio there is nothing to crop to, so
            // the capture is dropped.
            if (!CurtainView.sCurtainRatioMap.containsKey(mCurrRatio)) {
                return;
            }

            // Any Throwable from decoding, cropping or storing ends the callback without opening
            // the preview.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_PATH", generatePicturePath(data));
                Intent intent = new Intent(PhotoRecordActivity.this, PhotoPreviewActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 260);
            } catch (Throwable e) {

            }
        }
    };


    public final String generatePicturePath(byte[] data) {

        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Adds 180 degrees for the front camera on top of the display orientation. The rotation
        // pivots on the bitmap's centre.
        int rotation = CameraUtil.getCameraDisplayOrientation() + (mCameraClient.isFrontCamera() ? 180 : 0);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, bmp.getWidth() / 2.0f, bmp.getHeight() / 2.0f);

        if (mCameraClient.isFrontCamera()) {
            // Flips horizontally after rotating, so front-camera shots come out mirrored.
            // createBitmap moves the transformed bounds back to the origin.
            matrix.postScale(-1, 1);
        }
        Bitmap mirror = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);

        RectF ratioRect = CurtainView.sCurtainRatioMap.get(mCurrRatio);
        // Takes the largest uniform scale at which the curtain rectangle still fits the photo.
        // Example: photo 1080x1440 and rectangle (0,100,300,400) give scale min(3.6, 4.8) = 3.6,
        // so the crop is (0,360,1080,1440).
        float scale = Math.min(mirror.getWidth() / ratioRect.width(), mirror.getHeight() / ratioRect.height());

        Matrix m = new Matrix();
        m.setScale(scale, scale);

        RectF rect = new RectF();
        m.mapRect(rect, ratioRect);

        Bitmap bitmap = Bitmap.createBitmap(mirror, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        // The sum is computed as a long, so the name is one decimal number.
        String name = String.valueOf(System.currentTimeMillis() + hashCode());
        String path = DiskLruCacheHelper.syncStoreBitmap(getBaseContext(), bitmap, name);

        if (bitmap != null) {
            // Only the cropped bitmap is recycled, after it has been written.
            bitmap.recycle();
        }
        return path;
    }

    @Override
    public boolean whiteStatusBar() {
        return false;
    }

    @Override
    public BaseModel onCreateModel() {
        return null;
    }

    @Override
    public BaseUI onCreateUI() {
        return null;
    }

    @Override
    public BasePresenter onCreatePresenter(BaseModel model, BaseUI ui) {
        return null;
    }
}
