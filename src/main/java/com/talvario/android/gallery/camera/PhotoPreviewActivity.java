/*
 * Reads the photo path from the IMAGE_PATH extra and shows it as the single page of a ViewPager.
 * Confirm returns RESULT_OK with the same path under the same key; back just finishes, so the
 * caller gets RESULT_CANCELED.
 */
package com.talvario.android.gallery.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.talvario.android.gallery.R;
import com.talvario.android.gallery.camera.adapter.PreviewPageAdapter;

import java.util.Collections;

/**
 * Shows the photo just taken (extra IMAGE_PATH); confirm returns RESULT_OK with the same extra,
 * back returns to the camera.
 */
public class PhotoPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopick_preview);
        String path = getIntent().getStringExtra("IMAGE_PATH");
        ((ViewPager) findViewById(R.id.vp_preview)).setAdapter(new PreviewPageAdapter(this, Collections.singletonList(new PhotoPic(path))));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The result extra repeats the incoming path unchanged; a missing extra gives null in
            // both places.
            setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", path));
            finish();
        });
    }
}
