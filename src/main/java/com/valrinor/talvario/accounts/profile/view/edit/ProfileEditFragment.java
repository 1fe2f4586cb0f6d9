/*
 * Hosts a profile edit form inside a popup-style fragment and hands the form itself to a
 * ProfileEditView. The fragment creates that view once and forwards listener, avatar, name and
 * reset calls to it. fillContentView builds the form from the border flag stored by newInstance,
 * and onDestroyView hides the soft keyboard before teardown.
 */
package com.valrinor.talvario.accounts.profile.view.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;

public class ProfileEditFragment extends HSFragmentPopupStyle {

    /**
     * Created together with the fragment instance and reused by every delegating method below.
     */
    private ProfileEditView editView = new ProfileEditView();

    /**
     * roundBorder is kept in the arguments bundle so it survives fragment recreation;
     * fillContentView reads it back.
     */
    public static ProfileEditFragment newInstance(boolean roundBorder) {
        ProfileEditFragment fragment = new ProfileEditFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("round_border", roundBorder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard using the root view's window token before super.onDestroyView();
        // getActivity() must still be attached at this point.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getView();
        if (im != null && focusedView != null) {
            im.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        super.onDestroyView();
    }

    public void setListener(ProfileEditListener listener) {
        this.editView.setListener(listener);
    }

    public void setAvatar(Bitmap bitmap) {
        this.editView.setAvatar(bitmap);
    }

    @Override
    public void fillContentView(RelativeLayout contentContainer) {
        // A missing key reads as false, which gives no round border.
        boolean roundBorder = getArguments().getBoolean("round_border");
        contentContainer.addView(editView.createView(getActivity(), contentContainer, roundBorder));
    }

    public void setText(String profilename) {
        editView.setProfileName(profilename);
    }

    public void resetForm() {
        editView.reset();
    }

}
