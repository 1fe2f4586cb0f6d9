/*
 * Shows the About screen: it styles a raised toolbar and a rounded icon background, shows the app
 * version, opens a privacy page chosen by build environment, and shows an update badge while an
 * update is available.
 */
package com.valrinor.hsprofile.activity;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.allemex.businessimpl.common.utils.GooglePlayUtils;
import com.allemex.businessimpl.update.HSUpdate;
import com.valrinor.hsprofile.databinding.ActivityAboutBinding;
import com.talvario.appinfo.AppEnvironment;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.base.components.BaseActivity;
import com.talvario.utils.DimensionUtil;
import com.taobao.android.nav.Nav;

public class AboutActivity extends BaseActivity {

    public ActivityAboutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Elevation is given in dp and converted to pixels; together with clipping to the
        // full-bounds rectangle below, the toolbar casts a plain rectangular shadow.
        ViewCompat.setElevation(binding.flAboutToolbar, DimensionUtil.dip2px(35.0f));
        binding.flAboutToolbar.setClipToOutline(true);
        binding.flAboutToolbar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
            }
        });

        binding.ivAboutClose.setOnClickListener((v) -> {
            finish();
        });

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0xFFF2F2F2);
        // A light gray fill with 20 dp corners behind the app icon.
        gradientDrawable.setCornerRadius(DimensionUtil.dip2px(20.0f));
        binding.flAboutIconBg.setBackground(gradientDrawable);

        binding.itemAboutPrivacy.setOnClickListener(v -> {
            // Production builds open the production privacy page; every other environment opens
            // the pre-release page.
            if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
                Nav.from(v.getContext()).toUri("https://www.sample-app.example/privacy-static");
            } else {
                Nav.from(v.getContext()).toUri("https://pre-www.sample-app.example/privacy-static");
            }
        });

        // Shows e.g. version "1.2.0" as "v.1.2.0".
        binding.tvAboutAppVersion.setText(String.format("v.%s", AppPackageInfo.getAppVersion()));

        // Observed with this activity as lifecycle owner, so the badge updates only while the
        // screen is active and observation ends when it is destroyed.
        HSUpdate.getInstance().getAppUpdateAvailableLiveData().observe(this, updateAvailable -> {
            if (updateAvailable) {
                binding.tvAboutUpdateNew.setVisibility(View.VISIBLE);
            } else {
                binding.tvAboutUpdateNew.setVisibility(View.GONE);
            }
        });
        // Tapping the update row always hands off to GooglePlayUtils, whether or not the badge is
        // showing.
        binding.itemAboutUpdate.setOnClickListener(v ->{
            GooglePlayUtils.toGooglePlay();
        });
    }
}
