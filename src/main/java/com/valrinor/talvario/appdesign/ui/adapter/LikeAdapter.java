/*
 * Binds liked users into rows of the likers list. The list it gets is kept and changed in place,
 * not copied, so the caller's list, such as the one from AppDesignLikePresenter.getData, holds
 * every row added here. Taps on either follow view post the row's LikeUser on the event bus, where
 * the presenter turns it into a follow or unfollow request and answers through updateFollow.
 */
package com.valrinor.talvario.appdesign.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.appdesign.model.LikeUser;
import com.valrinor.talvario.appdesign.model.viewholder.LikeItemViewHolder;
import com.valrinor.talvario.helpers.network.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Rows of the likers page over the presenter's list; a follow tap posts the row's user on the bus.
 */
public class LikeAdapter extends RecyclerView.Adapter<LikeItemViewHolder> {
    private final List<LikeUser> data;

    public LikeAdapter(List<LikeUser> data) {
        this.data = data;
    }

    public void fillData(boolean isRefresh, List<LikeUser> list) {
        // A refresh empties the list first, and a null list then leaves it empty.
        if (isRefresh) data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void updateFollow(boolean isFollow, int position) {
        // Positions outside the list, for example after a refresh, are ignored.
        if (position < 0 || position >= data.size()) return;
        data.get(position).setIsfollowed(isFollow);
        notifyItemChanged(position);
    }

    @Override
    public LikeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_like_user, parent, false));
    }

    @Override
    public void onBindViewHolder(LikeItemViewHolder holder, int position) {
        final LikeUser user = data.get(position);
        holder.tvName.setText(user.getFirstname());
        holder.tvDes.setText(user.getDescription());
        holder.ivVip.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        ImageLoader.loadAvatar(holder.ivHead, user.getAvatar(), R.drawable.ic_face);
        // Only one of the two follow views shows, chosen by the user's follow flag.
        holder.tvFollow.setVisibility(user.isIsfollowed() ? View.GONE : View.VISIBLE);
        holder.tvFollowed.setVisibility(user.isIsfollowed() ? View.VISIBLE : View.GONE);
        // Both views post the same user, so one tap toggles: the presenter reads the current flag
        // to choose follow or unfollow.
        View.OnClickListener follow = v -> EventBus.getDefault().post(user);
        holder.tvFollow.setOnClickListener(follow);
        holder.tvFollowed.setOnClickListener(follow);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
