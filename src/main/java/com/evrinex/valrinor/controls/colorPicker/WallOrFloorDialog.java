/*
 * Shows a small popup near a given screen point that offers walls or floor, then hands the choice
 * to the ToolActivity. The constructor sets the layout, places the window with
 * initDialogCoordinate and wires two taps. Each tap dismisses the dialog before calling
 * showPallete, with true, true for walls and false, false for floor.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.view.HSImmersiveDialog;
import com.valrinor.talvario.designing.ToolActivity;

public class WallOrFloorDialog extends HSImmersiveDialog {

	public ToolActivity activity;

	public WallOrFloorDialog(final ToolActivity context, float x, float y) {
		super(context);
		activity = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wall_or_floor_popup);

		Window dialogWindow = this.getWindow();

		if (dialogWindow != null) {
			this.getWindow().setDimAmount(0);   // make no dim and we move it in the init

			initDialogCoordinate(dialogWindow, (float) x, (float) y);
		}

		// get Linear layouts
		LinearLayout llWalls = (LinearLayout) this.findViewById(R.id.llWallOrFloorWalls);
		LinearLayout llFloor = (LinearLayout) this.findViewById(R.id.llWallOrFloorFloor);

		// on click actions
		llWalls.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.showPallete(true, true);

			}
		});

		llFloor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.showPallete(false, false);

			}
		});
	}

	/**
	 * Set dialog coordinate value
	 *
	 * @param dialogWindow the current dialog
	 * @param x            the x axis
	 * @param y            the y axis
	 */
	public final void initDialogCoordinate(Window dialogWindow, float x, float y) {

		WindowManager.LayoutParams dialogWindowAttr = dialogWindow
				.getAttributes();

		// Anchoring to the top-left makes the x and y attributes offsets from that corner instead
		// of from the centered default.
		dialogWindow.setGravity(Gravity.TOP | Gravity.START);

		// Offsets are truncated to int before subtracting; for example, x 300 with an offset of
		// 40.6 gives 259.4, stored as 259.
		float dialogX = x - (int) activity.getResources().getDimension(R.dimen.dialog_coordinate_offset_x);
		float dialogY = y - (int) activity.getResources().getDimension(R.dimen.dialog_coordinate_offset_y);

		dialogWindowAttr.x = (int) dialogX;
		dialogWindowAttr.y = (int) dialogY;

		dialogWindow.setAttributes(dialogWindowAttr);
	}

}
