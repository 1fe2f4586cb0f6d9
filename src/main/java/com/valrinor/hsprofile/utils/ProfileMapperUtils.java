/*
 * Converts a ProfileBean into the immutable UserProfileModel and turns the model's gender into a
 * localized label.
 */
package com.valrinor.hsprofile.utils;

import com.valrinor.hsprofile.R;
import com.valrinor.hsprofile.model.ProfileBean;
import com.valrinor.hsprofileapi.model.UserGender;
import com.valrinor.hsprofileapi.model.UserProfileModel;
import com.talvario.appinfo.AppGlobals;

public class ProfileMapperUtils {

    /**
     * Every nullable string field becomes "" in the model, so the model's readers need not check
     * for null. The numeric and boolean fields are passed through as they are, and profile itself
     * must not be null.
     */
    public static UserProfileModel map(ProfileBean profile) {
        String profileGender = profile.getGender();

        UserGender userGender;
        // The literal sits on the left of equalsIgnoreCase so that a null gender does not throw.
        // Matching ignores case, so "FEMALE" maps to Female, while null, "" or any other value
        // maps to Unspecified.
        if ("female".equalsIgnoreCase(profileGender)) {
            userGender = UserGender.Female;
        } else if ("male".equalsIgnoreCase(profileGender)) {
            userGender = UserGender.Male;
        } else {
            userGender = UserGender.Unspecified;
        }

        return new UserProfileModel(
                profile.getId() == null ? "" : profile.getId(),
                profile.getValrinorId() == null ? "" : profile.getValrinorId(),
                profile.getFirstName() == null ? "" : profile.getFirstName(),
                profile.getLastName() == null ? "" : profile.getLastName(),
                profile.getAvatar() == null ? "" : profile.getAvatar(),
                userGender,
                profile.isHero(),
                profile.getDescription() == null ? "" : profile.getDescription(),
                profile.getFollowingCount(),
                profile.getFollowersCount(),
                profile.getLikes(),
                profile.getDesignCount(),
                profile.isFollowing(),
                0,
                profile.isStylerMemberShip(),
                profile.getStylerMemberEndTime(),
                profile.isSubscriptionMember(),
                profile.getFixMonthDurationDay(),
                profile.getCreated(),
                profile.getMemberType()
        );
    }


    /**
     * A null profile gives the same "unspecified" label as an Unspecified gender. The default
     * branch also catches enum values not listed here.
     */
    public static String getGenderName(UserProfileModel profile) {
        String genderName;
        if (profile != null) {
            UserGender gender = profile.getGender();
            switch (gender) {
                case Male:
                    genderName = AppGlobals.getApplication().getString(R.string.profile_edit_gender_name_male);
                    break;
                case Female:
                    genderName = AppGlobals.getApplication().getString(R.string.profile_edit_gender_name_female);
                    break;
                case Unspecified:
                default:
                    genderName = AppGlobals.getApplication().getString(R.string.profile_edit_gender_name_unspecified);
                    break;
            }
        } else {
            genderName = AppGlobals.getApplication().getString(R.string.profile_edit_gender_name_unspecified);
        }

        return genderName;
    }

}
