/*
 * Shows one of three full-screen help layouts, picked by the type given at construction, and
 * dismisses itself when its container is tapped. When the context implements
 * IHelpDialogEventListener, show and dismiss notify it after the dialog's own state has changed.
 */
package com.evrinex.valrinor.dialolgs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.interfaces.IHelpDialogEventListener;
import com.valrinor.talvario.helpers.views.TextViewExtended;

public class HelpScreensDialogs extends Dialog {
	public final Context context;
	public final int type;
	public RelativeLayout helpScreenRelativeLayout;
    public static final int HELP_SCREEN_CAMERA = 2;
    public static final int HELP_SCREEN_3D_ITEM = 1;
    public static final int HELP_SCREEN_PAINT = 3;
    public TextViewExtended helpScreenNote;

    public HelpScreensDialogs(Context context, int type) {
		super(context,R.style.custom_dialog_fullscreen);
		this.context = context;
		this.type = type;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// type must be one of the three constants. Any other value leaves both view fields null,
		// so the calls after the switch would throw NullPointerException.
		switch (type) {
		case HELP_SCREEN_3D_ITEM:
			setContentView(R.layout.help_screen_3d_item);
			helpScreenRelativeLayout = (RelativeLayout) findViewById(R.id.dialog_container);
			helpScreenNote = (TextViewExtended) findViewById(R.id.helpScreen3dItemNote);
			break;
		case HELP_SCREEN_CAMERA:
			setContentView(R.layout.help_screen_camera);
			helpScreenRelativeLayout = (RelativeLayout) findViewById(R.id.dialog_container);
			helpScreenNote = (TextViewExtended) findViewById(R.id.helpScreenCameraNote);
			break;
		case HELP_SCREEN_PAINT:
			setContentView(R.layout.help_screen_paint);
	        helpScreenRelativeLayout = (RelativeLayout) findViewById(R.id.dialog_container);
	        helpScreenNote = (TextViewExtended) findViewById(R.id.helpScreenPaintNote);
			break;
		}
		helpScreenNote.setText(R.string.help_screen_3d_item_note);
		helpScreenRelativeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
	}
	
	@Override
	public void show() {
		super.show();
		// The listener hears only after super.show returns, so it sees the dialog already showing.
		if (context instanceof IHelpDialogEventListener) {
			((IHelpDialogEventListener)context).helpDialogShowing();
		}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		if (context instanceof IHelpDialogEventListener) {
			((IHelpDialogEventListener)context).helpDialogDismissed();
		}
	}
}
