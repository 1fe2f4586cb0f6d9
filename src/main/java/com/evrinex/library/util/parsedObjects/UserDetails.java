/*
 * Holds one user's account and profile fields and turns them into the JSON body sent to the
 * server. toJson is the only method with logic: it writes the top-level credential and name keys,
 * then a nested "rData" object with location data and the five choice maps, each rendered by
 * getComboAsString. isInteger helps that rendering for tools. getLocationStracture joins country,
 * state and city into one display string. Calling toJson also writes the password it sends into
 * the shared static AppState.password.
 */
package com.evrinex.library.util.parsedObjects;

import com.evrinex.library.util.AppState;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ProgressHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class UserDetails {

	/**
	 * Most strings start empty, but fullName and urlUserThumbnail start null, so callers of their
	 * getters must handle null.
	 */
	private String firstname= "", lastname = "", fullName= null, userDescription = "", urlUserThumbnail = null, 
			userId = "", isPro = "", uType = "", userEmail = "", userPassword = "";
	private boolean isFacebookUser = false, isGooglePlusUser = false;
	private UserProfile userProfile = new UserProfile();
	private String website = "", realCity = "", realState = "", realCountry = "",publicLocation = "",coordination = "";
	/**
	 * Boxed Boolean that is sent as "showLoc" in toJson; it is separate from the string
	 * showLocation below.
	 */
	private Boolean showRealLocation = false;
	/**
	 * Each choice map goes from id to display text, and its insertion order is the order written
	 * to JSON. An empty or null map is sent as JSON null.
	 */
	private LinkedHashMap<String, String> profession = new LinkedHashMap<String, String>();//contains id \ values of profession 
	private LinkedHashMap<String, String> gender = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> userType = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> favoriteStyle = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> tools = new LinkedHashMap<String, String>();
	private String interests = "", viewsCount = "0", showLocation = "true", ipAddress = "";
	private String whiteLabelUserId = "", whiteLabelSessionKey = "";
	/**
	 * Stays null until setWishlists is called.
	 */
	private ArrayList<Wishlist> wishlists = null;


	/**
	 * Builds the request JSON through a JSONStringer and then parses the text back into a
	 * JSONObject. When isCreate is true, the given password is first hashed with
	 * FeatureToggles.hash("MD5", ...). Otherwise it is sent unchanged. If any JSONException
	 * occurs, the stack trace is printed and an empty JSONObject is returned rather than throwing.
	 */
	public JSONObject toJson(boolean isCreate, String password) 
	{

		JSONStringer posparams = new JSONStringer(); 
		// Element 0 of the returned array is sent as "t" and element 1 as "ts".
		String[] autho = ProgressHelper.createAuthToken("secret");	

		if(isCreate){
			password = FeatureToggles.hash("MD5", password);	
		}
		// Stores the value actually sent, which is hashed when creating, in global state before
		// the JSON is built, so it is set even if building fails.
		AppState.password = password;

		try {	
			posparams.object().key("locale").value(AppState.locale).
			key("location").value(AppState.location)
			.key("firstname").value(firstname).key("lastname").value(lastname)
			.key("v").value(1.3).key("s").value(AppState.sessionKey)
			.key("e").value(userEmail).key("p").value(password)
			.key("t").value(autho[0]).key("ts").value(autho[1])
			.key("allowEmails").value("true").key("description").value(userDescription)				
			.key("rData").object()
			.key("location").value(publicLocation)
			.key("showLoc").value(showRealLocation)
			.key("country").value(realCountry)
			.key("state").value(realState).key("city").value(realCity)			
			.key("coord").value(coordination)
			.key("ip").value(ipAddress)
			.key("site").value(website)	
			.key("interest").value(interests);

			// gender and utype are written as a JSON object of id/desc pairs, while prof, styles
			// and tools are written as arrays of {id, desc} objects. Each must be opened here
			// before getComboAsString is called, and closed after it.
			if(gender != null && gender.size() != 0){
				posparams.key("gender").object();
				getComboAsString("gender", posparams);
				posparams.endObject();
			}else{
				posparams.key("gender").value(null);
			}		

			if(profession != null && profession.size() != 0){
				posparams.key("prof").array();
				getComboAsString("prof", posparams);
				posparams.endArray();
			}else{
				posparams.key("prof").value(null);
			}			

			if(favoriteStyle != null && favoriteStyle.size() != 0){
				posparams.key("styles").array();
				getComboAsString("styles", posparams);
				posparams.endArray();
			}else{
				posparams.key("styles").value(null);
			}		

			if(tools != null && tools.size() != 0){
				posparams.key("tools").array();
				getComboAsString("tools", posparams);
				posparams.endArray();
			}else{
				posparams.key("tools").value(null);
			}		

			if(userType != null && userType.size() != 0){
				posparams.key("utype").object();
				getComboAsString("utype", posparams);
				posparams.endObject();
			}else{
				posparams.key("utype").value(null);
			}		

			// The first endObject closes "rData" and the second closes the outer object. Dropping
			// either leaves the text unbalanced, so the parse below throws.
			posparams.endObject().endObject();			

			return new JSONObject(posparams.toString());
		} catch (JSONException e) {			
			e.printStackTrace();
			return new JSONObject();
		}   
	}

	/**
	 * Writes the entries of the map chosen by combo_type into the container the caller has already
	 * opened. An unknown combo_type writes nothing. The returned string is the stringer's text at
	 * that point.
	 */
	private String getComboAsString(String combo_type, JSONStringer posparams) throws JSONException{
		LinkedHashMap<String,String> uiTagElements = new LinkedHashMap<String, String>();


		if("gender".equals(combo_type)){

			// Works on a shallow clone, so the gender map itself is not handed to mapComboValues.
			// Its result supplies the id/desc pairs written.
			uiTagElements = FeatureToggles.mapComboValues((LinkedHashMap<String,String>)gender.clone());
			Set<String> keys = uiTagElements.keySet();

			for (String key: keys){
				posparams.key("id").value(key).key("desc").value(uiTagElements.get(key));
			}
		}else if("prof".equals(combo_type)){
			uiTagElements = profession;
			Set<String> keys = uiTagElements.keySet();

			for (String key: keys){					
				posparams.object().key("id").value(key).key("desc").value(uiTagElements.get(key)).endObject();
			}
		}else if("styles".equals(combo_type)){
			uiTagElements = favoriteStyle;
			Set<String> keys = uiTagElements.keySet();

			for (String key: keys){					
				posparams.object().key("id").value(key).key("desc").value(uiTagElements.get(key)).endObject();
			}
		}else if("tools".equals(combo_type)){
			uiTagElements = tools;
			Set<String> keys = uiTagElements.keySet();

			for (String key: keys){
				String value = uiTagElements.get(key);
				// A key that parses as an int is sent with an empty id. For example, key "12"
				// becomes id "" and key "hammer" stays "hammer". The value is always kept as desc.
				posparams.object().key("id").value(isInteger(key) ? "" : key).key("desc").value(value).endObject();
			}				
		}else if("utype".equals(combo_type)){
			uiTagElements = userType;
			Set<String> keys = uiTagElements.keySet();

			for (String key: keys){					
				posparams.key("id").value(key).key("desc").value(uiTagElements.get(key));
			}
		}

		return posparams.toString();
	}

	/**
	 * Returns true only when Integer.parseInt accepts the whole string. A null input, "1.5", or a
	 * number beyond int range such as "3000000000" all throw NumberFormatException and give false.
	 */
	private static boolean isInteger(String input)
	{
		try
		{
			Integer.parseInt( input );
			return true;
		}
		catch( NumberFormatException e)
		{
			return false;
		}
	}

	/**
	 * Appends country + " , ", then state + " ,", then city, skipping any part that is null or
	 * empty. If the result ends with a comma, its last two characters are cut. For example,
	 * country "US", state "CA" and no city gives "US , CA ,", which is trimmed to "US , CA". All
	 * three parts give "US , CA ,SF".
	 */
	public String getLocationStracture(){
		StringBuilder location = new StringBuilder();
		if(!"".equals(realCountry) && (realCountry !=  null)){
			location.append(realCountry).append(" , ");
		}

		if(!"".equals(realState) && (realState !=  null)){
			location.append(realState).append(" ,");
		}

		if(!"".equals(realCity) && (realCity !=  null)){
			location.append(realCity);
		}

		if( (location.length() > 0)  && (location.substring(location.length() - 1)).equals(",")){
			return location.substring(0, location.length()- 2);
		}		

		return location.toString();
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getPublicLocation() {
		return publicLocation;
	}

	public void setPublicLocation(String location) {
		this.publicLocation = location;
	}

	public Boolean isShowLocation(){
		return showRealLocation;
	}

	public void setIsShowRealLocation(Boolean value){
		showRealLocation = value;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public String getUrlUserThumbnail() {
		return urlUserThumbnail;
	}

	public void setUrlUserThumbnail(String urlUserThumbnail) {
		this.urlUserThumbnail = urlUserThumbnail;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIsPro() {
		return isPro;
	}

	public void setIsPro(String isPro) {
		this.isPro = isPro;
	}

	public String getuType() {
		return uType;
	}

	public void setuType(String uType) {
		this.uType = uType;
	}

	public boolean isFacebookUser() {
		return isFacebookUser;
	}

	public void setIsFacebookUser(boolean isFacebookUser) {
		this.isFacebookUser = isFacebookUser;
	}
	public boolean isGooglePlusUser() {
		return isGooglePlusUser;
	}

	public void setIsGooglePlusUser(boolean value) {
		this.isGooglePlusUser = value;
	}

	public UserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getInterests() {
		return interests;
	}

	public void setInterests(String interests) {
		this.interests = interests;
	}

	public String getViewsCount() {
		return viewsCount;
	}

	public void setViewsCount(String viewsCount) {
		this.viewsCount = viewsCount;
	}

	public String getRealCity() {
		return realCity;
	}

	public void setRealCity(String realCity) {
		this.realCity = realCity;
	}

	public String getRealState() {
		return realState;
	}

	public void setRealState(String realState) {
		this.realState = realState;
	}

	public void setRealCountry(String realCountry){
		this.realCountry = realCountry;
	}

	public String getRealCountry() {
		return realCountry;
	}

	public String getShowLocation() {
		return showLocation;
	}

	public void setShowLocation(String showLocation) {
		this.showLocation = showLocation;
	}

	/**
	 * The collection getters return the live stored map or list, and setters store the caller's
	 * reference, so later changes on either side are shared.
	 */
	public LinkedHashMap<String, String> getProfession() {
		return profession;
	}

	public void setProfession(LinkedHashMap<String, String> profession) {
		this.profession = profession;
	}

	public LinkedHashMap<String, String> getGender() {
		return gender;
	}

	public void setGender(LinkedHashMap<String, String> gender) {
		this.gender = gender;
	}

	public LinkedHashMap<String, String> getUserType() {
		return userType;
	}

	public void setUserType(LinkedHashMap<String, String> userType) {
		this.userType = userType;
	}

	public LinkedHashMap<String, String> getFavoriteStyle() {
		return favoriteStyle;
	}

	public void setFavoriteStyle(LinkedHashMap<String, String> favoriteStyle) {
		this.favoriteStyle = favoriteStyle;
	}

	public LinkedHashMap<String, String> getTools() {
		return tools;
	}

	public void setTools(LinkedHashMap<String, String> tools) {
		this.tools = tools;
	}

	public String getCoordination() {
		return coordination;
	}

	public void setCoordination(String coordination) {
		this.coordination = coordination;
	}

	public String getWhiteLabelUserId() {
		return whiteLabelUserId;
	}

	public void setWhiteLabelUserId(String whiteLabelUserId) {
		this.whiteLabelUserId = whiteLabelUserId;
	}

	public String getWhiteLabelSessionKey() {
		return whiteLabelSessionKey;
	}

	public void setWhiteLabelSessionKey(String whiteLabelSessionKey) {
		this.whiteLabelSessionKey = whiteLabelSessionKey;
	}

	public ArrayList<Wishlist> getWishlists() {
		return wishlists;
	}

	public void setWishlists(ArrayList<Wishlist> wishlists) {
		this.wishlists = wishlists;
	}

}
