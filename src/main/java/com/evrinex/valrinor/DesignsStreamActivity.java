/*
 * Shows a paged stream of designs whose type comes from the "itemsType" intent extra, loading
 * items a page at a time as the user scrolls. loadInitialItems, or a change of filter or sort,
 * resets to page 0 and calls requestItems, which builds a URL from the "getItemsAtIndex" config
 * template. setResult handles the response: the first page replaces the shared lists in AppConfig2
 * and StreamState, and later pages are appended. The scroll listener asks for the next page once
 * the first visible row is within layoutThreshold rows of the end, and pageState and loadingMore
 * keep duplicate requests out. The Facebook UiLifecycleHelper is stored on the AppConfig2
 * singleton, and onCreate, onResume, onPause, onSaveInstanceState, onActivityResult and onDestroy
 * forward to it.
 */
package com.evrinex.valrinor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.valrinor.dialogs.OptionsDialog;
import com.evrinex.valrinor.dialogs.SettingsDialog;
import com.evrinex.valrinor.listeners.FeedChangeListener;
import com.evrinex.valrinor.listeners.ProfileResultListener;
import com.evrinex.valrinor.requests.ItemsRequest;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.Logger;
import com.evrinex.valrinor.util.PendingTasks;
import com.evrinex.valrinor.util.StateRestorer;
import com.evrinex.valrinor.util.StreamState;
import com.evrinex.valrinor.util.parsedObjects.ItemsParser;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;

public class DesignsStreamActivity extends BaseStreamActivity implements FeedChangeListener, ProfileResultListener
{
	/**
	 * Label of the current sort choice. sortByOrder compares against it so that picking the same
	 * option again sends no request, and the toolbar shows it.
	 */
	private String sortLabel;
	/**
	 * Label of the current room-type filter, used the same way by filterByRoomType.
	 */
	private String filterLabel;
	public StreamAdapter adapter;
	private ListView listView;
	private String itemsJson;
	/**
	 * Index of the latest page asked for. loadInitialItems and the filter and sort handlers reset
	 * it to 0, onScroll increments it, and a failed later page decrements it.
	 */
	private int pageIndex = 1;
	/**
	 * Rows requested per page. onCreate overwrites it from the "dsChunk" config value, and it is
	 * static, so every instance shares it.
	 */
	public static int chunkSize = 300;
	/**
	 * Remaining-row margin that triggers the next page, overwritten from "dsThreshholdLayout".
	 * With 300 loaded rows and a threshold of 50, a request fires once the first visible row
	 * reaches 251, since 300 - 251 = 49 < 50.
	 */
	private static int layoutThreshold = 50;
	/**
	 * Updated on every onScroll call and read when scrolling stops, to tell whether the list has
	 * reached the top.
	 */
	private int firstVisibleItem = 0; 

	public int streamType;		
	public int itemCount;
	public String shareKey;
	public String selectedId;
	public String roomFilterType;
	public CheckedTextView checkedView;

	public String roomTypeFilter = ""; // Empty means all room types

	public String itemsType = ""; // this will be the default type if extra was
									// not provided

	public String sortOrder = "";

	/**
	 * True while the page-0 request is outstanding. setResult reads it to choose between replacing
	 * and appending, and to leave the page counters alone when the request fails.
	 */
	private boolean loadingFirstPage = false;
	/**
	 * Set while a page request is outstanding so that onScroll does not start another one. It is
	 * cleared when a page arrives or a later page fails.
	 */
	private boolean loadingMore = false;
	private boolean firstResume = true; // Used for current onResume functionality
	private boolean newIntentResume = false; // Used for resuming of current stream with a new intent

	LayoutInflater inflater = null;
	
	boolean needsSessionClose = false;

	public FrameLayout testFrameLayout;

	/**
	 * Lock and record of the last requested page index. A value of -1 lets any page, including 0,
	 * be requested next.
	 */
	private PageState pageState = new PageState();
	/**
	 * Set by the scroll-up button and cleared only when an idle scroll state finds row 0 at the
	 * top.
	 */
	private boolean scrollingToTop = false;

	private class PageState
	{
		int lastRequestPage = 0;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Forwards Facebook session changes to onSessionStateChange, which only logs the open and
	 * closed states.
	 */
	private Session.StatusCallback sessionCallback = new Session.StatusCallback()
	{

        @Override
        public void call(Session session, SessionState state, Exception exception)
        {
            onSessionStateChange(session, state, exception);
        }

    };
	
	private void onSessionStateChange(Session session, SessionState state, Exception exception)
    {
        if (state.isOpened())
        {
        	Logger.debug("_TESTING_", "Logged in...");
        }
        else if (state.isClosed())
        {
        	Logger.debug("_TESTING_", "Logged out...");
        }
    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		itemsType = intent.getStringExtra("itemsType");
		if (itemsType == null) {
			itemsType = "";
		}

		// The helper lives on the shared AppConfig2 instance, so the lifecycle methods below reach
		// it through that singleton, and each onCreate replaces it.
		AppConfig2.getInstance().uiHelper = new UiLifecycleHelper(this, sessionCallback);
		AppConfig2.getInstance().uiHelper.onCreate(savedInstanceState);

		
		super.setContentView(R.layout.design_stream);

		testFrameLayout = (FrameLayout) findViewById(R.id.designStreamTestFrameLayout);

		filterLabel = getString(R.string.design_stream_sort_all);
		sortLabel = getString(R.string.design_stream_sort_editors_pick);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initToolbar();

		listView = getListView();

		// These values are read before loadInitialItems, so the first request in onCreate uses the
		// configured chunkSize. Integer.valueOf throws if a config value is not numeric.
		chunkSize = Integer.valueOf(AppConfig2.getInstance().getConfig(this).get("general").getAsJsonObject().get("dsChunk").getAsString());
		layoutThreshold = Integer.valueOf(AppConfig2.getInstance().getConfig(this).get("general").getAsJsonObject().get("dsThreshholdLayout").getAsString());

		// When the saved state holds an "items" key, the activity finishes instead of loading.
		// Otherwise a non-empty itemsType starts the first request.
		if (savedInstanceState != null && savedInstanceState.containsKey("items"))
		{
			finish();
		}
		else
		{
			if (!"".equals(itemsType))
			{
				loadInitialItems();
			}
		}

		
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
			}

		});

		listView.setCacheColorHint(Color.GRAY);
		setListAdapter(new StreamAdapter(this, itemsType));
		adapter = (StreamAdapter) getListAdapter();

		listView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
				// The adapter's image loading is turned off only during a fling, and turned back
				// on for touch scrolls and for idle.
				switch (scrollState)
				{
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// While scrollingToTop is set, each idle state that is not yet at row 0
						// issues the smooth scroll again. Once row 0 is first, the flag clears and
						// setSelection pins the list there.
						if ((firstVisibleItem != 0) && scrollingToTop)
						{
							listView.smoothScrollToPosition(0);
						}
						else if(firstVisibleItem == 0 && scrollingToTop) // Arrived at top
						{
							scrollingToTop = false;
							listView.setSelection(0); // Reset position
						}
						
						adapter.imagesEnabled = true;

						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						adapter.imagesEnabled = true;

						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						adapter.imagesEnabled = false;

						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount)
			{
				firstVisibleItem = firstItem;

				if (adapter.getCount() > 0)
				{
					// Fires when fewer than layoutThreshold rows remain from the first visible row
					// to the end. loadingMore blocks repeat requests until setResult clears it.
					if (Math.abs(adapter.getCount() - firstVisibleItem) < layoutThreshold)
					{
						if (!loadingMore)
						{
							loadingMore = true;
							
							// Request next page
							pageIndex++;
							
							requestItems(pageIndex, chunkSize, roomTypeFilter, itemsType, sortOrder);
						}
					}
				}
			}

		});

		final Window window = getWindow();
		window.setBackgroundDrawable(null);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		AppConfig2.getInstance().uiHelper.onSaveInstanceState(outState);
		outState.putString("itemsType", itemsType);
	}

	@Override
	public void onRestoreInstanceState(Bundle outState)
	{
		super.onRestoreInstanceState(outState);
		StateRestorer.restore(outState, this);
	}
	
	/**
	 * Sets the flag before scrolling so that the idle handler keeps scrolling until row 0 is
	 * reached.
	 */
	private void scrollToTop()
	{
		scrollingToTop = true;
		listView.smoothScrollToPosition(0);
	}

	/**
	 * Fills {{START}} in the "getItemsAtIndex" template with the page index and {{COUNT}} with the
	 * page size, then appends the type, room-type and sort parameters. For example, type "1" with
	 * no room filter and sort "n" gives the suffix "&ft=1&frt=&s=n".
	 */
	private void requestItems(int index, int count, String roomType, String itemType, String sortType)
	{
		// Drops a call that repeats the last page index, so a caller that wants page 0 again must
		// first set lastRequestPage to -1.
		synchronized (pageState)
		{
			// Do not allow a request for the same index twice in a row
			if (pageState.lastRequestPage == index)
				return;
			pageState.lastRequestPage = index;
		}

		loadingMore = true;
		Analytics.logEvent("Item list Requset");
		ItemsRequest itemsRequest = new ItemsRequest(this, this);
		String baseUrl = AppConfig2.getInstance().getConfig(this).get("urls").getAsJsonObject().get("getItemsAtIndex").getAsString();
		baseUrl = baseUrl.replace("{{START}}", Integer.toString(index));
		baseUrl = baseUrl.replace("{{COUNT}}", Integer.toString(count));
		String url = baseUrl + "&ft=" + itemType + "&frt=" + roomType + "&s=" + sortType;
		
		itemsRequest.execute(AppConfig2.ITEMS_REQUEST, url);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
	}

	/**
	 * Clears the shared loaded count, item list, position and entries, and resets the screen type,
	 * before finishing.
	 */
	protected void exitStream()
	{
		StreamState.getInstance().loadedCount = 0;
		AppConfig2.getInstance().items.clear();
		StreamState.getInstance().position = 0;
		StreamState.getInstance().entries.clear();
		AppConfig.screenType = AppConfig.ScreenType.Undefined;
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The callback only logs the error or the completion reported by the Facebook helper.
		AppConfig2.getInstance().uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback()
		{
			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data)
			{
				Logger.error("Activity", String.format("Error: %s", error.toString()));
			}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data)
			{
				Logger.debug("Activity", "Success!");
			}
		});
		
	}

	/**
	 * Handles a finished request. A null result shows an error dialog and hides the progress. For
	 * a later page the counters are rolled back, while a failed first page leaves pageIndex,
	 * loadingMore and loadingFirstPage unchanged.
	 */
	@Override
	public void setResult(Object result, String reqId)
	{
		if (result == null)
		{
			DialogUtils.showError((Context) this);
			// Let the same page be asked for again on the next scroll.
			if (!loadingFirstPage)
			{
				pageIndex--;
				pageState.lastRequestPage = -1;
				loadingMore = false;
			}
			CacheManager.getInstance().hideProgress();
		}
		else
		{
			if ("Items".equals(reqId))
			{
				Analytics.logEvent("Item list Done");
				itemsJson = (String) result;
				// The first page replaces everything: it is parsed with offset 0, the shared list
				// and StreamState entries are cleared and refilled, and loadedCount becomes the
				// page size. itemsType goes through Integer.parseInt here, so it must be numeric
				// or a NumberFormatException is thrown.
				if (loadingFirstPage)
				{
					// Loads the shared item collections first when either is null, because the
					// lines below write into both.
					if (AppConfig2.itemsMap == null || AppConfig2.getInstance().items == null)
					{
						AppConfig2.getInstance().loadItems(this.getApplicationContext());
					}
					ItemsParser ip = new ItemsParser(this.getApplicationContext(), itemsJson, 0);
					StreamState.getInstance().loadedCount = ip.getItems().size();
					AppConfig2.getInstance().items.clear();
					StreamState.getInstance().position = 0;
					StreamState.getInstance().entries.clear();
					AppConfig2.getInstance().items.addAll(ip.getItems());
					// Keep the parsed hash items for later lookups.
					AppConfig2.getInstance();
					AppConfig2.itemsMap.putAll(ip.getHashItems());
					Logger.log("Track407", "putAll1 and now count is " + AppConfig2.itemsMap.size());
					StreamState.getInstance().onItemsLoaded(getApplicationContext(), StreamState.getInstance().loadedCount, Integer.parseInt(itemsType));
					
				loadingMore = false;
				loadingFirstPage = false;
					CacheManager.getInstance().hideProgress();
				}
				else
				{
					// Later pages are parsed with loadedCount where the first page passes 0.
					ItemsParser ip = new ItemsParser(this, itemsJson, StreamState.getInstance().loadedCount);
					Logger.log("Track407", "new ItemsParser");
					// An empty page returns before loadingMore is cleared or the adapter is
					// notified, so onScroll requests no further pages until a later result clears
					// the flag.
					if (ip.getItems().size() == 0)
						return;

					AppConfig2.getInstance().items.addAll(ip.getItems());
					// Keep the parsed hash items for later lookups.
					AppConfig2.getInstance();
					AppConfig2.itemsMap.putAll(ip.getHashItems());
					// Grows by the page size, which gives the offset used when the next page is
					// parsed.
					StreamState.getInstance().loadedCount += ip.getItems().size();
					
					loadingMore = false;
					StreamState.getInstance().onItemsLoaded(this.getApplicationContext(), ip.getItems().size(), Integer.parseInt(itemsType));
				}

				// Runs after either branch so that the list shows the new rows.
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AppConfig2.getInstance().uiHelper.onPause();

		// The pending session close happens once, on the next pause, and then the flag is cleared.
		if(needsSessionClose)
		{
			PendingTasks.getInstance().closeSession();
			needsSessionClose = false;
		}
	}

	/**
	 * Reads itemCount, checkedView, shareKey and roomFilterType, none of which this class assigns,
	 * so a caller must set them first. A null roomFilterType throws on equals.
	 */
	public void publishStream()
	{
		if (roomFilterType.equals("3"))
		{
			AppConfig2.getInstance().fromDesignById = true;
		}
		AppUtils.publish(itemCount, checkedView, shareKey, true, DesignsStreamActivity.this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		AppConfig2.getInstance().uiHelper.onResume();
		
		// The first resume follows onCreate, and the one after onNewIntent follows an adapter
		// rebuild, so both skip the refresh. Only a plain return to the activity notifies the
		// adapter.
		if(firstResume)
		{
			firstResume = false;
		}
		else if (newIntentResume)
		{
			newIntentResume = false;
		}
		else
		{
			onReturnToStream();
			adapter.notifyDataSetChanged();
		}
	}

	private void onReturnToStream()
	{
	}

	/**
	 * Back runs exitStream and consumes the key. Every other key returns false without reaching
	 * the superclass handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exitStream();
			// We handled it, so don't let it continue
			return true;
		}
		return false;
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		// The screen type is reset before super.onDestroy, and the Facebook helper is destroyed
		// after it.
		AppConfig.screenType = AppConfig.ScreenType.Undefined;
		super.onDestroy();
		AppConfig2.getInstance().uiHelper.onDestroy();
	}

	@Override
	public void onFeedChanged()
	{
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFeedUpdated()
	{
		adapter.notifyDataSetChanged();
	}

	/**
	 * Picking the label that is already active does nothing. "All" maps to an empty filter, and
	 * any other label maps to its one-based position, so index 0 becomes "1". Resetting pageIndex
	 * and lastRequestPage lets page 0 be requested again, and loadingFirstPage tells setResult to
	 * replace the list.
	 */
	public void filterByRoomType(int index, String roomTypeName)
	{
		if (!roomTypeName.equals(filterLabel))
		{
			CacheManager.getInstance().showProgress(this, getResources().getString(R.string.design_stream_sort_sorting_stream), false);
			if (getResources().getString(R.string.design_stream_sort_all).equals(roomTypeName))
			{
				roomTypeFilter = ""; // Empty filter means all room types
			}
			else
			{
				roomTypeFilter = String.valueOf(index + 1);
			}
			filterLabel = roomTypeName;
			pageIndex = 0;
			pageState.lastRequestPage = -1;
			requestItems(pageIndex, chunkSize, roomTypeFilter, itemsType, sortOrder);
			loadingFirstPage = true;
		}
		
			
	}

	/**
	 * The editor's pick, new and popular labels map to the sort codes "n", "d" and "p". Any other
	 * label keeps the previous code, but it still becomes sortLabel and triggers a reload from
	 * page 0.
	 */
	public void sortByOrder(String sortString)
	{
		if (!sortString.equals(sortLabel))
		{
			CacheManager.getInstance().showProgress(this, getResources().getString(R.string.design_stream_sort_sorting_stream), false);
			if (getResources().getString(R.string.design_stream_sort_editors_pick).equals(sortString))
			{
				sortOrder = "n";
			}
			else if (getResources().getString(R.string.design_stream_sort_new).equals(sortString))
			{
				sortOrder = "d";
			}
			else if (getResources().getString(R.string.design_stream_sort_popular).equals(sortString))
			{
				sortOrder = "p";
			}

			sortLabel = sortString;
			pageIndex = 0;
			pageState.lastRequestPage = -1;
			requestItems(pageIndex, chunkSize, roomTypeFilter, itemsType, sortOrder);
			loadingFirstPage = true;
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// onResume reads this flag so that the resume right after this call does not refresh
		// again.
		newIntentResume = true; // Skip the resume refresh after an intent change
		if (intent != null)
		{
			// Store the item type now
			itemsType = intent.getStringExtra("itemsType");
			Logger.log("_DEBUG_", "onNewIntent and itemsType as " + itemsType);

			// A new stream starts with all room types.
			roomTypeFilter = "";
			
			setListAdapter(new StreamAdapter(this, itemsType));
			adapter = (StreamAdapter) getListAdapter();
			
			adapter.notifyDataSetChanged();

			if (itemsType == null)
			{
				itemsType = "";
			}
			if (!"".equals(itemsType))
			{
				loadInitialItems();
			}
		}
	}

	/**
	 * Shows the opening progress, picks the sort code and streamMode from itemsType, and requests
	 * page 0. Types "4" and "2" sort by "d" ("2" also relabels the sort as new), while "1" and "3"
	 * keep "n". streamMode becomes 2 for "4" and "1", 4 for "2" and 5 for "3"; any other type
	 * leaves it unchanged.
	 */
	private void loadInitialItems()
	{
		CacheManager.getInstance().showProgress(this, getResources().getString(R.string.design_stream_sort_opening_stream), false);
		sortOrder = "n";
		if ("4".equals(itemsType))
		{
			sortOrder = "d";

			streamMode = 2;
		}
		else if ("1".equals(itemsType))
		{
			streamMode = 2;
		}
		else if ("2".equals(itemsType))
		{
			sortOrder = "d";
			sortLabel = getResources().getString(R.string.design_stream_sort_new);

			streamMode = 4;
		}
		else if ("3".equals(itemsType))
		{
			streamMode = 5;
		}

		// Request new items
		pageIndex = 0;
		pageState.lastRequestPage = -1;
		requestItems(pageIndex, chunkSize, roomTypeFilter, itemsType, sortOrder);
		loadingFirstPage = true;
	}

	/**
	 * Fills the toolbar from a custom layout and wires up its buttons. Only types "4" and "1" set
	 * a title and a screen type. It runs only from onCreate, so a type change in onNewIntent keeps
	 * the first title and sort control.
	 */
	private void initToolbar()
	{

		final Toolbar bar = (Toolbar) findViewById(R.id.tool_bar);
		getLayoutInflater().inflate(R.layout.actionbar_design_stream_custom, bar);
		
		TextView title = (TextView) findViewById(R.id.action_bar_title);
		
		if ("4".equals(itemsType))
		{
			title.setText(getResources().getString(R.string.empty_rooms));
			AppConfig.screenType = AppConfig.ScreenType.EmptyRoom;
		}
		else if ("1".equals(itemsType))
		{
			title.setText(getResources().getString(R.string.community));
			AppConfig.screenType = AppConfig.ScreenType.DesignStream;
		}
		
		initFilterButton(bar);
		initSortButton(bar);
		
		ImageView scrollUp = (ImageView) findViewById(R.id.btn_scroll_back);
		setPressFeedback(scrollUp);
		scrollUp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				scrollToTop();
			}
		});
		
		ImageView menu = (ImageView) findViewById(R.id.action_bar_setting);
		menu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SettingsDialog dialog = new SettingsDialog(DesignsStreamActivity.this, bar.getHeight());
				dialog.show();
			}
		});
		
	}
	
	private void initFilterButton(final Toolbar bar)
	{
		LinearLayout filterLayout = (LinearLayout) findViewById(R.id.action_bar_ll_room_type);
		final TextView filterText = (TextView) findViewById(R.id.action_bar_txt_room_type);
		setPressFeedback(filterLayout);
		
		filterText.setText(getString(R.string.design_stream_sort_filter_by, filterLabel));
		
		filterLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				int[] location = new int[2];
				filterText.getLocationOnScreen(location);
				
				// x is 50 to the left of the filter text's on-screen position, and y is the
				// toolbar height less 50.
				int x = location[0] - 50;
				int y = bar.getHeight() - 50;
				OptionsDialog dlg = new OptionsDialog(DesignsStreamActivity.this, filterText, x, y, "roomType");
				dlg.show();
			}
		});
	}
	
	private void initSortButton(final Toolbar bar)
	{
		LinearLayout sortLayout = (LinearLayout) findViewById(R.id.action_bar_ll_txt_sort);
		
		final TextView sortText = (TextView) findViewById(R.id.action_bar_txt_sort);
		
		setPressFeedback(sortLayout);
		
		if ("4".equals(itemsType))
		{
			// Empty rooms can only be filtered, so the sort control is hidden.
			sortText.setVisibility(View.GONE);
		}
		else
		{
			sortText.setText(getString(R.string.design_stream_sort_sort_by, sortLabel));
			
			sortLayout.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					int[] location = new int[2];
					sortText.getLocationOnScreen(location);
					
					// Unlike the filter dialog, the sort dialog lines up with the left edge of the
					// text.
					int x = location[0];
					int y = bar.getHeight() - 50;
					OptionsDialog dlg = new OptionsDialog(DesignsStreamActivity.this, sortText, x, y, "sort");
					dlg.show();
				}
			});
		}
	}

	/**
	 * Dims a view to half opacity on touch down and restores it on up. Returning false leaves the
	 * event to the view's own click handling.
	 */
	private void setPressFeedback(final View v)
	{
		v.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setAlpha(0.5F);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					v.setAlpha(1);
				}

				return false;
			}
		});
	}

}
