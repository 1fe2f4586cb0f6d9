/*
 * Builds a locally saved design item from a redesign result and stores it on disk. The constructor
 * picks or generates the item ID, fills inherited BaseItem fields, copies the session user's
 * details when the user-info toggle is on, and writes a mask bitmap as a PNG file in app-private
 * storage. saveMeToDisk then serializes the whole object through FeatureToggles.saveToDisk, keyed
 * by filenamePrefix, which starts equal to the item ID.
 */
package com.evrinex.library.util.parsedObjects;

import android.content.Context;
import android.graphics.Bitmap;

import com.evrinex.library.util.BaseItem;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.UserSession;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * @brief Offline Save list item container
 * 
 */
public class OfflineSaveItem extends BaseItem implements Serializable {

	/**
	 * Objects are written with Java serialization, so changing this value stops earlier saved
	 * files from being read back.
	 */
	private static final long serialVersionUID = 4441617236839815349L;
	/**
	 * Stamped into every new instance through the inherited version field.
	 */
	private static final int OFFLINE_SAVE_VERSION = 1;

	private boolean existingItem;
	private String publish;
	private String parentAdaId;
	private String quality;
	private String hotspotsJson;
	private String filenamePrefix;
	private String roomType;

	/**
	 * A null or empty id marks a new item whose ID is defaultID, or a random UUID when defaultID
	 * is null, e.g. id "" and defaultID null gives a fresh UUID; any other id marks an existing
	 * item and is kept.
	 */
	public OfflineSaveItem(Context context, String id, long date, String designStreamSource, String redesignUrl, String beforeUrl,  
			Bitmap mask, String maskUrl, String description, String title, String redesignResponse, String roomType, String publish, String parentURL, String quality, String hotspotsJson, String defaultID) {
		if (id == null || id.equals("")) {
			existingItem = false;
			this.itemID = defaultID == null ? UUID.randomUUID().toString() : defaultID;
		} else {
			existingItem = true;
			this.itemID = id;
		}
		filenamePrefix = this.itemID;
		this.itemType = "1";
		this.date = date;
		this.url = redesignUrl;
		this.pro = "false";
		this.status = 0;
		// Images are stored as before, before, redesign, so index 2 holds the redesign URL.
		this.images.add(beforeUrl);
		this.images.add(beforeUrl);
		this.images.add(redesignUrl);
		this.version = OFFLINE_SAVE_VERSION;
		this.designStreamSource = designStreamSource;
		this.quality = quality;
		this.roomType = roomType;
		this.hotspotsJson = hotspotsJson;

		setLocal(true);
		new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		this.title = title;
		this.description = description;
		this.publish = publish;
		parentAdaId = parentURL;

		// Author, user ID and thumbnail are set only when the toggle is on; otherwise they keep
		// BaseItem's values.
		if(FeatureToggles.isUserInfoEnabled()) {
			this.author = UserSession.getInstance().getFullName();
			this.userID = UserSession.getInstance().getUserId();
			this.userThumb = UserSession.getInstance().getUrlUserThumbnail();
		}
		// Only the file name of the mask is kept, not the Bitmap, so the serialized object does
		// not carry image data; with no mask, maskPath is left unchanged.
		if (mask != null)
			maskPath = saveBitmapToDiskAndGetPath(context,mask);

		this.maskUrl = maskUrl ;

		this.redesignResponse = redesignResponse ;
	}



	/**
	 * Writes the bitmap as PNG into a new private file named by a random UUID and returns that
	 * name; the name is returned even when the write throws, so the file may then be missing or
	 * incomplete.
	 */
	private String saveBitmapToDiskAndGetPath(Context context,Bitmap mask) {
		String fileName = UUID.randomUUID().toString();

		try {
			FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			mask.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}


	@Override
	public long getDate() {
		return date;
	}



	@Override
	public void setDate(long date) {
		this.date = date;
	}



	@Override
	public String getMaskPath() {
		return maskPath;
	}



	@Override
	public void setMaskPath(String maskPath) {
		this.maskPath = maskPath;
	}



	@Override
	public int getVersion() {
		return version;
	}



	@Override
	public void setVersion(int version) {
		this.version = version;
	}



	@Override
	public String getDesignStreamSource() {
		return designStreamSource;
	}



	@Override
	public String getSource() {
		// A fixed label, independent of designStreamSource.
		return "offline source tool";
	}

	/**
	 * Save this item to disk
	 */
	public void saveMeToDisk(Context context) {
		// Every field of this object and of BaseItem is written, so any field added must be
		// serializable for this call to succeed.
		FeatureToggles.saveToDisk(this.filenamePrefix, context,this, ".offline.bin");
	}



	@Override
	public void setDesignStreamSource(String designStreamSource) {
		this.designStreamSource = designStreamSource;
	}


	public boolean isExistingItem() {
		return existingItem;
	}

	public void setExistingItem(boolean existingItem) {
		this.existingItem = existingItem;
	}

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getPublish() {
		return publish;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public String getParentAdaId() {
		return parentAdaId;
	}

	public void setParentAdaId(String parentAdaId) {
		this.parentAdaId = parentAdaId;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getHotspotsJson() {
		return hotspotsJson;
	}

	public void setHotspotsJson(String hotspotsJson) {
		this.hotspotsJson = hotspotsJson;
	}

	public String getFilenamePrefix() {
		return filenamePrefix;
	}

	public void setFilenamePrefix(String filenamePrefix) {
		this.filenamePrefix = filenamePrefix;
	}

}
