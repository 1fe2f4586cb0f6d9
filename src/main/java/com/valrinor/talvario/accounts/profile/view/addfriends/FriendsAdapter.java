/*
 * Binds the suggested-users list. Type 1 rows show a user with follow controls, and types 8 and 9
 * use the header and invite layouts. The follow state decides whether the follow button or the
 * followed icon appears, and the current user's own row shows neither. Clicks go to the single
 * listener given at construction, together with the row position.
 */
package com.valrinor.talvario.accounts.profile.view.addfriends;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;
import com.valrinor.talvario.social.model.HSSocialItem;

import java.util.ArrayList;

/** Suggested users (type 1) under the "suggested" (8) and "invite friends" (9) header rows. */
public class FriendsAdapter extends HSRecyclerViewAdapter<HSSocialItem, HSRecyclerItemViewHolder> {
    private final String currentUserId;
    private final int openType;

    public FriendsAdapter(ArrayList<HSSocialItem> items, View.OnClickListener listener, String currentUserId, int openType) {
        super(items);
        this.currentUserId = currentUserId;
        this.openType = openType;
        setOnClickListener(listener);
        addItemType(1, R.layout.item_friend_old);
        addItemType(8, R.layout.item_social_header_old);
        addItemType(9, R.layout.item_social_invite_old);
    }

    @Override
    public void setNewData(java.util.List<HSSocialItem> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }

    /** The row's follow state (and so its followers) changed by delta; it is drawn again. */
    public void updateFollowersCount(int position, int delta) {
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull HSRecyclerItemViewHolder holder, int position) {
        HSSocialItem item = getItem(position);
        // Only invite rows (9) make the whole row clickable. Header rows (8) get no click target
        // and end at the next check.
        if (item.getType() == 9) setOnClickListener(holder.itemView, position);
        if (item.getType() != 1) return;
        holder.setText(R.id.tv_user_name, item.getFullName()).setText(R.id.tv_user_id, item.getValrinorID());
        ImageLoader.loadAvatar((ImageView) holder.getView(R.id.iv_avatar), item.getPhoto(), R.drawable.ic_face);
        // A null user id never matches, so such a row is treated as another user.
        boolean self = item.getUserId() != null && item.getUserId().equals(currentUserId);
        // Example: another user not yet followed shows tv_follow and hides iv_followed. Once
        // followed, the two swap, and the own row hides both.
        holder.getView(R.id.tv_follow).setVisibility(self || item.isFollowed() ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_followed).setVisibility(!self && item.isFollowed() ? View.VISIBLE : View.GONE);
        // All five views report clicks with the same position, so the listener tells them apart by
        // the view itself.
        for (int id : new int[]{R.id.iv_avatar, R.id.tv_user_name, R.id.tv_user_id, R.id.tv_follow, R.id.iv_followed}) setOnClickListener(holder.getView(id), position);
    }
}
