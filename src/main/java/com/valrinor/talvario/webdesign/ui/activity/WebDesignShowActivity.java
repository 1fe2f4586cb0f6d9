/*
 * Displays a full-screen pager of large design images with an "n/total" counter and a back button.
 * start serializes the LeafBean list to JSON in the "imageList" extra next to the "position"
 * extra. initData parses it back, installs ShowPagerAdapter, which makes one ShowFragment per
 * leaf, and keeps the counter in step with page changes. Any Integer posted on the default
 * EventBus toggles the top bar, and the bus registration spans initView to onDestroy.
 */
package com.valrinor.talvario.webdesign.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.anim.AnimationUtils;
import com.valrinor.common.base.BaseActivity;
import com.valrinor.common.utils.BitmapUtils;
import com.valrinor.common.utils.DesignJsonUtil;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.contract.WebPageChangeListener;
import com.valrinor.talvario.webdesign.ui.fragment.ShowFragment;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebDesignShowActivity extends BaseActivity {
    private List<LeafBean> leafBeans;
    private ViewPager pager;
    private TextView countView;
    private View topBar;

    /**
     * Start this Activity to show the large images
     *
     * @param pos      the position to start.
     * @param bigItems the image files.
     */
    public static void start(Context ctx, int pos, List<LeafBean> bigItems) {
        Intent intent = new Intent(ctx, WebDesignShowActivity.class);
        intent.putExtra("position", pos);
        // The list travels as a JSON string and must parse back in initData as a LeafBean array
        // through DesignJsonUtil.
        intent.putExtra("imageList", DesignJsonUtil.toJson(bigItems));
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_design_show;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        EventBus.getDefault().register(this);
        pager = (ViewPager) findViewById(R.id.showPager);
        countView = (TextView) findViewById(R.id.tvCount);
        topBar = findViewById(R.id.viewTop);

        // The counter stays hidden unless the image list parses; if fromJson returns null, the
        // pager gets no adapter.
        countView.setVisibility(View.GONE);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
    }

    final void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("imageList");
        // position defaults to 0 when the extra is missing.
        int pos = getIntent().getIntExtra("position", 0);
        LeafBean[] items = DesignJsonUtil.fromJson(url, LeafBean[].class);
        if (items != null) {
            // Arrays.asList gives a fixed-size list backed by the parsed array.
            leafBeans = Arrays.asList(items);
            pager.setAdapter(new ShowPagerAdapter(getSupportFragmentManager()));
            pager.setCurrentItem(pos);

            countView.setVisibility(View.VISIBLE);
            // The counter is one-based: pos 0 with 5 items gives the parts 1, "/" and 5.
            countView.setText(BitmapUtils.concat(pos + 1, "/", leafBeans.size()));
            pager.addOnPageChangeListener(new WebPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    countView.setText(BitmapUtils.concat(position + 1, "/", leafBeans.size()));
                }
            });
        }
    }

    private class ShowPagerAdapter extends FragmentStatePagerAdapter {
        ShowPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new ShowFragment is created on each request; FragmentStatePagerAdapter keeps only
            // nearby pages and saves the state of the others.
            return ShowFragment.newInstance(leafBeans.get(position));
        }

        @Override
        public int getCount() {
            // Reports zero pages while leafBeans is unset.
            return leafBeans == null ? 0 : leafBeans.size();
        }
    }

    /**
     * Touch affect the visibility of Top Bar
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer position) {
        // The Integer value is ignored; each event flips the top bar between shown and hidden.
        if (topBar.getVisibility() == View.VISIBLE) {
            AnimationUtils.hide(topBar);
        } else {
            AnimationUtils.show(topBar);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that Integer events stop reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
