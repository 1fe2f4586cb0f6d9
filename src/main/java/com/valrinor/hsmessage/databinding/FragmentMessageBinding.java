package com.valrinor.hsmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valrinor.hsmessage.R;
import com.talvario.commonview.DesignerTabLayout;
import com.talvario.commonview.FitImmersiveLayout;

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final FitImmersiveLayout rootView;

    @NonNull
    public final RelativeLayout rlNotify;

    @NonNull
    public final DesignerTabLayout tabLayout;

    @NonNull
    public final AppCompatImageView tvCloseTip;

    @NonNull
    public final AppCompatTextView tvNotify;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentMessageBinding(@NonNull FitImmersiveLayout rootView, @NonNull RelativeLayout rlNotify,
            @NonNull DesignerTabLayout tabLayout, @NonNull AppCompatImageView tvCloseTip,
            @NonNull AppCompatTextView tvNotify, @NonNull AppCompatTextView tvTip,
            @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.rlNotify = rlNotify;
        this.tabLayout = tabLayout;
        this.tvCloseTip = tvCloseTip;
        this.tvNotify = tvNotify;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FitImmersiveLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.rlNotify;
            RelativeLayout rlNotify = (RelativeLayout) rootView.findViewById(id);
            if (rlNotify == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            DesignerTabLayout tabLayout = (DesignerTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvCloseTip;
            AppCompatImageView tvCloseTip = (AppCompatImageView) rootView.findViewById(id);
            if (tvCloseTip == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            AppCompatTextView tvNotify = (AppCompatTextView) rootView.findViewById(id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tvTip;
            AppCompatTextView tvTip = (AppCompatTextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMessageBinding((FitImmersiveLayout) rootView, rlNotify, tabLayout,
                    tvCloseTip, tvNotify, tvTip, tvTitle, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
