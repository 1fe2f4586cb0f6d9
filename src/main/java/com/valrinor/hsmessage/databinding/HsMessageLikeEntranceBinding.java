package com.valrinor.hsmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrinor.hsmessage.R;

public final class HsMessageLikeEntranceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView avatarList;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView imgList;

    @NonNull
    public final AppCompatImageView msgIcon;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvTime;

    private HsMessageLikeEntranceBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView avatarList, @NonNull AppCompatImageView icon,
            @NonNull RecyclerView imgList, @NonNull AppCompatImageView msgIcon,
            @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.avatarList = avatarList;
        this.icon = icon;
        this.imgList = imgList;
        this.msgIcon = msgIcon;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HsMessageLikeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HsMessageLikeEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hs_message_like_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HsMessageLikeEntranceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.avatarList;
            RecyclerView avatarList = (RecyclerView) rootView.findViewById(id);
            if (avatarList == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imgList;
            RecyclerView imgList = (RecyclerView) rootView.findViewById(id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.msg_icon;
            AppCompatImageView msgIcon = (AppCompatImageView) rootView.findViewById(id);
            if (msgIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new HsMessageLikeEntranceBinding((RelativeLayout) rootView, avatarList, icon,
                    imgList, msgIcon, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
