/*
 * Binds a list of VendorData to rows that show each vendor's icon and, on one highlighted row, a
 * more-info link. getView resets a recycled row, loads its icon and wires clicks on the icon and
 * on the row back to ColorPickerDialog.setOnListVendorsItemSelected with the row position. It then
 * decorates the row whose position equals pressedRow. Calling setPressedRow moves that highlight
 * by redrawing the list.
 */
package com.evrinex.library.controls.colorPicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.library.AppResources;
import com.evrinex.library.BrowserActivity;
import com.evrinex.library.controls.colorPicker.ColorPickerDialog.VendorData;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.ImageLoader;

import java.util.ArrayList;

public class VendorsAdapter extends ArrayAdapter<ColorPickerDialog.VendorData> {

	Context context;
	private ArrayList<VendorData> m_data = new ArrayList<VendorData>();
	ColorPickerDialog dialog;
	/**
	 * Position of the highlighted row; starting at 0 means the first row is highlighted until
	 * setPressedRow is called.
	 */
	int pressedRow = 0;

	public VendorsAdapter(Context context, 
			ArrayList<VendorData> data,
			ColorPickerDialog dialog) {
		// The list is passed to the ArrayAdapter and also kept in m_data, which getView indexes by
		// position.
		super(context, AppResources.layout.lst_vendors_item, data);
		this.context = context;
		m_data = data;
		this.dialog = dialog;
		notifyDataSetChanged();
	}

	public ArrayList<VendorData> getData() {
		return m_data;
	}

	@Override
	public View getView(int position, View convertView, android.view.ViewGroup parent) {
		VendorsViewHolder rowHolder;
		// A new row is inflated and its three views are cached in a holder on the tag; a recycled
		// row reuses that holder.
		if (convertView == null) {
			convertView = ((Activity)getContext()).getLayoutInflater().inflate(
					AppResources.layout.lst_vendors_item, null);
			rowHolder = new VendorsViewHolder();

			rowHolder.vendorIcon = (ImageButton) convertView.findViewById(AppResources.id.vendorIcon);
			rowHolder.vendorsItem = (RelativeLayout)convertView.findViewById(AppResources.id.vendorsItem);
			rowHolder.vendorMoreInfo = (TextView)convertView.findViewById(AppResources.id.vendorMoreInfo);

			convertView.setTag(rowHolder);
		} else {
			rowHolder = (VendorsViewHolder) convertView.getTag();
		}
		// A recycled row may still carry the listeners, grey background, zero padding or visible
		// link of the row it showed before, so all of these are reset before binding.
		convertView.setOnClickListener(null);
		rowHolder.vendorIcon.setBackgroundDrawable(null);
		rowHolder.vendorsItem.setBackgroundDrawable(null);
		rowHolder.vendorsItem.setPadding(
				0, 
				0, 
				0, 
				(int)context.getResources().getDimension(
						AppResources.dimen.valrinor_base_dialog_spacing));
		rowHolder.vendorMoreInfo.setVisibility(View.GONE);
		rowHolder.vendorMoreInfo.setOnClickListener(null);
		VendorData data;
		// A position past the end of m_data is reported to analytics with the position and adapter
		// count, and the reset row is returned without vendor content.
		if (position < m_data.size()) {
			data = m_data.get(position);
		} else {
			try {
				Analytics.trackError(new String[]{"Error-GetView out of bounds!", "VendorsAdapter", 
						"Position: " + String.valueOf(position), 
						"Count: " + String.valueOf(getCount())});
				return convertView;
			} catch (Exception e) {
				e.printStackTrace();
			}
			data = m_data.get(position);
		}
		String imageUrlFromIds = data.icon;
		// Each call builds a loader named after the row position, for example "vendor_3" for
		// position 3; the icon is requested as a square whose side is the
		// paint_dialog_col2_image_width dimension in pixels.
		ImageLoader imageLoader = new ImageLoader(((Activity)context), 
				"vendor_"+position, false);
		imageLoader.loadMode = 1;
		int requiredImageWidth = context.getResources().getDimensionPixelSize(
				AppResources.dimen.paint_dialog_col2_image_width);

		imageLoader.loadImage(
				imageUrlFromIds, 
				rowHolder.vendorIcon, 
				requiredImageWidth, 
				requiredImageWidth, 
				true, 
				null);
		// Clicking the icon or anywhere on the row hands the same position to the dialog.
		rowHolder.vendorIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.setOnListVendorsItemSelected(position);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.setOnListVendorsItemSelected(position);
			}
		});
		// The final copy lets the link listener read the vendor's url when it is clicked later.
		final VendorData theData = data;
		// Only the pressed row turns grey. If its url is non-empty, it also drops its bottom
		// spacing and shows the link, which logs the url and opens it in BrowserActivity with
		// removeContextExitItems set.
		if ( position == pressedRow ) {
			if (theData.url != null && !theData.url.equals("")){
				rowHolder.vendorMoreInfo.setVisibility( View.VISIBLE );
				rowHolder.vendorsItem.setPadding(
						0, 
						0, 
						0, 
						0);
				rowHolder.vendorMoreInfo.setVisibility( View.VISIBLE );
				rowHolder.vendorMoreInfo.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Analytics.trackEventWithProperty("vendor link", "site", theData.url);
						Intent intent = new Intent(AppState.getCurrentActivity(), BrowserActivity.class);
						intent.putExtra("site", theData.url);
						intent.putExtra("removeContextExitItems", true);
						AppState.getCurrentActivity().startActivityForResult(intent, 
								0);
					}
				});
			} else {
				rowHolder.vendorMoreInfo.setVisibility( View.GONE );
			}
			rowHolder.vendorsItem.setBackgroundColor(
					context.getResources().getColor(
							AppResources.color.light_gray));
		}
		return convertView;
	}

	/**
	 * Redraws the visible rows so the grey highlight and the link move to the new position.
	 */
	public void setPressedRow( int pressedRow ) {
		this.pressedRow = pressedRow;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	static class VendorsViewHolder {
		ImageButton vendorIcon;
		RelativeLayout vendorsItem;
		TextView vendorMoreInfo;
	}

}
