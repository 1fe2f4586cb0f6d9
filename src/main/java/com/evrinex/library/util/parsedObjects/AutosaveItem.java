/*
 * Builds an autosave entry on top of BaseItem. The constructor marks the entry as local with type
 * "1", status 0, pro "false" and version 2, and stores the image URL three times in images. The
 * title is the current time plus an optional suffix, and the signed-in user's name, id and
 * thumbnail are copied from UserSession only when logInToAutosaveFolder is true. isNewAutosave
 * stays readable and writable afterwards, and getSource always returns a fixed label.
 */
package com.evrinex.library.util.parsedObjects;

import com.evrinex.library.util.BaseItem;
import com.evrinex.library.util.UserSession;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AutosaveItem extends BaseItem implements Serializable{
	
	private static final long serialVersionUID = 46547647L;
	private boolean isNewAutosave = true;
	
	/**
	 * Written into the inherited version field by every autosave built here.
	 */
	private static final int AUTOSAVE_JSON_VERSION = 2;
	
	public AutosaveItem(String id, long savedDate, boolean isNewAutosave, String designStreamSource, String imagesUrl,
			String maskPath, String description, boolean logInToAutosaveFolder, String additionalTitle){
		itemID = id;
		itemType = "1";
		date=savedDate;
		this.isNewAutosave = isNewAutosave;
		this.designStreamSource = designStreamSource;
		url = imagesUrl;
		this.maskPath = maskPath;
		pro = "false";
		status = 0;
		images.add(imagesUrl);
		images.add(imagesUrl);
		images.add(imagesUrl);
		version = AUTOSAVE_JSON_VERSION;
		
		setLocal(true);		
		
		DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		
		// A null suffix becomes "", "" stays "", and any other text gets " - " in front, so
		// "Kitchen" gives a title like "yyyy/MM/dd HH:mm:ss - Kitchen".
		String addedTitle = additionalTitle;
		
		if ((additionalTitle != null) && (!("".equals(additionalTitle))))
		{
			addedTitle = " - " + additionalTitle;
		}
		if (additionalTitle == null)
		{
			addedTitle = "";
		}
		
		this.title =sdf.format(Calendar.getInstance().getTime()) + addedTitle;
		this.description = description;
		
		if (logInToAutosaveFolder){
			author = UserSession.getInstance().getFullName();
			userID = UserSession.getInstance().getUserId();
			userThumb = UserSession.getInstance().getUrlUserThumbnail();			
		}
	}

	public boolean isNewAutosave() {
		return isNewAutosave;
	}

	public void setNewAutosave(boolean isNewAutosave) {
		this.isNewAutosave = isNewAutosave;
	}
	
	
	@Override
	public String getSource() {
		return "autosave source tool";
	}
}
