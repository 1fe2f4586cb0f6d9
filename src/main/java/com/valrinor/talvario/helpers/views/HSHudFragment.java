/*
 * Shows a modal notice as a fragment: a dimmed full-screen layer with a fixed-width panel on top,
 * centered and inflated from a layout the caller supplies. newInstance stores the tips text and
 * the layout resource id in the arguments. onCreateView inflates that layout, fills the hud_tips
 * text as HTML and wires an optional hud_ok button that removes the fragment by its class name.
 * The dim layer fades in while the panel fades and grows into place.
 */
package com.valrinor.talvario.helpers.views;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.helpers.activity.ActivityHelper;
import com.valrinor.talvario.helpers.log.DebugLog;

@Instrumented
public class HSHudFragment extends Fragment {

    /**
     * contentId must be a layout resource; the tips string is later read as HTML markup.
     */
    public static HSHudFragment newInstance(String tips, int contentId) {
        HSHudFragment fragment = new HSHudFragment();
        Bundle args = new Bundle();
        args.putString("TipsString", tips);
        args.putInt("contentId", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View dim = new View(getActivity());
        dim.setBackgroundColor(getActivity().getResources().getColor(R.color.general_bg_popup));
        root.addView(dim);

        // Passing root as parent gives the inflated view FrameLayout layout params without
        // attaching it; it is added below with its own params.
        View content = inflater.inflate(getArguments().getInt("contentId"), root, false);
        int width = getActivity().getResources().getDimensionPixelSize(R.dimen.profile_width_hud_likes);
        // The panel width comes from a dimension resource, and its height wraps its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(content, params);

        // tips
        TextView tipsTextView = (TextView) content.findViewById(R.id.hud_tips);
        // A layout without hud_tips is allowed and is only logged.
        if (tipsTextView == null) {
            DebugLog.log("hud_tips id should be exist");
        } else {
            tipsTextView.setText(Html.fromHtml(getArguments().getString("TipsString")));
        }

        // ok
        View okView = content.findViewById(R.id.hud_ok);
        // The OK button is optional; without it, nothing in this fragment removes the notice.
        if (okView != null) {
            okView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    ActivityHelper.removeFragment(getActivity(),
                            HSHudFragment.class.getName());
                }
            });
        }

        // Consuming every touch blocks the screen behind the notice; unlike the detail overlay,
        // tapping outside does not close it.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // anima
        // dim view
        {
            // The dim layer fades in over 300 ms.
            AlphaAnimation animation = new AlphaAnimation(0, 1);

            animation.setDuration(300);
            dim.startAnimation(animation);
        }
        // content
        {
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(300);
            set.addAnimation(alpha);
            // The panel scales from 75% to full size around its own center while it fades in; the
            // set's 300 ms duration applies to both parts.
            ScaleAnimation scale = new ScaleAnimation(0.75f, 1, 0.75f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            set.addAnimation(scale);
            set.setDuration(300);
            content.startAnimation(set);
        }

        return root;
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

}
