/*
 * Shows a bottom-anchored dialog for picking a wall paint colour, a wallpaper texture or a
 * flooring item from vendors listed in the app config. build fills index-aligned vendor lists for
 * the three categories, then shows either the colour and wallpaper tabs or the flooring tab,
 * depending on the walls flag. A vendor's items come from the AppState vendor slot when it is
 * filled; otherwise a VendorJsonTask downloads them, and setResult stores the result in AppState
 * and refreshes the grid. Tapping an item dismisses the dialog and reports the pick to the
 * matching listener, so listeners must be set first.
 */
package com.evrinex.library.controls.colorPicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinex.library.AppResources;
import com.evrinex.library.comms.VendorJsonTask;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.listeners.ColorPickListener;
import com.evrinex.library.listeners.FloorPickListener;
import com.evrinex.library.listeners.ResultListener;
import com.evrinex.library.listeners.TexturePickListener;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.parsedObjects.ColorsParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ColorPickerDialog implements ResultListener
{
	/**
	 * Horizontal strip holding one LinearLayout of colour cells per shown vendor. It is cleared
	 * before each addView because the cached layouts are reused.
	 */
	HorizontalScrollView gridViewColors;
	HorizontalListView gridViewFlooring;

	/**
	 * Result listener from pick color dialog
	 */
	ColorPickListener m_color_listener;
	/**
	 * Receivers of flooring and wallpaper picks. They are called from the item click handlers and
	 * must be set before the user taps an item.
	 */
	FloorPickListener m_floor_listener;
	TexturePickListener m_texture_listener;


	/**
	 * Adapter for the flooring grid, rebuilt whenever another flooring vendor is shown; the
	 * flooring click handler reads items from it.
	 */
	FloorPickerAdapter m_FloorAdapter;


	Activity mContext;
	HorizontalGridViewTextures gridViewTextures;
	/**
	 * Adapter for the wallpaper grid, replaced on each vendor or tab change; the texture click
	 * handler takes the picked texture from it by position.
	 */
	TexturePickerAdapter m_TexturesAdapter;
	Dialog dialog;

	private int m_currentColor = 0xFFFFFF;
	/**
	 * Last picked wallpaper or flooring value, set just before it is passed to the listener.
	 */
	String m_currentTexture;

	/**
	 * True shows the colour and wallpaper tabs, false shows only flooring. It is fixed at
	 * construction.
	 */
	private boolean m_isWalls;
	/**
	 * Which wall tab is active: true for colours, false for wallpapers. The tab buttons act only
	 * when they would change it.
	 */
	boolean m_isColor;

	/**
	 * Initial position: a horizontal scroll offset in pixels for the colour strip, or an item
	 * index for the wallpaper and flooring grids.
	 */
	int m_position;

	private RelativeLayout vendorsRelativeLayout;
	ListView vendorsList;
	VendorsAdapter m_vendorAdapter;

	/**
	 * Vendor keys in config iteration order. Each list stays index-aligned with its VendorData
	 * list, so index i names the same vendor in both and in the matching AppState vendor list.
	 */
	ArrayList<String> colorsVendorsNames =new ArrayList<String>();
	ArrayList<String> wallpapersVendorsNames =new ArrayList<String>();
	private ArrayList<String> flooringVendorsNames =new ArrayList<String>();

	ArrayList<VendorData> colorsVendorsForAdapter =new ArrayList<VendorData>();
	ArrayList<VendorData> wallpapersVendorsForAdapter =new ArrayList<VendorData>();
	private ArrayList<VendorData> flooringVendorsForAdapter =new ArrayList<VendorData>();

	/**
	 * Index of the vendor now shown in the active category. It is used for downloads, AppState
	 * lookups, analytics and the values passed to the pick listeners.
	 */
	int currentVendor = 0;

	/**
	 * Raw text of the last vendor download received by setResult.
	 */
	private String json;


	/**
	 * Built colour strips keyed by vendor index, so switching back to a vendor reuses its views
	 * instead of inflating them again.
	 */
	private HashMap<Integer, LinearLayout> vendorsColorsHashLinearLayout = new HashMap<Integer, LinearLayout>();


	IconAndTextViewExtended btnColors;
	IconAndTextViewExtended btnTextures;
	IconAndTextViewExtended btnFlooring;

	/**
	 * Only stores the arguments. Views and vendor lists are created later by build.
	 */
	public ColorPickerDialog(Activity context, int position, boolean isWalls, boolean isColor, int vendor)
	{
		mContext = context;
		m_position = position;
		m_isColor = isColor;
		m_isWalls = isWalls;
		currentVendor = vendor;
	}




	/**
	 * Shows the progress indicator, reads the vendor's json_url from the colors section of the
	 * config and starts a download. vendorName must be a key there, or the chained get calls fail.
	 * The tag prefix plus insertIndex is what setResult parses to find the slot for the result.
	 */
	final void getVendorColors(String vendorName, int insertIndex)
	{
		ProgressHelper.getInstance().show(mContext);

		JsonObject vendorJson = AppState.getConfig().get("colors").getAsJsonObject().get(vendorName).getAsJsonObject();

		String url  =vendorJson.get("json_url").getAsString();

		VendorJsonTask task = new VendorJsonTask(this, mContext, insertIndex, "vendorColors_");
		task.execute(url);

	}

	/**
	 * Same as getVendorColors but reads the wallpapers section and uses the vendorWallpapers_
	 * prefix, so setResult routes the result to the wallpaper grid.
	 */
	final void getVendorWallpapers(String vendorName, int insertIndex)
	{

		ProgressHelper.getInstance().show(mContext);

		JsonObject vendorJson = AppState.getConfig().get("wallpapers").getAsJsonObject().get(vendorName).getAsJsonObject();

		String url  =vendorJson.get("json_url").getAsString();

		VendorJsonTask task = new VendorJsonTask(this, mContext, insertIndex, "vendorWallpapers_");
		task.execute(url);

	}
	/**
	 * Flooring variant: reads the flooring section and tags the task vendorFlooring_, so the
	 * result fills the flooring grid.
	 */
	private void getVendorFlooring(String vendorName, int insertIndex)
	{
		ProgressHelper.getInstance().show(mContext);
		JsonObject vendorJson = AppState.getConfig().get("flooring").getAsJsonObject().get(vendorName).getAsJsonObject();
		String url  =vendorJson.get("json_url").getAsString();
		VendorJsonTask task = new VendorJsonTask(this, mContext, insertIndex, "vendorFlooring_");
		task.execute(url);

	}




	/*
	 * Dialog resource
	 *
	 * @return	Returns the dialog resource
	 */

	public Dialog build()
	{
		// ColorDrawable(0) is fully transparent, so only the inflated layout is drawn. The window
		// is then pinned to the bottom at full width with a fixed height from resources.
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(AppResources.layout.color_picker, null);
		dialog.setContentView(layout);

		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, (int)(mContext.getResources().getDimension(AppResources.dimen.dialog_pick_color_height)));

		gridViewColors = (HorizontalScrollView) layout.findViewById(AppResources.id.gridViewColors);
		gridViewTextures = (HorizontalGridViewTextures) layout.findViewById(AppResources.id.gridViewTextures);
		gridViewFlooring = (HorizontalListView) layout.findViewById(AppResources.id.gridViewFloor);

		btnColors =(IconAndTextViewExtended)layout.findViewById(AppResources.id.btnColors);
		btnTextures =(IconAndTextViewExtended)layout.findViewById(AppResources.id.btnTextures);
		btnFlooring =(IconAndTextViewExtended)layout.findViewById(AppResources.id.btnFlooring);

		vendorsList = (ListView)layout.findViewById(AppResources.id.vendorsList);
		vendorsRelativeLayout = (RelativeLayout)layout.findViewById(AppResources.id.vendorsRelativeLayout);



		// Each loop appends one VendorData and one name per config entry, so the three pairs of
		// lists grow together in the same order. icon must be a string. url may be absent, in
		// which case VendorData keeps it null. Each call to build appends again.
		for(Map.Entry<String, JsonElement> entry : AppState.getConfig().get("colors").getAsJsonObject().entrySet())
		{
			VendorData vd = new VendorData(entry.getValue().getAsJsonObject().get("icon").getAsString(), entry.getValue().getAsJsonObject().get("url"));
			colorsVendorsForAdapter.add(vd);
			colorsVendorsNames.add(entry.getKey());
		}

		for(Map.Entry<String, JsonElement> entry : AppState.getConfig().get("wallpapers").getAsJsonObject().entrySet())
		{
			VendorData vd = new VendorData(entry.getValue().getAsJsonObject().get("icon").getAsString(), entry.getValue().getAsJsonObject().get("url"));
			wallpapersVendorsForAdapter.add(vd);
			wallpapersVendorsNames.add(entry.getKey());
		}

		for(Map.Entry<String, JsonElement> entry : AppState.getConfig().get("flooring").getAsJsonObject().entrySet())
		{
			VendorData vd = new VendorData(entry.getValue().getAsJsonObject().get("icon").getAsString(), entry.getValue().getAsJsonObject().get("url"));
			flooringVendorsForAdapter.add(vd);
			flooringVendorsNames.add(entry.getKey());
		}

		// When this toggle is enabled (default false), the vendor list panel is hidden and the
		// grid shows only the vendor chosen at construction.
		if(FeatureToggles.isEnabled("toggles", "tool_activity_general_styles", false))
		{
			vendorsRelativeLayout.setVisibility(View.GONE);
		}


		if(m_isWalls)
		{
			btnColors.setVisibility(View.VISIBLE);
			btnTextures.setVisibility(View.VISIBLE);

			btnFlooring.setVisibility(View.GONE);

			if(m_isColor)
			{

				// If currentVendor is outside the colour vendor list, no tab is highlighted and
				// the colour grid is left empty.
				if(currentVendor>=0 && currentVendor<colorsVendorsNames.size())
				{
					setSelected(btnColors, true);
					setSelected(btnFlooring, false);
					setSelected(btnTextures, false);
					m_vendorAdapter = new VendorsAdapter(mContext, colorsVendorsForAdapter ,this);
					vendorsList.setAdapter(m_vendorAdapter);
					m_vendorAdapter.setPressedRow(currentVendor);

					// A null slot means this vendor's colours are not loaded yet. The download's
					// result is shown later through setResult. Otherwise the strip is built from
					// AppState after a 200 ms delay.
					if(AppState.colorVendors.getVendors().get(currentVendor)==null)
					{
						getVendorColors(colorsVendorsNames.get(currentVendor), currentVendor);
					}
					else
					{
						// Handler() binds to the looper of the thread calling build. The inner
						// post queues the scroll and the vendor list scroll behind the addView, so
						// they run after the strip has its new content.
						new Handler().postDelayed(new Runnable(){

							@Override
							public void run() {
								gridViewColors.removeAllViews();

								AppState.getInstance();
								gridViewColors.addView(getColorsAsRelativeLayout(AppState.colorVendors.getVendors().get(currentVendor), currentVendor));


								gridViewColors.post(new Runnable(){
									@Override
									public void run() {
										gridViewColors.scrollTo(m_position, 0);
										vendorsList.smoothScrollToPosition(currentVendor);
									}
								});
							}
						}, 200);
					}

					gridViewColors.setVisibility(View.VISIBLE);
					gridViewTextures.setVisibility(View.INVISIBLE);

				}
			}
			else
			{
				setSelected(btnColors, false);
				setSelected(btnFlooring, false);
				setSelected(btnTextures, true);
				m_vendorAdapter = new VendorsAdapter(mContext, wallpapersVendorsForAdapter,this);
				vendorsList.setAdapter(m_vendorAdapter);
				m_vendorAdapter.setPressedRow(currentVendor);
				// Wallpaper branch: no range check is made here, so currentVendor must be a valid
				// wallpaper vendor index.
				if(AppState.wallpaperVendors.getVendors().get(currentVendor)==null)
				{
					getVendorWallpapers(wallpapersVendorsNames.get(currentVendor), currentVendor);
				}
				else
				{
					mContext.runOnUiThread(new Runnable()
					{
						@Override
						public void run() {


							AppState.getInstance();
							ArrayList<String> textList = AppState.wallpaperVendors.getVendors().get(currentVendor).m_wallpapersList;
							m_TexturesAdapter = new TexturePickerAdapter(mContext, textList);
							gridViewTextures.setAdapter(m_TexturesAdapter);
							// The selection is set both before and after requestFocusFromTouch, so
							// the grid ends with m_position selected.
							gridViewTextures.setSelection(m_position);
							gridViewTextures.requestFocusFromTouch();
							gridViewTextures.setSelection(m_position);
							vendorsList.smoothScrollToPosition(currentVendor);
						}
					});
				}
				gridViewColors.setVisibility(View.INVISIBLE);
				gridViewTextures.setVisibility(View.VISIBLE);
			}

			// Switching to colours rebuilds the vendor list adapter without a pressed row and
			// shows vendor 0, downloading it if its AppState slot is empty.
			btnColors.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {
					if(!m_isColor)
					{
						Analytics.trackAction("paint select");
						setSelected(btnColors, true);
						setSelected(btnFlooring, false);
						setSelected(btnTextures, false);
						m_vendorAdapter = new VendorsAdapter(mContext, colorsVendorsForAdapter , ColorPickerDialog.this);
						vendorsList.setAdapter(m_vendorAdapter);
						gridViewColors.setVisibility(View.VISIBLE);
						gridViewTextures.setVisibility(View.INVISIBLE);
						m_isColor = true;
						// Switching tabs always starts at vendor 0, so currentVendor is reset here
						// whether the vendor is downloaded or already cached.
						currentVendor = 0;
						if(AppState.colorVendors.getVendors().get(0)==null)
						{
							getVendorColors(colorsVendorsNames.get(0), 0);
						}
						else
						{
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run() {
									gridViewColors.removeAllViews();
									AppState.getInstance();
									gridViewColors.addView(getColorsAsRelativeLayout(AppState.colorVendors.getVendors().get(0), 0));
								}
							}, 200);
						}

					}
				}
			});

			// Switching to wallpapers mirrors the colours tab: a fresh vendor adapter, grids
			// swapped, and vendor 0 loaded or taken from AppState.
			btnTextures.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {
					if(m_isColor)
					{
						Analytics.trackAction("paint wallpaper select");
						setSelected(btnColors, false);
						setSelected(btnFlooring, false);
						setSelected(btnTextures, true);
						m_vendorAdapter = new VendorsAdapter(mContext, wallpapersVendorsForAdapter,ColorPickerDialog.this);
						vendorsList.setAdapter(m_vendorAdapter);
						gridViewTextures.setVisibility(View.VISIBLE);
						gridViewColors.setVisibility(View.INVISIBLE);
						m_isColor = false;
						// As with colours, switching to wallpapers shows vendor 0 and resets
						// currentVendor to it.
						currentVendor = 0;
						if(AppState.wallpaperVendors.getVendors().get(0)==null)
						{
							getVendorWallpapers(wallpapersVendorsNames.get(0), 0);
						}
						else
						{
							mContext.runOnUiThread(new Runnable()
							{
								@Override
								public void run() {


									AppState.getInstance();
									ArrayList<String> textList = AppState.wallpaperVendors.getVendors().get(0).m_wallpapersList;
									m_TexturesAdapter = new TexturePickerAdapter(mContext, textList);
									gridViewTextures.setAdapter(m_TexturesAdapter);
								}
							});
						}
					}
				}
			});
			// A wallpaper tap shows the progress indicator, logs analytics with the vendor name
			// and item title, then passes the adapter item and its title to the texture listener.
			// The title comes from the current vendor's m_titleList at the same position.
			gridViewTextures.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(TwoWayAdapterView<?> parent, View view,
					int position, long id) {

				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						ProgressHelper.getInstance().show(mContext);

					}
				});

				// On an exception the stack trace is printed and the progress indicator hidden. On
				// success it stays up for the listener. finally dismisses the dialog in both
				// cases.
				try {
					Analytics.trackEvent("Style Wall Picker",
									  new String[]{"Decoration Category", "Wallpaper","Decoration Brand",wallpapersVendorsNames.get(currentVendor), "Decoration Brand", AppState.wallpaperVendors.getVendors().get(currentVendor).m_titleList.get(position)});
					Analytics.trackEvent("Wallpaper", "uuidSerial", AppState.wallpaperVendors.getVendors().get(currentVendor).m_titleList.get(position));



					m_currentTexture = m_TexturesAdapter.getItem(position);

					m_texture_listener.onTexturePick(view, m_currentTexture, AppState.wallpaperVendors.getVendors().get(currentVendor).m_titleList.get(position), position, currentVendor);

				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					ProgressHelper.getInstance().hide();
				}
				finally
				{
					dialog.dismiss();
				}
			}

		});
		}
		else
		{
			// Flooring mode hides both wall tabs, so only the flooring grid and flooring vendors
			// are reachable.
			btnColors.setVisibility(View.GONE);
			btnTextures.setVisibility(View.GONE);

			btnFlooring.setVisibility(View.VISIBLE);

			setSelected(btnColors, false);
			setSelected(btnTextures, false);
			setSelected(btnFlooring, true);

			m_vendorAdapter = new VendorsAdapter(mContext, flooringVendorsForAdapter ,this);
			vendorsList.setAdapter(m_vendorAdapter);
			m_vendorAdapter.setPressedRow(currentVendor);
			gridViewFlooring.setVisibility(View.VISIBLE);
			gridViewColors.setVisibility(View.INVISIBLE);
			gridViewTextures.setVisibility(View.INVISIBLE);

			// Same load-or-reuse rule as the wall tabs: a null AppState slot triggers a download,
			// otherwise the adapter is built directly and the grid is moved to m_position.
			if(AppState.flooringVendors.getVendors().get(currentVendor)==null)
			{
				getVendorFlooring(flooringVendorsNames.get(currentVendor), currentVendor);

			}
			else
			{
				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {

						m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this, AppState.flooringVendors.getVendors().get(currentVendor));
						gridViewFlooring.setAdapter(m_FloorAdapter);
						gridViewFlooring.setSelection(m_position);
						gridViewFlooring.requestFocusFromTouch();
						gridViewFlooring.setSelection(m_position);
						vendorsList.smoothScrollToPosition(currentVendor);

					}
				});
			}


			// The flooring button has a click listener that does nothing, since flooring is the
			// only tab in this mode.
			btnFlooring.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) {

				}
			});
		}



		// Registered in both modes. The cell's inner RelativeLayout must have children at indexes
		// 3 and 6. When both are clickable, the tap is reported as a pick. Otherwise the tap only
		// makes them clickable, so a later tap on that cell is reported.
		gridViewFlooring.setOnItemClickListener(new OnItemClickListener()
		{

			@Override
				public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				RelativeLayout cellView = ((RelativeLayout)((RelativeLayout)view).getChildAt(0));


				if(cellView.getChildAt(3).isClickable() && cellView.getChildAt(6).isClickable()){



					mContext.runOnUiThread(new Runnable()
					{
						@Override
						public void run() {
							ProgressHelper.getInstance().show(mContext);
						}
					});


					// Exceptions are printed, and the dialog is dismissed whether or not the
					// listener call succeeds. Unlike the wallpaper handler, the catch here does
					// not hide the progress indicator.
					try {
						Analytics.trackEvent("Flooring", "uuidSerial", AppState.flooringVendors.getVendors().get(currentVendor).m_titleList.get(position));


						m_currentTexture = m_FloorAdapter.getItem(position).m_flooringList.get(position);
						m_floor_listener.onFloorPick(view, m_currentTexture, AppState.flooringVendors.getVendors().get(currentVendor).m_titleList.get(position), position, currentVendor, AppState.flooringVendors.getVendors().get(currentVendor).m_tileSizeList.get(position));
					} catch (Exception ex) {
						ex.printStackTrace();
					} finally {
						dialog.dismiss();
					}

				}else{


					((RelativeLayout)((RelativeLayout)view).getChildAt(0)).getChildAt(3).setClickable(true);
					((RelativeLayout)((RelativeLayout)view).getChildAt(0)).getChildAt(6).setClickable(true);


					}

				}
			});

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				}
		});


		return dialog;
	}

	/**
	 * Highlights a tab: selected buttons get the gallery_bg colour on both text lines, unselected
	 * ones the text colour. The three calls in each branch keep exactly one tab highlighted.
	 */
	final void setSelected(IconAndTextViewExtended v, boolean flag)
	{
		v.setSelected(flag);
		int color=flag?mContext.getResources().getColor(AppResources.color.gallery_bg):mContext.getResources().getColor(AppResources.color.text);
		v.text1.setTextColor(color);
		v.text2.setTextColor(color);
	}

	/**
	 * Marks the pressed vendor row, stores the index and fills the active grid. The parameter
	 * shadows the field, so the runnables below use the passed index, while the field keeps it for
	 * later picks and analytics. An empty AppState slot starts a download that setResult
	 * completes.
	 */
	public void setOnListVendorsItemSelected(int currentVendor)
	{
		m_vendorAdapter.setPressedRow(currentVendor);
		this.currentVendor = currentVendor;
		if(m_isWalls)
		{
			if(m_isColor)
			{
				Analytics.trackEvent("paint option", "paint_option", colorsVendorsNames.get(currentVendor));
				if(AppState.colorVendors.getVendors().get(currentVendor)==null)
				{
					getVendorColors(colorsVendorsNames.get(currentVendor), currentVendor);
				}
				else
				{

					mContext.runOnUiThread(new Runnable()
					{
						@Override
						public void run() {
							gridViewColors.removeAllViews();
							gridViewColors.addView(getColorsAsRelativeLayout(AppState.colorVendors.getVendors().get(currentVendor), currentVendor));
						}

					});


				}
			}
			else
			{
				Analytics.trackEvent("paint option", "paint_option", wallpapersVendorsNames.get(currentVendor));
				if(AppState.wallpaperVendors.getVendors().get(currentVendor)==null)
				{
					getVendorWallpapers(wallpapersVendorsNames.get(currentVendor), currentVendor);
				}
				else
				{
					mContext.runOnUiThread(new Runnable()
					{
						@Override
						public void run() {
							m_TexturesAdapter = new TexturePickerAdapter(mContext, AppState.wallpaperVendors.getVendors().get(currentVendor).m_wallpapersList);
							gridViewTextures.setAdapter(m_TexturesAdapter);
																				}
						});
				}
			}
		}
		else
		{
			if(AppState.flooringVendors.getVendors().get(currentVendor)==null)
			{
				getVendorFlooring(flooringVendorsNames.get(currentVendor), currentVendor);
			}
			else
			{
				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {

						m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this, AppState.flooringVendors.getVendors().get(currentVendor));
						gridViewFlooring.setAdapter(m_FloorAdapter);
					}
				});
			}
		}
	}


	/**
	 * Plain accessors for the activity and the dialog. Replacing either changes what later loads,
	 * picks and dismissals use.
	 */
	public Activity getmContext() {
		return mContext;
	}

	public void setmContext(Activity mContext) {
		this.mContext = mContext;
	}

	public Dialog getD() {
		return dialog;
	}

	public void setD(Dialog d) {
		this.dialog = d;
	}
	/**
	 * Sets the color pick listener callback
	 * @param listener	listener callback
	 */
	public void setOnColorPickListener(ColorPickListener listener)
	{
		m_color_listener = listener;
	}

	public void setOnTexturePickListener(TexturePickListener listener)
	{
		m_texture_listener = listener;
	}

	public void setOnFloorPickListener(FloorPickListener listener)
	{
		m_floor_listener = listener;
	}




	/**
	 * A null result hides the progress indicator and shows an error. Otherwise the tag prefix
	 * picks the category, and the text after the first underscore gives the slot. For example,
	 * vendorWallpapers_3 has its underscore at index 16, so substring(17) gives 3. Each prefix has
	 * only that one underscore. Tags with other prefixes change nothing and leave the progress
	 * indicator shown.
	 */
	@Override
	public void setResult(Object result,String tag) {

		if(result==null){
			ProgressHelper.getInstance().hide();
			ErrorHandler.showError((Context) mContext);
		}
		else{

		if(tag.startsWith("vendorColors_"))
		{
			json = (String)result;
			int insertIndex =  Integer.valueOf(tag.substring(tag.indexOf("_")+1));
			// The vendor is parsed into AppState before the runnable reads it back. The runnable
			// is posted to the UI thread because the grid views may only be changed there.
			AppState.colorVendors.addVendor(json, insertIndex);

			// populate vendor's colors
			final int localInsertIndex = insertIndex;
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					gridViewColors.removeAllViews();
					gridViewColors.addView(getColorsAsRelativeLayout(AppState.colorVendors.getVendors().get(localInsertIndex), localInsertIndex));
				}
			});
			// hide is called right after posting, so it can run before the grid is refreshed.
			ProgressHelper.getInstance().hide();
		}
		else if (tag.startsWith("vendorWallpapers_"))
		{

			json = (String)result;
			int insertIndex =  Integer.valueOf(tag.substring(tag.indexOf("_")+1));
			AppState.wallpaperVendors.addVendor(json, insertIndex);

			final int localInsertIndex = insertIndex;
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					m_TexturesAdapter = new TexturePickerAdapter(mContext, AppState.wallpaperVendors.getVendors().get(localInsertIndex).m_wallpapersList);
					gridViewTextures.setAdapter(m_TexturesAdapter);
				}
			});
			ProgressHelper.getInstance().hide();
		}
		else if (tag.startsWith("vendorFlooring_"))
		{

			json = (String)result;
			int insertIndex =  Integer.valueOf(tag.substring(tag.indexOf("_")+1));
			AppState.flooringVendors.addVendor(json, insertIndex);

			final int localInsertIndex = insertIndex;
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this, AppState.flooringVendors.getVendors().get(localInsertIndex));
					gridViewFlooring.setAdapter(m_FloorAdapter);
				}
			});
			ProgressHelper.getInstance().hide();
		}
	}
	}

	/**
	 * Returns the cached strip for toVendor when one exists, ignoring the vendor argument in that
	 * case. Otherwise it builds one cell per quad, with a spacer as wide as the left margin after
	 * each, and caches the result. For example, a vendor with 3 quads gives 6 children: cell,
	 * spacer, cell, spacer, cell, spacer.
	 */
	final LinearLayout  getColorsAsRelativeLayout(ColorsParser.C_Vendor vendor, int toVendor)
	{
		try
		{
			if(vendorsColorsHashLinearLayout.get(toVendor) != null)
			{
				return vendorsColorsHashLinearLayout.get(toVendor);
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();

		}

		LinearLayout llColorsVendors = new LinearLayout(gridViewColors.getContext());
		llColorsVendors.setPadding((int)(mContext.getResources().getDimension(AppResources.dimen.color_picker_gridview_colors_margin_left)), (int)(mContext.getResources().getDimension(AppResources.dimen.color_picker_gridview_colors_margin_top)), 0, 0);

		llColorsVendors.setOrientation(LinearLayout.HORIZONTAL);
		int layoutWidth = (int)(mContext.getResources().getDimension(AppResources.dimen.color_picker_list_item_color_width));
		int layoutHeight = (int)(mContext.getResources().getDimension(AppResources.dimen.color_picker_list_height));
		// Cells use fixed pixel sizes from resources, so the strip's width grows with the number
		// of quads.
		int quadsSize = vendor.getVendroQuads().size();
		for(int i = 0; i<quadsSize;i++)
		{

			final RelativeLayout rlCell = (RelativeLayout) (( LayoutInflater.from(mContext)).inflate(AppResources.layout.lst_color_picker_test, null));
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
			rlCell.setLayoutParams(rlp);
			ColorsParser.Vendor4ColorsPackage vcp = vendor.getVendroQuads().get(i);
			int vcpSize = vcp.getQuad().size();

			// Takes the last four entries of each quad: index vcpSize-(4-j). With size 4 that is 0
			// to 3, and with size 6 it is 2 to 5. A quad with fewer than four entries gives a
			// negative index. Even children of the cell are swatches and odd ones their titles, so
			// the layout needs at least eight children.
			for(int j=0;j<4;j++)
			{

				final ColorsParser.VendorColor vc = vcp.getQuad().get(vcpSize-(4-j));
				// Color.parseColor throws IllegalArgumentException for text it cannot parse, which
				// would stop building the strip.
				rlCell.getChildAt(2*j).setBackgroundColor(Color.parseColor(vc.getColor()));
				rlCell.getChildAt(2*j).invalidate();
				// A swatch tap dismisses the dialog, then reports the parsed colour, its title,
				// the cell's x offset in the strip and the current vendor. Analytics runs after
				// the listener, and any exception is only printed.
				rlCell.getChildAt(2*j).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(final View v) {

						try
						{

							mContext.runOnUiThread(new Runnable()
							{
								@Override
								public void run() {
									ProgressHelper.getInstance().show(mContext);
								}
							});
							dialog.dismiss();
							m_color_listener.onColorPick(v, Color.parseColor(vc.getColor()), vc.getTitle(), (int)rlCell.getX(), ColorPickerDialog.this.currentVendor);
							Analytics.trackEvent("Style Wall Picker",
									new String[]{"Decoration Category", "Paint","Decoration Brand",colorsVendorsNames.get(currentVendor), "Decoration Brand", vc.getTitle()});

						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});



				((TextView)rlCell.getChildAt(2*j+1)).setText(vc.getTitle());
				((TextView)rlCell.getChildAt(2*j+1)).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(final View v) {



						// A title tap does the same as a swatch tap, plus a Paint analytics event,
						// but has no try/catch.
						mContext.runOnUiThread(new Runnable()
						{
							@Override
							public void run() {
								ProgressHelper.getInstance().show(mContext);
							}
						});


						dialog.dismiss();
						m_color_listener.onColorPick(v, Color.parseColor(vc.getColor()), vc.getTitle(), (int)rlCell.getX(), ColorPickerDialog.this.currentVendor);
						Analytics.trackEvent("Style Wall Picker",
								new String[]{"Decoration Category", "Paint","Decoration Brand",colorsVendorsNames.get(currentVendor), "Decoration Brand", vc.getTitle()});

						Analytics.trackEvent("Paint", "uuidSerial", vc.getTitle());

					}
				});


			}//end for j

			llColorsVendors.addView(rlCell);
			View vr = new View(llColorsVendors.getContext());
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(mContext.getResources().getDimension(AppResources.dimen.color_picker_gridview_colors_margin_left)), 0);
			vr.setLayoutParams(lp);
			llColorsVendors.addView(vr);
		}//end for i
		// Stored under the vendor index, so later calls return this same view. Callers remove it
		// from gridViewColors before adding it again, because a view can have only one parent.
		vendorsColorsHashLinearLayout.put(toVendor, llColorsVendors);
		return llColorsVendors;
	}

	/**
	 * One vendor row: the icon string from the config and an optional url. url stays null when the
	 * config entry has none.
	 */
	public class VendorData
	{
		public String icon = "";
		public String url = null;
		public VendorData(String icon, JsonElement url)
		{
			this.icon = icon;
			if(url != null)
			{
				this.url = url.getAsString();
			}
		}
	}


}
