/*
 * Builds and drives the form for editing a design's title, description, public switch and hash
 * tags, plus the redesign, duplicate and delete buttons. createView inflates the layout and wires
 * every control; updateUI fills it from the document and tags supplied by a weakly held handler,
 * and each action does nothing once that handler is gone. Saving runs in two steps: the click
 * checks the form and asks the hash-tag presenter for tag ids, then setHashTagIds packs the fields
 * and a tag-change flag for the handler. A shared waiting indicator covers long actions and is
 * hidden by the failure runnable passed to the handler.
 */
package com.valrinor.talvario.document.views.edit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.databinding.DocumentMetaDataEditBinding;
import com.evrinex.valrinor.util.CompareUtils;
import com.valrinor.common.data.GrowingIOAPI;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.input.KeyboardUtil;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.designing.save.SaveHashTagView;
import com.valrinor.talvario.document.views.HSDocumentDisplayItem;
import com.valrinor.talvario.helpers.common.RemindCharacterTextWatcher;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is to show design page meta data edit for design page, only some basic property of design page can be edit
 * like title, description, hash tags, set public/private
 */
public class DocumentMetaEditView extends SaveHashTagView {

    /**
     * Tags last read from the handler in updateUI and shown as the design's existing tags.
     */
    public HashTagData[] mHashTagDatas;
    public DocumentMetaDataEditBinding mViewHolder = null;
    /**
     * Weak, so this view never keeps the handler alive; it stays empty until setViewHandler is
     * called.
     */
    public WeakReference<IDocumentMetaEditHandler> mHandler = new WeakReference<IDocumentMetaEditHandler>(null);
    /**
     * Cleared after the first touch on the description, so the remaining count from the original
     * text is written only once.
     */
    public boolean mIsFirstTouch = true;
    /**
     * Baseline of existing tag ids; a save compares the chosen ids against it to set the change
     * flag.
     */
    public List<Integer> mTagIds = new ArrayList<>();
    /**
     * Newly selected tags, replaced wholesale by setHashTags and passed unchanged to the save
     * handler.
     */
    public ArrayList<HashTagSocialItem> mHashTagsList = new ArrayList<>();

    /**
     * The context must be an Activity because it is cast for initView. The binding is stored first
     * since every later step reads mViewHolder.
     */
    public View createView(Context ctx, ViewGroup parent, boolean isDialog) {
        DocumentMetaDataEditBinding binding = DocumentMetaDataEditBinding.inflate(LayoutInflater.from(ctx));
        mViewHolder = binding;

        View root = binding.getRoot();

        ((TextView) root.findViewById(R.id.actionbar_title)).setText(R.string.design_detail_edit_information);

        ((TextView) root.findViewById(R.id.actionbar_title))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, ((TextView) root.findViewById(R.id.actionbar_title)).getResources().getDimension(R.dimen.title_text_size_edit_info));

        binding.hsTopbarContainer.actionbarOperationLeft.setText("");
        Drawable close = HSFragmentPopupStyle.getCloseResourceDrawable(ctx);
        binding.hsTopbarContainer.actionbarOperationLeft.setCompoundDrawablesWithIntrinsicBounds(close, null, null, null);

        // These inherited initialisers run before updateUI, which uses mSaveHashTagPresenter.
        initPresenter();
        initView(root, (Activity) ctx);
        initListener();
        initAdapter();

        // With no handler set yet this returns at once; setViewHandler fills the form later.
        updateUI();

        // initializeCancel sets the left button's icon again, so its ic_close drawable replaces
        // the one set above.
        initializeCancel(binding.hsTopbarContainer.actionbarOperationLeft);
        initializeSave(binding.hsTopbarContainer.actionbarOperationRight);

        initializeRedesign(binding.documentRedesign);
        initializeDuplicate(binding.documentDuplicate);
        initializeDelete(binding.documentDelete);

        // As a dialog, the whole page and its top bar get rounded-corner backgrounds.
        if (isDialog) {
            root.setBackgroundResource(R.drawable.shape_corner_white);
            root.findViewById(R.id.hs_topbar_container).setBackgroundResource(R.drawable.shape_corner_top_actionbar);
        }

        return root;
    }

    public void setViewHandler(IDocumentMetaEditHandler handler) {
        mHandler = new WeakReference<>(handler);

        // Only refreshes once createView has built the views; before that, createView's own
        // updateUI call picks up this handler.
        if (null != mViewHolder) {
            updateUI();
        }
    }

    /**
     * Stops silently when there is no handler or the handler has no document.
     */
    public final void updateUI() {
        IDocumentMetaEditHandler handler = mHandler.get();
        if (null == handler) return;

        HSDocumentDisplayItem data = handler.getDocumentData();
        if (null == data) return;

        // show exit hash tags
        mHashTagDatas = handler.getHashTags();


        mSaveHashTagPresenter.showExitHashTags(mHashTagDatas);
        // The room type is kept as a string in the inherited field and parsed back to choose which
        // tags to cache.
        roomTypePosition = String.valueOf(data.getRoomType());
        mSaveHashTagPresenter.handleGetHashTagsToCache(Integer.parseInt(roomTypePosition));

        // An image view already showing this design lends its drawable, so the picture is not
        // loaded again; otherwise it is loaded from the item's url.
        if (data.getCachedImageView() != null) {
            mViewHolder.documentImageView.setImageDrawable(data.getCachedImageView().getDrawable());
        } else {
            mViewHolder.documentImageView.setImageUrl(data.getImageUrl());
        }
        mViewHolder.documentImageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a change in width matters; a pass with the same width returns and leaves
                // the listener in place for the next pass.
                int width = right - left;
                int oldWidth = oldRight - oldLeft;
                if (width == oldWidth) {
                    return;
                }
                // With the width as base, a 75% fraction on a 1000 px wide view gives 750, used as
                // the height in px.
                float heightWidthRatio = v.getResources()
                        .getFraction(R.fraction.document_height_width_ratio, width, 1);
                // The new height is applied in a posted task instead of inside this layout pass,
                // so it is set with a fresh layout request.
                v.post(() -> {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    layoutParams.height = Math.round(heightWidthRatio);
                    v.setLayoutParams(layoutParams);
                });

                // Removed after the first real width change, so this listener sets the height
                // once.
                v.removeOnLayoutChangeListener(this);
            }
        });
        mViewHolder.documentNameValue.setText(data.getTitle());
        mViewHolder.documentEditDescription.setText(data.getDescription());
        // The switch means public, so it is checked when the item is not private.
        mViewHolder.documentPublicStateSwitch.setChecked(!(data.isPrivate()));

        // set content remain character
        final int contentLength = data.getDescription().length();
        // The count uses the description length captured when the form was filled, not later
        // edits; returning false leaves the touch to the text field.
        mViewHolder.documentEditDescription.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GrowingIOAPI.customEvent("eEditDesignDescription");
                showRemainCharacters(contentLength);
                return false;
            }
        });
        // The watcher gets the same counter view and the 2000-character limit that save enforces.
        RemindCharacterTextWatcher contentWatcher = new RemindCharacterTextWatcher(
                mViewHolder.documentEditDescription,
                mViewHolder.tvRemainCharacter,
                2000);
        mViewHolder.documentEditDescription.addTextChangedListener(contentWatcher);
        // The handler decides whether the public row is shown at all.
        mViewHolder.rlPublic.setVisibility(handler.needHidePublic()? View.GONE: View.VISIBLE);
    }

    /**
     * Writes 2000 minus the given length, e.g. a 150-character description shows 1850, and only on
     * the first call.
     */
    public final void showRemainCharacters(int contentLength) {
        if (mIsFirstTouch) {
            mViewHolder.tvRemainCharacter.setText(String.valueOf(2000 - contentLength));
            mIsFirstTouch = false;
        }
    }

    /**
     * Each call returns a new task that only hides the waiting indicator; it goes to the handler
     * with each action as its failure callback.
     */
    public final Runnable createFailureOperation() {
        return () -> mViewHolder.documentActionWaiting.setVisibility(View.GONE);
    }

    /**
     * Checks run in order and stop at the first problem, an empty title and then a description
     * over 2000 characters, each showing a hud message. Passing both only requests tag ids; the
     * save itself is sent from setHashTagIds.
     */
    public final void initializeSave(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDocumentMetaEditHandler handler = mHandler.get();
                if (null == handler) return;
                if (mViewHolder.documentNameValue.getText().toString().isEmpty()) {
                    SimpleAPI.showHud(v.getContext(), R.string.save_design_error_no_title);
                    return;
                }

                if (mViewHolder.documentEditDescription.getText().toString().length() > 2000) {
                    SimpleAPI.showHud(v.getContext(), R.string.exceed_character_limit);
                    return;
                }

                mSaveHashTagPresenter.handleGetHashTagIds();
            }
        });
    }

    /**
     * After hiding the soft keyboard, the dismiss is posted 100 ms later with false for
     * initiativeCancel.
     */
    public final void initializeCancel(final View v) {
        mViewHolder.hsTopbarContainer.actionbarOperationLeft.setText("");
        mViewHolder.hsTopbarContainer.actionbarOperationLeft.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(v.getContext(), R.drawable.ic_close), null, null, null);
        v.setOnClickListener(view -> {
            IDocumentMetaEditHandler handler = mHandler.get();
            if (null == handler) return;
            KeyboardUtil.hideSoftInputFromWindow(v);
            v.postDelayed(() -> handler.dismissDocumentEditPage(v, false), 100);
        });
    }

    public final void initializeRedesign(View v) {
        v.setOnClickListener(view -> {
            IDocumentMetaEditHandler handler = mHandler.get();
            if (null == handler) return;
            handler.documentRedesign(view);
        });
    }

    /**
     * Shows the waiting indicator before handing off and passes the runnable that hides it again.
     */
    public final void initializeDuplicate(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDocumentMetaEditHandler handler = mHandler.get();
                if (null == handler) return;
                GrowingIOAPI.customEvent("eDuplicateDesign");
                mViewHolder.documentActionWaiting.setVisibility(View.VISIBLE);
                handler.documentDuplicate(v, createFailureOperation());
            }
        });
    }

    /**
     * Unlike duplicate, this does not show the waiting indicator itself, though it still passes
     * the runnable that hides it.
     */
    public final void initializeDelete(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDocumentMetaEditHandler handler = mHandler.get();
                if (null == handler) return;
                GrowingIOAPI.customEvent("eDeleteDesign");
                handler.documentDelete(v, createFailureOperation());
            }
        });
    }

    @Override
    public void hideBottomBar() {
        mViewHolder.documentMetaBottomBar.setVisibility(View.GONE);
    }

    /**
     * Second step of save: the form fields are read here. The change flag is true when
     * CompareUtils does not report the existing and chosen ids as equal, and isPrivate is the
     * inverse of the public switch.
     */
    @Override
    public void setHashTagIds(List<Integer> hashTagIds, ArrayList<HashTagSocialItem> hashTagSocialItems) {
        IDocumentMetaEditHandler handler = mHandler.get();
        boolean hasHashTagsChanged = !CompareUtils.compare(mTagIds, hashTagIds);

        mViewHolder.documentActionWaiting.setVisibility(View.VISIBLE);
        String description = mViewHolder.documentEditDescription.getText().toString();

        boolean isPrivate = !mViewHolder.documentPublicStateSwitch.isChecked();
        String title = mViewHolder.documentNameValue.getText().toString();
        handler.onClickSaveMetaData(mViewHolder.documentNameValue, title, description, isPrivate,
                createFailureOperation(), hashTagIds, hasHashTagsChanged, mHashTagsList);

    }

    /**
     * Set exist hash tag ids
     */
    @Override
    public void setExitHashTagIds(List<Integer> mExitHashTagIds) {
        // Stored by reference, so later changes to the caller's list move the baseline used by
        // setHashTagIds.
        mTagIds = mExitHashTagIds;
    }

    /**
     * Set new selected tags
     *
     * @param mNewHashTagsList the selected tags
     */
    @Override
    public void setHashTags(ArrayList<HashTagSocialItem> mNewHashTagsList) {
        mHashTagsList = mNewHashTagsList;
    }

    /**
     * Same effect as the failure runnable, for callers that hold this view directly.
     */
    public void hideLoading() {
        mViewHolder.documentActionWaiting.setVisibility(View.GONE);
    }
}
