/*
 * Holds one user's profile and moves it between the server's JSON, Gson-parsed social pages and
 * SharedPreferences. parseUserInfo and parseProfile fill the fields from server replies, and
 * parseProfile also builds the designs list of Item objects, which addDesign, removeDesign and
 * recomputeTotalLikes then keep current. toRequestJson goes the other way, building the update
 * request with an rData sub-object whose map sections come from appendSection. Follower, following
 * and design pages keep both the latest page and a running list of every item parsed so far. The
 * login session sits in the static AppSettings.session, which parseUserInfo, loadFromPrefs and
 * clearPrefs write and hasSession reads, so all instances share it.
 */
package com.valrinor.talvario.accounts.profile.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import androidx.annotation.Keep;

import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.PrefsUtils;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrinor.common.notice.NoticeProvider;
import com.valrinor.nativeinterface.HSNativeHashTag;
import com.valrinor.talvario.document.DocumentItemSource;
import com.valrinor.talvario.helpers.log.DebugLog;
import com.valrinor.talvario.helpers.user.BaseUserModel;
import com.valrinor.talvario.social.model.HSSocialItemArray;
import com.valrinor.talvario.social.model.Followable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Profile data of a user, parsed from and serialized to the server's JSON
 * format (version 1.3).
 */

public class HSProfileData extends BaseUserModel implements DocumentItemSource, Followable {

    @Keep
    private class ProfileInternalData {
        /**
         * Compared with "Hero" by isHero, and stored in preferences under "uType".
         */
        public String userTypeName = "";

        /**
         * Flipped by toggleFollowed, which also moves followerCount by one in the same direction.
         */
        public boolean isFollowed = false;
    }

    /** Whether the profile is mine, or one of some other user */
    private boolean isMe;
    /** The thumbnail of the user */
    private Drawable thumbnail;
    /**
     * Last follower page parsed by parseFollowers; each new page replaces it.
     */
    private HSSocialItemArray followerList;
    /**
     * Running list of every follower item parsed so far; parseFollowers appends to it and
     * clearFollowingItems empties it.
     */
    private HSSocialItemArray followerItems;
    private HSSocialItemArray followingList;
    private HSSocialItemArray followingItems;
    /** The list of designs that this user makes, as fetched from the server */
    private HSSocialItemArray designList;
    /**
     * Running list of design items across parseDesigns calls, emptied by clearDesignItems.
     */
    private HSSocialItemArray designItems;
    private ArrayList<Item> recentItems;
    private ArrayList<Item> pendingItems;
    /** Ids of the selected users */
    private HashSet<String> selectedIds;
    /** nickname for this user */
    private String nickname;

    /** The total likes on this account */
    private long totalLikes;
    /** How many users is this user following */
    private long followingCount;
    /** How many users follows this user */
    private long followerCount;
    /** Block status of this user */
    private int blockStatus;

    /** The list of designs that this user makes */
    private ArrayList<Item> designs = null;

    /** Holds a type of the user */
    private ProfileInternalData internalData = new ProfileInternalData();

    /** Id of the user */
    private String userId = "";

    /** User type name */
    private String typeName = "";

    /** User first name */
    private String firstName = "";
    /** User last name */
    private String lastName = "";
    /** User description */
    private String description = "";
    /** User ValriNor id */
    private String valrinorId = "";

    /** URL to users photo */
    private String photoUrl = "";

    /** User address */
    private String city = "";
    private String state = "";
    private String country = "";

    /**
     * When non-empty, getLocation returns this as is; setCity, setState and setCountry clear it so
     * the text is rebuilt from the parts.
     */
    private String location = "";
    /**
     * Sent in the request's rData as "coord".
     */
    private String coordinates = "";

    /**
     * Read from the server key "modifyHIDCount", default 0, and sent back under the same key by
     * toRequestJson.
     */
    private int modifyHidCount = 0;
    /**
     * Read from "maxModifyHIDCount", falling back to 3 when the key is missing.
     */
    private int maxModifyHidCount = 3;
    private boolean showLocation = false;

    /**
     * Sent as the "prof" array in toRequestJson, or as null when empty.
     */
    private LinkedHashMap<String, String> profiles = new LinkedHashMap<String, String>();
    /** User gender */
    private LinkedHashMap<String, String> gender = new LinkedHashMap<String, String>();
    /** User Types */
    private LinkedHashMap<String, String> userTypes = new LinkedHashMap<String, String>();
    /** User Styles */
    private LinkedHashMap<String, String> styles = new LinkedHashMap<String, String>();
    /** User tools */
    private LinkedHashMap<String, String> tools = new LinkedHashMap<String, String>();

    /** Security (login) related fields */
    private String email = "";
    private String password = "";
    /** If the user logged in via facebook, google or weixin */
    private boolean facebookUser = false, googleUser = false, weixinUser;
    /**
     * Set only through setLoggedIn; no parse or prefs method changes it.
     */
    private boolean loggedIn = false;

    /** Assets count */
    private int assetsCount = 0;

    /** Count of the user's designs made on the web */
    private int webDesignCount = 0;

    /**
     * Starts every collection empty and every string empty, except designs, which stays null until
     * parseProfile or addDesign creates it.
     */
    public HSProfileData() {
        this.internalData = new ProfileInternalData();
        this.userId = "";
        this.isMe = false;
        this.thumbnail = null;
        this.followerList = new HSSocialItemArray();
        this.followerItems = new HSSocialItemArray();
        this.followingList = new HSSocialItemArray();
        this.followingItems = new HSSocialItemArray();
        this.designList = new HSSocialItemArray();
        this.designItems = new HSSocialItemArray();
        this.recentItems = new ArrayList<Item>();
        this.pendingItems = new ArrayList<Item>();
        this.selectedIds = new HashSet<String>();
        this.nickname = "";
        this.totalLikes = 0;
        this.followingCount = 0;
        this.followerCount = 0;
        this.blockStatus = 0;
        this.designs = null;
        this.typeName = "";
        this.firstName = "";
        this.lastName = "";
        this.description = "";
        this.valrinorId = "";
        this.photoUrl = "";
        this.city = "";
        this.state = "";
        this.country = "";
        this.location = "";
        this.coordinates = "";
        this.modifyHidCount = 0;
        this.maxModifyHidCount = 3;
        this.showLocation = false;

        this.profiles = new LinkedHashMap<String, String>();
        this.gender = new LinkedHashMap<String, String>();
        this.userTypes = new LinkedHashMap<String, String>();
        this.styles = new LinkedHashMap<String, String>();
        this.tools = new LinkedHashMap<String, String>();

        this.email = "";
        this.password = "";
        this.facebookUser = false;
        this.googleUser = false;
        this.loggedIn = false;

        this.assetsCount = 0;
        this.webDesignCount = 0;

    }

    /**
     * Delegates to the no-argument constructor first so all collections exist before the id is
     * set.
     */
    public HSProfileData(String usrId) {
        this();
        userId = usrId;
    }

    public HSProfileData(String usrId, boolean isMe) {
        this();
        userId = usrId;
        this.isMe = isMe;
    }

    /**
     * Session is treated as absent when it is null, empty, "-1" or the text "null"; clearPrefs
     * writes "-1" and loadFromPrefs defaults to "-1", so both leave this returning false.
     */
    public static boolean hasSession() {
        return AppSettings.session != null
                && !AppSettings.session.isEmpty()
                && !"-1".equals(AppSettings.session)
                && !"null".equals(AppSettings.session);
    }

    public boolean isMe() {
        return this.isMe;
    }

    /**
     * Depends on internalData, which only parseProfile's Gson pass or loadFromPrefs fill.
     */
    public boolean isHero() {
        return "Hero".equals(internalData.userTypeName);
    }

    /**
     * Adding an id already present or removing one that is absent leaves the set unchanged.
     */
    public void setSelected(String userId, boolean selected) {
        if (selected) {
            selectedIds.add(userId);
        } else {
            selectedIds.remove(userId);
        }
    }

    public boolean isSelected(String userId) {
        return selectedIds.contains(userId);
    }

    /**
     * Keeps the passed set itself, so later changes through setSelected also show in the caller's
     * set.
     */
    public void setSelectedIds(HashSet<String> select) {
        selectedIds = select;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nick) {
        nickname = nick;
    }

    /**
     * Sums likes over the current designs; with likes 3 and 5 the total is 8, and a null list
     * gives 0.
     */
    public void recomputeTotalLikes() {
        totalLikes = 0;
        if (designs != null) {
            for (int i = 0, n = designs.size(); i < n; i++) {
                totalLikes += designs.get(i).getLikes();
            }
        }

    }

    public long getTotalLikes() {
        return totalLikes;
    }

    public long getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(long cnt) {
        followingCount = cnt;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public int getBlockStatus() {
        return blockStatus;
    }

    /**
     * Returns the value just stored.
     */
    public int setBlockStatus(int status) {
        return blockStatus = status;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public int getModifyHidCount() {
        return modifyHidCount;
    }

    public void setModifyHidCount(int count) {
        modifyHidCount = count;
    }

    /**
     * Parses a user info response.
     *
     * @param usrObject
     * @return false if the response has no valid uid
     * @throws JSONException
     */
    public boolean parseUserInfo(JSONObject usrObject) throws JSONException {

        // Throws JSONException when "uid" is missing; only the text "null" leads to the false
        // return.
        String uid = usrObject.getString("uid");
        if ((uid == null) || "null".equals(uid))
        {
            return false;
        }

        // Writes the shared static session before the other fields, so every instance sees the new
        // session from here on.
        AppSettings.session = AppUtils.getString(usrObject, "s");
        typeName = AppUtils.getString(usrObject, "typename");
        firstName = AppUtils.getString(usrObject, "firstname");
        lastName = AppUtils.getString(usrObject, "lastname");
        valrinorId = AppUtils.getString(usrObject, "valrinorID");
        this.userId = uid;
        description = AppUtils.getString(usrObject, "description");
        // Undoes Java-style escapes in the photo value before storing it as the URL.
        photoUrl = org.apache.commons.lang.StringEscapeUtils.unescapeJava(AppUtils.getString(
                usrObject, "photo"));
        return true;
    }

    public boolean parseProfile(String profileJson) {

        // Parses the same text twice: Gson fills the internal type and follow flag, then org.json
        // reads everything else.
        HSNativeHashTag hashTagObj = new HSNativeHashTag();
        Gson mGson = new Gson();
        try {
            ProfileInternalData data = mGson.fromJson(profileJson,
                    ProfileInternalData.class);
            // A null Gson result, such as for empty input, keeps the previous internal data rather
            // than clearing it.
            if (data != null) {
                internalData = data;
            }
        } catch (IllegalStateException | JsonSyntaxException exc) {
            exc.printStackTrace();
        }
        // Any failure below returns false, but fields already assigned before the failure keep
        // their new values.
        try {
            JSONObject json = new JSONObject(profileJson);

            // Check if we ran okay
            String er = json.getString("er");
            // The server marks success with "er" equal to "-1"; any other value returns false
            // before any field is touched.
            if (!er.equals("-1")) {
                return false;
            }

            // Social Info
            this.totalLikes = AppUtils.getInt(json, "likes");
            this.followerCount = AppUtils.getInt(json, "followerCount");
            this.followingCount = AppUtils.getInt(json, "followingCount");
            this.blockStatus = AppUtils.getInt(json, "blockStatus");

            // Parse the user info
            this.setDescription(AppUtils.getString(json, "userDescription"));
            this.photoUrl = AppUtils.getString(json, "userPhoto");
            this.setFirstName(AppUtils.getString(json, "userFirstName"));
            this.setLastName(AppUtils.getString(json, "userLastName"));
            this.setValrinorId(AppUtils.getString(json, "valrinorID"));
            // optInt supplies 0 and 3 when the keys are missing, matching the constructor
            // defaults.
            this.modifyHidCount = json.optInt("modifyHIDCount", 0);
            this.maxModifyHidCount = json.optInt("maxModifyHIDCount", 3);

            // Put together the assets and make them regular documents
            JSONArray jsonArray = json.getJSONArray("assets");
            int numberOfAssets = jsonArray.length();
            this.designs = new ArrayList<Item>(numberOfAssets);
            // The raw text of the same array is passed to NoticeProvider along with the server's
            // assetsCount.
            String assets = json.getString("assets");
            this.assetsCount = AppUtils.getInt(json, "assetsCount");
            // The web design count comes from local preferences, not from the reply, under a key
            // ending in this user's id.
            this.webDesignCount = PrefsUtils.getInt("webDesignCount" + getUserId(), 0);
            NoticeProvider.getInstance().onAssetsLoaded(userId, 0,
                    assetsCount, assets);
            for (int i = 0; i < numberOfAssets; i++) {
                JSONObject designJSON = (JSONObject) jsonArray.get(i);
                // Each item gets its index in the array as its relative position, the value
                // addDesign later shifts.
                Item item = new Item(designJSON, i);

                // Author, user id and thumbnail are copied from this profile, so names and photo
                // parsed above must be set first.
                item.setAuthor(getFullName());
                item.setUserID(this.userId);
                item.setUserThumb(this.photoUrl);
                item.checkIfItemAllreadyExistInCache();
                designs.add(item);
            }
            // Called once after the whole list is built, not per item.
            this.markCollectionDataChanged();

            // Helpful details
            JSONObject rData = json.getJSONObject("rData");
            // An rData "gender" of JSON null gives an empty map, which toRequestJson later sends
            // as null.
            this.gender = this.parseObjectMap(rData, "gender");
            this.gender = AppUtils.fromServerGender(gender);

            this.showLocation = AppUtils.getBoolean(rData, "showLoc", false);
            this.location = AppUtils.getString(rData, "location");
            this.country = AppUtils.getString(rData, "country");
            this.state = AppUtils.getString(rData, "state");
            this.city = AppUtils.getString(rData, "city");
            // Tools keep server order; a repeated id keeps its first position with the last
            // description.
            this.setTools(this.parseArrayMap(rData, "tools"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public String getLocation() {
        if (this.location.isEmpty()) {
            // Joins the non-empty parts as "country , state ,city", then drops the last two
            // characters when the text ends in a comma; with country "A", state "B" and no city,
            // "A , B ," becomes "A , B".
            StringBuilder sb = new StringBuilder();
            if (!"".equals(country) && country != null) {
                sb.append(country);
                sb.append(" , ");
            }
            if (!"".equals(state) && state != null) {
                sb.append(state);
                sb.append(" ,");
            }
            if (!"".equals(city) && city != null) {
                sb.append(city);
            }
            // correction in case the last part is invalid
            return sb.length() > 0 &&
                    sb.substring(sb.length() - 1).equals(",") ? sb.substring(0, sb.length() - 2)
                    : sb.toString();
        } else {
            return this.location;
        }
    }

    public void setLocation(String loc) {
        location = loc;
    }

    public boolean isShowLocation() {
        return showLocation;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    /**
     * Getter for fields
     */
    public String getTypeName() {
        return typeName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String getFullName() {
        // Always joins with one space, even when either part is empty.
        return firstName + " " + lastName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public void markFacebookUser() {
        facebookUser = true;
    }

    public boolean isGoogleUser() {
        return googleUser;
    }

    public void markGoogleUser() {
        googleUser = true;
    }

    public void markWeixinUser() {
        weixinUser = true;
    }

    /**
     * Country related setters and getters
     */

    public String getCity() {
        return city;
    }

    /**
     * Clearing location makes getLocation rebuild the text from country, state and city.
     */
    public void setCity(String city) {
        this.city = city;
        this.location = "";
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
        this.location = "";
    }

    public void setCountry(String country) {
        this.country = country;
        this.location = "";
    }

    public String getCountry() {
        return country;
    }

    public String getValrinorId() {
        return valrinorId;
    }

    public void setValrinorId(String valrinorId) {
        this.valrinorId = valrinorId;
    }

    public LinkedHashMap<String, String> getGender() {
        return gender;
    }

    public void setGender(LinkedHashMap<String, String> gender) {
        this.gender = gender;
    }

    public void setTools(LinkedHashMap<String, String> tools) {
        this.tools = tools;
    }

    /**
     * Builds the account update request in protocol version 1.3 with the profile's names,
     * description, edit counters and the rData block of location and map sections. The password is
     * MD5-hashed first when ismd5 is true, and the result, hashed or not, also replaces the static
     * AppSettings.password. Empty or null maps are sent as JSON null. A JSONException yields an
     * empty JSONObject instead of a partial one.
     */
    public JSONObject toRequestJson(boolean ismd5, String confirmPass) {
        JSONStringer request = new JSONStringer();
        // The first two tokens become "t" and "ts", so the returned array needs at least two
        // elements.
        String[] auth = CatalogManager.getTokens("secret");
        String pass = ismd5 ? AppUtils.hash("MD5", confirmPass) : confirmPass;
        AppSettings.password = pass;
        JSONObject result;
        try {
            request.object();
            request.key("locale").value(AppSettings.locale);
            request.key("location").value(AppSettings.location);
            request.key("firstname").value(firstName);
            request.key("lastname").value(lastName);
            request.key("v").value(1.3);
            request.key("s").value(AppSettings.session);
            request.key("e").value(email);
            request.key("p").value(pass);
            request.key("t").value(auth[0]);
            request.key("ts").value(auth[1]);
            request.key("allowEmails").value("true");
            request.key("description").value(description);
            request.key("valrinorID").value(valrinorId);
            request.key("maxModifyHIDCount").value(maxModifyHidCount);
            request.key("modifyHIDCount").value(modifyHidCount);

            request.key("rData").object();

            request.key("location").value(location);
            request.key("showLoc").value(showLocation);
            request.key("country").value(country);
            request.key("state").value(state);
            request.key("city").value(city);
            request.key("coord").value(coordinates);

            // Gender and user types are written as a single object whose id and desc come from
            // appendSection, while prof, styles and tools become arrays of id/desc objects.
            if ((gender != null) && (gender.size() != 0)) { // Gender
                request.key("gender").object();
                this.appendSection("gender", request);
                request.endObject();
            } else {
                request.key("gender").value(null);
            }

            if ((profiles != null) && (profiles.size() != 0)) { // Prof
                request.key("prof").array();
                this.appendSection("prof", request);
                request.endArray();
            } else {
                request.key("prof").value(null);
            }

            if ((styles != null) && (styles.size() != 0)) { // Styles
                request.key("styles").array();
                this.appendSection("styles", request);
                request.endArray();
            } else {
                request.key("styles").value(null);
            }

            // Numeric tool keys are sent with an empty id; see appendSection.
            if ((tools != null) && (tools.size() != 0)) { // Tools
                request.key("tools").array();
                this.appendSection("tools", request);
                request.endArray();
            } else {
                request.key("tools").value(null);
            }

            if ((userTypes != null) && (userTypes.size() != 0)) { // User Types
                request.key("utype").object();
                this.appendSection("utype", request);
                request.endObject();
            } else {
                request.key("utype").value(null);
            }

            request.endObject(); // End of rData
            request.endObject(); // Main stuff

            // Reparses the built text so the caller gets a JSONObject rather than a string.
            result = new JSONObject(request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            result = new JSONObject();
        }

        return result;
    }

    /**
     * Writes one map section into the request already opened by toRequestJson; the caller opens
     * and closes the enclosing object or array. Object sections (gender, utype) write id and desc
     * keys directly, while array sections wrap each pair in its own object.
     */
    private String appendSection(String section, JSONStringer request)
            throws JSONException {
        Set<String> keys;
        if ("gender".equals(section)) {
            // Converts a copy of the gender map to server values, so the stored map keeps its
            // local form.
            LinkedHashMap<String, String> clone = AppUtils.toServerGender(
                    (LinkedHashMap<String, String>) gender.clone());

            keys = clone.keySet();
            for (String key : keys) {
                request.key("id").value(key).key("desc").value(clone.get(key));
            }
        } else if ("prof".equals(section)) {
            LinkedHashMap<String, String> clone = profiles;
            keys = clone.keySet();

            for (String key : keys) {
                request.object().key("id").value(key).key("desc")
                        .value(clone.get(key)).endObject();
            }
        } else if ("styles".equals(section)) {
            LinkedHashMap<String, String> clone = styles;
            keys = clone.keySet();

            for (String key : keys) {
                request.object().key("id").value(key).key("desc")
                        .value(clone.get(key)).endObject();
            }
        } else if ("tools".equals(section)) {
            LinkedHashMap<String, String> clone = tools;
            keys = clone.keySet();

            for (String key : keys) {
                String value = clone.get(key);
                // A tool whose key parses as an int is sent with an empty id and only its
                // description, e.g. key "12" becomes id "".
                request.object().key("id")
                        .value(isNumeric(key) ? "" : key).key("desc")
                        .value(value).endObject();
            }
        } else if ("utype".equals(section)) {
            LinkedHashMap<String, String> clone = userTypes;
            keys = clone.keySet();

            for (String key : keys) {
                request.key("id").value(key).key("desc").value(clone.get(key));
            }
        }

        return request.toString();
    }

    /**
     * True only when the whole text parses as a Java int; "12" and "-3" pass, "1.5" and values
     * past the int range do not.
     */
    private static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * @param userObject
     * @param fieldName
     * @return The id and desc of the object referenced by the input name
     */
    private LinkedHashMap<String, String> parseObjectMap(JSONObject userObject, String fieldName)
            throws JSONException {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // get throws when the field is missing; JSON null prints as "null" and yields an empty
        // map.
        if (!"null".equals(userObject.get(fieldName).toString())) {
            JSONObject mainValue = userObject.getJSONObject(fieldName);
            // Only one entry, taken from the object's "id" and "desc".
            map.put(mainValue.getString("id"), mainValue.getString("desc"));
        }
        return map;
    }

    /**
     * @param userObject
     * @param fieldName
     * @return The array object referenced by the input name, in order of
     *         appearance
     */
    private LinkedHashMap<String, String> parseArrayMap(JSONObject userObject, String fieldName)
            throws JSONException {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // Same null handling as parseObjectMap; each array element must be an object with "id" and
        // "desc".
        if (!"null".equals(userObject.get(fieldName).toString())) {
            JSONArray mainValue = userObject.getJSONArray(fieldName);
            for (int i = 0; i < mainValue.length(); i++) {
                JSONObject t = (JSONObject) mainValue.get(i);
                map.put(t.getString("id"), t.getString("desc"));
            }
        }
        return map;
    }

    /**
     * Copies identity, name, location, description, edit counters and login-provider fields onto a
     * fresh profile built from userId. The gender map and thumbnail are shared by reference, not
     * duplicated. Designs, social lists, counts, email and password keep the constructor defaults,
     * and isMe is false.
     */
    public HSProfileData copy() {
        HSProfileData dup = new HSProfileData(userId);

        dup.thumbnail = this.thumbnail;
        dup.typeName = this.typeName;
        dup.firstName = this.firstName;
        dup.lastName = this.lastName;
        dup.gender = this.gender;
        dup.showLocation = this.showLocation;
        dup.location = this.location;
        dup.country = this.country;
        dup.state = this.state;
        dup.city = this.city;
        dup.description = this.description;
        dup.valrinorId = this.valrinorId;
        dup.modifyHidCount = this.modifyHidCount;
        dup.maxModifyHidCount = this.maxModifyHidCount;
        dup.facebookUser = this.facebookUser;
        dup.googleUser = this.googleUser;
        dup.weixinUser = this.weixinUser;

        return dup;
    }

    @Override
    public ArrayList<Item> getDesigns() {
        return designs;
    }

    /**
     * Linear search returning the first design whose id equals the given one, or null.
     */
    public Item getDesignById(String id) {
        if (designs == null) {
            return null;
        }
        for (int i = 0, n = designs.size(); i < n; i++) {
            Item it = designs.get(i);
            // A design with no id is reported through DebugLog and skipped instead of stopping the
            // search.
            if (it.getItemID() == null) {
                DebugLog.report();
            } else if (it.getItemID().equals(id)) {
                return it;
            }

        }
        return null;
    }

    /**
     * Inserts the new design at the front and shifts the relative position of every older design
     * up by one, e.g. 0 and 1 become 1 and 2; the new item's own position is left as it was.
     */
    public void addDesign(Item item) {

        if (this.designs == null) {
            this.designs = new ArrayList<Item>(1);
        }
        this.designs.add(0, item);

        // shift the relative positions of the items after the first one
        for (int i = 1, n = designs.size(); i < n; i++) {
            // Starts at index 1 so the just-inserted item is not shifted.
            Item it = designs.get(i);
            it.setRelativePosition(it.getRelativePosition() + 1);
        }

        this.markCollectionDataChanged();
    }

    /**
     * Removes the first design whose id matches, then recomputes total likes from what is left.
     */
    public void removeDesign(String design_id) {

        if (this.designs == null) {
            return;
        }

        // assetsCount drops by one on every call with a non-null list, whether or not a design
        // matches.
        assetsCount--;

        // The removed id is stored in preferences under "deleteDesignId" before the search.
        PrefsUtils.put("deleteDesignId", design_id);

        for (int i = 0, n = designs.size(); i < n; i++) {
            if (designs.get(i).getItemID().equals(design_id)) {
                designs.remove(i);
                this.markCollectionDataChanged();
                this.recomputeTotalLikes();
                return;
            }
        }
    }

    public Drawable getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Drawable thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Reads "url" from the top level of the reply; on any parse error it returns false and leaves
     * photoUrl unchanged.
     */
    public boolean parsePhotoJson(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json.get(key).toString();
                // Values whose text starts with "{" are replaced by parsed objects before "url" is
                // read.
                if (value.startsWith("{")) {
                    json.put(key, new JSONObject(value));
                }
            }
            photoUrl = json.getString("url");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Derives names from the email's local part and saves them: "ab.cd@host" gives first name "ab"
     * and last name "cd", "ab.cd.ef@host" gives "ab" and "cd.ef", and "ab@host" gives "ab" with an
     * empty last name. Without "@" nothing changes and nothing is saved.
     */
    public void setNameFromEmail(Context ctx, String id) {
        int s = email.indexOf("@");
        if (s > -1) {
            String str = email.substring(0, s);
            s = str.indexOf(".");
            if (s > -1) {
                firstName = str.substring(0, s);
                lastName = str.substring(s + 1);
            } else {
                firstName = str;
                lastName = "";
            }
            userId = id;
            saveToPrefs(ctx);
        }
    }

    /**
     * Stores identity, session, thumbnail URL and login-provider flags; the password is not
     * written here.
     */
    public void saveToPrefs(Context ctx) {
        SharedPreferences prefs = AppUtils.getPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("typename", typeName);
        editor.putString("firstname", firstName);
        editor.putString("lastname", lastName);
        editor.putString("uid", userId);
        editor.putString("session", AppSettings.session);
        editor.putString("email", email);
        editor.putString("description", description);
        editor.putString("valrinorID", valrinorId);
        editor.putString("uType", internalData.userTypeName);
        editor.putString("urlUserThumbnail", photoUrl);
        editor.putBoolean("is_google_user", googleUser);
        editor.putBoolean("is_facebook_user", facebookUser);
        editor.putBoolean("is_weixin_user", weixinUser);
        // apply writes to disk in the background, so the call returns before the data is stored.
        editor.apply();
    }

    /**
     * Restores the fields written by saveToPrefs, with empty strings and false as defaults.
     */
    public void loadFromPrefs(Context ctx) {
        SharedPreferences prefs = AppUtils.getPreferences(ctx);
        facebookUser = prefs.getBoolean("is_facebook_user", false);
        googleUser = prefs.getBoolean("is_google_user", false);
        weixinUser = prefs.getBoolean("is_weixin_user", false);

        typeName = prefs.getString("typename", "");
        firstName = prefs.getString("firstname", "");
        lastName = prefs.getString("lastname", "");
        // Overwrites the shared static session; a missing key gives "-1", which hasSession treats
        // as no session.
        AppSettings.session = prefs.getString("session", "-1");
        photoUrl = prefs.getString("urlUserThumbnail", "");

        email = prefs.getString("email", "");
        password = prefs.getString("password", "");
        internalData.userTypeName = prefs.getString("uType", "");
        userId = prefs.getString("uid", "");
        description = prefs.getString("description", "");
        valrinorId = prefs.getString("valrinorID", "");
    }

    /**
     * Resets the shared session to "-1" first, then removes the stored keys; the fields of this
     * object keep their values.
     */
    public void clearPrefs(Context ctx) {
        AppSettings.session = "-1";
        SharedPreferences prefs = AppUtils.getPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("firstname");
        editor.remove("lastname");
        editor.remove("email");
        editor.remove("description");
        editor.remove("valrinorID");
        editor.remove("uType");
        editor.remove("urlUserThumbnail");
        editor.remove("session");
        editor.remove("is_facebook_user");
        editor.remove("is_google_user");
        editor.remove("uid");
        editor.remove("is_jumper");
        editor.apply();
    }

    /**
     * Keeps the follower count in step with the flag: with 10 followers, following gives 11 and
     * unfollowing gives 10 again.
     */
    @Override
    public void toggleFollowed() {
        internalData.isFollowed = !internalData.isFollowed;
        this.followerCount = this.followerCount + (internalData.isFollowed ? 1 : -1);
    }

    @Override
    public boolean isFollowed() {
        return internalData.isFollowed;
    }

    public HSSocialItemArray getFollowerList() {
        return followerList;

    }

    public HSSocialItemArray getFollowerItems() {
        return followerItems;
    }

    /**
     * On success the page replaces followerList and its items are appended to followerItems; a
     * syntax error is reported and returns false.
     */
    public boolean parseFollowers(String json) {
        Gson mGson = new Gson();
        try {
            HSSocialItemArray followers = mGson.fromJson(json,
                    HSSocialItemArray.class);
            if (followers != null) {
                followerList = followers;
                followerItems.getItems().addAll(followers.getItems());
                return true;
            }
        } catch (JsonSyntaxException exc) {
            exc.printStackTrace();
            DebugLog.report();
        }

        return false;
    }

    public HSSocialItemArray getFollowingList() {
        return followingList;
    }

    public HSSocialItemArray getFollowingItems() {
        return followingItems;
    }

    /**
     * Same as parseFollowers, but for the following list and its running list.
     */
    public boolean parseFollowing(String json) {
        Gson mGson = new Gson();
        try {
            HSSocialItemArray followers = mGson.fromJson(json,
                    HSSocialItemArray.class);
            if (followers != null) {
                this.followingList = followers;
                followingItems.getItems().addAll(followers.getItems());
                return true;
            }
        } catch (JsonSyntaxException exc) {
            exc.printStackTrace();
            DebugLog.report();
        }

        return false;
    }

    /**
     * A null or empty page returns false and leaves both design lists unchanged.
     */
    public boolean parseDesigns(String json) {
        Gson mGson = new Gson();
        try {
            HSSocialItemArray designs = mGson.fromJson(json,
                    HSSocialItemArray.class);
            if (designs == null || designs.getItems().size() == 0) {
                return false;
            }
            this.designList = designs;
            designItems.getItems().addAll(designs.getItems());
            return true;
        } catch (JsonSyntaxException exc) {
            exc.printStackTrace();
            DebugLog.report();
        }

        return false;
    }

    public HSSocialItemArray getDesignList() {
        return designList;
    }

    public HSSocialItemArray getDesignItems() {
        return designItems;
    }

    public void clearDesignItems() {
        designItems.getItems().clear();
    }

    /**
     * Empties both the following and the follower running lists together.
     */
    public void clearFollowingItems() {
        followingItems.getItems().clear();
        followerItems.getItems().clear();
    }

    public int getAssetsCount() {
        return assetsCount;
    }

    public int getWebDesignCount() {
        return this.webDesignCount;
    }

    private boolean frozen;

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    /**
     * Returns the same URL as getPhotoUrl.
     */
    public String getAvatarUrl() {
        return photoUrl;
    }
}
