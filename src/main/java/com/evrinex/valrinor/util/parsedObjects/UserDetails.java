/*
 * Holds a user's editable profile and builds the JSON request body for it. Plain fields and five
 * id-to-description maps (gender, profession, styles, tools, user type) are filled through
 * setters; toJson then writes them, together with values from AppConfig2 and CacheManager, into
 * one nested document, calling getComboAsString for each non-empty map. getLocationStracture joins
 * the real country, state and city for display.
 */
package com.evrinex.valrinor.util.parsedObjects;

import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CacheManager;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class UserDetails {
	
	private String firstname = "";
	private String lastname = "";
	/**
	 * fullName and urlUserThumbnail start as null while the other strings start empty, so readers
	 * of those two getters may see null.
	 */
	private String fullName = null;
	private String userDescription = "";
	private String urlUserThumbnail = null;
	private String userId = "";
	private String isPro = "";
	private String uType = "";
	private UserProfile userProfile = new UserProfile();
	private String website = "";
	private String realCity = "";
	private String realState = "";
	private String realCountry = "";
	private String publicLocation = "";
	private String coordination = "";
	/**
	 * Sent as rData.showLoc by toJson and returned by isShowLocation.
	 */
	private Boolean showRealLocation = false;
	/**
	 * Each map holds id-to-description pairs; LinkedHashMap keeps insertion order, which becomes
	 * the order of entries written by toJson.
	 */
	private LinkedHashMap<String, String> profession =  new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> gender =  new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> userType =  new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> favoriteStyle =  new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> tools =  new LinkedHashMap<String, String>();
	private String interests = "";
	private String viewsCount = "0";
	/**
	 * A string flag separate from showRealLocation; neither toJson nor isShowLocation reads it.
	 */
	private String showLocation = "true";
	private String ipAddress = "";
	private String userEmail = "";
	/**
	 * toJson does not read this field; its own userPassword parameter shadows it.
	 */
	private String userPassword = "";
	private boolean isFacebookUser = false;
	private boolean isGooglePlusUser = false;
	/**
	 * Builds the request body from the current field values. The password argument, hashed with
	 * MD5 through AppUtils.hash when isHash is true, is stored in AppConfig2.password before any
	 * JSON is written, so that side effect happens even if building later fails.
	 */
	public JSONObject toJson (boolean isHash, String userPassword){

		JSONObject jObject;
		String[] secretValues ;
		try {
			JSONStringer jsonText;
			jsonText =  new JSONStringer();

			// Only entries 0 and 1 are read, for t and ts; an array shorter than two throws
			// ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
			secretValues = CacheManager.getSecretValues("secret");
			if(isHash){
				userPassword = AppUtils.hash("MD5", userPassword);
			}
			AppConfig2.password = userPassword;
			// The chain opens the top-level object and, at rData, a nested object that stays open;
			// everything from the nested location key through interest, plus the five combo keys
			// below, lands inside rData.
			jsonText.object().key("locale").value(AppConfig2.locale).key("location").value(AppConfig2.location)
			.key("firstname").value(firstname).key("lastname").value(lastname)
			.key("v").value(1.3).key("s").value(AppConfig2.session).key("e").value(userEmail)
			.key("p").value(userPassword).key("t").value(secretValues[0]).key("ts").value(secretValues[1])
			.key("allowEmails").value("true").key("description").value(userDescription).key("rData").object()
			.key("location").value(publicLocation).key("showLoc").value(showRealLocation)
			.key("country").value(realCountry)
			.key("state").value(realState)
			.key("city").value(realCity)
			.key("coord").value(coordination)
			.key("ip").value(ipAddress)
			.key("site").value(website)
			.key("interest").value(interests);

			// Gender and user type are written as one object, not an array: each entry writes id
			// and desc straight into it, so {"m": "Male"} gives {"id":"m","desc":"Male"}.
			if(gender != null && gender.size() != 0){
				jsonText.key("gender").object();
				getComboAsString("gender", jsonText);
				jsonText.endObject();
			} else {
				// A null or empty map is sent as an explicit JSON null rather than left out; the
				// four keys below follow the same rule.
				jsonText.key("gender").value(null);	
			}

			if(profession != null && profession.size() != 0){
				// Profession, styles and tools become arrays holding one {id, desc} object per
				// entry.
				jsonText.key("prof").array();
				getComboAsString("prof", jsonText);
				jsonText.endArray();
			} else {
				jsonText.key("prof").value(null);	
			}
			
			if(favoriteStyle != null && favoriteStyle.size() != 0){
				jsonText.key("styles").array();
				getComboAsString("styles", jsonText);
				jsonText.endArray();
			} else {
				jsonText.key("styles").value(null);	
			}
			
			if(tools != null && tools.size() != 0){
				jsonText.key("tools").array();
				getComboAsString("tools", jsonText);
				jsonText.endArray();
			} else {
				jsonText.key("tools").value(null);	
			}
			
			if(userType != null && userType.size() != 0){
				jsonText.key("utype").object();
				getComboAsString("utype", jsonText);
				jsonText.endObject();
			} else {
				jsonText.key("utype").value(null);	
			}
			
			// The first call closes rData and the second the top-level object; without either the
			// text is unterminated, parsing it throws, and the catch returns an empty object.
			jsonText.endObject();
			jsonText.endObject();

			// Parsing the stringer's text back gives callers a JSONObject; any JSONException
			// yields an empty object rather than null.
			jObject = new JSONObject(jsonText.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			jObject = new JSONObject();
		}
		return jObject;
	}
	
	/**
	 * Writes the entries of the map named by type into a container the caller has already opened
	 * on jsonText and closes afterwards; an unrecognised type writes nothing, and toJson ignores
	 * the returned string.
	 */
	private String getComboAsString(String type, JSONStringer jsonText) throws JSONException{
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		Iterator<String> iterator;
		LinkedHashMap <String, String> tempMap;
		String key;
		
		if("gender".equals(type)){
			// Only the gender branch iterates a fresh map built from a clone; the other branches
			// read their field directly.
			map = AppUtils.copyMap((LinkedHashMap<String,String>)gender.clone());
			iterator=map.keySet().iterator();
	        while(iterator.hasNext()){
	        		key=iterator.next();
	        		jsonText.key("id").value(key).key("desc").value(map.get(key));
	        }
		}  else if("prof".equals(type)){
			tempMap = profession;
	        iterator=tempMap.keySet().iterator();
	        while(iterator.hasNext()){
	        		key=iterator.next();
	        		jsonText.object().key("id").value(key).key("desc").value(tempMap.get(key)).endObject();
	        }
		}  else if("styles".equals(type)){
			tempMap = favoriteStyle;
	        iterator=tempMap.keySet().iterator();
	        while(iterator.hasNext()){
	        		key=iterator.next();
	        		jsonText.object().key("id").value(key).key("desc").value(tempMap.get(key)).endObject();
	        }
		} else if("tools".equals(type)){
			tempMap = tools;
	        iterator=tempMap.keySet().iterator();
	        while(iterator.hasNext()){
	        		key=iterator.next();
	        		// desc is read before the key may be blanked, since a lookup by the blank key
	        		// would not find this entry. For example, {"12": "Pencil", "pen": "Pen"}
	        		// becomes [{"id":"","desc":"Pencil"},{"id":"pen","desc":"Pen"}].
	        		String desc = tempMap.get(key);
	        		// numeric keys are sent with an empty id
	        		if (isInteger(key))
	        			key = "";
	        		jsonText.object().key("id").value(key).key("desc").value(desc).endObject();
	        }
		} else if ("utype".equals(type)) {
			tempMap = userType;
	        iterator=tempMap.keySet().iterator();
	        while(iterator.hasNext()){
	        		key=iterator.next();
	        		jsonText.key("id").value(key).key("desc").value(tempMap.get(key));
	        }
		}
		
		return jsonText.toString();
	}
	
	/**
	 * True only when Integer.parseInt accepts the whole text: "-7" passes, while " 7", "7.0", null
	 * and "3000000000" (past the int range) return false.
	 */
	private static boolean isInteger(String text){
		try{
			Integer.parseInt(text);
		}catch(NumberFormatException ex){
			return false;
		}
		return true;
	}

	/**
	 * Appends each non-null, non-empty part with its separator; with country A, state B and city C
	 * the result is "A , B ,C".
	 */
	public String getLocationStracture(){
		StringBuilder res = new StringBuilder();
		if(null != realCountry && !"".equals(realCountry)){ 
			res.append(realCountry); 
			res.append(" , ");
		}
		if(null != realState && !"".equals(realState)){ 
			res.append(realState);
			res.append(" ,");
		}
		if(null != realCity && !"".equals(realCity)){ 
			res.append(realCity);
		}
		// drop the trailing " ," separator
		if (res.length() > 0 && res.substring(res.length()-1).equals(",")) { 
	        return res.substring(0, res.length()-2); 
	    } 
		return res.toString();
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

	public Boolean isShowLocation() {
		return showRealLocation;
	}

	public void setIsShowRealLocation(Boolean isShowRealLocation) {
		this.showRealLocation = isShowRealLocation;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstName) {
		this.firstname = firstName;
	}
	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastName) {
		this.lastname = lastName;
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

	public void setIsGooglePlusUser(boolean isGooglePlusUser) {
		this.isGooglePlusUser = isGooglePlusUser;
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

	public void setRealCity(String userCity) {
		this.realCity = userCity;
	}

	public String getRealState() {
		return realState;
	}

	public void setRealState(String realState) {
		this.realState = realState;
	}

	public void setRealCountry(String realCountry) {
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

	public void setFavoriteStyle(LinkedHashMap<String, String> favoriteStyles) {
		this.favoriteStyle = favoriteStyles;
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
	

}
