/*
 * Popup-style fragment that shows a DocumentMetaEditView for one design and forwards its save,
 * duplicate and delete actions to an AppDesignEditPresenter. The design arrives as JSON in the
 * "json" argument and is parsed in onActivityCreated, which also registers this fragment as the
 * view's handler. The presenter is built around the same Design object, so changes it makes are
 * visible here. The view reads the design and its hashtags back through getDocumentData and
 * getHashTags, both of which convert the design through DesignHandler.
 */
package com.valrinor.talvario.appdesign.ui.fragment.old;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valrinor.common.base.BasePopupStyleFragment;
import com.valrinor.common.base.Design;
import com.valrinor.common.data.DataAPI;
import com.valrinor.common.system.BackHandler;
import com.valrinor.common.utils.JsonTools;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.window.SystemMenu;
import com.valrinor.talvario.appdesign.model.contact.DesignEditModel$Presenter;
import com.valrinor.talvario.appdesign.presenter.AppDesignEditPresenter;
import com.valrinor.talvario.appdesign.utils.DesignHandler;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.document.views.HSDocumentDisplayItem;
import com.valrinor.talvario.document.views.edit.DocumentMetaEditView;
import com.valrinor.talvario.document.views.edit.IDocumentMetaEditHandler;

import java.util.ArrayList;
import java.util.List;

public class DesignEditFragment extends BasePopupStyleFragment implements
		IDocumentMetaEditHandler {

	/**
	 * Created together with the fragment; fillContentView adds the view built from it to the popup
	 * content.
	 */
	public DocumentMetaEditView mContentView = new DocumentMetaEditView();
	public DesignEditModel$Presenter presenter;
	public Design mDesign;
	/**
	 * Use this factory so that the "json" argument exists; without it, getArguments() in
	 * onActivityCreated has nothing to read the design from.
	 */
	public static DesignEditFragment createInstance(String json) {
		DesignEditFragment fragment = new DesignEditFragment();
		Bundle args = new Bundle();
		args.putString("json", json);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mDesign = (Design) JsonTools.toObj(getArguments().getString("json"), Design.class);
		mContentView.setViewHandler(this);
		// Built here because it needs the host activity, and it shares mDesign by reference with
		// this fragment.
		presenter = new AppDesignEditPresenter(getActivity(),mDesign);
	}

	@Override
	public void fillContentView(RelativeLayout content) {
		content.addView(mContentView.createView(getActivity(), content, isRoundBorder()));
	}

	@Override
	public HSDocumentDisplayItem getDocumentData() {
		return DesignHandler.getDesign(mDesign);
	}

	@Override
	public void dismissDocumentEditPage(View v, boolean dataChanged) {
		BackHandler.backPress(getAc());
	}

	@Override
	public void onClickSaveMetaData(View v, String name, String description, boolean isPrivate, Runnable failureOperation, List<Integer> designCategory, boolean hashTagChanged, ArrayList<HashTagSocialItem> mHashTagsList) {
		// The view's own loading indicator is hidden here because the presenter shows
		// HSLoadingDialog for the request.
		mContentView.hideLoading();
		// The hashtag items are converted to their raw data; an empty list is passed on as null.
		presenter.modifyDesign(isPrivate, name, description, hashTagChanged, designCategory, getHashTags(mHashTagsList));
	}

	@Override
	public void documentRedesign(View v) {
		SystemMenu.Instance().show(v, mDesign);
	}

	@Override
	public void documentDuplicate(View v, Runnable completionOperation) {
		// The view's loading indicator is hidden before the copy starts; the presenter shows its
		// own dialog and finishes the activity on success.
		mContentView.hideLoading();
		presenter.copyDesign();
	}

	@Override
	public void documentDelete(View v, Runnable completionOperation) {
		presenter.deleteDesign();
	}

	@Override
	public HashTagData[] getHashTags() {
		return DesignHandler.getDesign(mDesign).getHashTags();
	}

	@Override
	public boolean needHidePublic() {
		// When the design belongs to a contest, the view is told to hide the public option.
		return mDesign.hasContest;
	}


	/**
	 * Returns null when DataAPI.isEmpty reports the list empty; otherwise returns an array in list
	 * order, so three items give a length-3 array holding each item's raw data.
	 */
	public final HashTagData[] getHashTags(ArrayList<HashTagSocialItem> mHashTagsList) {
		if (DataAPI.isEmpty(mHashTagsList)) {
			return null;
		}
		HashTagData[] hashTagDataArray = new HashTagData[mHashTagsList.size()];
		for (int i = 0; i < mHashTagsList.size(); i++) {
			hashTagDataArray[i] = mHashTagsList.get(i).getRawData();
		}
		return hashTagDataArray;
	}

}
