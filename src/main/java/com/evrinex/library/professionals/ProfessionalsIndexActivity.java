/*
 * Lists professionals in pages and lets the user narrow them with filters chosen from the action
 * bar. onCreate asks for the filter definitions first. When they arrive in setResult, the options
 * menu is rebuilt with one submenu per filter, and that rebuild requests the first page of
 * professionals. Each later page or filter change goes through loadFilteredProfessionals, and its
 * answer is handled in setResult. The loaded professionals live in AppState's shared parser, and
 * the adapter and the click handler both index into that one list. offset and selectedFilters
 * carry the paging and filter state between these calls.
 */
package com.evrinex.library.professionals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.evrinex.library.BaseListActivity;
import com.evrinex.library.BrowserActivity;
import com.evrinex.library.R;
import com.evrinex.library.comms.FiltersTask;
import com.evrinex.library.comms.ProfessionalsTask;
import com.evrinex.library.interfaces.ResultListener;
import com.evrinex.library.util.ActivityResultHandler;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.ProfessionalsParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfessionalsIndexActivity extends BaseListActivity implements ResultListener {

	/**
	 * While this is true, scrolling requests no further pages.
	 */
	boolean isFirstPage = true;
	ProfessionalsAdapter adapter;

	private FrameLayout frameLayout;
	/**
	 * Raw text of the most recent result, kept while the matching parser is built from it.
	 */
	private String response;
	/**
	 * Kept so that choosing an option can retitle the submenu of its filter.
	 */
	private Menu optionsMenu;
	/**
	 * Null until the filter definitions arrive; until then the menu stays hidden and menu building
	 * requests no professionals.
	 */
	private FilterResponse filterList;
	/**
	 * Compared by identity in onOptionsItemSelected to recognise the portfolio entry.
	 */
	private MenuItem portfolioItem;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((long) Window.FEATURE_ACTION_BAR_OVERLAY);
		setContentView(R.layout.professionals_index);
		frameLayout = (FrameLayout) findViewById(R.id.professionalsIndexFrameLayout);
		initFrame(frameLayout, 6, true, null);
		// The progress indicator is hidden only when a page of professionals arrives, which
		// happens after the filters load and the menu is rebuilt.
		ProgressHelper.getInstance().showProgress(this);
		loadProfessionals(1);

		getListView().setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		// A cache color hint of 0 is transparent, so the list's background stays visible while it
		// scrolls.
		getListView().setCacheColorHint(0);

		getListView().setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {
				// Once past the first page, each scroll callback moves offset on by one page and
				// requests the next page with the current filters.
				if (!(isFirstPage)) {
					offset += pageSize;
					loadFilteredProfessionals(1, offset, pageSize, buildFilterJson());

				}
			}
		});
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		// Disabling the tapped row keeps a further tap on it from opening another page.
		v.setEnabled(false);
		v.setClickable(false);
		v.setPressed(false);
		super.onListItemClick(l, v, position, id);
		// The row position indexes the shared parser's list, which is the same list the adapter
		// displays.
		startProfessionalPage(AppState.getInstance().professionalsParser.getProfessionals().get(position));
	}

	private void startProfessionalPage(Professional professional) {
		Analytics.trackEvent("load professional page");
		Intent in = new Intent(this, ProfessionalPageActivity.class);
		// The name is sent as first and last name joined by one space.
		in.putExtra("name", new StringBuilder(String.valueOf(professional.getFirstName())).append(" ").append(professional.getLastName()).toString());
		in.putExtra("desc", professional.getDescription());
		in.putExtra("likes", professional.getLikes());
		in.putExtra("uid", professional.getUid());
		in.putExtra("thumb", professional.getThumbnail());
		in.putExtra("bigImg", professional.getBigImage());
		// Professions are sent flattened as "profession0" to "professionN-1", and this count tells
		// the receiver how many to read.
		in.putExtra("numProfessions", professional.getProfessions().size());
		in.putExtra("fromIndex", true);
		for (int j = 0; j < professional.getProfessions().size(); j++) {
			in.putExtra("profession" + j, professional.getProfessions().get(j));
		}

		// Request code 0; the result reaches onActivityResult, which only delegates to the base
		// class.
		startActivityForResult(in, 0);

	}

	protected void finishActivity() {
		finish();
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
	}

	/**
	 * Fetches the filter definitions from ProgressHelper's fixed URL; the answer is handled in the
	 * "filters" branch of setResult.
	 */
	public void loadProfessionals(int filterId) {
		String url = ProgressHelper.getProfessionalsUrl();

		FiltersTask networkTask = new FiltersTask(this, this);
		networkTask.execute(url);
	}

	/**
	 * The URL encodes the start offset, the page size and the filter JSON; the answer is handled
	 * in the "professionals by filter" branch of setResult.
	 */
	public void loadFilteredProfessionals(int filterId, int offset, int size, String filters) {
		String url = ProgressHelper.getInstance().buildProfessionalsUrl(offset, size, filters);

		ProfessionalsTask networkTask = new ProfessionalsTask(this, this);
		networkTask.execute(url);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Returning false keeps the menu from showing until the filter definitions exist.
		if (filterList == null) {
			return false;
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		optionsMenu = menu;

		if (filterList != null) {
			for (int i = 0; i < filterList.getFilters().size(); i++) {
				// the items of filter i use group id i + 2
				groupIds.add(i + 2);
				FilterItem navItem = filterList.getFilters().get(i);
				// Each submenu goes in group 1 with item id and order i, so it is the menu's i-th
				// item, which is what onOptionsItemSelected retitles through getItem(groupId - 2).
				SubMenu subMen = menu.addSubMenu(1, i, i, ActivityResultHandler.formatTitle(UserSession.context, "  " + navItem.getName() + "  "));
				ArrayList<String> labels = navItem.getLabelList();

				for (int j = 0; j < labels.size(); j++) {
					// Option j gets item id j, matching its index in the label list, where index 0
					// is "All".
					subMen.add((i + 2), j, j, ActivityResultHandler.formatTitle(UserSession.context, labels.get(j)));
				}
				subMen.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
				// Every filter starts unselected (-1), and this reset happens each time the menu
				// is rebuilt.
				selectedFilters.put(navItem.getKey(), -1);

			}

			if (FeatureToggles.isFeatureEnabled("toggleFeatures", "feature_add_your_portfolio", true)) {
				// Item id 321, ordered after all the filter submenus.
				portfolioItem = menu.add(0, 321, filterList.getFilters().size(),
						ActivityResultHandler.formatTitle(UserSession.context, "   " + getString(R.string.add_your_protfolio) + " "));
				portfolioItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
			}

			// Building the menu with filters loaded also requests a page at the current offset.
			loadFilteredProfessionals(1, offset, pageSize, buildFilterJson());
			return super.onCreateOptionsMenu(menu);
		}
		// Returns true with no items while the filters are still loading;
		// supportInvalidateOptionsMenu rebuilds the menu later.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (groupIds.contains(item.getGroupId())) {
			// Subtracting 2 from the group id recovers the filter index.
			FilterItem navItem = filterList.getFilters().get(item.getGroupId() - 2);
			if (item.getItemId() != 0) {
				// Maps the chosen label back to its option key. For example, with combo
				// [{val:"Red",key:"5"},{val:"Blue",key:"7"}], the labels are ["All","Red","Blue"],
				// so item id 2 gives "Blue", then "7", then 7.
				selectedFilters.put(navItem.getKey(), Integer.valueOf(navItem.getOptions().getKeysByValue().get(navItem.getLabelList().get(item.getItemId()))));
			} else {
				selectedFilters.put(navItem.getKey(), -1);
			}
			ProgressHelper.getInstance().showProgress(this);
			optionsMenu.getItem(item.getGroupId() - 2).setTitle(item.getTitle());
			// An offset of 0 makes setResult replace the list instead of appending to it.
			offset = 0;
			loadFilteredProfessionals(1, offset, pageSize, buildFilterJson());
			Analytics.trackEvent("load professionals by filter");
		} else if (portfolioItem == item) {
			Analytics.trackEvent("add your protfolio");
			openAddPortfolio();
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	public void setResult(Object result, String url) {
		// A null result shows a network error and leaves the list and menu as they were.
		if (result == null) {
			ErrorHandler.showNetworkError((Context) this);
			return;
		}

		if (url.equals("filters")) {
			response = (String) result;
			filterList = new FilterResponse(response);
			// Triggers onCreateOptionsMenu, which builds the filter submenus and requests the
			// first page.
			supportInvalidateOptionsMenu();
		} else if (url.equals("professionals by filter")) {
			response = (String) result;
			ProgressHelper.getInstance().hideProgress();
			ListView listView = getListView();
			listView.setEmptyView(findViewById(R.id.empty_list));

			// At offset 0 the shared parser and the adapter are replaced. For example, the first
			// answer fills the list and sets offset to 30; the next answer is appended and sets it
			// to 60.
			if (offset == 0) {
				AppState.getInstance().professionalsParser = new ProfessionalsParser(response, getApplicationContext(), false, false);
				setListAdapter(new ProfessionalsAdapter(this, AppState.getInstance().professionalsParser.getProfessionals()));
				adapter = (ProfessionalsAdapter) getListAdapter();
				offset += pageSize;
			} else {
				ProfessionalsParser pPaser = new ProfessionalsParser(response, getBaseContext(), false, false);
				// The new page is appended to the shared list, so positions in onListItemClick
				// still line up with the rows shown.
				AppState.getInstance().professionalsParser.getProfessionals().addAll(pPaser.getProfessionals());
				adapter.setProfessionals(AppState.getInstance().professionalsParser.getProfessionals());
				adapter.notifyDataSetChanged();
				offset += pageSize;
			}
			ProgressHelper.getInstance().hideProgress();
			Bundle extras = getIntent().getExtras();

			// A "from_gcm" extra is looked up in the parser's previews, and a match opens that
			// professional directly and removes the extra, so it opens once.
			if (extras != null) {
				String url_GCM = extras.getString("from_gcm");
				Professional professional = AppState.getInstance().professionalsParser.getHashPreviews().get(url_GCM);
				if (professional != null) {
					getIntent().removeExtra("from_gcm");
					startProfessionalPage(professional);
				}
			}

		}
	}

	/**
	 * Index of the first professional in the next request; pageSize is how many each request asks
	 * for.
	 */
	private int offset = 0;
	private int pageSize = 30;

	/**
	 * Encodes only the active filters. For example, {color=7, size=-1} becomes
	 * [{"key":"color","val":7}]; the order follows the HashMap's iteration.
	 */
	private String buildFilterJson() {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray();
			Set<String> keys = selectedFilters.keySet();
			for (String key : keys) {
				JSONObject filterJson = new JSONObject();
				// -1 stands for "All", so the filter is left out of the JSON.
				if (selectedFilters.get(key) != -1) {
					filterJson.put("key", key);
					filterJson.put("val", selectedFilters.get(key));
					jsonArray.put(filterJson);

				}
			}
		} catch (Exception e) {
			ErrorHandler.logException(this, e);
		}

		return jsonArray.toString();
	}

	/**
	 * Group ids of the option items, used to tell them apart from the submenu headers (group 1)
	 * and the portfolio item (group 0).
	 */
	private HashSet<Integer> groupIds = new HashSet<Integer>();
	/**
	 * Maps each filter key to the chosen option key as an int, or -1 when no option is chosen.
	 */
	private HashMap<String, Integer> selectedFilters = new HashMap<String, Integer>();

	/**
	 * Parses {"er": ..., "f": [...]}; if parsing fails partway, the filters read so far are kept.
	 */
	private class FilterResponse {
		int errorCode;
		ArrayList<FilterItem> filters = new ArrayList<ProfessionalsIndexActivity.FilterItem>();

		public FilterResponse(String response) {
			try {
				JSONObject json = new JSONObject(response);
				errorCode = json.getInt("er");
				JSONArray filtersJson = json.getJSONArray("f");
				for (int i = 0; i < filtersJson.length(); i++) {
					FilterItem item = new FilterItem((JSONObject) filtersJson.get(i));
					filters.add(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public ArrayList<FilterItem> getFilters() {
			return filters;
		}
	}

	/**
	 * Built from one entry of "f", holding "key", "name" and a "combo" array of options.
	 */
	private class FilterItem {
		String key;
		String name;
		ComboOptions options;
		int level = 1;
		ArrayList<String> labelList;

		public FilterItem(JSONObject json) {
			try {
				key = json.getString("key");
				name = json.getString("name");
				JSONArray optionsJson = json.getJSONArray("combo");
				options = new ComboOptions(optionsJson);
			} catch (Exception e) {
				e.printStackTrace();
			}
			labelList = options.getLabels();

		}

		public String getKey() {
			return key;
		}

		public String getName() {
			return name;
		}

		public ComboOptions getOptions() {
			return options;
		}

		public ArrayList<String> getLabelList() {
			return labelList;
		}
	}

	/**
	 * Holds the option labels in menu order and maps each label ("val") to its option key.
	 */
	private class ComboOptions {
		HashMap<String, String> keysByValue = new HashMap<String, String>();
		ArrayList<String> labels = new ArrayList<String>();

		public ComboOptions(JSONArray optionsJson) {
			// "All" comes first, so label index 0, and item id 0, means no filter.
			labels.add("All");
			for (int i = 0; i < optionsJson.length(); i++) {
				ArrayList<String> labelList = new ArrayList<String>();
				try {
					JSONObject optionJson = (JSONObject) optionsJson.getJSONObject(i);
					labelList.add(optionJson.getString("val"));
					labelList.add(optionJson.getString("key"));

				} catch (Exception e) {
					e.printStackTrace();
				}
				// If two options share a val, both labels are listed but the map keeps the later
				// key.
				keysByValue.put(labelList.get(0), labelList.get(1));
				labels.add(labelList.get(0));
			}
		}

		public HashMap<String, String> getKeysByValue() {
			return keysByValue;
		}

		public ArrayList<String> getLabels() {
			return labels;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;

		// Back finishes the activity; other keys return false without going to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishActivity();
			handled = true;
		}

		return handled;
	}

	private void openAddPortfolio() {
		Intent i = new Intent(this, BrowserActivity.class);
		// Opens the "addProfessional" URL from the config's "urls" object in BrowserActivity.
		i.putExtra("site", AppState.getConfig().get("urls").getAsJsonObject().get("addProfessional").getAsString());
		i.putExtra("removeContextExitItems", true);
		startActivityForResult(i, 0);
	}

}
