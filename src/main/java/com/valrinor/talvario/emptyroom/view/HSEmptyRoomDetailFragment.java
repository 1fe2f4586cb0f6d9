/*
 * Shows the detail of one empty room layout as an overlay fragment: an image and a title in a
 * panel over a dimmed backdrop, plus a design button. newInstance stores the item id, title and
 * image URL in the arguments, and onCreateView reads them back. It sizes the panel for tablet or
 * phone and slides it up from the bottom edge. notifyDesignClick reports the stored id to the
 * OnDesignClickListener set through setListener. Touching the backdrop removes the fragment by its
 * class name.
 */
package com.valrinor.talvario.emptyroom.view;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.helpers.activity.ActivityHelper;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.utils.DeviceHelper;

/**
 * 空户型详情Fragment
 */
@Instrumented
public class HSEmptyRoomDetailFragment extends Fragment {

    /**
     * Null until setListener is called; while null, design clicks are ignored.
     */
    private OnDesignClickListener listener = null;

    public static HSEmptyRoomDetailFragment newInstance(String itemId, String title, String imageUrl) {
        HSEmptyRoomDetailFragment fragment = new HSEmptyRoomDetailFragment();
        Bundle args = new Bundle();
        // These argument keys are read back by onCreateView and notifyDesignClick and must match
        // exactly.
        args.putString("itemId", itemId);
        args.putString("TitleString", title);
        args.putString("ImageUrl", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnDesignClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(getActivity().getResources().getColor(R.color.general_bg_popup));

        View content = inflater.inflate(R.layout.empty_room_detail, container, false);

        ImageView detailImage = (ImageView) content.findViewById(R.id.empty_room_image);
        ImageLoader.load(detailImage, getArguments().getString("ImageUrl"));

        // A missing title shows as an empty string rather than null.
        String title = getArguments().getString("TitleString", "");
        TextView titleView = (TextView) content.findViewById(R.id.empty_room_title);
        titleView.setText(title);

        final View btnDesign = content.findViewById(R.id.empty_room_design);
        btnDesign.setOnClickListener(new DesignClickListener(this));

        // Any touch on the backdrop, including a move or up event, removes the fragment; the
        // removal looks it up by this class's name.
        root.setOnTouchListener((View view, MotionEvent event) -> {
            ActivityHelper.removeFragment(getActivity(),
                    HSEmptyRoomDetailFragment.class.getName());
            return true;
        });

        // The panel consumes its own touches, so they never reach the backdrop and close the
        // overlay.
        content.setOnTouchListener((View view, MotionEvent motionEvent) -> true);//拦截事件

        Point size = ActivityHelper.getScreenSize(getActivity());

        FrameLayout.LayoutParams params;

        int margin = root.getResources().getDimensionPixelSize(R.dimen.room_detail_margin);
        // title高度
        int titleHeight = root.getResources().getDimensionPixelSize(R.dimen.room_detail_title_height);


        int width;
        int height;
        int paramsHeight;

        if (DeviceHelper.isTablet(getActivity())) {
            // 详情iPad显示
            int dialogWidth = (int) (size.x * 0.54f);
            width = dialogWidth - margin - margin;
            height = (int) root.getResources().getFraction(R.fraction.document_height_width_ratio, width, 1);

            // 总共高度
            paramsHeight = titleHeight + (margin + height + margin) + margin;

            params = new FrameLayout.LayoutParams(dialogWidth, paramsHeight, Gravity.CENTER);
        } else {
            width = size.x - margin - margin;
            height = (int) root.getResources().getFraction(R.fraction.document_height_width_ratio, width, 1);

            // The phone panel has two title-height rows and four margins around the image.
            paramsHeight = titleHeight + margin + height + margin + titleHeight + margin + margin;

            // On phones the panel spans the full screen width and sits on the bottom edge.
            params = new FrameLayout.LayoutParams(size.x, paramsHeight, Gravity.BOTTOM);
        }

        // The image gets the computed width and height so the panel's summed height matches its
        // content.
        ViewGroup.LayoutParams paramsImage = detailImage.getLayoutParams();
        paramsImage.width = width;
        paramsImage.height = height;
        detailImage.setLayoutParams(paramsImage);

        root.addView(content, params);

        ObjectAnimator anim;
        // The panel starts just below the screen and slides up. On tablets it stops at the
        // vertical center, e.g. a screen height of 1600 and a panel height of 800 give an end y of
        // 400. On phones it stops where its bottom meets the screen bottom.
        if (DeviceHelper.isTablet(getActivity())) {
            float yPos = size.y;
            float end = (yPos - paramsHeight) * 0.5f;
            anim = ObjectAnimator.ofFloat(content, "y", yPos, end);
        } else {
            float yPos = size.y;
            anim = ObjectAnimator.ofFloat(content, "y", yPos, yPos - paramsHeight);
        }
        // 300 ms with a decelerating curve.
        anim.setDuration(300);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
        return root;
    }

    /**
     * Sends the "itemId" argument along with the clicked view; does nothing if no listener is set.
     */
    final void notifyDesignClick(View view) {
        if (listener != null) {
            final String designId = getArguments().getString("itemId");
            listener.onDesignClick(view, designId);
        }
    }

    /**
     * These lifecycle overrides keep the superclass behaviour and then report each event to
     * VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Design点击事件回调
     */
    public interface OnDesignClickListener {
        /**
         * Design点击事件回调方法
         *
         * @param view     点击的View
         * @param designId 条目 id
         */
        void onDesignClick(View view, String designId);
    }

}
