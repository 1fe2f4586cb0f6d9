package com.valrinor.talvario.designing.save;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;

/**
 * Description: 保存窗口. <br/>
 */
public class SaveDesignFragment extends HSFragmentPopupStyle {

    /**
     * Builds the form's view and is destroyed together with this fragment's view.
     */
    public SaveDesignView mContentView = new SaveDesignView();

    public ToolActivity mContext;
    public String mTitle;
    public String mDescription;
    public String mRoomType;
    public boolean mIsMine;

    /**
     * Hashtags already attached to the design, passed on to the form.
     */
    public HashTagData[] mExitHashTag;

    public boolean mIsPublic;

    /**
     * The border flag goes into the arguments bundle, so it survives fragment recreation, unlike
     * the fields set by setData.
     */
    public static SaveDesignFragment createInstance(boolean over) {
        SaveDesignFragment fragment = new SaveDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("round_border", over);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void startAnimator() {

    }

    @Override
    public void fillContentView(RelativeLayout contentView) {
        // If setData was not called, nothing is added and the popup stays empty.
        if (null == mContext) {
            return;
        }

        // Only the arguments set by createInstance carry this key, so a fragment built another way
        // reads false, or throws if it has no arguments.
        boolean isOver = getArguments().getBoolean("round_border");

        View view = mContentView.createView(mContext, contentView, isOver, mTitle, mDescription, mRoomType, mIsMine, mIsPublic, mExitHashTag);
        contentView.addView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view goes away, while its window token is still
        // available.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (mContentView != null) {
            mContentView.destroy();
        }

        // Cleanup runs before the superclass tears the view down.
        super.onDestroyView();
    }


    /**
     * Must be called before the content view is filled, since fillContentView reads all of these
     * fields.
     */
    public void setData(ToolActivity context, String title, String description, String roomType, boolean isMine, boolean isPublic, HashTagData[] exitHashTag) {
        this.mContext = context;
        this.mTitle = title;
        this.mDescription = description;
        this.mRoomType = roomType;
        this.mIsMine = isMine;
        this.mIsPublic = isPublic;
        this.mExitHashTag = exitHashTag;
    }
}
