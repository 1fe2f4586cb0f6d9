/*
 * Serves component calls under the name "myProfile": onCall matches the incoming action name and
 * answers through CC.sendCCResult with the call's id. Most actions read the signed-in profile
 * model from UserProfileManager and return one of its fields, or a success with no value when no
 * model is loaded. Others update the new-user flag, start feedback, hand out the design-works
 * handler, or supply a provider that builds MyProfileFragment. Every matched action except the
 * guide-type one sends its result before returning false; the guide-type one sends it from a
 * callback and returns true.
 */
package com.valrinor.hsprofile.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.fragment.MyProfileFragment;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.valrinor.hsprofile.utils.ProfileActions;
import com.valrinor.hsprofile.utils.UserDesignWorksHandler;
import com.talvario.interfaces.IFragmentProvider;

/**
 * My profile external; Include common services, Routing ect.
 */
public class MyProfileComponent implements IComponent {

    @Override
    public String getName() {
        // Callers must use this exact string to reach onCall.
        return "myProfile";
    }

    @Override
    public boolean onCall(@NonNull final CC cc) {
        // Actions are compared with equals on string constants, so a null or unknown action name
        // falls through to the final else.
        String actionName = cc.getActionName();

        if ("COMMON_ACTION_GET_FRAGMENT_PROVIDER".equals(actionName)) {
            CC.sendCCResult(cc.getCallId(), CCResult.success("COMMON_KEY_FRAGMENT_PROVIDER", new MyProfileFragmentProvider()));
        } else if ("MY_PROFILE_ACTION_GET_FULL_NAME".equals(actionName)) {
            UserProfileModel userProfileModel = UserProfileManager.getInstance().getMyProfileModel();
            // A null model yields success with no value rather than an error, so callers must
            // treat a missing name as not loaded; first name, last name, avatar and user id follow
            // the same pattern.
            if (userProfileModel != null) {
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(userProfileModel.getFullName()));
            } else {
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            }
        } else if ("MY_PROFILE_ACTION_GET_FIRST_NAME".equals(actionName)) {
            UserProfileModel userProfileModel = UserProfileManager.getInstance().getMyProfileModel();
            if (userProfileModel != null) {
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(userProfileModel.getFirstName()));
            } else {
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            }
        } else if ("MY_PROFILE_ACTION_GET_LAST_NAME".equals(actionName)) {
            UserProfileModel userProfileModel = UserProfileManager.getInstance().getMyProfileModel();
            if (userProfileModel != null) {
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(userProfileModel.getLastName()));
            } else {
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            }
        } else if ("MY_PROFILE_ACTION_GET_AVATAR".equals(actionName)) {
            UserProfileModel userProfileModel = UserProfileManager.getInstance().getMyProfileModel();
            if (userProfileModel != null) {
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(userProfileModel.getAvatarUrl()));
            } else {
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            }
        } else if ("MY_PROFILE_ACTION_GET_USER_ID".equals(actionName)) {
            UserProfileModel userProfileModel = UserProfileManager.getInstance().getMyProfileModel();
            if (userProfileModel != null) {
                CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(userProfileModel.getUid()));
            } else{
                CC.sendCCResult(cc.getCallId(), CCResult.success());
            }
        } else if ("MY_PROFILE_ACTION_UPDATE_NEW_USER_GUIDE".equals(actionName)) {
            // Success is reported as soon as updateNewUserFlag returns, whatever the update did.
            UserProfileManager.getInstance().updateNewUserFlag();
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("MY_PROFILE_ACTION_GET_DESIGN_STATUS_HANDLER".equals(actionName)) {
            // The result value is the object returned by UserDesignWorksHandler.getInstance.
            CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(UserDesignWorksHandler.getInstance()));
        } else if ("MY_PROFILE_ACTION_FEEDBACK".equals(actionName)) {
            // Feedback runs with the caller's context taken from the CC object.
            ProfileActions.feedback(cc.getContext());
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else if ("MY_PROFILE_ACTION_GET_GUIDE_TYPE".equals(actionName)) {
            // The result is sent only when getGuideType invokes its callback, which may come after
            // onCall has returned; returning true here is what sets this branch apart from every
            // other one.
            UserProfileManager.getInstance().getGuideType(guideType ->
                    CC.sendCCResult(cc.getCallId(), CCResult.successWithNoKey(guideType))
            );
            return true;
        } else {
            // Unknown actions send no result at all.
            return false;
        }

        // Reached only by branches that have already sent their result.
        return false;
    }

    /**
     * Each newInstance call builds a new MyProfileFragment with no arguments, while fragmentClass
     * names the type without creating one.
     */
    public static class MyProfileFragmentProvider implements IFragmentProvider {

        @NonNull
        @Override
        public Class<? extends Fragment> fragmentClass() {
            return MyProfileFragment.class;
        }

        @NonNull
        @Override
        public Fragment newInstance() {
            return new MyProfileFragment();
        }
    }
}
