/*
 * Shows a ranked list of designs in a RecyclerView and keeps each row's like and comment counts
 * current. Taps on a row or its comment icon open the detail screen with the whole list. After a
 * list is submitted, the owner calls observeLikeStatus and observeCommentCount to register this
 * adapter as a listener for each design id. The two onChange callbacks then write new values into
 * the matching bean and, if that row is on screen, into its view holder, which they reach through
 * the RecyclerView recorded on attach.
 */
package com.valrinor.hsdesign.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.comment.CommentManager;
import com.allemex.businessimpl.common.bean.DesignBean;
import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.allemex.businessimpl.community.HSCommunityHub;
import com.allemex.businessimpl.like.DxcLikeAnim;
import com.allemex.businessimpl.like.HSLikeManager;
import com.allemex.businessimpl.like.LikeStatusModel;
import com.valrinor.hsdesign.R;
import com.valrinor.hsdesign.databinding.ItemWinningDesignBinding;
import com.talvario.utils.ClickUtils;
import com.talvario.utils.ColorUtil;
import com.talvario.utils.DimensionUtil;
import com.talvario.utils.ImageUtils;
import com.talvario.utils.NavUtils;

import java.util.List;
import java.util.Locale;

public class WinningDesignAdapter extends ListAdapter<DesignBean, WinningDesignAdapter.WinningDesignViewHolder>
        implements HSLikeManager.OnLikeStatusChangeListener, CommentManager.CommentCountChangeListener {

    /**
     * Set on attach and cleared on detach. The change callbacks use it to reach visible holders
     * and do nothing while it is null.
     */
    public RecyclerView host;

    public WinningDesignAdapter() {
        super(new DesignDiff());
    }

    @NonNull
    @Override
    public WinningDesignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWinningDesignBinding binding = ItemWinningDesignBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        WinningDesignViewHolder holder = new WinningDesignViewHolder(binding);

        // The listener reads holder.designBean at click time, so one listener per holder stays
        // correct across rebinding.
        ClickUtils.onClick(binding.getRoot(), 500, view -> {
            if (holder.designBean != null) {
                // The full current list and the clicked item are both converted to JSON for the
                // detail screen. The comment icon below does the same but passes "comment" as the
                // last argument.
                JSONArray data = (JSONArray) JSON.toJSON(getCurrentList());
                JSONObject current = (JSONObject) JSON.toJSON(holder.designBean);
                HSCommunityHub.openWorkDetail(view.getContext(), data, current, null);
            }
        });

        ClickUtils.onClick(binding.ivWinningDesignComment, view -> {
            if (holder.designBean != null) {
                JSONArray data = (JSONArray) JSON.toJSON(getCurrentList());
                JSONObject current = (JSONObject) JSON.toJSON(holder.designBean);
                HSCommunityHub.openWorkDetail(view.getContext(), data, current, "comment");
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WinningDesignViewHolder holder, int position) {
        holder.onBind(getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        host = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        host = null;
    }

    public void observeLikeStatus(LifecycleOwner owner) {
        // Only designs already in the current list are registered, so this has to run after a list
        // is submitted and again whenever new ids appear.
        List<DesignBean> currentList = getCurrentList();
        for (DesignBean design : currentList) {
            if (design != null) {
                HSLikeManager.setSingleLikeStatusListener(owner, LikeStatusModel.LikeType.Design, design.getId(), this);
            }
        }
    }

    @Override
    public void onChange(LikeStatusModel likeStatusModel) {
        // Without a host the beans are left untouched too, so updates that arrive while detached
        // are not kept in the list.
        if (host == null) {
            return;
        }

        List<DesignBean> currentList = getCurrentList();
        int count = currentList.size();
        for (int i = 0; i < count; i++) {
            DesignBean designBean = currentList.get(i);
            // Every row with the matching id is updated, not just the first.
            if (designBean != null && TextUtils.equals(designBean.getId(), likeStatusModel.getId())) {
                boolean liked = likeStatusModel.isLiked();
                int likeCount = likeStatusModel.getLikeCount();

                // The bean is changed in place so that a later rebind shows the new state without
                // resubmitting the list.
                designBean.setLiked(likeStatusModel.isLiked());
                designBean.setLikeCount(likeStatusModel.getLikeCount());

                // This returns null for rows that are not laid out; those rows pick up the value
                // from the bean when next bound.
                RecyclerView.ViewHolder viewHolder = host.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof WinningDesignViewHolder) {
                    ((WinningDesignViewHolder) viewHolder).updateLikeStatus(liked, likeCount);
                }
            }
        }
    }

    public void observeCommentCount(LifecycleOwner owner) {
        List<DesignBean> currentList = getCurrentList();
        for (DesignBean design : currentList) {
            if (design != null) {
                // Registered per design id with the owner's lifecycle; null entries are skipped.
                CommentManager.getInstance().setCommentCountChangeListener(owner, design.getId(), WinningDesignAdapter.this);
            }
        }
    }

    @Override
    public void onChange(String designId, int count) {
        if (host == null) {
            return;
        }

        List<DesignBean> currentList = getCurrentList();
        int length = currentList.size();
        for (int i = 0; i < length; i++) {
            DesignBean designBean = currentList.get(i);
            if (designBean != null && TextUtils.equals(designBean.getId(), designId)) {
                // As with likes, the count is written to the bean first, and then the visible
                // holder, if there is one, is updated directly.
                designBean.setCommentCount(count);
                RecyclerView.ViewHolder viewHolder = host.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof WinningDesignViewHolder) {
                    ((WinningDesignViewHolder) viewHolder).updateCommentCount(count);
                }
            }
        }
    }

    public static class DesignDiff extends DiffUtil.ItemCallback<DesignBean> {
        @Override
        public boolean areItemsTheSame(@NonNull DesignBean oldItem, @NonNull DesignBean newItem) {
            // Items match only by reference, so a new list of equal but distinct beans is treated
            // as all removals and insertions.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull DesignBean oldItem, @NonNull DesignBean newItem) {
            // Always false, so every item kept across a submitList is rebound, which also
            // refreshes its rank text.
            return false;
        }
    }

    public static class WinningDesignViewHolder extends RecyclerView.ViewHolder {

        public ItemWinningDesignBinding binding;

        /**
         * Set by onBind. The avatar and like click listeners read it and ignore clicks while it is
         * null.
         */
        public DesignBean designBean;

        public WinningDesignViewHolder(@NonNull ItemWinningDesignBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Styling that does not depend on the item is applied once here instead of on every
            // bind.
            binding.tvWinningDesignRank.setBackground(rankBg());
            ImageUtils.setImageRoundFeature(binding.ivWinningDesignImage, DimensionUtil.dip2px(12));
            binding.ivWinningDesignImage.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false));
            binding.ivWinningDesignImage.setErrorImageResId(R.drawable.shape_image_error);
            ImageUtils.setImageRoundFeature(binding.ivWinningDesignAuthorAvatar, DimensionUtil.dip2px(14));
            ClickUtils.onClick(binding.ivWinningDesignAuthorAvatar, view -> {
                if (designBean != null && designBean.getAuthor() != null) {
                    NavUtils.nav(view.getContext(), "valrinor://m.valrinor.com/userProfile", "uid", designBean.getAuthor().getId());
                }
            });
            ClickUtils.onClick(binding.ivWinningDesignLike, view -> {
                // Toggles using the bean's current liked flag and count. The animation plays only
                // when the result is liked, not on unlike.
                if (designBean != null && HSLikeManager.toggleLike(new LikeStatusModel(designBean.getId(), LikeStatusModel.LikeType.Design, designBean.getLiked(), designBean.getLikeCount())).isLiked()) {
                    DxcLikeAnim.getInstance().animView(view);
                }
            });
        }

        public void onBind(DesignBean designBean) {
            this.designBean = designBean;
            if (designBean != null) {
                binding.ivWinningDesignImage.setImageUrl(designBean.getImage());
                // Rank is the adapter position plus one, so position 0 shows "No.1".
                binding.tvWinningDesignRank.setText(String.format(Locale.ENGLISH, "No.%d", getBindingAdapterPosition() + 1));
                updateLikeStatus(designBean.getLiked(), designBean.getLikeCount());
                updateCommentCount(designBean.getCommentCount());

                DesignBean.Author author = designBean.getAuthor();
                // Avatar, name and modified time are set only when an author is present; a null
                // author leaves those views unchanged.
                if (author != null) {
                    binding.ivWinningDesignAuthorAvatar.setImageUrl(author.getAvatar());
                    binding.tvWinningDesignAuthorName.setText(String.format("%s %s", author.getFirstName(), author.getLastName()));
                    binding.tvWinningDesignModifiedTime.setText(HSFormatUtils.formatDisplayTime(designBean.getModified()));
                }
            }
        }

        public void updateLikeStatus(boolean liked, int count) {
            binding.ivWinningDesignLike.setImageResource(liked ? R.drawable.hs_icon_like_selected : R.drawable.hs_icon_like);
            // Unliked icons are tinted white. The tint is cleared when liked so the selected
            // drawable keeps its own colours.
            binding.ivWinningDesignLike.setImageTintList(liked ? null : ColorStateList.valueOf(Color.WHITE));
            binding.tvWinningDesignLikeCount.setText(HSFormatUtils.formatAmount(count));
        }

        public void updateCommentCount(int count) {
            binding.tvWinningDesignCommentCount.setText(HSFormatUtils.formatAmount(count));
        }

        public static Drawable rankBg() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(0xE6FF5000);
            int radius = DimensionUtil.dip2px(12);
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the top-left and bottom-right corners are rounded, by 12dp.
            drawable.setCornerRadii(new float[]{radius, radius, 0, 0, radius, radius, 0, 0});
            return drawable;
        }
    }
}
