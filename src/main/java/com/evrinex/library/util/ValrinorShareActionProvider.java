/*
 * Share action provider that reroutes a signed-in user's chosen share. Facebook targets get the
 * Facebook share dialog, with the link, picture and text taken from the config and the hosting
 * activity. A Gmail target gets an HTML link as its text, and the Gmail intent and every other
 * target's intent are started directly. Each share is logged with its destination, item type,
 * origin and owner. The activity field must hold an Activity, since it is cast to one to present
 * the dialog and start the intent; FullScreenActivity and ToolActivity decide the link, picture
 * and origin.
 */
package com.evrinex.library.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;

import com.actionbarsherlock.widget.ShareActionProvider;
import com.evrinex.library.FullScreenActivity;
import com.evrinex.library.R;
import com.evrinex.library.ToolActivity;
import com.evrinex.library.interfaces.ShareSource;
import com.facebook.widget.FacebookDialog;

public class ValrinorShareActionProvider extends ShareActionProvider {

	/**
	 * Both itemType and owner feed only the analytics event.
	 */
	public String itemType;
	public String owner;
	Context context;
	public ShareSource activity;

	public ValrinorShareActionProvider(Context context) {
		super(context);
		this.context = context;
		setOnShareTargetSelectedListener(new OnShareTargetSelectedListener() {
			/*
			 * Called when a share target is chosen in the share dialog;
			 * the intent is adjusted and sent by doneAddingImage
			 */
			@Override
			public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
				if (UserSession.isSignedIn()) {
					// no screenshot is attached, so image shares fall back to plain text
					doneAddingImage(intent, null);
				}
				return false;
			}
		});
	}

	public void doneAddingImage(Intent intent, Bitmap bitmap) {
		// A signed-out user gets no redirect, no share and no analytics.
		if (UserSession.isSignedIn()) {
			ComponentName name = intent.getComponent();
			Bundle extras = intent.getExtras();
			boolean share = true;
			// The short form is "package/.Class", so the contains checks below match on the
			// package name.
			String destination = name.flattenToShortString();

			// An image share with no bitmap falls back to text/plain.
			if (bitmap == null && "image/*".equals(intent.getType())) {
				intent.setType("text/plain");
			}

			if (destination.contains("com.facebook")) {
				// Facebook shares go through the Facebook share dialog instead of the intent
				String shareUrl = "";
				String shareImageUrl = "";
				// Link and picture depend on the hosting activity; any other activity leaves both
				// empty.
				if (activity instanceof FullScreenActivity) {
					shareUrl = AppState.getInstance().shareUrl;
					shareImageUrl = ((FullScreenActivity) activity).background;
				} else if (activity instanceof ToolActivity) {
					shareUrl = AppState.getConfig().get("share").getAsJsonObject().get("url").getAsJsonObject().get("link").getAsString();
					// A null uploaded image URL, or the literal string "null", becomes an empty
					// picture.
					shareImageUrl = ((ToolActivity) activity).uploadedImageUrl == null || "null".equals(((ToolActivity) activity).uploadedImageUrl) ? "" : ((ToolActivity) activity).uploadedImageUrl;
				}

				Analytics.trackEvent("design share facebook send");

				try {
					if (FacebookDialog.canPresentShareDialog((Activity) activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
						FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder((Activity) activity)
								.setLink(shareUrl)
								.setName(FeatureToggles.getFeatureValue("share", "share_title", context.getResources().getString(R.string.autodesk_valrinor)))
								.setCaption(AppState.getConfig().get("share").getAsJsonObject().get("url").getAsJsonObject().get("link").getAsString())
								.setDescription(context.getResources().getString(R.string.share_subject))
								.setPicture(shareImageUrl)
								.build();

						AppState.getInstance().pendingCallTracker.trackPendingDialogCall(shareDialog.present());
					} else {
						// When the dialog cannot be shown, a message asks for a Facebook update;
						// either way the intent itself is not started.
						ErrorHandler.showMessage(context.getResources().getString(R.string.facebook_update), context, null, false);
					}
				} catch (Resources.NotFoundException ex) {
					ErrorHandler.logException(context, ex);
				}
				share = false;

			} else if (destination.contains("com.google.android.gm")) {

				Analytics.trackEvent("design share email send");

				// The Gmail body becomes an HTML link to the share URL, with the subject as its
				// text.
				CharSequence html = Html.fromHtml("<a href=" + AppState.getInstance().shareUrl + ">" + (String) extras.get(Intent.EXTRA_SUBJECT) + "</a>");
				intent.putExtra(Intent.EXTRA_TEXT, html);

			}

			if (share) {

				Analytics.trackEvent("design share other send");
				((Activity) activity).startActivity(intent);
				// The share URL is cleared once the intent is sent.
				AppState.getInstance().shareUrl = "";
				ProgressHelper.getInstance().hideProgress();
			}

			String origin = "";
			if (activity instanceof FullScreenActivity) {
				origin = "Full screen design";
			} else if (activity instanceof ToolActivity) {
				origin = "Design tool";
			}

			// owner is overwritten in place with "Mine" or "Others", so a later call sees that
			// bucket instead of the earlier value.
			if ("my home mobile designs".equals(owner) || "my home web designs".equals(owner)) {
				owner = "Mine";
			} else {
				owner = "Others";
			}

			Analytics.trackEventWithParams("Share Design", new String[]{
				"Destination", destination, "Item Type", itemType, "Origin", origin, "Share Owner", owner});

		}

	}

}
