/*
 * Full-screen viewer for the image URL given in the "image" extra, with a close button that
 * finishes the activity.
 */
package com.valrinor.hstoolv2.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.allemex.businessimpl.common.HSImageStrategy;
import com.valrinor.hstoolv2.databinding.HsActivityPreviewBinding;
import com.talvario.base.components.BaseActivity;
import com.talvario.utils.ImageStrategyUtil;
import com.taobao.phenix.intf.Phenix;

public class HSPreviewActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HsActivityPreviewBinding binding = HsActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgClose.setOnClickListener(v -> {
            finish();
        });
        String image = getIntent().getStringExtra("image");

        // Loads the WebP form chosen by HSImageStrategy first, and gives the loader a secondary
        // URL from ImageStrategyUtil built with 1080 and 0.
        Phenix.instance()
                .load(HSImageStrategy.getInstance().useWebP(image))
                .secondary(ImageStrategyUtil.getFinalUrl(image, 1080,0))
                .into(binding.photoView);
    }
}
