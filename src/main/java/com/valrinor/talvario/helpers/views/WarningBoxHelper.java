/*
 * Builds and shows HSAlertDialog confirmation boxes from string resource IDs and click listeners.
 * The first overload resolves the message resource to text and forwards it with style 0 to the
 * second overload. The third overload builds a three-button dialog by itself.
 */
package com.valrinor.talvario.helpers.views;

import android.app.Activity;
import android.content.DialogInterface;

public class WarningBoxHelper {
	public static HSAlertDialog popupConfirmBox(Activity activity, int titleStrID, int messageStrID, int negativeStrID, DialogInterface.OnClickListener negativeOnClickListener,
                                                int positiveStrID, DialogInterface.OnClickListener positiveOnClickListener) {
		
		// Resolving the message here lets the second overload accept any CharSequence as the
		// message.
		String messageStr = activity.getResources().getString(messageStrID);
		
		return popupConfirmBox(activity, titleStrID, messageStr, negativeStrID, negativeOnClickListener, positiveStrID, positiveOnClickListener, 0);
	}
	
	public static HSAlertDialog popupConfirmBox(Activity activity, int titleStrID, CharSequence messageStr, int negativeStrID, DialogInterface.OnClickListener negativeOnClickListener,
                                                int positiveStrID, DialogInterface.OnClickListener positiveOnClickListener, int styleID) {
		
		HSAlertDialog alertDialog;
		
		// A style of 0 selects the one-argument constructor, so no explicit style is passed.
		if (styleID == 0) {
			alertDialog = new HSAlertDialog(activity);
		} else {
			alertDialog = new HSAlertDialog(activity, styleID);
		}
		
		alertDialog	.setTitle(titleStrID)
					.setMessage(messageStr)
					.setPositiveButton(positiveStrID, positiveOnClickListener)
					.setNegativeButton(negativeStrID, negativeOnClickListener);
		
		return alertDialog.show();
	}
	
	/**
	 * Parameter order differs from the first overload: positive comes before negative, then
	 * neutral, and the default style is always used.
	 */
	public static HSAlertDialog popupConfirmBox(Activity activity, int titleStrID, int messageStrID, int positiveStrID, DialogInterface.OnClickListener positiveOnClickListener, 
			int negativeStrID, DialogInterface.OnClickListener negativeOnClickListener, int neutralStrID, DialogInterface.OnClickListener neutralOnClickListener) {
		HSAlertDialog alertDialog = new HSAlertDialog(activity);
		alertDialog	.setTitle(titleStrID)
					.setMessage(messageStrID)
					.setPositiveButton(positiveStrID, positiveOnClickListener)
					.setNegativeButton(negativeStrID, negativeOnClickListener)
					.setNeutralButton(neutralStrID, neutralOnClickListener);
		return alertDialog.show();
	}
}
