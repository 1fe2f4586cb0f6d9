/*
 * Builds and runs the save-design form. It inflates the layout, fills the title, description, room
 * type and public switch from the caller's values, and wires the action bar buttons. Pressing save
 * checks that the title is not blank and that a room is selected, then asks the inherited hashtag
 * presenter for tag ids. setHashTagIds takes those ids and either saves at once or first asks
 * before overwriting an existing design whose title is unchanged. Saving hands the form values to
 * the activity and pops the fragment. Room type names reach a shared adapter that backs a
 * drop-down list.
 */
package com.valrinor.talvario.designing.save;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.util.SPUtils;
import com.valrinor.common.data.DataAPI;
import com.valrinor.hstoolapi.IHSToolApi;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.input.KeyboardUtil;
import com.valrinor.talvario.designing.RoomTypeList;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.designing.hashtag.HashTagSocialItem;
import com.valrinor.talvario.designing.iview.IRoomType;
import com.valrinor.talvario.designing.presenter.RoomTypePresenter;
import com.valrinor.talvario.helpers.simple.SimpleAPI;
import com.talvario.android.common.ApiCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the parent's mSaveHashTagPresenter, roomTypePosition and mTvAddHashTag, and implements
 * IRoomType so room type results arrive through setRemoteRoomTypeList or setLocalRoomTypeList.
 */
public class SaveDesignView extends SaveHashTagView implements IRoomType {
    public ToolActivity mContext;
    /**
     * Together with mOriginalTitle, this decides whether setHashTagIds asks before overwriting.
     */
    public boolean mExistingDesign = false;
    public TextView mTvErrorTip;
    public String mOriginalTitle = "";
    public EditText mEtDesignTitle;
    public SwitchCompat mViewPublic;
    public EditText mEtDesignDescription;
    public TextView mTvTitleLeft, mTvTitleRight;
    public RoomTypePresenter mRoomTypePresenter = new RoomTypePresenter();
    public IconAndTextViewExtended mViewSaveDesignSelectRoomTitle;
    public PopupWindow mGuidePopWindow;
    /**
     * Becomes true only when a valid room type is restored in createView or picked from the list,
     * and save is refused while it is false.
     */
    public boolean mIsSelectRoom = false;

    /**
     * Starts empty and is filled only by the room type callbacks. Every drop-down popup reuses
     * this one adapter.
     */
    public ArrayAdapter<String> mDataAdapter;
    public ListView mList;

    /**
     * These are the tags passed in with the design. When the array is non-empty, save hands it to
     * handleGetHashTagIds instead of calling the no-argument form.
     */
    public HashTagData[] hashTagData;

    /**
     * Stores the context and original values first, because the listeners and setHashTagIds read
     * them later. It returns the inflated view without attaching it to the container.
     */
    public View createView(ToolActivity context, ViewGroup container, boolean roundedBorderLayout,
                           String designTitle, String description, String roomType,
                           boolean existingDesign, boolean isPublic, HashTagData[] exitHashTag) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_save_design, container, false);
        mContext = context;
        this.mExistingDesign = existingDesign;
        this.mOriginalTitle = designTitle;
        this.hashTagData = exitHashTag;

        // The parent's setup runs before the views are looked up here. mTvAddHashTag, which is
        // used below, is an inherited field.
        initPresenter();
        initView(view, context);
        mEtDesignTitle = ((EditText) view.findViewById(R.id.et_design_title));
        mEtDesignDescription = ((EditText) view.findViewById(R.id.et_design_description));
        mTvErrorTip = view.findViewById(R.id.tv_error_tip);
        mViewSaveDesignSelectRoomTitle = view.findViewById(R.id.view_save_design_select_room_title);
        mViewPublic = view.findViewById(R.id.view_public);
        TextView tvTitle = view.findViewById(R.id.actionbar_title);
        mTvTitleLeft = view.findViewById(R.id.actionbar_operation_left);
        mTvTitleRight = view.findViewById(R.id.actionbar_operation_right);

        // The flag defaults to true and is written false straight away, so only the first
        // createView registers the guide. The listener can fire on every layout pass, but
        // showHashTagIntroduce builds the popup only once.
        boolean isNeedShowHashTagGuide = (boolean) SPUtils.get("first_time_know_hashtag", true);
        if (isNeedShowHashTagGuide) {
            SPUtils.put("first_time_know_hashtag", false);
            mTvAddHashTag.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                showHashTagIntroduce(mTvAddHashTag);
            });
        }

        // Rounded backgrounds are applied to the root and the top bar only when the caller asks
        // for them.
        if (roundedBorderLayout) {
            view.setBackgroundResource(R.drawable.shape_corner_white);
            view.findViewById(R.id.hs_topbar_container).setBackgroundResource(R.drawable.shape_corner_top_actionbar);
        }

        mViewPublic.setChecked(isPublic);

        mTvTitleLeft.setText("");

        mTvTitleLeft.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(mTvTitleLeft.getContext(), R.drawable.ic_close), null, null, null);
        tvTitle.setText(mContext.getResources().getString(R.string.save_design));
        mTvTitleRight.setText(mContext.getResources().getString(R.string.save));
        mViewPublic.setChecked(isPublic);

        // Created empty here and filled later by the room type callbacks after getRoomTypes.
        mDataAdapter = new ArrayAdapter<>(mContext, R.layout.room_type_item_spinner);

        if (designTitle != null) {
            mEtDesignTitle.setText(designTitle);
        }
        if (description != null) {
            mEtDesignDescription.setText(description);
        }
        // roomType is a 1-based string, where "" and "0" mean none. For example, "3" gives index
        // 2, and that list entry becomes the label. An out-of-range value still sets
        // roomTypePosition but leaves mIsSelectRoom false, so save stays blocked.
        if (roomType != null && !"".equals(roomType) && !"0".equals(roomType)) {
            roomTypePosition = roomType;
            int position = Integer.parseInt(roomType) - 1;
            if (position >= 0 && position < RoomTypeList.getRoomTypeList().size()) {
                mViewSaveDesignSelectRoomTitle.text1.setText(RoomTypeList.getRoomTypeList().get(position));
                mIsSelectRoom = true;
            }
        }
        // This must run after the views above are found, because it attaches listeners to them.
        initListener();
        initAdapter();
        mSaveHashTagPresenter.showExitHashTags(exitHashTag);
        // The activity and view are set before getRoomTypes, so its result can reach this view's
        // callbacks and the adapter.
        mRoomTypePresenter.setActivity(context).setView(this);
        mRoomTypePresenter.getRoomTypes();

        IHSToolApi hsToolApi = ApiCenter.get(IHSToolApi.class);
        // While contest extras exist, the public switch row is hidden. INVISIBLE keeps its space
        // in the layout.
        if (hsToolApi.getCurrentContributeContestExtras() != null) {
            view.findViewById(R.id.ll_public).setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void hideBottomBar() {
        // keep bottombar when hide hashtag
    }

    @Override
    public void initListener() {
        super.initListener();
        mTvTitleLeft.setOnClickListener(view -> {
            exitSaveDesign();
        });
        mTvTitleRight.setOnClickListener(view -> {
            SaveDesignPresenter.trackSaveEvent("start");
            // The start time and the "start" event are recorded before validation, so failed
            // attempts are tracked too.
            SaveDesignPresenter.SAVE_START_TIME = System.currentTimeMillis();
            // Because of trim, a title made only of spaces counts as missing.
            if ("".equals(mEtDesignTitle.getText().toString().trim())) {
                SaveDesignPresenter.trackSaveEvent("error_no_title");
                mTvErrorTip.setText(R.string.save_design_error_no_title);
                mTvErrorTip.setVisibility(View.VISIBLE);
                // The tip hides itself after 2000 ms. The title watcher below may hide it sooner.
                mTvErrorTip.postDelayed(() -> mTvErrorTip.setVisibility(View.GONE), 2000);
                return;
            }

            if (!mIsSelectRoom) {
                SaveDesignPresenter.trackSaveEvent("error_no_room");
                mTvErrorTip.setText(R.string.save_design_error_no_room_selected);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.postDelayed(() -> mTvErrorTip.setVisibility(View.GONE), 2000);
                return;
            }

            if (!DataAPI.isEmpty(hashTagData)) {
                mSaveHashTagPresenter.handleGetHashTagIds(hashTagData);
            } else {
                mSaveHashTagPresenter.handleGetHashTagIds();
            }
        });
        mEtDesignTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text hides the tip, using INVISIBLE so the layout does not shift.
                if (s.length() > 0) {
                    mTvErrorTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        mViewSaveDesignSelectRoomTitle.setOnClickListener(view -> {
            KeyboardUtil.hideSoftInputFromWindow(view);
            LayoutInflater layoutInflater = mContext.getLayoutInflater();
            LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.spinner_layout, null);

            // The popup is as wide as the room selector and is focusable, so it takes input while
            // open.
            final PopupWindow popupWindow = new PopupWindow(linearLayout, mViewSaveDesignSelectRoomTitle.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A touch outside the popup closes it and consumes the event.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            popupWindow.setContentView(linearLayout);
            popupWindow.showAsDropDown(mViewSaveDesignSelectRoomTitle, 0, 0);
            mList = linearLayout.findViewById(R.id.PopUpViewList);
            mList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            mList.setOnItemClickListener((p, vv, pp, pid) -> {
                // The list position is 0-based and is stored 1-based. For example, tapping the
                // first row stores "1" and requests suggested hashtags for room 1 with an empty
                // string. The label is taken from RoomTypeList at the same index.
                roomTypePosition = String.valueOf((pp + 1));
                mSaveHashTagPresenter.handleGetSuggestedHashTags(pp + 1, "");
                //Hide error tip
                mTvErrorTip.setVisibility(View.INVISIBLE);
                mViewSaveDesignSelectRoomTitle.text1.setText((getRoomTypeItemsList().get(pp)));
                mIsSelectRoom = true;
                popupWindow.dismiss();
            });
            mList.setAdapter(mDataAdapter);
        });
        // Titles are capped at 245 characters and descriptions at 2000.
        mEtDesignTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(245)});
        mEtDesignDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
    }

    public final List<String> getRoomTypeItemsList() {
        return RoomTypeList.getRoomTypeList();
    }

    /**
     * Parsing and re-formatting roomTypePosition gives a plain number, so "03" becomes "3".
     * Nothing is sent once destroy has cleared mContext.
     */
    public final void doSaveDesign(List<Integer> tagIds, ArrayList<HashTagSocialItem> hashTagsList) {
        // Trigger the action
        if (mContext != null) {
            mContext.saveDesignNewD(mEtDesignDescription.getText().toString(),
                    mEtDesignTitle.getText().toString(),
                    String.valueOf(Integer.parseInt(roomTypePosition)), mViewPublic.isChecked(), tagIds, hashTagsList);
        }
    }

    /**
     * Pops the fragment by its class name through SimpleAPI.
     */
    public final void exitSaveDesign() {
        // close the fragment
        SimpleAPI.popupFragment(mContext, SaveDesignFragment.class.getName());
    }

    @Override
    public void setHashTags(ArrayList<HashTagSocialItem> hashTags) {

    }

    @Override
    public void setExitHashTagIds(List<Integer> list) {

    }

    @Override
    public void setHashTagIds(List<Integer> tagIds, ArrayList<HashTagSocialItem> hashTagsList) {
        // The title match ignores case, so "Kitchen" against "kitchen" still prompts. Overwrite
        // saves and closes the form. Back only closes the dialog and keeps the form open for
        // edits.
        if (mExistingDesign && mEtDesignTitle.getText().toString().equalsIgnoreCase(mOriginalTitle)) {
            // show dialog for overwriting an existing design
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.overwrite_design_question);
            builder.setPositiveButton(R.string.overwrite, (dialog, which) -> {
                doSaveDesign(tagIds, hashTagsList);
                // close the dialog
                dialog.dismiss();
                exitSaveDesign();
            });
            builder.setNegativeButton(R.string.back, (dialog, which) -> {
                // close the dialog
                dialog.dismiss();
            });
            builder.create();
            builder.show();
        } else {
            doSaveDesign(tagIds, hashTagsList);
            exitSaveDesign();
        }
    }

    @Override
    public void setRemoteRoomTypeList(ArrayList<String> roomTypeList) {
        // addAll appends to whatever the adapter already holds.
        mDataAdapter.addAll(roomTypeList);
    }

    @Override
    public void setLocalRoomTypeList() {
        mDataAdapter.addAll(RoomTypeList.getRoomTypeList());
    }

    /**
     * HashTag popup guide tips interface.
     */
    public final void showHashTagIntroduce(View anchor) {
        // Built only while the field is null, so later calls do nothing even after the popup is
        // dismissed.
        if (mGuidePopWindow == null) {
            LinearLayout pLayout = (LinearLayout) LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_guide_msg, null, false);
            mGuidePopWindow = new PopupWindow(pLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A transparent background lets the layout's own shape show, and with outside touch
            // enabled, a tap elsewhere dismisses the popup.
            mGuidePopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mGuidePopWindow.setOutsideTouchable(true);
            TextView tvTips = pLayout.findViewById(R.id.tv_guide_msg);
            String value = anchor.getContext().getResources().getString(R.string.hashtag_introduce);
            tvTips.setText(value);
            int x, y;
            int[] positon = new int[2];
            anchor.getLocationOnScreen(positon);
            int textHeigh = anchor.getMeasuredHeight();
            x = positon[0];
            // Places the popup above the anchor: its screen top minus its height minus a dimension
            // offset. For example, a top of 800, a height of 60 and an offset of 20 give y = 720.
            y = positon[1] - textHeigh - anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.hashtag_fix_guide_pop_y_position);
            mGuidePopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Clearing the context turns doSaveDesign into a no-op.
     */
    public void destroy() {
        mContext = null;
    }
}
