/*
 * Holds the likers shown in the list: fillData replaces or appends pages, and setLikeState changes
 * one row's follow flag in place. Binding writes each user's current position back into it. A
 * follow tap posted on EventBus therefore carries the index that setLikeState later needs.
 */
package com.valrinor.talvario.webdesign.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.appdesign.model.viewholder.LikeItemViewHolder;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.webdesign.model.LikeUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the users who liked a web design; a follow tap posts the row's LikeUser on the bus.
 */
public class LikeListAdapter extends RecyclerView.Adapter<LikeItemViewHolder> {
    private final List<LikeUser> data = new ArrayList<>();

    public void fillData(boolean refresh, List<LikeUser> list) {
        // When refresh is true the old rows are dropped; a null list adds nothing but still
        // redraws.
        if (refresh) data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setLikeState(int position, boolean like) {
        // Positions outside the list are ignored, for example a stale index after a refresh shrank
        // it.
        if (position < 0 || position >= data.size()) return;
        data.get(position).setFollowed(like);
        notifyItemChanged(position);
    }

    @Override
    public LikeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_like_user, parent, false));
    }

    @Override
    public void onBindViewHolder(LikeItemViewHolder holder, int position) {
        final LikeUser user = data.get(position);
        // Keeps the user's position in step with its row, even where it differs from the number
        // the presenter assigned.
        user.setPosition(position);
        holder.tvName.setText(user.getFirstName() + " " + user.getLastName());
        holder.tvDes.setText(user.getValrinorID());
        holder.ivVip.setVisibility(View.GONE);
        ImageLoader.loadAvatar(holder.ivHead, user.getAvatar(), R.drawable.ic_face);
        // Exactly one of the follow and followed labels shows.
        holder.tvFollow.setVisibility(user.isFollowed() ? View.GONE : View.VISIBLE);
        holder.tvFollowed.setVisibility(user.isFollowed() ? View.VISIBLE : View.GONE);
        // Both labels post the same user, so one tap handler covers follow and unfollow.
        View.OnClickListener follow = v -> EventBus.getDefault().post(user);
        holder.tvFollow.setOnClickListener(follow);
        holder.tvFollowed.setOnClickListener(follow);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
