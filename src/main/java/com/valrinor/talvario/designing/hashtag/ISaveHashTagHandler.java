/*
 * Callbacks the presenter uses to push tag lists, the tag count, error tips and dialogs to the
 * screen that hosts it. getActivity supplies both the string resources for messages and
 * runOnUiThread for posting updates.
 */
package com.valrinor.talvario.designing.hashtag;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public interface ISaveHashTagHandler {

    void setDataForHashTagsAdapter(ArrayList<HashTagSocialItem> list);

    void setDataForSuggestedHashTagsAdapter(ArrayList<HashTagSocialItem> list);

    void setHashTags(ArrayList<HashTagSocialItem> list);

    void refreshHashTagsCount(int count);

    Activity getActivity();

    void refreshAdapter();

    void showErrorTip(String tip);

    void resetHashTagInputBox(boolean isShowInputBox);

    void showDialog(String message, String content);

    void setAddClickable();

    /**
     * Receives the collected ids together with the selected list, after the trailing count item
     * has been removed from that list.
     */
    void setHashTagIds(List<Integer> list,  ArrayList<HashTagSocialItem> hashTagList);

    void setExitHashTagIds(List<Integer> list);

}
