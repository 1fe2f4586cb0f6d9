/*
 * Drives an old profile page. createView inflates the layout and wires its clicks. loadProfile
 * fetches the user through TalvarioMtopfit, reshapes the reply with toProfileJson into
 * HSProfileData, and showProfile paints it. Tapping a count adds a SocialViewFragment over the
 * page; as that fragment's SocialViewListener, this presenter loads pages of followers or
 * following into socialItems and handles follow and user taps. restoreState and setProfileImage
 * use views found by createView, so it must run first, and destroy makes late profile replies be
 * ignored.
 */
package com.valrinor.talvario.accounts.profile;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.talvario.network.BaseTalvarioRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.hsprofile.request.FollowerUserListRequest;
import com.valrinor.hsprofile.request.FollowingUserListRequest;
import com.valrinor.hsprofile.request.UserProfileRequest;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;
import com.valrinor.talvario.accounts.profile.view.AvatarPresentFragment;
import com.valrinor.talvario.accounts.profile.view.ProfileBlockedUserActivity;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.social.SocialPresenter;
import com.valrinor.talvario.social.SocialViewListener;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.valrinor.talvario.social.view.SocialViewFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads a user's profile from the server into HSProfileData and shows it: avatar, names, counts
 * and the follow button; the counts open the user's followers / following list
 * (SocialViewFragment, tag "FollowViewing").
 */
public class ProfilePresenter implements SocialViewListener {
    private final ProfileView view;
    private final HSProfileData profile;
    /**
     * The users shown in the open list, in row order; taps index into it and loadMore compares its
     * size.
     */
    private final ArrayList<HSSocialItem> socialItems = new ArrayList<>();
    private View header;
    private ImageView avatar;
    private TextView name, valrinorId, description, followers, following, follow;
    private SocialViewFragment social;
    /**
     * Either followers or following, or null while no list is open. It chooses the request type
     * and is saved across recreation.
     */
    private String socialAction;
    private boolean destroyed;
    /**
     * The in-flight load-more request, used as a token so that only its own reply is applied; null
     * when none is pending.
     */
    private Object pending;

    public ProfilePresenter(ProfileView view, HSProfileData profile) {
        this.view = view;
        this.profile = profile;
    }

    public View createView(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(R.layout.old_profile_page, null, false);
        header = root.findViewById(R.id.profile_header);
        avatar = root.findViewById(R.id.iv_avatar);
        name = root.findViewById(R.id.profile_user_name);
        valrinorId = root.findViewById(R.id.profile_user_homestyleid);
        description = root.findViewById(R.id.profile_user_description);
        followers = root.findViewById(R.id.profile_followers);
        following = root.findViewById(R.id.profile_following);
        follow = root.findViewById(R.id.profile_follow);
        followers.setOnClickListener(v -> showSocialView("followers"));
        following.setOnClickListener(v -> showSocialView("following"));
        // Passes showProfile to toggleFollow as its callback to repaint the button and counts.
        follow.setOnClickListener(v -> SocialPresenter.toggleFollow(profile, this::showProfile));
        // Tapping the avatar adds AvatarPresentFragment with the photo URL into the same container
        // the social list uses.
        avatar.setOnClickListener(v -> activity.getFragmentManager().beginTransaction().add(R.id.profile_social_container,
                AvatarPresentFragment.newInstance(profile.getPhotoUrl()), AvatarPresentFragment.class.getName()).commit());
        return root;
    }

    private boolean isMe() {
        return profile.getUserId().equals(AccountManager.getInstance().getUserId());
    }

    public void loadProfile(boolean refresh, Activity activity) {
        TalvarioMtopfit.rawRequest(new UserProfileRequest(profile.getUserId()), new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // A reply that arrives after destroy is dropped without touching the view.
                if (destroyed) return;
                try {
                    // toProfileJson reshapes the raw data before parseProfile reads it; a false
                    // result and a JSONException both report a parse failure.
                    if (!profile.parseProfile(toProfileJson(new JSONObject(response.getData().toJSONString())))) {
                        view.onProfileLoadFailed("parse", "profile reply not understood");
                        return;
                    }
                } catch (JSONException e) {
                    view.onProfileLoadFailed("parse", e.getMessage());
                    return;
                }
                showProfile();
                view.onProfileLoaded();
                // a user the viewer blocked shows only the blocked page (its result closes this one)
                if (!refresh && profile.getBlockStatus() == 1 && !isMe()) ProfileBlockedUserActivity.start(activity, profile);
            }

            @Override
            public void onError(Throwable throwable) {
                if (!destroyed) view.onProfileLoadFailed(throwable.getClass().getSimpleName(), throwable.getMessage());
            }
        });
    }

    /** The server's profile in the fields HSProfileData.parseProfile reads. */
    static String toProfileJson(JSONObject d) throws JSONException {
        // Missing fields fall back through opt* to 0, false or an empty string, and gender falls
        // back to unspecified, which fills both id and desc. For example,
        // {"firstName":"Ann","isHero":true} gives userFirstName Ann, userTypeName Hero, likes 0,
        // and an empty assets array with assetsCount 0.
        String gender = d.optString("gender", "unspecified");
        return new JSONObject().put("er", "-1").put("likes", d.optInt("likes")).put("followerCount", d.optInt("followerCount"))
                .put("followingCount", d.optInt("followingCount")).put("blockStatus", d.optInt("blockStatus"))
                .put("userDescription", d.optString("description")).put("userPhoto", d.optString("avatar"))
                .put("userFirstName", d.optString("firstName")).put("userLastName", d.optString("lastName"))
                .put("valrinorID", d.optString("valrinorId")).put("isFollowed", d.optBoolean("isFollowing"))
                .put("userTypeName", d.optBoolean("isHero") ? "Hero" : "").put("assets", new JSONArray())
                .put("assetsCount", d.optInt("designCount"))
                .put("rData", new JSONObject().put("gender", new JSONObject().put("id", gender).put("desc", gender)).put("tools", new JSONArray()))
                .toString();
    }

    private void showProfile() {
        // Skips painting after destroy, or before createView has found the views.
        if (destroyed || name == null) return;
        android.content.Context c = name.getContext();
        name.setText(profile.getFullName());
        valrinorId.setText(profile.getValrinorId());
        description.setText(profile.getDescription());
        // Each count follows its localized label after a space, as label + " " + 12.
        followers.setText(c.getString(R.string.social_followers) + " " + profile.getFollowerCount());
        following.setText(c.getString(R.string.social_following) + " " + profile.getFollowingCount());
        // The follow button is hidden on the viewer's own profile, and its text follows
        // isFollowed.
        follow.setVisibility(isMe() ? View.GONE : View.VISIBLE);
        follow.setText(profile.isFollowed() ? R.string.social_unfollow : R.string.social_follow);
        ImageLoader.loadAvatar(avatar, profile.getPhotoUrl(), R.drawable.ic_face);
    }

    public void reloadDesigns(Activity activity, boolean refresh) {
        // Always reloads with refresh=true, so the blocked-user page is not opened again.
        loadProfile(true, activity);
    }

    public void saveState(Bundle outState) {
        outState.putString("CURRENT_USER_ID", profile.getUserId());
        // SOCIAL_ACTION is written only while a list is open; restoreState reads it back.
        if (socialAction != null) outState.putString("SOCIAL_ACTION", socialAction);
    }

    public void restoreState(Activity activity, Bundle state) {
        // After recreation the fragment comes back under its tag. It is reattached to this
        // presenter, the header is hidden, and its data is requested again because socialItems
        // starts empty; state must be non-null here.
        Object f = activity.getFragmentManager().findFragmentByTag("FollowViewing");
        if (f instanceof SocialViewFragment) {
            social = (SocialViewFragment) f;
            social.setListener(this);
            socialAction = state.getString("SOCIAL_ACTION");
            header.setVisibility(View.GONE);
            social.requestData();
        }
    }

    /** Shows the picked photo as the avatar. */
    public void setProfileImage(Bitmap bitmap) {
        avatar.setImageBitmap(bitmap);
    }

    public void destroy() {
        destroyed = true;
    }

    private void showSocialView(String action) {
        Activity activity = view.getActivity();
        boolean isFollowers = "followers".equals(action);
        socialAction = action;
        // Starts at page 1 with the profile's follower or following count, and reuses the
        // FollowViewing tag that restoreState looks up.
        social = SocialViewFragment.newInstance(isFollowers ? R.string.social_followers : R.string.social_following,
                R.string.social_no_users, isFollowers ? profile.getFollowerCount() : profile.getFollowingCount(), 1,
                action, "", "FollowViewing", profile.getUserId(), false);
        social.setListener(this);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(R.id.profile_social_container, social, "FollowViewing").commit();
        // Runs the add at once, so the fragment is attached before requestData is called on it.
        fm.executePendingTransactions();
        header.setVisibility(View.GONE);
        social.requestData();
    }

    private BaseTalvarioRequest listRequest(int page) {
        // Any action other than followers, null included, requests the following list.
        return "followers".equals(socialAction)
                ? new FollowerUserListRequest(profile.getUserId(), page, SocialPresenter.PAGE_SIZE)
                : new FollowingUserListRequest(profile.getUserId(), page, SocialPresenter.PAGE_SIZE);
    }

    @Override
    public void requestSocialData(String action, String groupName) {
        socialAction = action;
        // Clearing pending makes any load-more reply still in flight fail its token check and be
        // dropped.
        pending = null;
        // Captures the fragment at request time; if the list is closed or replaced meanwhile,
        // target != social drops the reply.
        SocialViewFragment target = social;
        SocialPresenter.loadUsers(listRequest(1), users -> {
            if (users == null || target != social) return;
            // A fresh first page replaces socialItems, so later tap positions index the new rows.
            socialItems.clear();
            socialItems.addAll(users);
            target.updateItems(users);
        });
    }

    @Override
    public void loadMore(int count) {
        // Loads only when idle, when count matches the items held, and when the last page was
        // full. Say PAGE_SIZE is 20: 40 items fetch page 3, while 45 means a short last page and
        // nothing more is asked.
        if (pending != null || count != socialItems.size() || count % SocialPresenter.PAGE_SIZE != 0) return;
        SocialViewFragment target = social;
        BaseTalvarioRequest request = listRequest(count / SocialPresenter.PAGE_SIZE + 1);
        pending = request;
        SocialPresenter.loadUsers(request, users -> {
            // A reply whose request is no longer pending, because requestSocialData started over,
            // is ignored.
            if (pending != request) return;
            pending = null;
            if (users == null || target != social) return;
            // Appends the page, so count keeps matching socialItems for the next call.
            socialItems.addAll(users);
            target.updateItems(users);
        });
    }

    @Override
    public void onFollowClick(View v) {
        int pos = SocialPresenter.position(v);
        SocialViewFragment target = social;
        // Positions outside socialItems are ignored; the captured fragment refreshes just that row
        // when the toggle calls back.
        if (pos >= 0 && pos < socialItems.size()) SocialPresenter.toggleFollow(socialItems.get(pos), () -> target.refreshItem(pos));
    }

    @Override
    public void onUserClick(View v) {
        int pos = SocialPresenter.position(v);
        if (pos >= 0 && pos < socialItems.size()) ProfilePageActivity.start(view.getActivity(), socialItems.get(pos).getUserId());
    }

    @Override
    public void hideSocialView() {
        if (social == null) return;
        FragmentManager fm = view.getActivity().getFragmentManager();
        // Removes the fragment synchronously, then clears all list state so a later list starts
        // from an empty page.
        fm.beginTransaction().remove(social).commit();
        fm.executePendingTransactions();
        social = null;
        socialAction = null;
        socialItems.clear();
    }

    @Override
    public void showPreviousView() {
        // Shows the header again and reloads with refresh=true, so the counts are current and the
        // blocked page is not reopened.
        header.setVisibility(View.VISIBLE);
        loadProfile(true, view.getActivity());
    }
}
