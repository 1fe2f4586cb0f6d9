/*
 * Shows a three-page swipeable guide with a row of indicator dots, and on leaving opens
 * HomeActivity and records the guide under a preferences key. onCreate inflates the layout and
 * creates the GuidePresenter that is handed to the pager adapter. It then builds pages and dots in
 * one loop, so dot i belongs to page i, and finally attaches the listener that recolours the dots.
 * goToHome, the GuideView callback, passes the maintenance flag from the incoming intent to the
 * home screen before finishing.
 */
package com.evrinex.valrinor.splash;

import android.content.Intent;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.evrinex.valrinor.HomeActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.SplashScreenActivity;
import com.evrinex.valrinor.splash.adapter.GuidePagerAdapter;
import com.evrinex.valrinor.splash.view.GuideView;
import com.evrinex.valrinor.splash.presenter.GuidePresenter;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.PrefsUtils;
import com.valrinor.talvario.helpers.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity implements GuideView {

    /**
     * Given to GuidePagerAdapter together with the pages; the presenter is built with this
     * activity as its GuideView.
     */
    private GuidePresenter presenter;
    private ViewPager viewPager;
    private LinearLayout pointsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        presenter = new GuidePresenter(this);

        initViews();

        initPages();

        initPageListener();
    }

    private void initViews() {
        viewPager = findViewById(R.id.vp_guide);
        pointsLayout = findViewById(R.id.ll_guide_points);
    }

    private void initPages() {
        List<ConstraintLayout> datas = new ArrayList<>();
        // Each pass adds one page and its dot, so the page count and dot count stay equal;
        // onPageSelected relies on this by matching dot child indexes against page positions.
        for (int i = 0; i < 3; i++) {
            datas.add((ConstraintLayout) getLayoutInflater().inflate(R.layout.view_page_guide, null));

            View point = new View(this.getApplicationContext());
            // Page 0 is shown first, so only its dot starts in the deep style.
            if (i == 0) {
                point.setBackgroundResource(R.drawable.point_deep);
            } else {
                point.setBackgroundResource(R.drawable.point_simple);
            }
            // 设置圆点的大小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    AppUtils.dp2px(this, 10f), AppUtils.dp2px(this, 10f));
            // The 12dp gap goes only before the dots after the first, e.g. three 10dp dots span
            // 10+12+10+12+10 = 54dp.
            if (i != 0) {
                params.leftMargin = AppUtils.dp2px(this, 12f);
            }
            point.setLayoutParams(params);
            pointsLayout.addView(point);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(this, presenter, datas);
        viewPager.setAdapter(adapter);
    }

    private void initPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换点的样式
                for (int i = 0; i < pointsLayout.getChildCount(); i++) {
                    if (position == i) {
                        pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.point_deep);
                    } else {
                        pointsLayout.getChildAt(i).setBackgroundResource(R.drawable.point_simple);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Copies the maintenance flag straight through, defaulting to false when the extra is
        // absent.
        intent.putExtra(SplashScreenActivity.isMaintain, getIntent().getBooleanExtra(SplashScreenActivity.isMaintain, false));
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // 记录已显示过"4.0.0216"版本的引导页
        PrefsUtils.put("show_app_guide", "4.0.0216");
        this.finish();
    }
}
