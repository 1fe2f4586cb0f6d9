/*
 * Callbacks the meta edit view relies on: it reads the document, its tags and whether to hide the
 * public option, and hands off dismissing, redesign, duplicate, delete and save. Actions that can
 * fail receive a runnable that hides the view's waiting indicator.
 */
package com.valrinor.talvario.document.views.edit;

import android.view.View;

import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.document.views.HSDocumentDisplayItem;

import java.util.ArrayList;
import java.util.List;

public interface IDocumentMetaEditHandler {
    HSDocumentDisplayItem getDocumentData();
    void dismissDocumentEditPage(View anchor, boolean initiativeCancel);
    void documentDuplicate(View view, Runnable failureOperation);
    void documentDelete(View view, Runnable failureOperation);
    HashTagData[] getHashTags();
    void onClickSaveMetaData(final View viewFrom, String title, String description, final boolean isPrivate, final Runnable failureOperation, List<Integer> hashTagIds, boolean hasChanged, ArrayList<HashTagSocialItem> hashTagRegexItems);
    void documentRedesign(View view);
    boolean needHidePublic();
}
