/*
 * Shows one user's profile screen: a header with name and photo above a two-page pager holding a
 * profile page and a designs page. onCreate takes the user id from saved state or the launching
 * intent, decides whether it is the signed-in user's own profile, and starts a profile request and
 * a designs-count request. Both answer through setResult, which fills the shared UserDetails,
 * redraws the header and rebuilds or marks the pager for rebuild so new fragments pick up the
 * data. The isOwnProfile flag, userDetails and needsReload are shared by the lifecycle callbacks,
 * the page listener and the result handler. The like helpers wire item buttons, store the item in
 * global selections and play overlay animations on the root FrameLayout.
 */
package com.evrinex.valrinor.myhome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.BaseActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.dialogs.SettingsDialog;
import com.evrinex.valrinor.listeners.FeedChangeListener;
import com.evrinex.valrinor.listeners.ProfileResultListener;
import com.evrinex.valrinor.listeners.TaskFailureListener;
import com.evrinex.valrinor.tasks.ServerRequestTask;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.BitmapUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.PendingTasks;
import com.evrinex.valrinor.util.RedesignLoader;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.evrinex.valrinor.util.parsedObjects.NewsStreamDetails;
import com.evrinex.valrinor.util.parsedObjects.UserDetails;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePageActivity extends BaseActivity implements FeedChangeListener, ProfileResultListener {

    /**
     * These fields snapshot the item a signed-out user tried to like; bindLikeClick fills them
     * before showing login, and toggleLike reads likesCount, likedView, itemId and itemType
     * afterwards.
     */
    public int likesCount;
    public String itemId;
    public String itemType;
    public int commentsCount;
    public CheckedTextView likedView;
    /**
     * addComment dereferences item and newsStreamDetails, and this class never assigns them, so a
     * caller must set both before calling addComment.
     */
    public Item item;
    public NewsStreamDetails newsStreamDetails;
    /**
     * Set by refreshPages(false) and consumed by onPageSelected, which rebuilds the adapter on the
     * next page switch and then clears the flag.
     */
    public boolean needsReload = false;
    public boolean initialized = true;
    public String itemSource;
    public String itemTitle;
    /**
     * Only updateOwnerFlag sets this, and only when the intent has extras; without extras it stays
     * false.
     */
    public boolean isOwnProfile = false;

    /**
     * Starts at 1 and changes only in onPageSelected while paging is unlocked; setResult reads it
     * to choose between an immediate and a deferred page rebuild.
     */
    private int currentPage = 1;
    private ProfilePagerAdapter pagerAdapter;
    private UserDetails userDetails;
    private ImageView profileImage;
    private TextView userNameView;
    /**
     * True until the first onResume finishes, so the logout check is skipped on the resume that
     * follows onCreate.
     */
    private boolean firstResume = true;
    private View tabsMask;
    private MyViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabPageIndicator tabIndicator;
    /**
     * Holds the profile fragment built most recently by the adapter; permission results are
     * forwarded to it.
     */
    private ProfileFragment profileFragment;
    private View leftLine;
    private View rightLine;
    private FrameLayout rootLayout;
    /**
     * Mirrors setTabsLocked; while true, onPageSelected skips the reload, currentPage and tab
     * updates but still swaps the underlines.
     */
    private boolean pagingLocked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_page);

        leftLine = findViewById(R.id.line_left);
        rightLine = findViewById(R.id.line_right);
        // The pager starts on page 0, whose underline is the left one; onPageSelected swaps the
        // lines from then on.
        leftLine.setVisibility(View.VISIBLE);

        // Set settings action
        setupSettingsButton();

        // The id starts null and is filled from saved state first, so a recreated activity keeps
        // the user it showed; the intent extra is read only while the id is still null.
        this.userDetails = new UserDetails();
        this.userDetails.setUserId(null);

        if (savedInstanceState != null
                && savedInstanceState.containsKey("CURRENT_USER_ID")) {
            this.userDetails.setUserId(savedInstanceState.getString("CURRENT_USER_ID"));
        }

        firstResume = true;

        this.profileImage = (ImageView) findViewById(R.id.profileUserImageHeader);
        this.userNameView = (TextView) findViewById(R.id.profileUserNameHeader);
        this.tabIndicator = (TabPageIndicator) findViewById(R.id.tabs);
        this.tabsMask = findViewById(R.id.tabsMask);
        this.viewPager = (MyViewPager) findViewById(R.id.pager);

        this.rootLayout = (FrameLayout) this.findViewById(R.id.profilePageFL);

        // Set the pager adapter
        this.pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager());
        // This first adapter builds its titles before the user id and owner flag are known, which
        // is one reason refreshPages(true) later creates a new adapter instead of notifying this
        // one.
        viewPager.setAdapter(pagerAdapter);

        // Define the page change listener
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                // While paging is locked a selection does not touch currentPage, the pending
                // reload or the tabs.
                if (!pagingLocked) {
                    // Applies a rebuild deferred by refreshPages(false); refreshPages(true) also
                    // sets needsReload back to false, so the next line only repeats that.
                    if (needsReload) {
                        refreshPages(true);
                    }

                    needsReload = false;
                    currentPage = position;
                    tabIndicator.setCurrentItem(position);
                    tabIndicator.notifyDataSetChanged();
                }

                // Page 0 shows the left underline and every other page the right one; with two
                // pages each tab gets one line.
                if (0 == position) {

                    leftLine.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.INVISIBLE);
                } else {
                    leftLine.setVisibility(View.INVISIBLE);
                    rightLine.setVisibility(View.VISIBLE);
                }
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        };

        viewPager.setOnPageChangeListener(pageChangeListener);

        // Converts a 4 dp gap between pages to pixels; on a display with density 2.0 this gives 8
        // px.
        final int pageMargin = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        // Bind the tabs to the viewPager
        tabIndicator.setViewPager(viewPager);

        Bundle extras = getIntent().getExtras();

        // Without extras no request is started, no progress dialog is shown and isOwnProfile stays
        // false.
        if (extras != null) {

            if (this.userDetails.getUserId() == null) {
                // The intent key is the application package name followed by ".current_user".
                this.userDetails.setUserId(extras.getString(this.getApplicationContext().getPackageName() + ".current_user"));
            }

            this.updateOwnerFlag();

            if (this.isOwnProfile) {
                // Own profile swaps the local object for the global current user, so later writes
                // in setResult update that shared object.
                this.userDetails = AppConfig.getCurrentUser();
            } else {
                // When another user's profile is shown, a signed-in viewer fetches their own
                // following list unless a cached list is already marked loaded.
                if (AppUtils.isLoggedIn()) {
                    if (AppConfig2.followingsCached) {
                        if (!AppConfig2.getInstance().followingsLoaded) {
                            this.loadFollowingList("my following");
                        }
                    } else {
                        this.loadFollowingList("my following");
                    }
                }
            }

            // The dialog is dismissed by setResult, either after the profile response or on a null
            // result.
            CacheManager.getInstance().showProgressDialog(this, getResources().getString(R.string.profile_page_loading), false);

            // Two requests run side by side; both report back through setResult, with the profile
            // request tagged "profile".
            this.loadProfile("profile");
            refreshProfile();

        }

        // Own profile opens on page 0. Other profiles ask the pager for index 2, and since the
        // adapter has two pages ViewPager clamps that to the last page, the designs page.
        if (this.isOwnProfile) {
            this.viewPager.setCurrentItem(0, false);
        } else {
            this.tabIndicator.setCurrentItem(2);
            this.viewPager.setCurrentItem(2, false);
        }

        // Clearing the window background keeps it from being drawn beneath the layout's own
        // background.
        this.getWindow().setBackgroundDrawable(null);
    }

    public void showProgress() {
        this.setProgressBarIndeterminateVisibility(true);
    }

    public void hideProgress() {
        this.setProgressBarIndeterminateVisibility(false);
    }

    /**
     * Requests the signed-in user's following list without the cache; the tag names the response
     * for the listener, and no failure listener is attached.
     */
    private void loadFollowingList(String taskTag) {

        ServerRequestTask task = new ServerRequestTask(this, this);
        task.requestTag = taskTag;
        task.useCache = false;
        task.setFailureListener((TaskFailureListener) null);
        task.start(AppConfig2.executor, CacheManager.getFollowingQuery(AppConfig.getCurrentUser().getUserId()));

    }

    /**
     * Asks CacheManager for the shown user's design count, passing this activity as both context
     * and result listener.
     */
    public void refreshProfile() {

        CacheManager.getInstance().requestDesignsCount(this.isOwnProfile, this.userDetails.getUserId(), this, this);

    }

    /**
     * Own profile uses a dedicated query; any other profile queries by the stored user id. The
     * task is also asked to add a parameter named "sk".
     */
    public void loadProfile(String taskTag) {
        ServerRequestTask task = new ServerRequestTask(this, this);

        String finalUserID = this.isOwnProfile ? CacheManager.getOwnProfileQuery() : CacheManager.getProfileQuery(this.userDetails.getUserId());

        task.requestTag = taskTag;
        task.addParam = true;
        task.paramName = "sk";
        task.setFailureListener(new TaskFailureListener() {
            @Override
            public void onFailure(String result) {
                // Logs the failure with the literal "null" when no id is known, then closes the
                // screen with result code 88 so the caller can react.
                Analytics.logEvent(new String[] {
                    "failed to load profile",
                    "Profile Error " + result,
                    ProfilePageActivity.this.userDetails.getUserId() == null ? "null"
                            : ProfilePageActivity.this.userDetails.getUserId()
                });

                ProfilePageActivity.this.setResult(88);
                ProfilePageActivity.this.hideProgress();
                ProfilePageActivity.this.finish();

            }
        });
        task.start(AppConfig2.executor, finalUserID);
    }

    /**
     * Scales the picked bitmap to the square profile-picture width from dimens before uploading;
     * any exception is only printed.
     */
    public void uploadProfilePhoto(Bitmap profileBMP) {
        try {

            CacheManager.getInstance().showProgressDialog(this, getResources().getString(R.string.uploading_photo), false);
            Analytics.logEvent("user changed profile image");

            int imageWidth = (int) getResources().getDimension(R.dimen.profile_page_pic_width);

            profileBMP = BitmapUtils.scaleBitmap(profileBMP, imageWidth, imageWidth, true);

            CacheManager.getInstance().uploadProfilePhoto(profileBMP, this, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null id always counts as someone else's profile; otherwise the id is compared with the
     * signed-in user's id.
     */
    private void updateOwnerFlag() {
        if (this.userDetails.getUserId() == null) {
            this.isOwnProfile = false;
        } else {
            this.isOwnProfile = this.userDetails.getUserId().equals(AppConfig.getCurrentUser().getUserId());
        }

    }

    /**
     * Only the own profile has resume work: it finishes if the user signed out since the first
     * resume, reloads the profile when it was marked stale, and rebuilds the pages on every resume
     * so changes made on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Copied to a local because the field is reset at the end of this method.
        boolean firstResume = this.firstResume;

        if (this.isOwnProfile) {
            // Detect logout and finish activity if necessary
            if (!firstResume && !AppUtils.isLoggedIn()) {
                this.finish();
                return;
            }

            // Reload the profile if it was marked for update
            if (AppConfig2.getInstance().profileNeedsUpdate) {

                CacheManager.getInstance().showLoadingDialog(this);
                // The "profile_update" tag goes through the same parsing branch as "profile", and
                // that branch clears profileNeedsUpdate afterwards.
                this.loadProfile("profile_update");
            }
            this.refreshPages(true);
        }

        this.firstResume = false;

    }

    @Override
    public void finish() {

        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Own profile saves the signed-in user's id, other profiles the shown id; onCreate reads
        // it back under the same key.
        outState.putString("CURRENT_USER_ID", this.isOwnProfile ? AppConfig.getCurrentUser().getUserId() : this.userDetails.getUserId());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Back finishes the screen whichever profile is shown.
     */
    protected void handleBack() {
        if (this.isOwnProfile) {
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            retValue = true;
        }

        return retValue;
    }

    @Override
    public void onLoginCompleted() {
        if (!this.isOwnProfile
                && this.userDetails.getUserId().equals(AppConfig.getCurrentUser().getUserId())) {
            this.finish();
        } else {
            this.loadFollowingAfterLogin();
        }
    }

    @Override
    public void onLogout() {
        if (this.isOwnProfile) {
            this.setResult(33);
            this.finish();
        } else {

            if (AppConfig.getCurrentUser().getUserProfile().getMyFollowingsHashSet() != null) {
                AppConfig.getCurrentUser().getUserProfile().getMyFollowingsHashSet().clear();
            }
            this.refreshPages(true);
        }
    }

    /**
     * Shows the title-bar progress indicator while the following list loads after login.
     */
    public void loadFollowingAfterLogin() {
        this.loadFollowingList("my following after login");
        this.showProgress();
    }

    private JSONObject parseJson(String jsonString) throws JSONException {
        return new JSONObject(jsonString);
    }

    /**
     * Sets the designs count to the working list's size, so a list of 5 items gives a count of 5,
     * then redraws the tabs. Nothing happens while the list is null.
     */
    public void updateDesignsCount() {

        if (this.userDetails.getUserProfile().getMobileDesignsWorkingArray() != null) {
            this.userDetails.getUserProfile().setMobileDesignsCount(this.userDetails.getUserProfile().getMobileDesignsWorkingArray().size());
            this.tabIndicator.notifyDataSetChanged();
        }
    }

    /**
     * With true, a new adapter rebuilds titles and fragments from the current userDetails and
     * clears needsReload; with false, only the tab strip is redrawn and the rebuild is deferred to
     * the next page switch. Exceptions are printed and swallowed.
     */
    public void refreshPages(boolean shouldRefreshTabs) {
        try {

            this.needsReload = !shouldRefreshTabs;

            if (shouldRefreshTabs) {
                this.pagerAdapter = new ProfilePagerAdapter(
                getSupportFragmentManager());
                viewPager.setAdapter(this.pagerAdapter);
                // The same listener instance is attached again after the adapter swap.
                viewPager.setOnPageChangeListener(this.pageChangeListener);
            }

            this.tabIndicator.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 44 from a child screen closes the own profile.
        if (resultCode == 44 && this.isOwnProfile) {
            this.finish();
        }
    }

    /**
     * A JSON null value, whose toString is "null", yields an empty map; an object yields one entry
     * mapping its "id" to its "desc". A missing key throws JSONException from get.
     */
    private LinkedHashMap<String, String> parseSingleOption(JSONObject jorData, String fromKey)
            throws JSONException {
        LinkedHashMap<String, String> options = new LinkedHashMap<String, String>();
        if (!"null".equals(jorData.get(fromKey).toString())) {
            JSONObject joGenderData = jorData
            .getJSONObject(fromKey);
            options.put(joGenderData.getString("id"), joGenderData.getString("desc"));

        }

        return options;
    }

    /**
     * Turns an array of {id, desc} objects into a map kept in array order. A repeated id keeps its
     * first position but the last desc, because put on an existing key does not reorder a
     * LinkedHashMap.
     */
    private LinkedHashMap<String, String> parseOptionList(JSONObject jorData, String fromKey)
            throws JSONException {
        LinkedHashMap<String, String> options = new LinkedHashMap<String, String>();
        if (!"null".equals(jorData.get(fromKey)
                .toString())) {
            JSONArray jaProf = jorData.getJSONArray(fromKey);
            for (int i = 0; i < jaProf.length(); i++) {
                JSONObject joGenderData = (JSONObject) jaProf
                .get(i);
                options.put(joGenderData.getString("id"), joGenderData.getString("desc"));

            }
        }

        return options;
    }

    @Override
    public void setResult(Object result, String requestTag) {

        // A null result stands for a failed request of any tag; it dismisses the dialog and shows
        // the network error.
        if (result == null) {

            this.hideProgress();
            CacheManager.getInstance().dismissDialog();
            DialogUtils.showNetworkError(this);

        } else if (requestTag.equals("profile") || requestTag.equals("profile_update")) {

            try {

                // The profile branch expects a JSON string; a cast or parse failure lands in the
                // catch below.
                JSONObject joData = this.parseJson((String) result);

                // user social data
                userDetails.getUserProfile().setUserLikes(AppUtils.getJsonValue(joData, "likes"));
                // Each count goes through String.valueOf and parseInt, so a non-numeric value
                // throws and jumps to the catch, leaving the fields set so far in place.
                String followerCount = String.valueOf(AppUtils.getJsonValue(joData, "followerCount"));
                userDetails.getUserProfile().setFollowersCount(Integer.parseInt(followerCount));
                String followingCount = String.valueOf(AppUtils.getJsonValue(joData, "followingCount"));
                userDetails.getUserProfile().setFollowingCount(Integer.parseInt(followingCount));

                String articlesCount = String.valueOf(AppUtils.getJsonValue(joData, "favArticles"));
                userDetails.getUserProfile().setArticlesCount(Integer.parseInt(articlesCount));

                String professionalsCount = String.valueOf(AppUtils.getJsonValue(joData, "followingProfCount"));
                userDetails.getUserProfile().setProfessionalsCount(Integer.parseInt(professionalsCount));

                // user data
                userDetails.setUserDescription(AppUtils.getJsonString(joData, "userDescription"));
                userDetails.setUrlUserThumbnail(AppUtils.getJsonString(joData, "userPhoto"));
                userDetails.setFirstname(AppUtils.getJsonString(joData, "userFirstName"));
                userDetails.setLastname(AppUtils.getJsonString(joData, "userLastName"));
                // The full name is built before the designs loop because each item copies it as
                // its author.
                userDetails.setFullName(userDetails.getFirstname() + " " + userDetails.getLastname());

                // user designs
                JSONArray jaMyDesgins = joData.getJSONArray("assets");

                if (userDetails.getUserProfile()
                        .getMobileDesignsWorkingArray() != null) {
                    // For the own profile this list belongs to the shared current user, so
                    // clearing it also empties it for anything else still holding the old
                    // reference.
                    userDetails.getUserProfile().getMobileDesignsWorkingArray()
                    .clear();
                    userDetails.getUserProfile().setMobileDesignsWorkingArray(null);
                }

                userDetails.getUserProfile().setMobileDesignsWorkingArray(
                        new ArrayList<Item>(jaMyDesgins.length()));
                userDetails.getUserProfile().setMobileDesignsCount(jaMyDesgins.length());

                // The loop bound equals the array length set just above. Each item gets its index
                // as position, the shown user's name, id and thumbnail, and a pro flag of "false".
                for (int i = 0; i < userDetails.getUserProfile()
                        .getMobileDesignsCount(); i++) {

                    JSONObject joItem = (JSONObject) jaMyDesgins.get(i);
                    Item itemToAdd = new Item(this, i, joItem);
                    itemToAdd.setAuthor(userDetails.getFullName());
                    itemToAdd.setPro("false");
                    itemToAdd.setUserID(userDetails.getUserId());
                    itemToAdd.setUserThumb(userDetails.getUrlUserThumbnail());
                    itemToAdd.checkIfItemAllreadyExistInCache();
                    userDetails.getUserProfile()
                    .getMobileDesignsWorkingArray().add(itemToAdd);
                }

                // rData
                JSONObject jorData = joData.getJSONObject("rData");

                userDetails.setGender(parseSingleOption(jorData, "gender"));
                // The parsed gender map is replaced by its translated form.
                userDetails.setGender(AppUtils.translateGender(userDetails.getGender()));
                userDetails.setShowLocation(AppUtils.getJsonString(
                        jorData, "showLocation"));
                userDetails.setPublicLocation(AppUtils.getJsonString(jorData, "location"));

                userDetails.setProfession(parseOptionList(jorData, "prof"));

                userDetails.setWebsite(AppUtils.getJsonString(jorData, "site"));

                userDetails.setFavoriteStyle(parseOptionList(jorData, "styles"));

                userDetails.setTools(parseOptionList(jorData, "tools"));

                userDetails.setUserType(parseSingleOption(jorData, "utype"));

                userDetails.setInterests(AppUtils.getJsonString(jorData, "interest"));

                userDetails.setViewsCount(AppUtils.getJsonString(jorData, "vCount"));

                // The header is redrawn only when the whole parse succeeded.
                updateHeader();

            } catch (Exception e) {
                e.printStackTrace();

                // Whatever failed, the designs list is set to an empty list so the designs page
                // never gets null; counts set earlier keep their values.
                userDetails.getUserProfile().setMobileDesignsWorkingArray(
                        new ArrayList<Item>());
            }

            // On the own profile's page 0 the rebuild waits for the next page switch, so the
            // visible profile page is not recreated; in every other case the pages are rebuilt
            // now.
            if (this.isOwnProfile && currentPage == 0) {
                this.refreshPages(false);
            } else {
                this.refreshPages(true);
            }

            // The dialog is dismissed and the update flag cleared even after a parse failure, so
            // onResume does not retry the reload.
            CacheManager.getInstance().dismissDialog();

            AppConfig2.getInstance().profileNeedsUpdate = false;

        } else if (requestTag.equals("WebDesignsCountTask")) {
            try {

                JSONObject joData = this.parseJson((String) result);
                // "er" must be present or the parse aborts; "c" carries the count as a string.
                String errorMessage = joData.getString("er");

                this.userDetails.getUserProfile().setWebDesignsCount(joData.getString("c"));

                // A count of "0" is stored as an empty string; a non-numeric count throws and the
                // pages are left as they are.
                if (Integer.valueOf(this.userDetails.getUserProfile().getWebDesignsCount()) == 0) {
                    this.userDetails.getUserProfile().setWebDesignsCount("");
                }

                this.refreshPages(false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestTag.equals("upload profile photo")) {
            String response = (String) result;
            try {
                JSONObject joData;
                joData = new JSONObject((String) response);

                // Values whose text starts with "{" are parsed and written back under the same key
                // as nested objects.
                Iterator<String> keys = joData.keys();
                while (keys.hasNext()) {
                    String currentKey = keys.next();
                    String currentValue = joData.get(currentKey).toString();
                    if (currentValue.startsWith("{")) {
                        JSONObject subObj = new JSONObject(currentValue.toString());
                        joData.put(currentKey, subObj);
                    }
                }

                // Both "er" and "url" must be present; "url" becomes the signed-in user's new
                // thumbnail.
                String errorMessage = joData.getString("er");

                String oldPic = AppConfig.getCurrentUser().getUrlUserThumbnail();
                String newPic = joData.getString("url");
                AppConfig.getCurrentUser().setUrlUserThumbnail(newPic);

                // Update shared preferences
                SharedPreferences.Editor ed = AppUtils.getPreferences().edit();
                ed.putString("urlUserThumbnail", AppConfig.getCurrentUser()
                        .getUrlUserThumbnail());
                ed.commit();

                CacheManager.getInstance().dismissDialog();

                DialogUtils.showMessage(R.string.uploading_photo_confirm,
                        this, true);
                // Remove the profile image from cache so that it gets
                // refreshed
                PendingTasks.getInstance().imageCache.removeImage(oldPic);

                // updateHeader reads the signed-in user's thumbnail only for the own profile.
                this.updateHeader();

                this.refreshPages(true);

            } catch (Exception e) {
                // Any failure dismisses the dialog and shows the error; when it happens before the
                // URL is set, the old thumbnail stays.
                CacheManager.getInstance().dismissDialog();
                DialogUtils.showError(this, e);

            }
        }

    }

    /**
     * A null, the literal "null" and an empty string all mean no photo and show the default image.
     * The own profile reads the global user's thumbnail; other profiles load theirs through
     * RedesignLoader with cache and fade-in, sized to the image view's layout params.
     */
    public void updateHeader() {
        if (this.userDetails != null) {
            this.userNameView.setText(this.userDetails.getFullName());

            if (this.isOwnProfile) {

                if (AppConfig.getCurrentUser().getUrlUserThumbnail() != null
                        && !AppConfig.getCurrentUser().getUrlUserThumbnail().equals("null")
                        && !AppConfig.getCurrentUser().getUrlUserThumbnail().equals("")) {
                    DialogUtils.loadImage(
                            this, AppConfig.getCurrentUser().getUrlUserThumbnail(),
                            this.profileImage, 0, null);
                } else {
                    this.profileImage.setBackgroundResource(R.drawable.comment_profile_image);
                }

            } else {
                if (this.userDetails.getUrlUserThumbnail() != null
                        && !this.userDetails.getUrlUserThumbnail().equals("null")
                        && !this.userDetails.getUrlUserThumbnail().equals("")) {
                    RedesignLoader l = new RedesignLoader(this,
                            (String) null, false);

                    l.useCache = true;
                    l.fadeIn = true;
                    l.defaultResId = 0;

                    l.loadImage(this.userDetails.getUrlUserThumbnail(),
                            this.profileImage,
                            this.profileImage.getLayoutParams().width,
                            this.profileImage.getLayoutParams().height, true, null);
                } else {
                    this.profileImage.setBackgroundResource(R.drawable.comment_profile_image);
                }
            }

        }
    }

    /**
     * Returns the object setResult fills; for the own profile that is the global current user.
     */
    public UserDetails getUserDetails() {
        return userDetails;
    }

    /**
     * Relies on the fields stored by bindLikeClick, and itemType must be non-null. Type "3" also
     * marks articles as needing an update.
     */
    public void toggleLike() {

        if (this.itemType.equals("3")) {
            AppConfig2.getInstance().articlesNeedUpdate = true;
        }

        AppUtils.toggleLike(this.likesCount, this.likedView, this.itemId, true, this);

    }

    /**
     * Posts through CacheManager, then raises the local comment count by one without waiting for
     * the server, copies it into newsStreamDetails, defers the page rebuild, and opens the
     * comments screen with this item as the only selection.
     */
    public void addComment() {

        CacheManager.getInstance().postComment(CacheManager.getInstance(), this,
                AppConfig2.commentsType, this.item.getItemID(), this.itemSource, "",
                Integer.valueOf(this.item.getItemType()), "");

        // Increase ui counter
        this.item.setComments(this.item.getComments() + 1);
        this.newsStreamDetails.setCommentCount(String.valueOf(this.item.getComments()));
        this.refreshPages(false);

        AppConfig2.getInstance().selectedItems = new ArrayList<Item>();
        AppConfig2.getInstance().selectedItems.add(this.item);
        AppUtils.openComments(this, this.item, true, false, this.item.getItemType(), "news stream", false);

        Analytics.logEvent("news stream add comment", "add clicked", this.item.getItemID());

    }

    /**
     * Locking shows a mask whose no-op click listener makes it clickable, so it takes taps meant
     * for the tabs, and disables swiping. Unlocking hides the mask and enables swiping.
     */
    public void setTabsLocked(boolean shouldLock) {
        if (shouldLock) {
            this.tabsMask.setVisibility(View.VISIBLE);

            this.tabsMask.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // nop
                }
            });

            this.viewPager.setPagingEnabled(false);
        } else {
            this.tabsMask.setVisibility(View.INVISIBLE);
            this.viewPager.setPagingEnabled(true);
        }

        this.pagingLocked = shouldLock;
    }

    public boolean isPagingLocked() {
        return this.pagingLocked;
    }

    /**
     * Builds two pages, profile then designs, whose titles and page types are fixed when the
     * adapter is constructed; refreshPages(true) replaces the adapter to pick up new data. As a
     * state adapter it saves and recreates pages through the fragment manager.
     */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Integer> pageTypes;
        private String[] titles;

        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
            this.pageTypes = this.buildPageTypes();
            this.titles = this.buildTitles();
        }

        private final String[] getTitles() {
            return this.titles;
        }

        private String[] buildTitles() {
            ArrayList<String> titles = new ArrayList<String>();

            titles.add(
                    ProfilePageActivity.this.getString(
                            ProfilePageActivity.this.isOwnProfile ? R.string.my_profile : R.string.profile));

            // The designs title is formatted with the current count, so a count of 5 fills in "5";
            // a count changed later needs a new adapter.
            titles.add(ProfilePageActivity.this
                    .getString(ProfilePageActivity.this.isOwnProfile ? R.string.my_designs : R.string.designs,
                            String.valueOf(ProfilePageActivity.this.userDetails
                                    .getUserProfile().getMobileDesignsCount())));

            return titles.toArray(new String[titles.size()]);
        }

        /**
         * Type 1 is the profile page and type 2 the designs page; getItem switches on the type at
         * each index.
         */
        private ArrayList<Integer> buildPageTypes() {
            ArrayList<Integer> pageTypes = new ArrayList<Integer>();
            pageTypes.add(1);

            pageTypes.add(2);
            return pageTypes;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.getTitles()[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the titles array, which always has two entries.
            return this.getTitles().length;
        }

        @Override
        public Fragment getItem(int index) {
            Fragment retValue;

            // Each call builds a new fragment. The profile case replaces the activity's
            // profileFragment and, for the own profile, points userDetails back at the global
            // current user.
            switch (this.pageTypes.get(index)) {
            case 1:
                // Profile
                profileFragment = new ProfileFragment();
                if(isOwnProfile){
                	userDetails = AppConfig.getCurrentUser();
                }
                
                profileFragment.setup(userDetails, ProfilePageActivity.this, isOwnProfile);

                Bundle bundleProfile = new Bundle();
                bundleProfile.putInt("position", index);
                profileFragment.setArguments(bundleProfile);

                retValue = profileFragment;
                break;

            case 2:
                // Designs
            	DesignsFragment designsFragment = new DesignsFragment();
                retValue = designsFragment;
                // The designs fragment gets the list reference current at creation; setResult
                // replaces that list, which is why a rebuilt adapter is needed to show new
                // designs.
                designsFragment.setup(ProfilePageActivity.this, ProfilePageActivity.this.isOwnProfile, ProfilePageActivity.this.userDetails.getUserProfile().getMobileDesignsWorkingArray());

                Bundle bundleDesigns = new Bundle();
                bundleDesigns.putInt("position", index);
                designsFragment.setArguments(bundleDesigns);
                break;

            default:
                // Unknown page types get an empty fragment.
                retValue = new Fragment();
                break;
            }

            return retValue;
        }

    }

    /**
     * Checks the item's id against the signed-in user's liked ids; a match marks the item liked
     * and checks the box, while a miss only unchecks the box and leaves the item's flag as it was.
     */
    public void updateLikeState(final CheckedTextView likeCB,
            final Item item) {

        if (AppConfig.getCurrentUser().getUserProfile().getMyLikedItemsIDs()
                .contains(item.getItemID())) {
            item.setLikedOnUser(true);
            likeCB.setChecked(true);

        } else {
            likeCB.setChecked(false);
        }

    }

    /**
     * A click caches the item by id, makes a copy with zero comments the only selected item, opens
     * the comments screen for it and logs the action.
     */
    public void bindLikeButton(View likeButton, final Item item,
            final String actionName) {
        likeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AppConfig2.itemsCache.put(item.getItemID(), item);
                Item auxItem = new Item(item, item.isLikedOnUser(), 0, item.getItemID());
                AppConfig2.getInstance().selectedItems = new ArrayList<Item>();
                AppConfig2.getInstance().selectedItems.add(auxItem);

                AppUtils.openComments(ProfilePageActivity.this, auxItem, true, false,
                        auxItem.getItemType(), "profile like cmt", false);

                Analytics.logEvent(actionName, "add clicked", auxItem.getItemID());

            }
        });

    }

    /**
     * A click logs, caches the item and selects a copy of it. Signed-out users get the item's data
     * stored in fields for toggleLike and see the login screen; signed-in users see the like or
     * unlike animation, chosen by the box's state before the toggle, and the like is toggled.
     */
    public void bindLikeClick(final CheckedTextView likeCB,
            final Item item, final String actionName) {
        likeCB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Analytics.logEvent(actionName, "add clicked", item.getItemID());
                AppConfig2.itemsCache.put(item.getItemID(), item);
                Item auxItem = new Item(item, item.isLikedOnUser(), 0, item.getItemID());
                
                AppConfig2.getInstance().selectedItems = new ArrayList<Item>();
                AppConfig2.getInstance().selectedItems.add(auxItem);

                if (!AppUtils.isLoggedIn()) {

                    // Likes are stored as a string; "12" becomes 12, and a non-numeric value
                    // throws.
                    ProfilePageActivity.this.likesCount = Integer.valueOf(auxItem.getLikes()).intValue();
                    ProfilePageActivity.this.likedView = (CheckedTextView) v;
                    ProfilePageActivity.this.itemId = auxItem.getItemID();
                    ProfilePageActivity.this.commentsCount = auxItem.getComments();
                    ProfilePageActivity.this.itemTitle = auxItem.getTitle();
                    ProfilePageActivity.this.itemType = auxItem.getItemType();

                    CacheManager.getInstance().showLogin(ProfilePageActivity.this,
                            null, 3);

                } else {

                    if (!((CheckedTextView) v).isChecked()) {
                        ProfilePageActivity.this.animateLikeActive((CheckedTextView) v);
                    } else {
                        ProfilePageActivity.this.animateUnlikeLeft((CheckedTextView) v);
                        ProfilePageActivity.this.animateUnlikeRight((CheckedTextView) v);
                    }

                    // The count read here is the one before the toggle; toggleLike receives it
                    // together with the clicked box.
                    int likesCount = Integer.valueOf(
                    auxItem.getLikes()).intValue();
                    AppUtils.updateLikedItems(auxItem.getItemID(),auxItem.getItemType());
                    AppUtils.toggleLike(likesCount, (CheckedTextView) v,
                    auxItem.getItemID(), true, ProfilePageActivity.this);
                }
            }

        });

    }

    /**
     * Adds a temporary image over the root layout at the like button's screen position, plays the
     * fav animation on it and removes it when the animation ends.
     */
    private void animateLikeActive(final CheckedTextView likeCB) {

        final ImageView ivLike = new ImageView(this);

        ivLike.setBackgroundResource(R.drawable.like_active);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);

        int[] location = new int[2];
        likeCB.getLocationOnScreen(location);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int h = metrics.heightPixels;

        int tm = (int) getResources().getDimension(
        R.dimen.users_likes_animate_top_margin);
        // The left offset is half the button's width minus a dimen value, so a 100 px button with
        // a 30 px dimen gives 20 px; tablets use 20 px directly.
        int lm = (likeCB.getWidth() / 2) - (int) getResources().getDimension(
        R.dimen.users_likes_animate_left_margin);

        if (AppConfig.isTablet) {
            lm = 20;
        }

        p.leftMargin = location[0] + lm;
        p.topMargin = location[1];
        // The image stays invisible until the animation starts, so it never shows unanimated at
        // its resting position.
        ivLike.setVisibility(View.INVISIBLE);
        this.rootLayout.addView(ivLike, p);

        AnimationSet animations = new AnimationSet(false);

        final Animation.AnimationListener animEndListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
                ivLike.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {
                // The removal is posted to the handler so the view is not removed inside the
                // animation callback that fires during drawing.
                new Handler().post(new Runnable() {
                    public void run() {
                        rootLayout.removeView(ivLike);
                    }
                });
            }
        };

        animations.setAnimationListener(animEndListener);

        animations.addAnimation(AnimationUtils.loadAnimation(
        ProfilePageActivity.this, R.anim.fav));

        // setAnimation does not start anything at once; the loaded animation runs when the view is
        // next drawn.
        ivLike.setAnimation(animations);

    }

    @SuppressWarnings("unused")
    private void animateUnlikeLeft(final CheckedTextView likeCB) {

        final ImageView ivLike = new ImageView(this);

        ivLike.setBackgroundResource(R.drawable.unlike_left);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);

        int[] location = new int[2];
        likeCB.getLocationOnScreen(location);

        int barheight = (int) ProfilePageActivity.this.getResources().getDimension(
        R.dimen.designstream_bottom_bck_height);
        int tm_stream = (int) this.getResources().getDimension(
        R.dimen.users_likes_design_stream_animate_top_margin);
        int tm_animate = (barheight + tm_stream);

        p.leftMargin = location[0] - 20;
        p.topMargin = location[1] - 170;
        ivLike.setVisibility(View.INVISIBLE);
        this.rootLayout.addView(ivLike, p);

        AnimationSet animations = new AnimationSet(false);

        final Animation.AnimationListener animEndListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
                ivLike.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {
                new Handler().post(new Runnable() {
                    public void run() {
                        rootLayout.removeView(ivLike);
                    }
                });
            }
        };

        animations.setAnimationListener(animEndListener);

        animations
        .addAnimation(AnimationUtils.loadAnimation(this, R.anim.comment_unlike_left));

        ivLike.setAnimation(animations);

    }

    @SuppressWarnings("unused")
    private void animateUnlikeRight(final CheckedTextView likeCB) {

        final ImageView ivLike = new ImageView(this);

        ivLike.setBackgroundResource(R.drawable.unlike_right);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);

        int[] location = new int[2];
        likeCB.getLocationOnScreen(location);

        int barheight = (int) ProfilePageActivity.this.getResources().getDimension(
        R.dimen.designstream_bottom_bck_height);

        int tm_stream = (int) ProfilePageActivity.this.getResources().getDimension(
        R.dimen.users_likes_design_stream_animate_top_margin);

        int tm_animate = (barheight + tm_stream);

        p.leftMargin = location[0] + 20;
        p.topMargin = location[1] - 170;
        ivLike.setVisibility(View.INVISIBLE);
        this.rootLayout.addView(ivLike, p);

        AnimationSet animations = new AnimationSet(false);

        final Animation.AnimationListener animEndListener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
                ivLike.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {
                new Handler().post(new Runnable() {
                    public void run() {
                        rootLayout.removeView(ivLike);
                    }
                });
            }
        };

        animations.setAnimationListener(animEndListener);

        animations
        .addAnimation(AnimationUtils.loadAnimation(this, R.anim.comment_unlike_right));

        ivLike.setAnimation(animations);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (profileFragment != null) {
            this.profileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The settings button opens a SettingsDialog with this activity and the value 100.
     */
    private void setupSettingsButton() {
        ImageView btnSettings = (ImageView) findViewById(R.id.action_bar_setting);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsDialog settings = new SettingsDialog(ProfilePageActivity.this, 100);
                settings.show();

            }
        });
    }
}
