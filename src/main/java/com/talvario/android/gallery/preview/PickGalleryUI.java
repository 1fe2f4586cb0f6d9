/*
 * Draws the photo preview screen: a ViewPager of photos, a numbered select checkbox, a bottom
 * strip of selected photos and a foreground view whose alpha fades in and out. Input from the
 * close button, checkbox, pager, bottom strip and photo taps goes to the presenter. The presenter
 * calls back into updatePic or refreshPic to redraw. Both redraw methods create the pager adapter
 * on first use, then keep the pager and the checkbox in step with the model's index and selection.
 * Tapping a photo fades the foreground out or in, and isFullScreen tracks which.
 */
package com.talvario.android.gallery.preview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewpager.widget.ViewPager;

import com.talvario.android.gallery.DesignerGalleryManager;
import com.talvario.android.gallery.R;
import com.talvario.android.gallery.base.BaseMvpActivity;
import com.talvario.android.gallery.base.BaseUI;
import com.talvario.android.gallery.preview.adapter.GalleryViewPagerAdapter;
import com.talvario.android.gallery.widget.CommonPickBottomPreviewView;
import com.talvario.android.gallery.widget.PinchImageView;
import com.taobao.android.mediapick.media.LocalMedia;
import com.taobao.android.mediapick.media.Media;

import java.util.List;

public class PickGalleryUI extends BaseUI<PickGalleryPresenter> {

    public ViewPager mGralleryViewPager;

    public View mAcitonBar;

    public View mForgroundView;

    public AppCompatCheckedTextView mCBPhotoSelect;

    public CommonPickBottomPreviewView commonPickBottomPreviewView;

    public GalleryViewPagerAdapter mGralleryViewPagerAdapter;

    /**
     * Index of the page last reported by onPageSelected; getCurrentPhotoView builds its lookup tag
     * from it.
     */
    public int mLastPagerIndex;

    public PickGalleryUI(BaseMvpActivity context) {
        super(context);
    }

    @Override
    public void onResume() {
        // Applied again on every resume, so the hidden navigation and the transparent status bar
        // come back when the screen returns.
        immersive();
    }

    public PinchImageView getCurrentPhotoView() {
        PinchImageView pinchImageView =
            (PinchImageView) mGralleryViewPager.findViewWithTag(mContext.getString(R.string.pic_transition_name, mLastPagerIndex));
        return pinchImageView;
    }

    public void immersive() {
        BaseMvpActivity.minuSetStatusBarLightMode(mContext.getWindow(),false);
        BaseMvpActivity.flymeSetStatusBarLightMode(mContext.getWindow(),false);
        mContext.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        mContext.getWindow().setStatusBarColor(Color.TRANSPARENT);
        mAcitonBar.setPadding(0,BaseMvpActivity.getStatusBarHeight(mContext),0,0);
    }

    @Override
    public void onCreate(Bundle options) {
        super.onCreate(options);
        initViews();
    }

    public final void initViews() {

        mForgroundView = mContext.findViewById(R.id.fl_forground);
        mAcitonBar = mContext.findViewById(R.id.include_actionbar);
        // The foreground starts invisible and exitFullScreen fades it in 300 ms later. This works
        // because isFullScreen starts as true.
        mForgroundView.setAlpha(0f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitFullScreen();
            }
        },300);

        mContext.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().goBack();
            }
        });

        mCBPhotoSelect = (AppCompatCheckedTextView) mContext.findViewById(R.id.cb_select);

        mCBPhotoSelect.setBackground(DesignerGalleryManager.getInstance().getGalleryTheme().themeCheckBoxBg());


        mGralleryViewPager = (ViewPager) mContext.findViewById(R.id.vp_grallery);

        mCBPhotoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the inverse of the current check as the requested state. The checkbox
                // only changes when updatePic sets it after the presenter accepts the change.
                getPresenter().selectOrDeselectPhoto(!mCBPhotoSelect.isChecked(), mGralleryViewPager.getCurrentItem());
            }
        });
        mGralleryViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The presenter is called before mLastPagerIndex moves, so it can still reach the
                // page being left.
                getPresenter().pagerChange(mLastPagerIndex,position);
                mLastPagerIndex = position;
            }
        });

        commonPickBottomPreviewView = (CommonPickBottomPreviewView) mContext.findViewById(R.id.bottom_view);
        commonPickBottomPreviewView.setBottomDelListener(new CommonPickBottomPreviewView.BottomViewListener() {
            @Override
            public void onDelete(Media media) {
                // Media of any other type is ignored.
                if(media instanceof LocalMedia){
                    getPresenter().deletePhoto((LocalMedia)media);
                }
            }

            @Override
            public void onItemClick(int index) {
                getPresenter().onSelectedPhotoClick(index);
            }
        });
    }

    @Override

    public void showToast(String text){
        Toast.makeText(mContext,text,Toast.LENGTH_SHORT).show();
    }

    /**
     * needShowMinSizeTip, needAnimateSelect and tipLocalMedia are only passed on to the bottom
     * view. The pager and checkbox logic is the same as in refreshPic.
     */
    public void updatePic(List<LocalMedia> photoBeans, List<LocalMedia> selectedBeans,int currIndex, boolean needShowMinSizeTip,boolean needAnimateSelect,LocalMedia tipLocalMedia) {
        // Nothing is drawn for a null or empty list, and currIndex must be a valid index into
        // photoBeans.
        if (photoBeans == null || photoBeans.size() <= 0) {
            return;
        }
        // The adapter is created once, with the list from the first call, and later calls reuse
        // it.
        if (mGralleryViewPagerAdapter == null) {

            mGralleryViewPagerAdapter = new GalleryViewPagerAdapter(mContext, photoBeans);
            mGralleryViewPagerAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a photo fades the foreground view out or back in.
                    if(isFullScreen){
                        exitFullScreen();
                    }else {
                        fullScreen();
                    }
                }
            });
            mGralleryViewPager.setAdapter(mGralleryViewPagerAdapter);
        }
        String currPath = photoBeans.get(currIndex).path;
        // Moves the pager only when it shows another page. A real move fires onPageSelected, and
        // the presenter then redraws again.
        if (mGralleryViewPager.getCurrentItem() != currIndex) {
            mGralleryViewPager.setCurrentItem(currIndex);
        }

        int resultIndex = -1;
        int selectedCount = 0;
        // The checkbox number is the photo's 1-based position in the selection. If the current
        // photo is the third one selected, resultIndex is 2 and the text is 3. An unselected photo
        // shows no text.
        for (int i = 0; i < selectedBeans.size(); i++) {
            String selectedPath = selectedBeans.get(i).path;
            if (selectedPath.equals(currPath)) {
                resultIndex = i;
                selectedCount = i + 1;
                break;
            }
        }
        boolean isSelected = resultIndex >= 0;
        mCBPhotoSelect.setChecked(isSelected);
        mCBPhotoSelect.setText(isSelected ? String.format("%d", selectedCount) : "");

        commonPickBottomPreviewView.updatePreviewData(currPath,needShowMinSizeTip,needAnimateSelect,tipLocalMedia);
    }

    public void refreshPic(List<LocalMedia> photoBeans, List<LocalMedia> selectedBeans,int currIndex) {
        if (photoBeans == null || photoBeans.size() <= 0) {
            return;
        }
        if (mGralleryViewPagerAdapter == null) {

            mGralleryViewPagerAdapter = new GalleryViewPagerAdapter(mContext, photoBeans);
            mGralleryViewPagerAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isFullScreen){
                        exitFullScreen();
                    }else {
                        fullScreen();
                    }
                }
            });

            mGralleryViewPager.setAdapter(mGralleryViewPagerAdapter);
        }
        String currPath = photoBeans.get(currIndex).path;
        if (mGralleryViewPager.getCurrentItem() != currIndex) {
            mGralleryViewPager.setCurrentItem(currIndex);
        }

        int resultIndex = -1;
        int selectedCount = 0;
        for (int i = 0; i < selectedBeans.size(); i++) {
            String selectedPath = selectedBeans.get(i).path;
            if (selectedPath.equals(currPath)) {
                resultIndex = i;
                selectedCount = i + 1;
                break;
            }
        }
        boolean isSelected = resultIndex >= 0;
        mCBPhotoSelect.setChecked(isSelected);
        mCBPhotoSelect.setText(isSelected ? String.format("%d", selectedCount) : "");

        // Unlike updatePic, the bottom view gets the whole selected list instead of tip data.
        commonPickBottomPreviewView.refreshPreviewData(currPath,selectedBeans);
    }

    public void playSelectedAnimation(){
        // Scales the checkbox through 1.3, 1.1 and 0.8 over 500 ms and ends at 1.0, so it returns
        // to normal size.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f,1.3f,1.1f,0.8f,1.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                mCBPhotoSelect.setScaleX(scale);
                mCBPhotoSelect.setScaleY(scale);
            }
        });
        animator.start();
    }
    /**
     * true while the foreground view is faded out. It flips as soon as an animation starts, so the
     * guards in fullScreen and exitFullScreen see the target state.
     */
    public boolean isFullScreen = true;
    public void fullScreen(){
        if(isFullScreen){
            return;
        }
        isFullScreen = true;
        // Fades the foreground view's alpha from 1 to 0 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f,0.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                mForgroundView.setAlpha(alpha);

            }
        });
        animator.start();

    }
    public void exitFullScreen(){
        if(!isFullScreen){
            return;
        }
        isFullScreen = false;
        // Fades the alpha back from 0 to 1 over the same 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0f,1.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                mForgroundView.setAlpha(alpha);
            }
        });
        animator.start();
    }

    public void changeIndex(int index) {
        // When the index differs, the pager's page listener runs and the presenter updates the
        // model's index.
        mGralleryViewPager.setCurrentItem(index);
    }

    public void updateBottomTips(int minWidth,int minHeight){
        commonPickBottomPreviewView.updateTips(minHeight,minWidth);
    }
}
