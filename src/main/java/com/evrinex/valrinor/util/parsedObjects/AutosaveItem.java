/*
 * Autosaved design held as a catalog Item, plus the logic that reopens it in the redesign flow
 * from a server response. The constructor fills the inherited item fields from local paths and, if
 * the user is logged in, from the account profile. redesignAutosaveDesign parses the server JSON,
 * checks the "er" code and the content version, swaps in the server images and opens the redesign
 * screen with the locally saved bitmap. Each failure path calls CatalogManager.stopLoading so the
 * loading state does not stay on.
 */
package com.evrinex.valrinor.util.parsedObjects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CatalogManager;
import com.evrinex.valrinor.util.ErrorReporter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.accounts.profile.model.HSProfileData;

import java.io.FileInputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutosaveItem extends Item implements Serializable {

	private static final long serialVersionUID = 46547647l;
	/**
	 * Timestamp supplied by the caller; 0 until set.
	 */
	private long date = 0;
	private boolean isNewAutosave = true;
	/**
	 * Path of the saved design data, passed as the design stream source when the redesign opens.
	 */
	private String designStreamSource = null;
	private String maskPath = null;

	public AutosaveItem(String id, long date, boolean isNewAutosave, String dataPath, String ImagePath, String maskPath,
			String desciprion, boolean isUserLogged, String tile) {
		super();
		this.mItemID = id;
		this.mItemType = "1";
		this.date = date;
		this.isNewAutosave = isNewAutosave;
		this.designStreamSource = dataPath;
		mImageUrl = ImagePath;
		this.maskPath = maskPath;

		mIsPro = false;
		mStatus = -1;
		// The same local image path is stored three times so the list has indices 0 to 2, and
		// redesignAutosaveDesign reads index 1 as the local file name.
		mAllImages.add(ImagePath);
		mAllImages.add(ImagePath);
		mAllImages.add(ImagePath);
		setLocal(true);
		DateFormat titleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		// The suffix joins the title with " - ", so a tile of "Kitchen" gives the current time in
		// yyyy/MM/dd HH:mm:ss form followed by " - Kitchen"; null or empty gives the timestamp
		// alone.
		if (tile != null && !"".equals(tile))
			tile = " - " + tile;
		if (tile == null)
			tile = "";

		// The title uses the time of construction, not the date field.
		mTitle = titleDateFormat.format(Calendar.getInstance().getTime()) + tile;

		mDescription = desciprion;

		// Author fields come from the current account profile, which must be non-null when
		// isUserLogged is true.
		if (isUserLogged) {
			HSProfileData myprof = AccountManager.getInstance().getProfile();
			mAuthor = myprof.getFullName();
			mUserID = myprof.getUserId();
			mAvatar = myprof.getPhotoUrl();

		}


	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public boolean isNewAutosave() {
		return isNewAutosave;
	}

	public void setNewAutosave(boolean isNewAutosave) {
		this.isNewAutosave = isNewAutosave;
	}

	public String getDesignStreamSource() {
		return designStreamSource;
	}

	public void setDesignStreamSource(String designStreamSource) {
		this.designStreamSource = designStreamSource;
	}

	public String getMaskPath() {
		return maskPath;
	}

	public void setMaskPath(String maskPath) {
		this.maskPath = maskPath;
	}


	/**
	 * Parses the server reply in jsonRequest and opens the redesign screen. It stops early on
	 * error "124" or an unsupported content version. Otherwise it applies "content", "rt",
	 * "images" and "mask" and decodes the locally stored image. Any exception in the outer block
	 * is reported and stops loading.
	 */
	public void redesignAutosaveDesign(String jsonRequest, final CatalogManager catalogManager) {

		try {

			final JSONObject contentServerResult = new JSONObject(jsonRequest);
			String error = AppUtils.getJsonString(contentServerResult, "er");

			// This throws if "er" is absent and getJsonString returns null; the outer catch then
			// reports the error and stops loading.
			if (error.equals("124")) {
				// Design not found on server, redesign can't be performed.
				CatalogManager.getInstance().stopLoading();
				ErrorReporter.showMessage(R.string.design_not_found, AppSettings.getCurrentContext(), false);
				return;
			}

			try {
				JSONObject contentObject = new JSONObject(contentServerResult.getString("mContent"));
				final String contentVersion = contentObject.getString("version");
				final String appVersion = AppSettings.getInstance().appVersion;
				// If the app cannot read this content version, it offers an update dialog and
				// returns before any content or images are applied to the item.
				if (!AppUtils.isVersionSupported(contentVersion, appVersion)) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppSettings.getCurrentContext());
					alertDialog.setMessage(R.string.redesign_need_update);
					alertDialog.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {

						@Override
						@Instrumented
						public void onClick(DialogInterface dialog, int which) {
							VdsAgent.onClick(this, dialog, which);
							AppUtils.openUpdatePage(AppSettings.getCurrentContext());
							dialog.dismiss();
						}
					});

					alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

						@Override
						@Instrumented
						public void onClick(DialogInterface dialog, int which) {
							VdsAgent.onClick(this, dialog, which);
							dialog.dismiss();
						}
					});

					alertDialog.create();
					AlertDialog alert = alertDialog.show();
					// Passes the builder and the shown dialog to VdsAgent so the dialog display is
					// tracked.
					VdsAgent.showAlertDialogBuilder(alertDialog,alert);
					CatalogManager.getInstance().stopLoading();
					return;
				}
			} catch (Exception e) {
				ErrorReporter.report(AppSettings.getCurrentContext(), e);
				CatalogManager.getInstance().stopLoading();
			}

			contentServerResult.getInt("er");

			String content = contentServerResult.getString("content");
			this.setContent(content);
			String redesign = AppUtils.getJsonString(contentServerResult, "rt");
			// A literal "null" string from the server becomes empty, while a missing key stays
			// null.
			if (redesign != null && redesign.equals("null")) {
				redesign = "";
			}

			ArrayList<String> imgs = new ArrayList<String>();
			JSONArray imgsArr = contentServerResult.getJSONArray("images");
			for (int i = 0; i < imgsArr.length(); i++) {
				if (imgsArr.get(i) != null) {
					// A non-string entry throws ClassCastException here, and the outer catch
					// handles it.
					imgs.add((String) imgsArr.get(i));
				}

			}

			String mask_url = AppUtils.getJsonString(contentServerResult, "mask");
			// Empty or "null" mask values are made null so openRedesign gets no mask URL.
			if (mask_url != null && (mask_url.equals("") || mask_url.equals("null")))
				mask_url = null;
			String localImage = this.getImages().get(1);
			// Replaces the local image list; index 1 of the old list had to be read first.
			this.setImages(imgs);

			// Index 1 of the local list, read before setImages, names a file in the app's
			// private storage.
			FileInputStream localStream = AppSettings.appContext.openFileInput(localImage);
			// decodeStream returns null for undecodable data, and that null bitmap is passed on to
			// openRedesign.
			Bitmap bitmap = BitmapFactory.decodeStream(localStream);
			localStream.close();

			AppUtils.openRedesign(bitmap, AppSettings.getCurrentContext(), content, "autosave source tool", this.getItemID(), this.getTitle(),
					this.getDescription(), redesign, mask_url, "", false, this.getDesignStreamSource(), false, "false");

		} catch (Exception e) {
			ErrorReporter.report(AppSettings.getCurrentContext(), e);
			CatalogManager.getInstance().stopLoading();
		}
	}

}
