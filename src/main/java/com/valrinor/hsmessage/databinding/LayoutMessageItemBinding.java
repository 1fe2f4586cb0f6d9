package com.valrinor.hsmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmessage.R;
import com.valrinor.hsprofileapi.widget.HSFollowViewContainer;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public final class LayoutMessageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HSFollowViewContainer followView;

    @NonNull
    public final FrameLayout func;

    @NonNull
    public final TUrlImageView imageAvatar;

    @NonNull
    public final TUrlImageView imageDesign;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvGo;

    @NonNull
    public final AppCompatTextView tvTime;

    private LayoutMessageItemBinding(@NonNull RelativeLayout rootView,
            @NonNull HSFollowViewContainer followView, @NonNull FrameLayout func,
            @NonNull TUrlImageView imageAvatar, @NonNull TUrlImageView imageDesign,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvGo,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.followView = followView;
        this.func = func;
        this.imageAvatar = imageAvatar;
        this.imageDesign = imageDesign;
        this.tvContent = tvContent;
        this.tvGo = tvGo;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.followView;
            HSFollowViewContainer followView = (HSFollowViewContainer) rootView.findViewById(id);
            if (followView == null) {
                break missingId;
            }

            id = R.id.func;
            FrameLayout func = (FrameLayout) rootView.findViewById(id);
            if (func == null) {
                break missingId;
            }

            id = R.id.imageAvatar;
            TUrlImageView imageAvatar = (TUrlImageView) rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.imageDesign;
            TUrlImageView imageDesign = (TUrlImageView) rootView.findViewById(id);
            if (imageDesign == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvGo;
            AppCompatTextView tvGo = (AppCompatTextView) rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutMessageItemBinding((RelativeLayout) rootView, followView, func,
                    imageAvatar, imageDesign, tvContent, tvGo, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
