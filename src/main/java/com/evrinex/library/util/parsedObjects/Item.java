/*
 * Holds one design or stream entry, with its counts, author data, JSON content and optional
 * hotspot and shopping-list data. Separate constructors fill it from feed JSON, from design-stream
 * JSON, from the current user's saved-design JSON, from NewsStreamDetails, or as a copy of another
 * Item with a new id, position and liked flag. getContent serves content_3d instead of content
 * once isRoom3D is set, and checkAndFillRoomParams sets that flag. It does so by finding
 * "room_3d_id" in the content and building zip and thumbnail URLs from AppState config templates.
 * checkIfItemAllreadyExistInCache pushes this item's relativePosition onto the cached item with
 * the same id.
 */
package com.evrinex.library.util.parsedObjects;

import CyriLia.Hotspot;
import CyriLia.JNIHotspotResult;

import android.content.Context;

import com.evrinex.library.hotspots.HotspotImageData;
import com.evrinex.library.shopping.ShoppingListProduct;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.AppState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Item implements Serializable{

	private static final long serialVersionUID = 46547646L;

	public String itemType;
	public boolean isLikedOnUser=false;	
	public int designStreamPosition = 0;
	public int relativePosition = 0;
	public ArrayList<String> images = new ArrayList<String>();
	public boolean needsUpdate = false;
	/**
	 * Read and written only through isLocal and setLocal; the news constructor clears it and the
	 * copy constructor carries it over.
	 */
	private boolean local = false;
	public String redesignResponse = null;
	public HashMap<String,HashSet<String>> variationsForShoppingListHelper;
	public boolean alreadyCheckedForHotspots = false;
	public String roomType = "";
	public String maskUrlForRedesign = null;
	
	/**
	 * These three are filled only by checkAndFillRoomParams, once a non-empty "room_3d_id" is
	 * found.
	 */
	public String roomID;
	public String zip_url;
	public String thumb;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	//json properties
	public int likes;
	public int comments;
	public String itemID; 
	public int rank;
	public String url;
	public String title;
	public String description;
	public String pro;
	public String userID;
	public String userThumb;
	public String author;
	public String content; // JSON
	public String er;
	public String ai;
	public int status;
	/**
	 * Filled by the user constructor as a formatted timestamp, by the copy constructor, or through
	 * setSavedDesignDate.
	 */
	private String savedDesignDate;
	/**
	 * Returned by getContent instead of content while isRoom3D is true; setContent fills it only
	 * when it is still null.
	 */
	public String content_3d;
	/**
	 * Also caps how many shoppingListProducts entries getProductByIdFromShoppingList examines.
	 */
	public int shoppingListCount;
	
	public ArrayList<ShoppingListProduct> shoppingListProducts;

	public JNIHotspotResult hotspots;
	
	//Cache item 3d room check
	public boolean isRoom3D = false;
	
	public HotspotImageData hotspotsImageData;
	
	public Item(){
	}
	
	/**
	 * Item Constructor
	 * 
	 * @param jsonObject for Item
	 * @param relativePosition relative position
	 * @param inputItemType itemType
	 * @param itemID itemID
	 */
	public Item(JSONObject jsonObject, int relativePosition, String inputItemType, String itemID)
	{
		try
		{
			// Mutates the caller's JSON: any value whose text starts with "{" is replaced by a
			// parsed JSONObject under the same key.
			Iterator<String> iter = jsonObject.keys();
			while (iter.hasNext())
			{
				String keyStr = (String)iter.next();
				String valStr = jsonObject.get(keyStr).toString();
				if (valStr.startsWith("{"))
				{
					jsonObject.put(keyStr, new JSONObject(valStr.toString()));
				}
			}
			
			this.itemType=inputItemType;
			
			this.relativePosition=relativePosition;
			this.itemID=itemID;
			
			//Item speicfic data
			this.likes=FeatureToggles.getInt(jsonObject, "lk");
			this.comments=FeatureToggles.getInt(jsonObject, "cmt");
			this.rank=FeatureToggles.getInt(jsonObject, "rnk");
			
			this.url=FeatureToggles.getString(jsonObject, "url");
			this.title=FeatureToggles.getString(jsonObject, "title");
			this.description=FeatureToggles.getString(jsonObject, "d");
			this.pro=FeatureToggles.getString(jsonObject, "pro");
			this.userID=FeatureToggles.getString(jsonObject, "uid");
			this.content=FeatureToggles.getString(jsonObject, "content");
			
			this.userThumb=FeatureToggles.getString(jsonObject, "uthumb");
			this.ai=FeatureToggles.getString(jsonObject, "ai");
			this.shoppingListCount = FeatureToggles.getInt(jsonObject, "pcnt");
			
			
			// Fallbacks: author is taken from "uname" when "author" gives null, and title from "t"
			// when "title" gives null.
			this.author=FeatureToggles.getString(jsonObject, "author");
			if(this.author==null)
				this.author=FeatureToggles.getString(jsonObject, "uname");
			if(this.title==null)
				this.title=FeatureToggles.getString(jsonObject, "t");
			// For type "3" a present "c" overrides "content". Any exception in this block is only
			// printed, leaving the fields assigned before it in place.
			if (inputItemType.equals("3") && jsonObject.has("c")) {
				this.content =jsonObject.getString("c");
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * New Item Constructor
	 * 
	 * @param jsonObject for Item
	 * @param i designStreamPosition, or relativePosition when isEditeMode is false
	 * @param isEditeMode  relativePosition == false
	 */
	public Item(JSONObject jsonObject, int i,boolean isEditeMode)
	{
		try
		{
			// Only one position field takes i; the other stays at its default of 0.
			if(isEditeMode)
			{
				this.designStreamPosition=i;
			}
			else
			{
				this.relativePosition=i;
			}
			
			// Unlike the previous constructor, both the type and the id come from the JSON, under
			// "tp" and "id".
			this.itemType=FeatureToggles.getString(jsonObject, "tp");
			//Item speicfic data
			this.likes=FeatureToggles.getInt(jsonObject, "lk");
			this.comments=FeatureToggles.getInt(jsonObject, "cmt");
			this.itemID=FeatureToggles.getString(jsonObject, "id");
			this.rank=FeatureToggles.getInt(jsonObject, "rnk");
			this.url=FeatureToggles.getString(jsonObject, "url");
			this.title=FeatureToggles.getString(jsonObject, "t");
			this.description=FeatureToggles.getString(jsonObject, "d");
			this.pro=FeatureToggles.getString(jsonObject, "pro");
			this.userID=FeatureToggles.getString(jsonObject, "uid");
			
			this.userThumb=FeatureToggles.getString(jsonObject, "uthumb");
			this.author=FeatureToggles.getString(jsonObject, "author");
			this.shoppingListCount = FeatureToggles.getInt(jsonObject, "pcnt");
			
			// Written as "3".equals so that a null itemType just skips the branch.
			if("3".equals(itemType))
			{
				this.content=FeatureToggles.getString(jsonObject, "c");
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Item Constructor filled with the current user's data
	 * 
	 * @param context context for error handling
	 * @param i relativePosition
	 * @param tempItemOBj JSON object for Item
	 */
	
	public Item(Context context, int i,JSONObject tempItemOBj) 
	{
		try 
		{
			Iterator<String> iter = tempItemOBj.keys();
			while (iter.hasNext())
			{
				String keyStr = (String)iter.next();
				String valStr = tempItemOBj.get(keyStr).toString();
				if (valStr.startsWith("{"))
				{
					tempItemOBj.put(keyStr, new JSONObject(valStr.toString()));
				}
			}
			// These keys are read with plain getInt and getString, so a missing one throws a
			// JSONException. That goes to ErrorHandler.handleError and leaves a partly filled
			// item.
			this.relativePosition=i;
			this.itemType="1";
			this.likes=tempItemOBj.getInt("lk");
			this.comments=tempItemOBj.getInt("cmt");
			this.itemID=tempItemOBj.getString("id");
			this.rank=0;
			this.url =tempItemOBj.getString("u");
			this.title =tempItemOBj.getString("n");
			this.description =tempItemOBj.getString("description");
			// pro, thumbnail and author describe the signed-in user, not anything in the JSON.
			this.pro = UserSession.getInstance().getIsPro();
			this.userThumb =	UserSession.getInstance().getUrlUserThumbnail();
			this.author = UserSession.getInstance().getFullName();
			this.ai = tempItemOBj.getString("ai");
			this.status = tempItemOBj.getInt("status");
			
			// "t" holds seconds as text and is turned into milliseconds: "1700000000" becomes
			// 1700000000000. Non-numeric text throws NumberFormatException, handled by the catch
			// below.
			Long savedTimeStamp = Long.valueOf(tempItemOBj.getString("t")) * 1000L;
			String savedDesignDate = ErrorHandler.formatTimestamp(savedTimeStamp);
			this.savedDesignDate = savedDesignDate;
			this.shoppingListCount = FeatureToggles.getInt(tempItemOBj, "pcnt");
		} 
		catch (Exception e) 
		{
			ErrorHandler.handleError(context, e);
		}
	}
	
	/**
	 * There is no try block here, so any exception from the details object reaches the caller.
	 */
	public Item(NewsStreamDetails assetDetails)
	{	
			
			redesignResponse = null;
			relativePosition = 0;
			designStreamPosition = 0;
			itemType = assetDetails.getAssetType();
			itemID = assetDetails.getAssetId();
			likes = Integer.valueOf(assetDetails.getHeartCount());
			comments = Integer.valueOf(assetDetails.getCommentCount());
			rank = 0;
			url = assetDetails.getAssetImage();
			title = assetDetails.getAssetTitle();
			description = assetDetails.getAssetText();
			needsUpdate = false;
			local = false;
			er = "-1";
			status = 0;
			
			// FEATURE, PUBLISH and ARTICLE activities credit the asset owner; every other activity
			// type credits the actor.
			if (("FEATURE".equals(assetDetails.getActivityType())) 
					|| ("PUBLISH".equals(assetDetails.getActivityType())) 
					|| ("ARTICLE".equals(assetDetails.getActivityType())))
			{
				author = assetDetails.getOwnerName();
				userID = assetDetails.getOwnerId();
				userThumb = assetDetails.getOwnerImage();
			}
			else
			{
				author = assetDetails.getActorName();			
				userID = assetDetails.getActorId();			
				userThumb = assetDetails.getActorImage();
			}
			
			
			pro = "false";
			images = new ArrayList<String>();		
			ai = null;
			content = null;
			
			isLikedOnUser = false;
			
			shoppingListProducts = null;
	}
	
	
	/**
	 * Copies the other item's fields but takes isLikedOnUser, relativePosition and itemID from the
	 * arguments. images gets a new list holding the same URLs, while shoppingListProducts and
	 * hotspotsImageData stay shared references. designStreamPosition, er, content_3d, isRoom3D and
	 * the room fields keep their defaults, so getContent returns content until
	 * checkAndFillRoomParams runs again.
	 */
	public Item(Item item, boolean isLiked, int position, String oldItemId)
	{
		this.itemType = item.itemType;
		this.likes = item.likes;
		this.comments = item.comments;
		this.rank = item.rank;
		this.url = item.url;
		this.title = item.title;
		this.description = item.description;
		this.pro = item.pro;
		this.userID = item.userID;
		this.userThumb = item.userThumb;
		this.author = item.author;
		this.content = item.content;
		this.images = new ArrayList<String>(item.images.size());
		this.images.addAll(item.images);
		this.status = item.status;
		this.ai = item.ai;
		this.savedDesignDate = item.savedDesignDate;
		this.needsUpdate = item.needsUpdate;
		this.local = item.local;
		this.shoppingListCount = item.shoppingListCount;
		this.redesignResponse = item.redesignResponse;
		this.shoppingListProducts = item.shoppingListProducts;
		this.roomType = item.roomType;
		this.maskUrlForRedesign = item.maskUrlForRedesign;
		// Builds a new result object that holds the same Hotspot instances, so the hotspot list
		// itself is not shared with the source item.
		if(item.hotspots!=null)
		{
			this.hotspots = new JNIHotspotResult();
			for(int i = 0; i < item.hotspots.getHotspotList().size(); i++)
			{
				this.hotspots.addHotspot((Hotspot) item.hotspots.getHotspotList().get(i));
			}
		}
		this.hotspotsImageData = item.hotspotsImageData;
		alreadyCheckedForHotspots = item.alreadyCheckedForHotspots;
		
		this.isLikedOnUser = isLiked;
		this.relativePosition = position;
		
		this.itemID = oldItemId;
	}
	
	/**
	 * Copies this item's relativePosition onto the cached item with the same id; does nothing when
	 * the cache is null or holds no such item.
	 */
	public void checkIfItemAllreadyExistInCache()
	{
		
		if (AppState.itemCache != null)
		{
			Item itemInCache = AppState.itemCache.get(getItemID()); 
			
			if (itemInCache != null)
			{
				itemInCache.setRelativePosition(getRelativePosition());
			}
		}
	}
	
	/**
	 * Scans at most shoppingListCount entries of the loaded list, and returns null when no list is
	 * loaded.
	 */
	public ShoppingListProduct getProductByIdFromShoppingList(String productIdToSearch){
		
		// Stops at the smaller of shoppingListCount and the list size: with a count of 2 and 5
		// loaded products, only indices 0 and 1 are checked. productIdToSearch must be non-null
		// whenever at least one product is checked.
		for (int i=0; shoppingListProducts != null && i<shoppingListCount && i<shoppingListProducts.size(); i++){
			
			ShoppingListProduct product = shoppingListProducts.get(i);
			
			if (productIdToSearch.equals(product.productId)){
				return product;
			}
		}
		
		return null;
	}
	
	public String getItemType()
	{
		return itemType;
	}

	public void setItemType(String itemType)
	{
		this.itemType = itemType;
	}

	public int getLikes()
	{
		return likes;
	}

	public void setLikes(int likes)
	{
		this.likes = likes;
	}

	public int getComments()
	{
		return comments;
	}

	public void setComments(int comments)
	{
		this.comments = comments;
	}

	public int getRank()
	{
		return rank;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public boolean isLikedOnUser()
	{
		return isLikedOnUser;
	}

	public void setLikedOnUser(boolean isLikedOnUser)
	{
		this.isLikedOnUser = isLikedOnUser;
	}

	public int getDesignStreamPosition()
	{
		return designStreamPosition;
	}

	public void setDesignStreamPosition(int designStreamPosition)
	{
		this.designStreamPosition = designStreamPosition;
	}

	public String getItemID()
	{
		return itemID;
	}

	public void setItemID(String itemID)
	{
		this.itemID = itemID;
	}

	public String getPro()
	{
		return pro;
	}

	public void setPro(String pro)
	{
		this.pro = pro;
	}

	public String getUserID()
	{
		return userID;
	}

	public void setUserID(String userID)
	{
		this.userID = userID;
	}

	public String getUserThumb()
	{
		return userThumb;
	}

	public void setUserThumb(String userThumb)
	{
		this.userThumb = userThumb;
	}

	public String getAuthor()
	{
		return author;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	/**
	 * Which field is returned depends on isRoom3D, which only checkAndFillRoomParams sets.
	 */
	public String getContent()
	{
		if (isRoom3D)
		{
			return content_3d;
		}
		else
		{
			return content;
		}
	}

	/**
	 * Seeds content_3d only while it is null, so a later call does not overwrite existing 3D
	 * content; setContent3D always overwrites it.
	 */
	public void setContent(String content)
	{
		this.content = content;
		if (content_3d==null)
		{
			this.content_3d=content;
		}
	}
	
	public void setContent3D(String content_3d)
	{
		this.content_3d = content_3d;
	}

	public ArrayList<String> getImages()
	{
		return images;
	}

	public void setImages(ArrayList<String> images)
	{
		this.images = images;
	}

	public String getEr()
	{
		return er;
	}

	public void setEr(String er)
	{
		this.er = er;
	}

	public String getAi()
	{
		return ai;
	}

	public void setAi(String ai)
	{
		this.ai = ai;
	}
	
	public String getSavedDesignDate()
	{
		return savedDesignDate;
	}

	public void setSavedDesignDate(String savedDesignDate)
	{
		this.savedDesignDate = savedDesignDate;
	}

	public boolean isLocal()
	{
		return local;
	}

	public void setLocal(boolean local)
	{
		this.local = local;
	}

	public int getRelativePosition()
	{
		return relativePosition;
	}

	public void setRelativePosition(int relativePosition)
	{
		this.relativePosition = relativePosition;
	}

	public boolean isNeedsUpdate()
	{
		return needsUpdate;
	}

	public void setNeedsUpdate(boolean needsUpdate)
	{
		this.needsUpdate = needsUpdate;
	}
	
	/**
	 * Parses getContent() as JSON. A non-empty "room_3d_id" sets isRoom3D and replaces "{{ID}}" in
	 * the config URL templates, so "room/{{ID}}.zip" with id "abc" becomes "room/abc.zip". An
	 * empty id changes nothing. Only JSONException is caught, so errors from the config lookup
	 * reach the caller.
	 */
	public void checkAndFillRoomParams()
	{
		if (getContent()!=null)
		{
			try{
				
				JSONObject room3dObj = new JSONObject(getContent());
				
				if (room3dObj!=null&&room3dObj.has("room_3d_id")){
							
					roomID = room3dObj.getString("room_3d_id");
					
					if (roomID.length() > 0)
					{
						// From here on getContent returns content_3d instead of content.
						isRoom3D = true;
						
						zip_url = AppState.getConfigJson().get("urls").getAsJsonObject().get("get_room3d_url").getAsString();
						zip_url = zip_url.replace("{{ID}}", roomID);
						
						thumb = AppState.getConfigJson().get("urls").getAsJsonObject().get("get_room3d_thumb").getAsString();
						thumb = thumb.replace("{{ID}}", roomID);
					}
				}
			}catch (JSONException jsonE){ jsonE.printStackTrace();}
		}
	}
}
