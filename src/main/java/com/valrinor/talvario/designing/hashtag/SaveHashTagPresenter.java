/*
 * Keeps the selected tags and the suggested tags, fetches and creates tags through
 * HSHashTagManager, and reports each change to the ISaveHashTagHandler set with setHandler. From
 * initHashTags until a handleGetHashTagIds call, the selected list ends with a type 7 count item.
 * That is why size()-1 is the tag count, loops stop before the last index, and new tags go in at
 * index 0 or just before that item. initHashTags must run before anything that relies on this
 * layout.
 */
package com.valrinor.talvario.designing.hashtag;

import android.util.Pair;

import com.evrinex.valrinor.R;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.designing.hashtag.request.HSHashTagManager;
import com.valrinor.talvario.helpers.views.HSRecyclerViewItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SaveHashTagPresenter {
    /**
     * Selected tags followed by the count item. It is handed to the handler by reference in
     * initHashTags and the handleGetHashTagIds methods, so changes show after refreshAdapter.
     */
    public ArrayList<HashTagSocialItem> mHashTagsList;
    public ArrayList<HashTagSocialItem> mSuggestedHashTagsList;
    /**
     * Last tag records from a fetch or from showExitHashTags. handleGetHashTagsToCache sets it
     * back to null.
     */
    public List<HashTagData> mHashTagData;
    public ISaveHashTagHandler mISaveHashTagHandler;
    /**
     * True while an HSHashTagManager.addHashTag request is pending. Further typed adds are
     * ignored, not queued, until the callback clears it.
     */
    public boolean adding;

    public SaveHashTagPresenter() {
        mHashTagsList = new ArrayList<>();
        mSuggestedHashTagsList = new ArrayList<>();
    }

    public void setHandler(ISaveHashTagHandler iSaveHashTagHandler) {
        mISaveHashTagHandler = iSaveHashTagHandler;
    }

    //Initialize hashTags data {@code HashTagSocialItem.class}
    public void initHashTags() {
        // The type 7 item carries no tag data and stands for the counter row. With only this item
        // in the list, the reported count is 0.
        HashTagSocialItem entityHashTagItem = new HashTagSocialItem(7);
        // Add empty item
        mHashTagsList.add(entityHashTagItem);

        mISaveHashTagHandler.setDataForHashTagsAdapter(mHashTagsList);
        mISaveHashTagHandler.refreshHashTagsCount(mHashTagsList.size() - 1);
    }

    public void handleGetSuggestedHashTags(int saveType, String hashTag) {
        // The callback stores the result and rebuilds the suggestions without posting to the UI
        // thread itself.
        HSHashTagManager.getTags(saveType, hashTag, hashTagData -> {
            mHashTagData = hashTagData;
            showSuggestedHashTags();
        });
    }

    public final void showSuggestedHashTags() {
        // A null or empty result keeps the previous suggestions, and those are handed to the
        // handler again unchanged.
        if (mHashTagData != null && mHashTagData.size() > 0) {
            mSuggestedHashTagsList.clear();

            for (HashTagData tagData : mHashTagData) {
                HashTagSocialItem item = new HashTagSocialItem(1);
                item.attachData(tagData);
                mSuggestedHashTagsList.add(item);
            }
        }
        mISaveHashTagHandler.setDataForSuggestedHashTagsAdapter(mSuggestedHashTagsList);
    }

    public void addHashTag(Object o, boolean isSuggested) {
        // 16 entries means 15 tags plus the count item, which is the limit named in the message.
        if (mHashTagsList.size() >= 16) {
            mISaveHashTagHandler.showErrorTip(mISaveHashTagHandler.getActivity().getResources().getString(R.string.You_can_add_up_to_15_tags_at_most));
            return;
        }

        String tagName;
        if (isSuggested) {
            HashTagSocialItem tagItem = (HashTagSocialItem) o;
            // Skips the last index, the count item, and compares names only. A suggestion whose
            // name is already present is therefore rejected whatever its id.
            for (int i = 0; i < mHashTagsList.size() - 1; i++) {
                if (mHashTagsList.get(i).getHashTagName().equals(tagItem.getHashTagName())) {
                    mISaveHashTagHandler.showErrorTip(mISaveHashTagHandler.getActivity().getResources().getString(R.string.This_tag_has_already_been_added));
                    return;
                }
            }
            // Suggestions are inserted at once, with no request, at the front so the count item
            // stays last.
            mHashTagsList.add(0, tagItem);
            mISaveHashTagHandler.getActivity().runOnUiThread(() -> {
                mISaveHashTagHandler.setAddClickable();
                mISaveHashTagHandler.refreshAdapter();
                mISaveHashTagHandler.refreshHashTagsCount(mHashTagsList.size() - 1);
                mISaveHashTagHandler.resetHashTagInputBox(isSuggested);
            });
        } else {
            tagName = (String) o;
            // All spaces are stripped before both the duplicate check and the request, so "my tag"
            // is checked and created as "mytag".
            final String tag = tagName.replace(" ", "");
            for (int i = 0; i < mHashTagsList.size() - 1; i++) {
                if (mHashTagsList.get(i).getHashTagName().equals(tag)) {
                    mISaveHashTagHandler.showErrorTip(mISaveHashTagHandler.getActivity().getResources().getString(R.string.This_tag_has_already_been_added));
                    return;
                }
            }

            // A second typed add while one is pending is dropped with no tip.
            if (!adding) {
                adding = true;
                HSHashTagManager.addHashTag(tag, tagData -> {
                    // The flag is cleared before the result is read, so both success and failure
                    // allow the next add.
                    adding = false;
                    // first is the success flag and second is the created record, which is added
                    // at the front.
                    if (tagData.first) {
                        HashTagData data = tagData.second;
                        HSRecyclerViewItem<HashTagData> item = new HashTagSocialItem(1);
                        item.attachData(data);

                        mHashTagsList.add(0, (HashTagSocialItem) item);
                        mISaveHashTagHandler.getActivity().runOnUiThread(() -> {
                            mISaveHashTagHandler.setAddClickable();
                            mISaveHashTagHandler.refreshAdapter();
                            mISaveHashTagHandler.refreshHashTagsCount(mHashTagsList.size() - 1);
                            mISaveHashTagHandler.resetHashTagInputBox(isSuggested);
                        });
                    } else {
                        // On failure, the typed tag is shown as the dialog content next to the
                        // busy message.
                        mISaveHashTagHandler.getActivity().runOnUiThread(() -> {
                            mISaveHashTagHandler.showDialog(mISaveHashTagHandler.getActivity().getResources().getString(R.string.The_system_is_currently_too_busy), tag);
                        });
                    }

                });
            }


        }
    }

    public void deleteHashTag(int position) {
        // The position must point at a tag, not at the count item. The refresh is not posted,
        // because the adapter's click handlers call this on the UI thread.
        mHashTagsList.remove(position);
        mISaveHashTagHandler.refreshAdapter();
        mISaveHashTagHandler.refreshHashTagsCount(mHashTagsList.size() - 1);
    }

    public void addHashTagFromSuggested(int position) {
        // Does nothing while there are no suggestions.
        if (position <= mSuggestedHashTagsList.size() && mSuggestedHashTagsList.size() != 0) {
            addHashTag(mSuggestedHashTagsList.get(position), true);
        }
    }

    public void showExitHashTags(HashTagData[] hashTagData) {
        if (hashTagData != null && hashTagData.length > 0) {
            // Stores a read-only copy, so mHashTagData cannot be changed in place afterwards.
            mHashTagData =  SaveHashTagPresenter_$$ExternalSynthetic0.toUnmodifiableList(hashTagData);
            for (HashTagData data : mHashTagData) {
                HSRecyclerViewItem<HashTagData> item = new HashTagSocialItem(1);
                item.attachData(data);
                // Inserting at size()-1 keeps array order ahead of the count item. For example,
                // [count] with records a and b becomes [a, count] and then [a, b, count]. An empty
                // list would give index -1.
                mHashTagsList.add(mHashTagsList.size() - 1, (HashTagSocialItem) item);
            }
            // 获取已存在的标签ID
            List<Integer> tagIds = new ArrayList<>();
            for (int i = 0; i < mHashTagsList.size() - 1; i++) {
                // Ids come from HSHashTagManager.getTagIdFromName and are narrowed to int.
                int tagId = (int) HSHashTagManager.getTagIdFromName(mHashTagsList.get(i));
                tagIds.add(tagId);
            }
            mISaveHashTagHandler.setExitHashTagIds(tagIds);

        }

        // The refresh is posted even when no records were given, so the counter always reflects
        // the current size.
        mISaveHashTagHandler.getActivity().runOnUiThread(() -> {
            mISaveHashTagHandler.refreshAdapter();
            mISaveHashTagHandler.refreshHashTagsCount(mHashTagsList.size() - 1);
        });
    }

    public void handleGetHashTagIds() {
        List<Integer> tagIds = new ArrayList<>();
        for (int i = 0; i < mHashTagsList.size() - 1; i++) {
            int tagId = (int) HSHashTagManager.getTagIdFromName(mHashTagsList.get(i));
            tagIds.add(tagId);
        }
        // 不存到多余的数据，在获取标签后将最后一个空的标签删除
        if (mHashTagsList.size() > 0) {
            // After removal the list holds only real tags, and size()-1 no longer equals the tag
            // count for later calls.
            mHashTagsList.remove(mHashTagsList.size() - 1);
        }
        mISaveHashTagHandler.setHashTags(mHashTagsList);
        mISaveHashTagHandler.setHashTagIds(tagIds, mHashTagsList);
    }

    public void handleGetHashTagIds(HashTagData[] hashTagData) {
        // A set merges repeated ids. The list built from it follows set order, not the order of
        // mHashTagsList.
        Set<Integer> tagIds = new HashSet<>();
        for (int i = 0; i < mHashTagsList.size() - 1; i++) {
            // Reads the id straight from each record, whereas the no-argument form uses
            // getTagIdFromName.
            tagIds.add((int) (mHashTagsList.get(i).getRawData().getTagId()));
        }

        // Adds the first given record's id as well, so the array must hold at least one element.
        tagIds.add((int) hashTagData[0].getTagId());
        // 不存到多余的数据，在获取标签后将最后一个空的标签删除
        if (mHashTagsList.size() > 0) {
            mHashTagsList.remove(mHashTagsList.size() - 1);
        }
        mISaveHashTagHandler.setHashTags(mHashTagsList);
        mISaveHashTagHandler.setHashTagIds(new ArrayList<>(tagIds), mHashTagsList);
    }

    public void handleGetHashTagsToCache(int saveType) {
        mHashTagData = null;
        // Requests tags with an empty query. The callback ignores the result, so mHashTagData
        // stays null until another fetch stores data.
        HSHashTagManager.getTags(saveType, "", hashTagData -> {

        });
    }

}
