/*
 * Row view holder for one user entry in a RecyclerView list. It finds the avatar, name, a second
 * text line, the follow and followed views and a VIP icon once per row. It holds no binding logic;
 * other code fills and wires these fields.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;

@Keep
public class LikeItemViewHolder extends RecyclerView.ViewHolder {

    public View viewItem;

    public ImageView ivHead;

    public TextView tvName;

    public TextView tvDes;

    public View tvFollow;

    public View tvFollowed;

    public ImageView ivVip;

    public LikeItemViewHolder(View itemView) {
        super(itemView);
        viewItem = itemView.findViewById(R.id.viewItem);

        ivHead = (ImageView) itemView.findViewById(R.id.item_avatar);

        tvName = (TextView) itemView.findViewById(R.id.item_user_name);

        tvDes = (TextView) itemView.findViewById(R.id.item_user_id);

        tvFollow = itemView.findViewById(R.id.item_follow);

        tvFollowed = itemView.findViewById(R.id.item_followed);

        ivVip = (ImageView) itemView.findViewById(R.id.iv_hero_user_icon);

    }


}
