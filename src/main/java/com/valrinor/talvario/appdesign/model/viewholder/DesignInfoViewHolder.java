/*
 * Binds a Design to the header of a design detail page: author avatar, name and time, VIP and
 * feature badges, product count, translated title and description, tags, and like and comment
 * counts. The constructor caches the views and the root's Resources. fillData writes the design
 * into them. For a local design it also shows the local marker and, through updateClickEvent,
 * turns off taps on the header's interactive views.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.content.res.Resources;
import android.support.annotation.Keep;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.Design;
import com.valrinor.common.system.ViewDataBinder;
import com.valrinor.sdk.views.CommentTreeView;
import com.valrinor.sdk.views.LoadingTextView;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.newfunction.model.bean.TranslateParam;

@Keep
public class DesignInfoViewHolder {

    /**
     * Kept from the root view so fillData can format the design's time without looking up a view.
     */
    private Resources res;

    public ImageView ivHead;

    public ImageView ivVip;

    public TextView tvName;

    public TextView tvTime;

    public ImageView ivReport;

    public ImageView ivFlag;

    public TextView tvProductNum;

    public TranslateTextView tvTitle;

    public TranslateTextView tvDes;

    public LoadingTextView tvLoading;

    public RecyclerView tagList;

    public TextView tvLikes;

    public TextView tvComments;

    public CommentTreeView lvComments;

    public ViewPager pageContent;

    public View viewPage;

    public View viewLike;

    public View viewLocal;

    public DesignInfoViewHolder(View root) {
        res = root.getResources();
        ivHead = (ImageView) root.findViewById(R.id.ivAvatar);

        ivVip = (ImageView) root.findViewById(R.id.ivVip);

        tvName = (TextView) root.findViewById(R.id.tvUser);

        tvTime = (TextView) root.findViewById(R.id.tvTime);

        ivReport = (ImageView) root.findViewById(R.id.ivReport);

        ivFlag = (ImageView) root.findViewById(R.id.ivFlag);

        tvProductNum = (TextView) root.findViewById(R.id.tvProductNum);

        tvTitle = (TranslateTextView) root.findViewById(R.id.tvTitle);

        tvDes = (TranslateTextView) root.findViewById(R.id.tvDescription);

        tvLoading = (LoadingTextView) root.findViewById(R.id.tvLoading);

        tagList = (RecyclerView) root.findViewById(R.id.ryTags);

        tvLikes = (TextView) root.findViewById(R.id.tvLike);

        tvComments = (TextView) root.findViewById(R.id.tvComment);

        lvComments = (CommentTreeView) root.findViewById(R.id.lvComments);

        pageContent = (ViewPager) root.findViewById(R.id.pageContent);

        viewPage = root.findViewById(R.id.viewPage);

        viewLike = root.findViewById(R.id.viewLike);

        viewLocal = root.findViewById(R.id.localView);

    }

    /**
     * Ignores a null design. Each visibility it touches is set on both sides of its condition, so
     * binding a second design replaces the first one's state.
     */
    public void fillData(Design design) {
        if (design == null) return;

        viewLocal.setVisibility(design.isLocal() ? View.VISIBLE : View.GONE);

        updateClickEvent(!design.isLocal());

        ImageLoader.loadWithPlaceholder(ivHead, design.getUserAvatar(), R.drawable.ic_face);
        // It is hidden here and set again from isShow at the end, so the final visibility always
        // follows isShow.
        ivReport.setVisibility(View.GONE);
        tvName.setText(design.getUserName());
        ivVip.setVisibility(design.isVip() ? View.VISIBLE : View.GONE);
        tvTime.setText(design.getTime(res));
        tvProductNum.setText(design.getProductCount());


        // The flag value is used directly as a drawable resource id, and -1 hides the flag. Any
        // other value must therefore name a valid drawable.
        if (design.getFeatureFlag() != -1) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(design.getFeatureFlag());
        } else {
            ivFlag.setVisibility(View.GONE);
        }

        tvTitle.setText(design.getDesignTitle());
        // The second argument is 0 here and 1 for the description, which keeps the two translation
        // requests for the same design id apart.
        tvTitle.startTranslate(new TranslateParam(design.getDesignId(), 0));

        // A null or empty description hides the view and starts no translation for it.
        if (TextUtils.isEmpty(design.getDesignDes())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(design.getDesignDes());
            tvDes.startTranslate(new TranslateParam(design.getDesignId(), 1));
        }

        // The loading indicator is tied to both text views after their translations start. tvDes
        // is passed even when it is hidden.
        tvLoading.bindWithTranslateTextView(tvTitle, tvDes);

        ViewDataBinder.setCountText(tvComments, R.string.comments, design.getCommentCount());
        ViewDataBinder.setCountText(tvLikes, R.string.general_likes, design.getLikeCount());
        ViewDataBinder.setTags(tagList, design.getDesignTags());
        ivReport.setVisibility(design.isShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only clickability changes; the views keep their visibility and alpha. fillData passes false
     * for a local design and true otherwise.
     */
    public void updateClickEvent(boolean isEnabled) {
        tvProductNum.setClickable(isEnabled);
        tvTitle.setClickable(isEnabled);
        tvTitle.setClickable(isEnabled);
        ivReport.setClickable(isEnabled);
        viewLike.setClickable(isEnabled);
    }
}
