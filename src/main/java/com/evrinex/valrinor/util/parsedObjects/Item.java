/*
 * Holds one design-stream or gallery item built from a server JSON object, plus local state such
 * as hotspots, shopping list products and a cover bitmap. The JSON constructors and the public
 * updateWith all go through the private updateWith, which reads each field with fallbacks across
 * alternative keys and decides whether the given position is the design-stream or the relative
 * position. A copy constructor clones an item under a new id, position and liked flag.
 * checkIfItemAllreadyExistInCache pushes this item's relative position into the item with the same
 * id in GlobalProperties.itemsHashHolder.
 */
package com.evrinex.valrinor.util.parsedObjects;

import CyriLia.Hotspot;
import CyriLia.JNIHotspotResult;

import android.graphics.Bitmap;

import com.evrinex.valrinor.hotspots.HotspotImageData;
import com.evrinex.valrinor.util.GlobalProperties;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.document.model.HSShoppingListProduct;
import com.valrinor.talvario.helpers.misc.HSData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item extends HSData implements Serializable {

	private static final long serialVersionUID = 46547646l;

	public static final String LOCAL_ITEM_ID = "-1";

	public static final int kStatusDeleted = 2;

	public static final int kStatusPublic = 1;

	/**
	 * Only isFeatured reads this value.
	 */
	private static final int kStatusFeatured = 3;

	public static final int kStatusPrivate = 0;

	public static final int kStatusForbidden = 10;

	public String mItemType = "1";

	public int mLikeCount;

	public int mCommentCount;
	
	public int mShoppingListCount;

	public int mRoomType;

	public int mRank;

	public boolean isLikedOnUser = false;

	public String mImageUrl, mTitle, mDescription, mUserID, mAvatar, mAuthor, mContent, mTypeName, mAI;

	public String mItemID = "";

	/**
	 * Stays -1 for an item made by the empty constructor until setStatus is called; parsing falls
	 * back to kStatusPublic when "status" is absent.
	 */
	public int mStatus = -1;

	public int designStreamPosition = 0; // this is the position of the item
											// first entering the design stream.


	public int relativePosition = 0; // this is the position of the item inside
										// the collection that it belongs to.

	public boolean mIsPro = false;

	public long mModifiedTime;

	public HashTagData[] mTags;

	public ArrayList<String> mAllImages = new ArrayList<String>();

	private String gallerySort = "";

	public boolean needsUpdate = false;

	private boolean local = false;
	/**
	 * Separate from mRank: only setRank and getRank use this field, while parsing and the copy
	 * constructor set mRank.
	 */
	private int rank;

	public String redesignResponse = null;

	public ArrayList<HSShoppingListProduct> shoppingListProducts = new ArrayList<HSShoppingListProduct>();

	private boolean isLiked;
	public JNIHotspotResult hotspots;
	public boolean alreadyCheckedForHotspots = false;
	public HotspotImageData hotspotsImageData;
	/**
	 * Transient, so the cover bitmap is left out when the item is serialized.
	 */
	private transient Bitmap cover;
	private String savedDesignDate;

	public Item(JSONObject iteminfo,
				int xPosition ){
		// Not from the design stream, so the position is stored in relativePosition.
		this( iteminfo, xPosition, false);
	}
	
	public Item(JSONObject iteminfo, int xPosition , boolean fromDesignStream){
		updateWith(iteminfo, xPosition, "", "", fromDesignStream);
	}
	
	/**
	 * Update the current object with the data from the given JSON object
	 * @param iteminfo
	 * 			The JSON object providing data
	 * @param xPosition
	 * 			The relative position of object in its category
	 */
	public void updateWith(JSONObject iteminfo, int xPosition){
		// Unlike the constructors, a refresh then calls markImageDataChanged and
		// markTextDataChanged.
		updateWith(iteminfo, xPosition, "", "", false);
		markImageDataChanged();
		markTextDataChanged();
	}
	
	/**
	 * A non-empty documentType or xItemID overrides the JSON "tp" or "id", and
	 * changeDesignPosition picks which position field receives xPosition. The whole body is one
	 * try, so an exception stops parsing midway with later fields left as they were; a missing
	 * "tags" array, for example, throws after every other field is set, so mTags keeps its prior
	 * value, null on a new item.
	 */
	private void updateWith(JSONObject iteminfo, int xPosition, String documentType, String xItemID, boolean changeDesignPosition){
		try{
		// parse values that hold nested JSON objects as strings
		Iterator<String> keys = iteminfo.keys(); 
		// Values whose text begins with "{" are replaced by parsed objects, so keys carrying JSON
		// encoded as strings hold objects before any field is read.
		while(keys.hasNext()){
			String key = keys.next();
			String value = iteminfo.get(key).toString();
			
			if(value.startsWith("{"))
				iteminfo.put(key, new JSONObject(value));
		}
		
		if(changeDesignPosition == true)
			designStreamPosition = xPosition;
		else
			relativePosition = xPosition;
		
		if(documentType.isEmpty())
			mItemType = iteminfo.optString("tp", "1");
		else
			mItemType = documentType;
		
		// Applied after either source is chosen, so a documentType of "4" also ends up as "1".
		if("4".equals(mItemType))
			mItemType = "1";
		
		if( xItemID.isEmpty() )
			mItemID = iteminfo.optString("id", "");
		else 
			mItemID = xItemID;
		
		mModifiedTime = iteminfo.optLong("modified", 0);

		mLikeCount = iteminfo.optInt("lk", 0);
		
		mCommentCount = iteminfo.optInt("cmt", 0);
		
		mRoomType = iteminfo.optInt("rt", 0);
		
		mRank = iteminfo.optInt("rnk", 0);
		
		isLiked = iteminfo.optBoolean("isLiked", false);

		mImageUrl = iteminfo.optString("url", "");
		if (mImageUrl.isEmpty()) mImageUrl = iteminfo.optString("u", "");

		// Last fallback is the third entry of "images", taken only when the array has more than
		// two entries; a missing array throws JSONException, caught here so parsing goes on with
		// an empty url.
		if (mImageUrl.isEmpty()) {
			try {
				JSONArray images = iteminfo.getJSONArray("images");
				if (images.length() > 2) {
					String urlObj = (String)images.get(2);
					mImageUrl = urlObj;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Title is the first non-empty of "title", "n" and "t"; description likewise comes from
		// "d", then "description", and is trimmed.
		mTitle = iteminfo.optString("title", "");
		if (mTitle.isEmpty()) mTitle = iteminfo.optString("n", "");
		if (mTitle.isEmpty()) mTitle = iteminfo.optString("t", "");

		mDescription = iteminfo.optString("d", "");
		if (mDescription.isEmpty()) mDescription = iteminfo.optString("description", "");
		mDescription = mDescription.trim();

		mIsPro = iteminfo.optBoolean("pro", false);

		mUserID = iteminfo.optString("uid", "");
		
		mAvatar = iteminfo.optString("uthumb", "");

		mContent = iteminfo.optString("content", "");
		mTypeName = iteminfo.optString("typename", "");
		
		gallerySort = iteminfo.optString("gallerySort", "");

		// For document type "3", "c" replaces "content", defaulting to ""; the next check reads
		// "c" when the final type is "3" and the key exists, which also covers type "3" taken from
		// "tp".
		if ("3".equals(documentType))
			mContent = iteminfo.optString("c", "");

		if ("3".equals(mItemType) && iteminfo.has("c"))
			mContent = iteminfo.getString("c");
		
		mAI = iteminfo.optString("ai", "");
		
		mShoppingListCount = iteminfo.optInt("pcnt", 0);

		mAuthor = iteminfo.optString("author", "");
		if (mAuthor.isEmpty()) mAuthor = iteminfo.optString("uname", "");
		
		mStatus = iteminfo.optInt("status", kStatusPublic);
		
		
		JSONArray autoTags = iteminfo.getJSONArray("tags");
		List<HashTagData> iTags = new ArrayList<HashTagData>();
		
        for (int i = 0; i < autoTags.length(); i++) {

        	HashTagData t = new HashTagData();
        	
        	// tagId, tagName and tagType are required in every tag; one missing throws and leaves
        	// mTags unchanged.
        	t.setTagId(autoTags.getJSONObject(i).getLong("tagId"));
        	t.setTagName(autoTags.getJSONObject(i).getString("tagName"));
        	t.setTagType(autoTags.getJSONObject(i).getInt("tagType"));
        	iTags.add(t);	
        }
        
        mTags = iTags.toArray(new HashTagData[iTags.size()]);
		
		}
		catch(Exception ex){
			ex.printStackTrace();
		}

	}
	
	/**
	 * Copies most fields from xItem and takes id, relative position and isLikedOnUser from the
	 * arguments. mAllImages gets its own list, but shoppingListProducts is the same list object as
	 * xItem's. designStreamPosition, mModifiedTime, mTags, gallerySort, isLiked, rank, er and
	 * cover are not copied and keep their defaults.
	 */
	@SuppressWarnings("unchecked")
	public Item( Item xItem, boolean xIsLiked, int xPosition, String xItemID){
		this.mItemType = xItem.mItemType;
		this.mLikeCount = xItem.mLikeCount;
		this.mCommentCount = xItem.mCommentCount;
		this.mRoomType = xItem.mRoomType;
		this.mRank = xItem.mRank;
		this.mImageUrl = xItem.mImageUrl;
		this.mTitle = xItem.mTitle;
		this.mDescription = xItem.mDescription;
		this.mIsPro = xItem.mIsPro;
		this.mUserID = xItem.mUserID;
		this.mAvatar = xItem.mAvatar;
		this.mAuthor = xItem.mAuthor;
		this.mContent = xItem.mContent;
		this.mTypeName = xItem.mTypeName;
		this.mAllImages = new ArrayList<String>(xItem.mAllImages.size());
		mAllImages.addAll(xItem.mAllImages);
		this.mStatus = xItem.mStatus;
		this.mAI = xItem.mAI;
		this.savedDesignDate = xItem.savedDesignDate;
		this.needsUpdate = xItem.needsUpdate;
		this.local = xItem.local;
		this.mShoppingListCount = xItem.mShoppingListCount;

		this.redesignResponse = xItem.redesignResponse;
		this.shoppingListProducts = xItem.shoppingListProducts;
		if (xItem.hotspots != null) {
			// A new JNIHotspotResult is built and each of xItem's hotspots added to it, instead of
			// sharing xItem's result object.
			this.hotspots = new JNIHotspotResult();
			for (int i=0; i<xItem.hotspots.getHotspotList().size(); i++) {
				this.hotspots.addHotspot((Hotspot) xItem.hotspots.getHotspotList().get(i));
			}
		}
		this.hotspotsImageData = xItem.hotspotsImageData;
		this.alreadyCheckedForHotspots = xItem.alreadyCheckedForHotspots;
		
		this.isLikedOnUser = xIsLiked;
		this.relativePosition = xPosition;
		this.mItemID = xItemID;
		
	}
	
	/**
	 * Copies the relative position of this item to the cached item
	 * with the same ID, if such an item exists.
	 */
	public void  checkIfItemAllreadyExistInCache(){
		// Maps item id to item; nothing happens when the map is null or holds no item under this
		// id.
		HashMap<String, Item> dirty = GlobalProperties.itemsHashHolder;

		if (dirty != null) {
			Item currentexist = dirty.get(getItemID());
			if (currentexist != null) {
				currentexist.setRelativePosition(getRelativePosition());

			}
		}
	}
	
	public ArrayList<HSShoppingListProduct> getShoppingList(){
		return shoppingListProducts;
	}
	
	public void cacheShoppingList(ArrayList<HSShoppingListProduct> products){
		this.shoppingListProducts = products;
	}

	public Item(JSONObject baseObject, int iCount, String documentType, String savedDesignID) {
		// savedDesignID replaces the JSON "id" when non-empty and documentType replaces "tp"; the
		// position goes to relativePosition.
		this.updateWith(baseObject, iCount, documentType, savedDesignID, false);
	}

	public Item() {
	}

	public String getDocumentType() {
		return mItemType;
	}
	
	public void setItemType(String itemType)
	{
		this.mItemType = itemType;
	}

	public int getLikes() {
		return this.mLikeCount;
	}

	public void setLikes(int iLike) {
		this.mLikeCount = iLike;
	}

	public int getComments() {
		return this.mCommentCount;
	}

	public void setComments(int iComments) {
		this.mCommentCount = iComments;
	}

	public String getUrl() {
		// Only with exactly three images is the third returned; with 2 or 4 images the parsed
		// mImageUrl is used.
		if (this.mAllImages.size() == 3) {
			return mAllImages.get(2);
		}
		return this.mImageUrl;
	}
	
	public void setUrl(String urlPath)
	{
		this.mImageUrl = urlPath;
	}

	public void setCover(Bitmap bm) {
		cover = bm;
	}

	public String getTitle() {
		return this.mTitle;
	}

	public void setTitle(String iTitle) {
		this.mTitle = iTitle;
	}

	public String getDescription() {

		// A null description and the literal text "null" both come back as "".
		if (mDescription != null && !"null".equals(mDescription)) {
			return this.mDescription;
		}
		return "";
	}

	public void setDescription(String iDescription) {
		this.mDescription = iDescription;
	}

	public boolean isLikedOnUser() {
		return isLikedOnUser;
	}

	public void setLikedOnUser(boolean iLikedOnUser) {
		this.isLikedOnUser = iLikedOnUser;
	}

	public int getDesignStreamPosition() {
		return designStreamPosition;
	}

	public String getItemID() {
		return mItemID;
	}

	public void setItemID(String iItemID) {
		this.mItemID = iItemID;
	}

	public boolean isFeatured() {
		return mStatus == kStatusFeatured;
	}
	
	public String getUserID() {
		return mUserID;
	}

	public void setUserID(String iUserID) {
		this.mUserID = iUserID;
	}

	public String getUserThumb() {
		return mAvatar;
	}

	public void setUserThumb(String iUserThumb) {
		this.mAvatar = iUserThumb;
	}

	public String getAuthor() {
		return mAuthor;
	}

	public void setAuthor(String iAuthor) {
		this.mAuthor = iAuthor;
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String iContent) {
		this.mContent = iContent;
	}

	public ArrayList<String> getImages() {
		return this.mAllImages;
	}

	public void setImages(ArrayList<String> images) {
		// Stores the given list itself rather than a copy.
		this.mAllImages = images;
		markImageDataChanged();
	}

	private String er;

	public String getEr() {
		return er;
	}

	public void setEr(String er) {
		this.er = er;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int iStatus) {
		this.mStatus = iStatus;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean iLocal) {
		this.local = iLocal;
	}

	public int getRelativePosition() {
		return relativePosition;
	}

	public void setRelativePosition(int iPosition) {
		this.relativePosition = iPosition;
	}

	public long getModifiedTime() {
		return this.mModifiedTime;
	}

	public void setModifiedTime(long xModifiedTime) {
		this.mModifiedTime = xModifiedTime;
	}
	
	public String getTypeName() {
		return this.mTypeName;
	}
	
	public void setTypeName(String value) {
		this.mTypeName = value;
	}

	public int getShoppingListCount() {
		return this.mShoppingListCount;
	}

	public void setShoppingListCount(int ShoppingListCount) {
		this.mShoppingListCount = ShoppingListCount;
	}

	public String getAI()
	{
		return this.mAI;
	}

	public void setAI(String xAI)
	{
		this.mAI = xAI;
	}
	
	public HashTagData[] getTags()
	{
		return this.mTags;
	}

	public void setTags(HashTagData[] xTags)
	{
		this.mTags = xTags;
	}
	
	
	public int getRoomType()
	{
		return this.mRoomType;
	}

	public void setRoomType(int xRT)
	{
		this.mRoomType = xRT;
	}

	public String getGallerySort()
	{
		return this.gallerySort;
	}

	public void setGallerySort(String s)
	{
		this.gallerySort = s;
	}
	public boolean isLiked() {
		return isLiked;
	}

	public void setLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public void setRank(int rank) {
		this.rank = rank ;
	}

	public int getRank() {
		return rank;
	}

	public Bitmap getCover() {
		return cover;
	}

}
