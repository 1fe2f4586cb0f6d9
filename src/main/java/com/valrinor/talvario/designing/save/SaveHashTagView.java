/*
 * Drives the hashtag part of a save-design screen: chosen tags wrap in a flexbox list, and
 * suggested tags scroll in a single horizontal row above an input box. The view forwards typing,
 * add taps and keyboard actions to a SaveDesignPresenter. The presenter calls back through the
 * ISaveHashTagHandler methods here to fill the adapters, refresh counts and show errors.
 * initPresenter and initView must run before initAdapter and initListener, since those use the
 * presenter and the looked-up views.
 */
package com.valrinor.talvario.designing.save;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.R;
import com.allemex.businessimpl.common.utils.EmojiInputFilter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrinor.sdk.view.HSEditText;
import com.valrinor.sdk.view.HSLinearLayoutManager;
import com.valrinor.talvario.designing.hashtag.HashTagAdapter;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.designing.hashtag.ISaveHashTagHandler;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;
import com.valrinor.talvario.helpers.device.DeviceHelper;

import java.util.ArrayList;

public abstract class SaveHashTagView implements ISaveHashTagHandler {

    /**
     * Zero-based room type kept as a string. It must hold an integer, because it is parsed and
     * sent as one-based: "0" becomes 1.
     */
    public String roomTypePosition = "0";

    public ScrollView mViewScroll;
    public TextView mTvAddHashTag;
    public RecyclerView mRvHashTags;
    public RecyclerView mRvSuggestedHashTags;
    public LinearLayout mLlSuggestedTags;
    public RelativeLayout mRlInputBox;
    public HSEditText mEtHashTag;
    public AppCompatImageView mIvAddTag;
    public ImageView mIvClose;

    public Activity mContext;
    public PopupWindow mErrorTipPopWindow;
    public HashTagAdapter mHashTagAdapter;
    public HashTagAdapter mSuggestHashTagAdapter;

    public SaveDesignPresenter mSaveHashTagPresenter;

    /**
     * Subclass hook, called as the last step of showInputBox once the input box is up.
     */
    public abstract void hideBottomBar();

    /**
     * Registers this view as the presenter's handler, so the presenter's callbacks reach the
     * overridden methods below.
     */
    public void initPresenter() {
        mSaveHashTagPresenter = new SaveDesignPresenter();
        mSaveHashTagPresenter.setHandler(this);
    }

    /**
     * Only caches the context and looks up views; no listener or adapter is attached here.
     */
    public void initView(View rootView, Activity context) {
        this.mContext = context;

        mTvAddHashTag = rootView.findViewById(R.id.tv_add_hash_tag);
        mRvHashTags = rootView.findViewById(R.id.rv_hash_tags);
        mRvSuggestedHashTags = rootView.findViewById(R.id.rv_suggest_hash_tags);
        mLlSuggestedTags = rootView.findViewById(R.id.ll_suggested_tags);
        mRlInputBox = rootView.findViewById(R.id.rl_input_box);
        mEtHashTag = rootView.findViewById(R.id.et_hash_tag);
        mIvAddTag = rootView.findViewById(R.id.iv_add_tag);
        mViewScroll = rootView.findViewById(R.id.view_scroll);

        mIvClose = rootView.findViewById(R.id.iv_close);
    }

    public void initAdapter() {
        // Row direction with wrapping lets chosen tags flow onto as many lines as needed; STRETCH
        // makes the items on one line equally tall.
        FlexboxLayoutManager  layoutManager = new FlexboxLayoutManager(mRvHashTags.getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        mRvHashTags.setLayoutManager(layoutManager);

        // Suggestions use a single horizontal row instead of wrapping.
        LinearLayoutManager  layoutManager2 = new HSLinearLayoutManager(mRvHashTags.getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSuggestedHashTags.setLayoutManager(layoutManager2);

        // 初始化 hastags, suggestHashtags
        mSaveHashTagPresenter.initHashTags();
    }

    /**
     * 绑定事件
     */
    public void initListener() {

        mIvClose.setOnClickListener(view -> {
            mLlSuggestedTags.setVisibility(View.GONE);
        });

        mEtHashTag.setKeyDownListener(() -> {
            mRlInputBox.setVisibility(View.GONE);
        });

        // Reveals the suggestions, scrolls so the chosen-tag list is at the top of the scroll
        // view, then opens the input box.
        mTvAddHashTag.setOnClickListener(view -> {//点击add tag按钮
            mLlSuggestedTags.setVisibility(View.VISIBLE);
            mViewScroll.scrollTo(0, mRvHashTags.getTop());
            showInputBox();

            V1AnalyticsUtils.trackEvent("Add_Hash_Tag_Click");
        });

        mIvAddTag.setOnClickListener(view -> {//点击+按钮
            // Only a completely empty field returns early. The tag passed on has every space
            // removed, so "my room" is sent as "myroom".
            if (TextUtils.isEmpty(mEtHashTag.getText().toString())) {
                return;
            }
            mSaveHashTagPresenter.addHashTag(mEtHashTag.getText().toString().replace(" ", ""), false);
            V1AnalyticsUtils.trackEvent("Create_Hash_Tag_Click");
        });

        // Losing focus hides both the input box and the suggestion strip.
        mEtHashTag.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                mRlInputBox.setVisibility(View.GONE);
                mLlSuggestedTags.setVisibility(View.GONE);
            }
        });
        mEtHashTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add icon is active only when the text has a non-space character. Either way,
                // suggestions are requested again for the current room type and text, so they
                // follow each edit.
                String inputStr = mEtHashTag.getText().toString();
                if (!TextUtils.isEmpty(inputStr.replaceAll(" ", ""))) {
                    mIvAddTag.setImageResource(R.drawable.ic_add);
                } else {
                    mIvAddTag.setImageResource(R.drawable.ic_unadd);
                }
                mSaveHashTagPresenter.handleGetSuggestedHashTags(Integer.parseInt(roomTypePosition) + 1, inputStr);
            }
        });
        // Setting the filters array puts EmojiInputFilter in place of any filters the field
        // already had.
        mEtHashTag.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtHashTag.setOnEditorActionListener((v, actionId, event) -> {
            // Done submits the space-stripped text and consumes the action by returning true.
            if (actionId == EditorInfo.IME_ACTION_DONE) {//点击键盘done
                mSaveHashTagPresenter.addHashTag(mEtHashTag.getText().toString().replaceAll(" ", ""), false);
                V1AnalyticsUtils.trackEvent("Create_Hash_Tag_Click");
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
                mRlInputBox.setVisibility(View.GONE);
            }
            return false;
        });
    }

    /**
     * Sets the add icon from the current text, then shows the box and the keyboard and loads
     * room-type suggestions with an empty query.
     */
    public final void showInputBox() {
        if (TextUtils.isEmpty(mEtHashTag.getText().toString())) {
            mIvAddTag.setImageResource(R.drawable.ic_unadd);
        } else {
            mIvAddTag.setImageResource(R.drawable.ic_add);
        }
        mRlInputBox.setVisibility(View.VISIBLE);
        // The field is made focusable before requestFocus, which fails on a view that cannot take
        // focus. The keyboard is shown only after focus is requested.
        mEtHashTag.setFocusable(true);
        mEtHashTag.setFocusableInTouchMode(true);
        mEtHashTag.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(mEtHashTag, 0);
        if (roomTypePosition != null)
            mSaveHashTagPresenter.handleGetSuggestedHashTags(Integer.parseInt(roomTypePosition) + 1, "");//房间类建议标签
        hideBottomBar();
    }



    /**
     * Builds a new adapter on each call instead of updating the old one, and attaches the
     * presenter so item actions go back to it.
     */
    @Override
    public void setDataForHashTagsAdapter(ArrayList<HashTagSocialItem> hashTagsList) {
        mHashTagAdapter = new HashTagAdapter(hashTagsList, true);
        mHashTagAdapter.setPresenter(mSaveHashTagPresenter);
        mRvHashTags.setAdapter(mHashTagAdapter);
    }

    @Override
    public void setDataForSuggestedHashTagsAdapter(ArrayList<HashTagSocialItem> mSuggestedHashTagsList) {
        // Posting to mTvAddHashTag's queue swaps the suggestion adapter on the main thread, later
        // than this call. The new adapter starts clickable even at the tag limit, until
        // refreshHashTagsCount runs again.
        mTvAddHashTag.post(()->{
            mSuggestHashTagAdapter = new HashTagAdapter(mSuggestedHashTagsList, false);
            mSuggestHashTagAdapter.setPresenter(mSaveHashTagPresenter);
            mRvSuggestedHashTags.setAdapter(mSuggestHashTagAdapter);
            mSuggestHashTagAdapter.setClickable(true);
        });
    }

    @Override
    public void resetHashTagInputBox(boolean isFromDialog) {
        //重置hashTag输入框
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);

        // A retry dialog passes true, which keeps the typed text and icon. Otherwise the field is
        // cleared and the icon reset.
        if (!isFromDialog) {
            mEtHashTag.setText("");
            mIvAddTag.setImageResource(R.drawable.ic_unadd);
        }
        mRlInputBox.setVisibility(View.GONE);

    }

    @Override
    public void showErrorTip(String errorMsg) {
        // The popup is built once and kept. On phones the tip text is capped at 700 px wide;
        // tablets get no cap.
        if (mErrorTipPopWindow == null) {
            final FrameLayout layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_text_tip, null, false);
            mErrorTipPopWindow = new PopupWindow(layout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, false);
            // A transparent background together with outside-touchable lets a touch outside close
            // the popup.
            mErrorTipPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mErrorTipPopWindow.setOutsideTouchable(true);
            final TextView textTipView = (TextView) layout.findViewById(R.id.tv_error_tip);
            if (!DeviceHelper.isTablet(mContext)) {
                textTipView.setMaxWidth(700);
            }
            textTipView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_error_tip_corner));
        }
        // the popup is reused, so the message is set on every call
        final TextView tipView = (TextView) mErrorTipPopWindow.getContentView().findViewById(R.id.tv_error_tip);
        tipView.setText(errorMsg);
        // Shown 200 px below the top of the window and dismissed 2000 ms later through a delayed
        // post.
        mErrorTipPopWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.TOP, 0, 200);
        mTvAddHashTag.postDelayed(mErrorTipPopWindow::dismiss, 2000);
    }

    @Override
    public Activity getActivity() {
        return mContext;
    }

    @Override
    public void refreshAdapter() {
        // Needs setDataForHashTagsAdapter to have run first, since mHashTagAdapter is only created
        // there.
        mHashTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshHashTagsCount(int count) {
        // An empty tag list hides its RecyclerView, so no blank space is left.
        if (count == 0) {
            mRvHashTags.setVisibility(View.GONE);
        } else {
            mRvHashTags.setVisibility(View.VISIBLE);
        }
        mHashTagAdapter.setHashTagsCount(count);
        // Fifteen is the limit. At 15 or more, the add icon is greyed, the add-tag button is
        // hidden and suggestions stop accepting taps. At 14, adding is open again, but the icon
        // turns active only if the field holds text.
        if (count >= 15) {
            mIvAddTag.setImageResource(R.drawable.ic_unadd);
            mTvAddHashTag.setVisibility(View.GONE);
            if (mSuggestHashTagAdapter != null)
                mSuggestHashTagAdapter.setClickable(false);
        } else {
            if (!TextUtils.isEmpty(mEtHashTag.getText().toString())) {
                mIvAddTag.setImageResource(R.drawable.ic_add);
            }
            mTvAddHashTag.setVisibility(View.VISIBLE);
            if (mSuggestHashTagAdapter != null)
                mSuggestHashTagAdapter.setClickable(true);
        }
    }

    /**
     * 弹框---弹框提示输入错误
     *
     * @param errMsg  错误信息
     * @param tagName tag
     */
    @Override
    public void showDialog(String errMsg, String tagName) {
        // Retry sends the same tag name to the presenter again; cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(errMsg)
                .setNegativeButton(ValriNorApplication.getApp().getResources().getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton(ValriNorApplication.getApp().getResources().getString(R.string.general_retry), (dialog12, which) -> mSaveHashTagPresenter.addHashTag(tagName, false));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setAddClickable() {
    }

}
