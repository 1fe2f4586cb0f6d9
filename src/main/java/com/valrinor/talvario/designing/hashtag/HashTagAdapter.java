/*
 * Renders hash tag chips in a recycler list and, in edit state, a counter row, and passes every
 * tap to the SaveHashTagPresenter given through setPresenter. Type 1 rows show one tag, with
 * colors chosen by its tag type. Type 7 rows show mHashTagsCount out of 15. In edit state, tapping
 * a name or its close icon removes that entry through the presenter. When setClickable(true) was
 * called, tapping a name adds that suggestion to the selected list. The host must set the
 * presenter before any tap and push the count with setHashTagsCount, because binding only reads
 * the stored values.
 */
package com.valrinor.talvario.designing.hashtag;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;

import java.util.ArrayList;

public class HashTagAdapter extends HSRecyclerViewAdapter<HashTagSocialItem, HSRecyclerItemViewHolder> {
    /**
     * Tag count shown by the type 7 row. It is set from outside through setHashTagsCount and is
     * never derived from the adapter's own data.
     */
    public int mHashTagsCount;
    /**
     * Fixed at construction. It decides whether the counter layout is registered, whether close
     * icons are visible, and whether a name tap deletes.
     */
    public final boolean mIsEditState;
    public SaveHashTagPresenter mSaveHashTagPresenter;
    /**
     * When true, a name tap hands the suggestion at that position to the presenter for adding.
     */
    public boolean mIsCanAddHashTag;
    /**
     * Corner radius for every tag background, computed once per adapter from the value 20 through
     * Utils.dip2px.
     */
    public final int mRadius = (int) Utils.dip2px(ValriNorApplication.getApp(), 20);

    /**
     * The cast passes the same list on to the two-argument constructor, and this form always
     * builds a non-edit adapter without the counter layout.
     */
    @SuppressWarnings("unchecked")
    public HashTagAdapter(ArrayList<? extends HashTagSocialItem> dataList) {
        this((ArrayList<HashTagSocialItem>) dataList, false);
    }

    public HashTagAdapter(ArrayList<HashTagSocialItem> dataList,
                          boolean editState) {
        super(dataList);
        this.mIsEditState = editState;
        // The type 1 tag layout is always registered, while the type 7 counter layout is added
        // only in edit state.
        addItemType(1, R.layout.item_hash_tag);
        if(editState){
            addItemType(7, R.layout.item_hash_tag_count);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull HSRecyclerItemViewHolder holder, int position) {
        HashTagSocialItem item = getItem(position);
        int itemViewType = holder.getItemViewType();

        switch (itemViewType) {
            case 7:
                TextView tvCount = holder.getView(R.id.tv_hash_tag_count);
                // For example, a count of 3 shows as "3/15". The 15 matches the presenter's limit
                // of 16 entries, which is 15 tags plus the count item.
                String text = mHashTagsCount + "/15";
                tvCount.setText(text);
                break;

            case 1:
                LinearLayout container = holder.getView(R.id.ll_hash_tag_container);
                // Without the container the row is left unstyled and gets no listeners at all.
                if (container == null) {
                    return;
                }
                TextView textName = holder.getView(R.id.tv_hash_tag_name);
                ImageView delete = holder.getView(R.id.iv_delete_hash_tag);
                if (delete != null) {
                    delete.setVisibility(mIsEditState ? View.VISIBLE : View.GONE);
                }
                // 设置蒙层
                final GradientDrawable drawable;

                // 根据tagType设置标签样式
                if (item.getTagType() == 2) {
                    // Type 2 uses fixed colors from resources and the brown close icon. Type 0
                    // uses the tag's own text and background colors. Any other type falls back to
                    // the normal resource colors and the gray icon.
                    textName.setText(String.format("#%s", item.getHashTagName()));
                    textName.setTextColor(textName.getContext().getResources().getColor(R.color.hash_tag_name_official));
                    drawable = getDrawable(container.getContext().getResources().getColor(R.color.bg_hash_tag_official));
                    container.setBackground(drawable);
                    if (delete != null) {
                        delete.setImageResource(R.drawable.ic_close_brown);
                    }
                } else if (item.getTagType() == 0) {
                    // 使用标签自带的颜色
                    textName.setText(String.format("#%s", item.getHashTagName()));
                    textName.setTextColor(item.getHashTagColor());
                    drawable = getDrawable(item.getHashTagBgColor());
                    container.setBackground(drawable);
                    // Only a text color of exactly -13312 gets the brown close icon. Every other
                    // custom color gets the gray one.
                    if (item.getHashTagColor() == -13312) {
                        if (delete != null) {
                            delete.setImageResource(R.drawable.ic_close_brown);
                        }
                    } else {
                        if (delete != null) {
                            delete.setImageResource(R.drawable.ic_close_gray);
                        }
                    }
                } else {
                    // 设置普通标签样式
                    textName.setText(String.format("#%s", item.getHashTagName()));
                    textName.setTextColor(textName.getContext().getResources().getColor(R.color.hash_tag_name_normal));
                    drawable = getDrawable(container.getContext().getResources().getColor(R.color.bg_hashtag_normal));
                    container.setBackground(drawable);
                    if (delete != null) {
                        delete.setImageResource(R.drawable.ic_close_gray);
                    }
                }


                // 添加按压状态
                setPressStatus(textName, container, drawable);

                // 设置点击事件
                textName.setOnClickListener(v -> {
                    // The position is captured at bind time, so the tap acts on the index this row
                    // had when it was last bound.
                    clickHashTagName(position);
                });

                if (delete != null) {
                    delete.setOnClickListener(v -> {
                        // Deletes through the presenter by the bound position. The presenter then
                        // removes that entry from its selected list and refreshes the handler.
                        mSaveHashTagPresenter.deleteHashTag(position);
                    });

                }
                break;
        }
    }

    /**
     * The two checks are independent. With mIsCanAddHashTag the tapped suggestion is added, and
     * the analytics event is logged only outside edit state. With mIsEditState the entry at the
     * same position is deleted.
     */
    public final void clickHashTagName(int position) {
        if (mIsCanAddHashTag) {
            mSaveHashTagPresenter.addHashTagFromSuggested(position);
            if (!mIsEditState){
                V1AnalyticsUtils.trackEvent("Suggest_Hash_Tag_Click");
            }
        }
        if (mIsEditState) {
            mSaveHashTagPresenter.deleteHashTag(position);
        }
    }


    public void setPresenter(SaveHashTagPresenter presenter) {
        this.mSaveHashTagPresenter = presenter;
    }

    public void setHashTagsCount(int hashTagsCount) {
        this.mHashTagsCount = hashTagsCount;
    }

    public void setClickable(boolean isCanAddHashTag) {
        this.mIsCanAddHashTag = isCanAddHashTag;
    }

    @NonNull
    public final GradientDrawable getDrawable(int getColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mRadius);
        drawable.setColor(getColor);
        return drawable;
    }

    /**
     * Dims the container to half opacity while the name is pressed, then restores full opacity and
     * the row's drawable on release or cancel. Returning false leaves the event to the view, so
     * the click listener still fires.
     */
    public final void setPressStatus(View textView, View hashTagContainer, final Drawable radiusTagDrawable) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下
                        hashTagContainer.setAlpha(0.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 抬起或取消
                        hashTagContainer.setAlpha(1f);
                        hashTagContainer.setBackground(radiusTagDrawable);
                        break;
                }
                return false; // 返回false以继续处理其他事件
            }
        });
    }


}
