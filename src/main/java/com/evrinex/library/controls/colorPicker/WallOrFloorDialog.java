/*
 * Asks the user to choose between walls and flooring, then closes and opens the activity's color
 * picker for that choice. Each button logs its choice, plus an offline-access event when the
 * session is offline, before dismissing. Walls pass true, true to showColorPicker and flooring
 * passes false, false. The overridden getters hand BaseDialog the resource ids for layout, size,
 * top margin, title, title colour and border line.
 */
package com.evrinex.library.controls.colorPicker;

import android.view.View;

import com.evrinex.library.AppResources;
import com.evrinex.library.ToolActivity;
import com.evrinex.library.dialogs.BaseDialog;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.UserSession;

public class WallOrFloorDialog extends BaseDialog{

	/**
	 * Field initializers run after the BaseDialog constructor returns, so these lookups find the
	 * buttons only if that constructor has already set the content view.
	 */
	private View wallOrFloorWallsBtn = findViewById(AppResources.id.wallOrFloorWallsBtn);
	private View wallOrFloorFloorBtn = findViewById(AppResources.id.wallOrFloorFloorBtn);

	public WallOrFloorDialog(final ToolActivity activity) {
		super(activity, AppResources.style.custom_dialog);

		wallOrFloorWallsBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!UserSession.isOnline()) {
					Analytics.trackEventWithProperty("Offline Style Accessed", "Type", "Walls");
				}

				dismiss();
				Analytics.trackEvent( "paint choosed" );
				activity.showColorPicker(true, true);
			}
		});

		wallOrFloorFloorBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!UserSession.isOnline()) {
					Analytics.trackEventWithProperty("Offline Style Accessed", "Type", "Flooring");
				}

				dismiss();
				Analytics.trackEvent( "flooring choosed" );
				activity.showColorPicker(false, false);
			}
		});
	}

	@Override
	protected int getDialogLayout() {
		return AppResources.layout.wall_or_floor_popup;
	}

	@Override
	protected int getDialogWidth() {
		return AppResources.dimen.wall_or_floor_popup_width;
	}

	@Override
	protected int getDialogHeight() {
		return AppResources.dimen.wall_or_floor_popup_height;
	}

	@Override
	protected int getDialogTopMargin() {
		return AppResources.dimen.dialog_find_friends_search_margin_top;
	}

	@Override
	protected int getTitleLeftImage() {
		// 0 is not a valid resource id, so no drawable id is supplied for the title's left image.
		return 0;
	}

	@Override
	protected int getTitle() {
		return AppResources.string.style_wall;
	}
	
	@Override
	protected int getTitleColor() {
		return AppResources.color.title;
	}
	
	@Override
	protected int getBorderLine() {
		return AppResources.drawable.find_friends_line_dark;
	}

	@Override
	protected boolean isBack() {
		return false;
	}

}
