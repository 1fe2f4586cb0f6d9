package com.valrinor.talvario.social.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;
import com.valrinor.talvario.social.model.HSSocialItem;

import java.util.ArrayList;

/**
 * Rows of users (type 1) with follow buttons, plus the "suggested" (8) and "invite friends" (9)
 * header rows. The signed-in user's own row has no follow button.
 */
public class SocialAdapter extends HSRecyclerViewAdapter<HSSocialItem, HSRecyclerItemViewHolder> {
    private final String currentUserId;
    private final boolean idClickable;

    public SocialAdapter(ArrayList<HSSocialItem> items, View.OnClickListener listener, String currentUserId) {
        this(items, listener, currentUserId, false);
    }

    /** idClickable: the id line opens the user too, not only avatar and name. */
    public SocialAdapter(ArrayList<HSSocialItem> items, View.OnClickListener listener, String currentUserId, boolean idClickable) {
        super(items);
        this.currentUserId = currentUserId;
        this.idClickable = idClickable;
        setOnClickListener(listener);
        addItemType(1, R.layout.item_social_user_old);
        addItemType(8, R.layout.item_social_header_old);
        addItemType(9, R.layout.item_social_invite_old);
    }

    @Override
    public void setNewData(java.util.List<HSSocialItem> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HSRecyclerItemViewHolder holder, int position) {
        HSSocialItem item = getItem(position);
        if (item.getType() == 9) setOnClickListener(holder.itemView, position);
        if (item.getType() != 1) return;
        holder.setText(R.id.item_user_name, item.getFullName()).setText(R.id.item_user_id, item.getValrinorID());
        ImageLoader.loadAvatar((ImageView) holder.getView(R.id.item_avatar), item.getPhoto(), R.drawable.ic_face);
        boolean self = item.getUserId() != null && item.getUserId().equals(currentUserId);
        holder.getView(R.id.item_follow).setVisibility(self || item.isFollowed() ? View.GONE : View.VISIBLE);
        holder.getView(R.id.item_followed).setVisibility(!self && item.isFollowed() ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.item_avatar, R.id.item_user_name, R.id.item_follow, R.id.item_followed}) setOnClickListener(holder.getView(id), position);
        if (idClickable) setOnClickListener(holder.getView(R.id.item_user_id), position);
    }
}
