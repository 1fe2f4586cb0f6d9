/*
 * Shows a bottom-anchored picker dialog for choosing a wall paint color, a wallpaper texture or a
 * flooring item, each from one of several vendors. build() reads vendor names and icons from
 * LocalVendors, chooses the walls or floor tab set, and fills the vendor list. Item grids draw
 * from the shared GlobalProperties holders, indexed by vendor position. A vendor missing from its
 * holder is downloaded in the background and finished in setResult, which stores it in the holder
 * and refreshes the grid. A pick is reported through the listener set with the matching setter,
 * and the dialog then closes.
 */
package com.evrinex.valrinor.controls.colorPicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.comms.GetColorsVendor;
import com.evrinex.valrinor.comms.GetFloorVendors;
import com.evrinex.valrinor.comms.GetWallpapersVendor;
import com.evrinex.valrinor.controls.IconAndTextViewExtended;
import com.evrinex.valrinor.interfaces.Changeable;
import com.evrinex.valrinor.interfaces.OnColorPickListener;
import com.evrinex.valrinor.interfaces.OnFloorPickListener;
import com.evrinex.valrinor.interfaces.OnTexturePickListener;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.ServerApiManager;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.parsedObjects.ColorsParser;
import com.evrinex.valrinor.util.parsedObjects.LocalVendors;
import com.evrinex.valrinor.util.parsedObjects.WallpapersParser;
import com.valrinor.sdk.view.HSImmersiveDialog;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Changeable so that the vendor download tasks, which are given this object, can hand
 * their results back through setResult.
 */
public class ColorPickerDialog implements Changeable
{
	public Activity		mContext;
	public Dialog			d;

	public HorizontalScrollView	gridViewColors;
	public HorizontalListView		gridViewFlooring;
	public HorizontalGridViewTextures		gridViewTextures;
	/**
	 * Caches each built color strip by vendor position. Returning to a vendor reuses the same view
	 * instance instead of inflating it again.
	 */
	public HashMap<Integer, LinearLayout>	vendorsColorsHashLinearLayout	= new HashMap<Integer, LinearLayout>();

	/**
	 * Starting position for the grid that opens. For colors it is a horizontal scroll offset in
	 * pixels, matching the column x that the color listener receives. For textures and flooring it
	 * is an item index passed to setSelection.
	 */
	public int										m_position;
	/**
	 * Tracks which walls tab is active: true for colors, false for wallpapers. The two tab click
	 * handlers read it to ignore a click on the tab already shown.
	 */
	public boolean									m_isColor;
	/**
	 * Chosen once in the constructor. It decides between the colors and wallpapers tabs and the
	 * single flooring tab.
	 */
	public boolean									m_isWalls;
	public OnColorPickListener						m_color_listener;
	public OnTexturePickListener					m_texture_listener;
	public OnFloorPickListener						m_floor_listener;
	public FloorPickerAdapter						m_FloorAdapter;
	public TexturePickerAdapter					m_TexturesAdapter;
	public String									m_currentTexture;
	public IconAndTextViewExtended					btnColors, btnFlooring, btnTextures;
	public ListView								vendorsList;
	public String									json;

	/**
	 * build fills each names list alongside its VendorData list, so index i in both refers to the
	 * same LocalVendors entry. That index is also the key used with the GlobalProperties holders.
	 */
	public ArrayList<String>						colorsVendorsNames		        = new ArrayList<String>();
	public ArrayList<String>						wallpapersVendorsNames		    = new ArrayList<String>();
	public ArrayList<String>						flooringVendorsNames		    = new ArrayList<String>();

	public ArrayList<VendorData>					colorsVendorsForAdapter			= new ArrayList<VendorData>();
	public ArrayList<VendorData>					wallpapersVendorsForAdapter			= new ArrayList<VendorData>();
	public ArrayList<VendorData>					flooringVendorsForAdapter			= new ArrayList<VendorData>();

	/**
	 * Index of the vendor whose items are shown. Pick handlers pass it to the listeners, and tab
	 * switches reset it to 0.
	 */
	public int										currentVendor = 0;
	public VendorsAdapter							m_vendorAdapter;

	/**
	 * Only stores the arguments; no view exists until build() is called.
	 */
	public ColorPickerDialog(Activity context, int position, boolean isWalls, boolean isColor, int currentVendor)
	{
		mContext = context;
		m_position = position;
		m_isColor = isColor;
		m_isWalls = isWalls;
		this.currentVendor = currentVendor;
	}

	/**
	 * Starts a download only if the named vendor exists in LocalVendors and has a non-empty
	 * json_url; otherwise it does nothing and no wait indicator appears.
	 */
	public final void getVendorColors(String colorVendor, int numVendor) {

		JSONObject vendor = LocalVendors.getColorVendors().getJSONObject(colorVendor);
		if (vendor != null) {
			String colorVendorJson = vendor.getString("json_url");
			if (!TextUtils.isEmpty(colorVendorJson)) {
				// The wait indicator starts before the task is queued on the shared pool. It stops
				// in setResult, on success or failure.
				ServerApiManager.getInstance().startWaiting(mContext, true);
				(new GetColorsVendor(this, mContext, numVendor)).executeOnExecutorWithVersionCheck(
						GlobalProperties.threadPoolExecutor,colorVendorJson);
			}
		}
	}

	/**
	 * Same flow as getVendorColors, using the wallpaper vendor table and download task.
	 */
	public final void getVendorWallpapers(String wallpaperVendor, int numVendor) {

		JSONObject vendor = LocalVendors.getWallpaperVendors().getJSONObject(wallpaperVendor);
		if (vendor != null) {
			String wallpapersJson = vendor.getString("json_url");
			if (!TextUtils.isEmpty(wallpapersJson)) {
				ServerApiManager.getInstance().startWaiting(mContext, true);

				(new GetWallpapersVendor(this, mContext, numVendor)).executeOnExecutorWithVersionCheck(
						GlobalProperties.threadPoolExecutor,wallpapersJson);
			}
		}
	}

	/**
	 * Same flow as getVendorColors, using the floor vendor table and download task.
	 */
	public final void getVendorFlooring(String floorVendor, int numVendor) {

		JSONObject vendor = LocalVendors.getFloorVendors().getJSONObject(floorVendor);
		if (vendor != null) {
			String flooringJson = vendor.getString("json_url");
			if (!TextUtils.isEmpty(flooringJson)) {
				ServerApiManager.getInstance().startWaiting(mContext, true);
				(new GetFloorVendors(this, mContext, numVendor)).executeOnExecutorWithVersionCheck(
                        GlobalProperties.threadPoolExecutor,flooringJson);
			}
		}
	}

	/**
	 * Creates the dialog, binds its views, and builds the three vendor lists. It then sets up
	 * either the walls tabs (colors and wallpapers) or the flooring tab, showing cached vendor
	 * items at once or starting a download. Returns the dialog unshown.
	 */
	public Dialog build()
	{
		d = new HSImmersiveDialog(mContext);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.color_picker, null);

		d.setContentView(v);
		// The dialog sits at the bottom of the screen.
		d.getWindow().setGravity(Gravity.BOTTOM);

		// Full width; the height comes from a dimension resource, truncated to whole pixels.
		float dialogHeight = mContext.getResources().getDimension(R.dimen.dialog_pick_color_height);
		d.getWindow().setLayout(LayoutParams.MATCH_PARENT, (int) dialogHeight);

		gridViewColors = (HorizontalScrollView) v.findViewById(R.id.gridViewColors);
		gridViewTextures = (HorizontalGridViewTextures) v.findViewById(R.id.gridViewTextures);
		gridViewFlooring = (HorizontalListView) v.findViewById(R.id.gridViewFloor);

		btnColors = (IconAndTextViewExtended) v.findViewById(R.id.btnColors);
		btnTextures = (IconAndTextViewExtended) v.findViewById(R.id.btnTextures);
		btnFlooring = (IconAndTextViewExtended) v.findViewById(R.id.btnFlooring);
		vendorsList = (ListView) v.findViewById(R.id.vendorsList);

		// Only entries whose value is a JSONObject become vendors. Other entries are skipped and
		// leave no gap, so the list index counts only vendor objects.
		for (Map.Entry<String, Object> m : LocalVendors.getColorVendors().entrySet())
		{
			if (m.getValue() instanceof JSONObject)
			{
				JSONObject json = ((JSONObject) m.getValue());
				VendorData newItem = new VendorData(json.getString("icon"), json.getString("url"));
				colorsVendorsForAdapter.add(newItem);
				colorsVendorsNames.add(m.getKey());
			}
		}
		for (Map.Entry<String, Object> m : LocalVendors.getWallpaperVendors().entrySet())
		{
			if (m.getValue() instanceof JSONObject)
			{
				JSONObject json = ((JSONObject) m.getValue());
				VendorData newItem = new VendorData(json.getString("icon"), json.getString("url"));
				wallpapersVendorsForAdapter.add(newItem);
				wallpapersVendorsNames.add(m.getKey());
			}

		}
		for (Map.Entry<String, Object> m : LocalVendors.getFloorVendors().entrySet())
		{
			if (m.getValue() instanceof JSONObject)
			{
				JSONObject json = ((JSONObject) m.getValue());
				VendorData newItem = new VendorData(json.getString("icon"), json.getString("url"));
				flooringVendorsForAdapter.add(newItem);
				flooringVendorsNames.add(m.getKey());
			}
		}

		if (m_isWalls)
		{
			btnColors.setVisibility(View.VISIBLE);
			btnTextures.setVisibility(View.VISIBLE);
			btnFlooring.setVisibility(View.GONE);

			if (m_isColor)
			{
				// A currentVendor outside the colors list leaves the tab unselected, the vendor
				// list without an adapter and the grid visibility unchanged.
				if ((currentVendor >= 0) && (currentVendor < colorsVendorsNames.size())) {
					setSelected(btnColors, true);
					setSelected(btnFlooring, false);
					setSelected(btnTextures, false);

					m_vendorAdapter = new VendorsAdapter(mContext, colorsVendorsForAdapter, this);
					vendorsList.setAdapter(m_vendorAdapter);
					m_vendorAdapter.setPressedRow(currentVendor);

					// A null holder entry means this vendor has not been downloaded. setResult
					// will draw its strip when the data arrives.
					if (GlobalProperties.colorsHolder.getVendors().get(currentVendor) == null) {
						getVendorColors(colorsVendorsNames.get(currentVendor), currentVendor);
					} else {
						// The cached strip is drawn after a 200 ms delay.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								gridViewColors.removeAllViews();
								gridViewColors.addView(getColorsAsRelativeLayout(GlobalProperties.colorsHolder.getVendors().get(currentVendor),currentVendor));
								// The scroll is posted so that it runs after the newly added strip
								// has been laid out; scrolling an unmeasured child would have no
								// effect.
								gridViewColors.post(new Runnable() {
									@Override
									public void run() {
										gridViewColors.scrollTo(m_position,0);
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

				m_vendorAdapter = new VendorsAdapter(mContext, wallpapersVendorsForAdapter, this);
				vendorsList.setAdapter(m_vendorAdapter);
				m_vendorAdapter.setPressedRow(currentVendor);

                // Unlike the colors branch, there is no range check here, so currentVendor must be
                // a valid wallpaper vendor index.
                if (GlobalProperties.wallpapersHolder.getVendors().get(currentVendor) == null)
                {
                    getVendorWallpapers(wallpapersVendorsNames.get(currentVendor), currentVendor);
                }
                else
                {
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            m_TexturesAdapter = new TexturePickerAdapter(mContext,
                                    GlobalProperties.wallpapersHolder.getVendors().get(currentVendor).m_wallpapersList);
                            gridViewTextures.setAdapter(m_TexturesAdapter);
                            // The selection is set again after requestFocusFromTouch, so the
                            // chosen item stays selected once the grid is in touch mode.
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

			// Switching to colors creates a fresh adapter without a pressed row.
			btnColors.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{					
					if (m_isColor)
						return;

					setSelected(btnColors, true);
					setSelected(btnFlooring, false);
					setSelected(btnTextures, false);

					m_vendorAdapter = new VendorsAdapter(mContext, colorsVendorsForAdapter, ColorPickerDialog.this);
					vendorsList.setAdapter(m_vendorAdapter);

					gridViewColors.setVisibility(View.VISIBLE);					
					gridViewTextures.setVisibility(View.INVISIBLE);

					m_isColor = true;

					// Switching tabs always reopens vendor 0, so currentVendor is reset here
					// whether the vendor is downloaded or already cached.
					currentVendor = 0;
					// Vendor 0 must exist in colorsVendorsNames when it is not yet cached.
					if (GlobalProperties.colorsHolder.getVendors().get(0) == null)
					{
						getVendorColors(colorsVendorsNames.get(0), 0);
					}
					else
					{
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								gridViewColors.removeAllViews();
								gridViewColors.addView(getColorsAsRelativeLayout(GlobalProperties.colorsHolder.getVendors().get(0),0));
							}
						}, 200);
					}
				}
			});

			// Mirrors the colors tab: it ignores a repeat click, swaps the vendor list to
			// wallpapers, shows the texture grid and loads vendor 0.
			btnTextures.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					if (!m_isColor)
						return;

					setSelected(btnColors, false);
					setSelected(btnFlooring, false);
					setSelected(btnTextures, true);

					m_vendorAdapter = new VendorsAdapter(mContext, wallpapersVendorsForAdapter, ColorPickerDialog.this);
					vendorsList.setAdapter(m_vendorAdapter);

					gridViewTextures.setVisibility(View.VISIBLE);
					gridViewColors.setVisibility(View.INVISIBLE);

					m_isColor = false;

					currentVendor = 0;
					if (GlobalProperties.wallpapersHolder.getVendors().get(0) == null)
					{
						getVendorWallpapers(wallpapersVendorsNames.get(0), 0);
					}
					else {

						mContext.runOnUiThread(new Runnable() {
							public void run() {
								m_TexturesAdapter = new TexturePickerAdapter(mContext,
										GlobalProperties.wallpapersHolder.getVendors().get(0).m_wallpapersList);
								gridViewTextures.setAdapter(m_TexturesAdapter);
							}
						});
					}
				}
			});

			// A texture tap looks up the title, file and tile size at the same position in the
			// current vendor's lists. It logs the pick, notifies the texture listener and always
			// closes the dialog.
			gridViewTextures.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(TwoWayAdapterView<?> arg0, View v, int position, long id)
				{
					// The wait indicator is posted to the UI thread. On the success path it is
					// left running here; only the catch block stops it.
					mContext.runOnUiThread(new Runnable() {
						public void run() {
							ServerApiManager.getInstance().startWaiting(mContext);
						}
					});

					try
					{
						m_currentTexture = m_TexturesAdapter.getItem(position);
                        WallpapersParser.W_Vendor vendor = GlobalProperties.wallpapersHolder.getVendors().get(currentVendor);
                        // The title, wallpaper and tile size lists of a vendor are read at the
                        // same index, so they must stay the same length.
                        String title = vendor.m_titleList.get(position);
                        String wallpaper = vendor.m_wallpapersList.get(position);
                        // fall back to the wallpaper path when the title is empty
                        String textureTitle = !title.isEmpty() ? title : wallpaper;
                        String brandName = vendor.mBrandName;

                        V1AnalyticsUtils.trackEvent("Paint_Picker",new String[]{"Product_Name","Product_Brand"},new String[]{textureTitle,brandName});

						m_texture_listener.onTextureSet(v, m_currentTexture, title, vendor.mTileSize.get(position).intValue(), position, currentVendor);
					}
					catch (Exception e)
					{
						// Any failure, such as a null listener or an index past a list end, is
						// logged. The indicator is stopped so it does not stay on screen.
						e.printStackTrace();
						ServerApiManager.getInstance().stopWaiting();
					}
					finally
					{
						// Runs on success and on failure alike, so the picker never stays open
						// after a tap.
						d.dismiss();
					}
				}
			});
		}
		else
		{
			// The floor layout shows only the flooring tab. Its click handler is empty, since
			// there is nothing else to switch to.
			btnColors.setVisibility(View.GONE);
			btnTextures.setVisibility(View.GONE);

			btnFlooring.setVisibility(View.VISIBLE);
			setSelected(btnColors, false);
			setSelected(btnTextures, false);
			setSelected(btnFlooring, true);

			m_vendorAdapter = new VendorsAdapter(mContext, flooringVendorsForAdapter, this);
			vendorsList.setAdapter(m_vendorAdapter);
			m_vendorAdapter.setPressedRow(currentVendor);

			gridViewFlooring.setVisibility(View.VISIBLE);
			gridViewColors.setVisibility(View.INVISIBLE);
			gridViewTextures.setVisibility(View.INVISIBLE);
			// The flooring grid is shown at once, even while a download is pending; setResult
			// attaches the adapter later.
			if (GlobalProperties.flooringHolder.getVendors().get(currentVendor) == null)
			{
				getVendorFlooring(flooringVendorsNames.get(currentVendor), currentVendor);
			}
			else
			{
				mContext.runOnUiThread(new Runnable() {
					public void run() {
						m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this,
								GlobalProperties.flooringHolder.getVendors().get(currentVendor));
						gridViewFlooring.setAdapter(m_FloorAdapter);
						gridViewFlooring.setSelection(m_position);
						gridViewFlooring.requestFocusFromTouch();
						gridViewFlooring.setSelection(m_position);
						vendorsList.smoothScrollToPosition(currentVendor);
					}
				});
			}
			btnFlooring.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
				}
			});
		}
		// Registered in both layouts, though the flooring grid is only made visible in the floor
		// layout.
		gridViewFlooring.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> a, View v, int position, long id)
			{
				// Each row is assumed to be a RelativeLayout with a second child. If that child is
				// not clickable, the tap only makes it clickable and returns, so the next tap on
				// the row picks the item.
				RelativeLayout tmp = (RelativeLayout) v;
				if (!tmp.getChildAt(1).isClickable())
				{
					tmp.getChildAt(1).setClickable(true);
					return;
				}

				mContext.runOnUiThread(new Runnable() {
					public void run() {
						ServerApiManager.getInstance().startWaiting(mContext);
					}
				});

				try
				{
					V1AnalyticsUtils.trackAnalyticsEventWithCategory("Flooring", "uuidSerial", GlobalProperties.flooringHolder.getVendors().get(currentVendor).m_titleList.get(position));
					// The analytics title and the listener's title and tile size all come from the
					// current vendor's lists at the tapped position.
					m_currentTexture = m_FloorAdapter.getItem(position).m_flooringList.get(position);
					m_floor_listener.onFloorPickListener(v, m_currentTexture, GlobalProperties.flooringHolder.getVendors().get(currentVendor).m_titleList.get(position), position, currentVendor, GlobalProperties.flooringHolder.getVendors()
							.get(currentVendor).m_tileSizeList.get(position).intValue());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					// The dialog is closed here whether the pick succeeded or threw.
					d.dismiss();
				}
			}
		});

		d.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			public void onDismiss(DialogInterface dialog)
			{
			}
		});

		return d;
	}

	/**
	 * Marks a tab button selected or not and colors both of its text lines to match: gallery_bg
	 * when selected, text otherwise.
	 */
	public final void setSelected(IconAndTextViewExtended btn, boolean selected)
	{
		btn.setSelected(selected);
		final int color = mContext.getResources().getColor(selected ? R.color.gallery_bg : R.color.text);

		btn.text1.setTextColor(color);
		btn.text2.setTextColor(color);
	}

	/**
	 * Icon and link for one vendor row. Both come straight from the vendor's JSON and may be null
	 * if a key is missing.
	 */
	public static class VendorData
	{
		public String icon = "";
		public String url = null;

		public VendorData(String icon, String url) {
			this.icon = icon;
			this.url = url;
		}
	}

	/**
	 * Called with the index of a tapped vendor row. It marks the row, makes it the current vendor
	 * and shows its items in the active grid, downloading them first when the matching holder has
	 * no entry at that index.
	 */
	public void setOnListVendorsItemSelected(final int position)
	{

		// m_vendorAdapter must already be set by build or a tab click; otherwise this throws
		// before currentVendor changes.
		m_vendorAdapter.setPressedRow(position);
		currentVendor = position;

		if (m_isWalls)
		{
			if (m_isColor)
			{
                V1AnalyticsUtils.trackAnalyticsEventWithCategory("paint option","paint_option",colorsVendorsNames.get(position));
				// The analytics event is sent before the cache check, so it fires for cached and
				// downloaded vendors alike.
				if (GlobalProperties.colorsHolder.getVendors().get(position) == null)
				{
					getVendorColors(colorsVendorsNames.get(position), position);
				}
				else
				{
					mContext.runOnUiThread(new Runnable() {
						public void run() {
							gridViewColors.removeAllViews();
							gridViewColors.addView(getColorsAsRelativeLayout(GlobalProperties.colorsHolder.getVendors().get(position), position));
						}
					});
				}
			}
			else
			{
                V1AnalyticsUtils.trackAnalyticsEventWithCategory("paint option","paint_option",wallpapersVendorsNames.get(position));

				if (GlobalProperties.wallpapersHolder.getVendors().get(position) == null)
				{
					getVendorWallpapers(wallpapersVendorsNames.get(position), position);
				}
				else
				{
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            m_TexturesAdapter = new TexturePickerAdapter(mContext,
                                    GlobalProperties.wallpapersHolder.getVendors().get(position).m_wallpapersList);
                            gridViewTextures.setAdapter(m_TexturesAdapter);
                        }
                    });

				}
			}
		}
		else
		{
			// Flooring sends no analytics event on a vendor change, unlike the wall branches.
			if (GlobalProperties.flooringHolder.getVendors().get(position) == null)
			{
				getVendorFlooring(flooringVendorsNames.get(position), position);
			}
			else
			{
				mContext.runOnUiThread(new Runnable() {
					public void run() {
						m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this,
								GlobalProperties.flooringHolder.getVendors().get(position));
						gridViewFlooring.setAdapter(m_FloorAdapter);
					}
				});

			}
		}
	}

	public void setOnColorPickListener(OnColorPickListener listener)
	{
		m_color_listener = listener;
	}

	public void setOnTexturePickListener(OnTexturePickListener listener)
	{
		m_texture_listener = listener;
	}

	public void setOnFloorPickListener(OnFloorPickListener listener)
	{
		m_floor_listener = listener;
	}

	/**
	 * Receives a finished download. The url argument is a key whose prefix names the content kind
	 * and whose text after the first underscore is the vendor index.
	 */
	@Override
	public void setResult(Object result, String url) {
		// A null result means the download failed. The wait indicator is stopped and the error
		// dialog is shown.
		if (result == null)
		{
			ServerApiManager.getInstance().stopWaiting();
			UITools.showConnectionErrorDialog(mContext);
			return;
		}

		// The three prefix checks are independent ifs. A key that matches none leaves the
		// indicator running.
		if(url.startsWith("vendorColors")) {
			json = (String) result;
			// For example, the key vendorColors_2 gives substring "2" and numVendor 2. A key with
			// no underscore gives indexOf -1, so the whole key is parsed and Integer.valueOf
			// throws NumberFormatException.
			final int numVendor = Integer.valueOf(url.substring(url.indexOf("_")+1));
			// The parsed vendor is stored in the shared holder before the UI runnable runs, so the
			// runnable and later cache checks read it from there.
			GlobalProperties.colorsHolder.addVendor(json, numVendor);
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					gridViewColors.removeAllViews();
					gridViewColors.addView(getColorsAsRelativeLayout(GlobalProperties.colorsHolder.getVendors().get(numVendor), numVendor));
				}
			});
			// stopWaiting runs on the calling thread right after the UI refresh is queued, so the
			// indicator may stop before the new items are drawn.
			ServerApiManager.getInstance().stopWaiting();
		}

		if(url.startsWith("vendorWallpapers")) {
			json = (String) result;
			final int numVendor = Integer.valueOf(url.substring(url.indexOf("_")+1));
			GlobalProperties.wallpapersHolder.addVendor(json, numVendor);
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					m_TexturesAdapter = new TexturePickerAdapter(mContext,
							GlobalProperties.wallpapersHolder.getVendors().get(numVendor).m_wallpapersList);
					gridViewTextures.setAdapter(m_TexturesAdapter);
				}
			});
			ServerApiManager.getInstance().stopWaiting();
		}
		if(url.startsWith("vendorFlooring")) {
			json = (String) result;
			final int numVendor = Integer.valueOf(url.substring(url.indexOf("_") + 1));
			GlobalProperties.flooringHolder.addVendor(json, numVendor);
			mContext.runOnUiThread(new Runnable() {
				public void run() {
					m_FloorAdapter = new FloorPickerAdapter(mContext, ColorPickerDialog.this,
							GlobalProperties.flooringHolder.getVendors().get(numVendor));
					gridViewFlooring.setAdapter(m_FloorAdapter);
				}
			});
			ServerApiManager.getInstance().stopWaiting();
		}
	}

	/**
	 * Builds, or returns from cache, a horizontal strip for one color vendor. Each color package
	 * becomes a column of four swatches with titles, followed by a spacer, and every swatch or
	 * title tap reports that color. A null vendor gives an empty padded strip, which is also
	 * cached.
	 */
	public final LinearLayout getColorsAsRelativeLayout(final ColorsParser.C_Vendor ven, int vendorPos) 	{
		// reuse the layout already built for this vendor
		try {
			// A cached strip is returned as-is. Callers call removeAllViews on gridViewColors
			// before adding it, because a view can have only one parent.
			if (vendorsColorsHashLinearLayout.get(vendorPos) != null) {
				return vendorsColorsHashLinearLayout.get(vendorPos);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
        // The strip is created with gridViewColors' context, so gridViewColors must already be
        // bound by build.
        LinearLayout rlmain= new LinearLayout(gridViewColors.getContext());

        // The left padding uses the same dimension as each spacer, so spacing before the first
        // column equals the gap between columns.
        rlmain.setPadding((int)mContext.getResources().getDimension(R.dimen.color_picker_gridview_colors_margin_left),
				(int)mContext.getResources().getDimension(R.dimen.color_picker_gridview_colors_margin_top), 0, 0);
        rlmain.setOrientation(LinearLayout.HORIZONTAL);

		int widthCol = (int)mContext.getResources().getDimension(R.dimen.color_picker_list_item_color_width);
		int heightCol = (int)mContext.getResources().getDimension(R.dimen.color_picker_list_height);
		
		if(ven!=null) 			{
		
		int sizeQuad=ven.getVendroQuads().size();
		
		for(int indQuad=0;indQuad<sizeQuad; indQuad++) 			{
				final RelativeLayout rl = (RelativeLayout) LayoutInflater.from(mContext)  .inflate(R.layout.lst_color_picker_test, null);
				rl.setLayoutParams(new RelativeLayout.LayoutParams(widthCol,heightCol));

				ColorsParser.Vendor4ColorsPackage vendQuad = ven.getVendroQuads().get(indQuad);
				
				int vandorQuadSize= vendQuad.getQuad().size();
				// each column shows the last four colors of the package
				for(int i=0;i<4; i++) 						{
								// Reads indices size-4 through size-1, so each package must hold
								// at least four colors. With six colors, i from 0 to 3 reads
								// indices 2, 3, 4 and 5.
								final ColorsParser.VendorColor currentItem = vendQuad.getQuad().get(vandorQuadSize-(4-i));
								// The inflated column keeps its swatches at even child indices (0,
								// 2, 4, 6) and the title TextViews at the odd index right after
								// each one. Color.parseColor throws on an unparseable color string
								// while the strip is being built.
								rl.getChildAt(i*2).setBackgroundColor(Color.parseColor(currentItem.getColor()));											
								rl.getChildAt(i*2).invalidate();
								// A swatch tap closes the dialog and reports the color, its title,
								// the column's x within the strip and the current vendor. The x
								// can later come back as m_position to restore the scroll.
								rl.getChildAt(i*2).setOnClickListener(new View.OnClickListener() 								{	
									public void onClick(final View v) {
										try																
										{		
											mContext.runOnUiThread(new Runnable() {
												public void run() {
													ServerApiManager.getInstance().startWaiting(mContext,true);
												}
											});
											d.dismiss();
											// currentVendor is read at tap time, not when the
											// strip was built, so it reflects whichever vendor is
											// current when the user taps.
											m_color_listener.onColorSet(v, Color.parseColor(currentItem.getColor()), currentItem.getTitle(), (int)rl.getX(), currentVendor);
											
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
									}  });
							 	((TextView)rl.getChildAt(i*2+1)).setText(currentItem.getTitle());
							 	((TextView)rl.getChildAt(i*2+1)).setOnClickListener(new View.OnClickListener() 								{	
									public void onClick(final View v) {
											mContext.runOnUiThread(new Runnable() {
												public void run() {
													ServerApiManager.getInstance().startWaiting(mContext,true);
												}
											});
											d.dismiss();
											m_color_listener.onColorSet(v, Color.parseColor(currentItem.getColor()), currentItem.getTitle(), (int)rl.getX(), currentVendor);

									V1AnalyticsUtils.trackAnalyticsEventWithCategory("Paint", "uuidSerial", currentItem.getTitle());
								  }  });
								
										
	                }//for i

				// The column keeps the fixed width and height set above. The spacer that follows
				// has zero height and a width equal to the left margin, adding a gap before the
				// next column.
				rlmain.addView(rl);
				View rlFillerLine = new View(rlmain.getContext());
				rlFillerLine.setLayoutParams(new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.color_picker_gridview_colors_margin_left),0));
				rlmain.addView(rlFillerLine);
 			}//for indQuad
		}

		// Cached even when ven is null, so a later call for this position returns the empty strip
		// until the entry is replaced.
		vendorsColorsHashLinearLayout.put(vendorPos,rlmain);
		return rlmain;
	}
}
