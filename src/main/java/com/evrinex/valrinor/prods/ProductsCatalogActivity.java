/*
 * Shows a category list and a product grid, and acts on the product the user picks. The list steps
 * down up to three levels of AppConfig's simple category list, and the grid shows products for a
 * chosen leaf category or for a search text. The navigation state lives in static AppConfig fields
 * (selectedLevel, the two indexes, selectedCategoryId, searchText), so a later launch from the
 * tool source can reopen the same level. Picking a product either returns result code 13 to the
 * caller (tool source) or, for home and menu sources, asks for item details. fetchItemDetails
 * hands this activity to ServerRequest as its listener, and setResult(Object, String) handles each
 * result by its request type string.
 */
package com.evrinex.valrinor.prods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.a.ServerRequest;
import com.evrinex.valrinor.c.FeedChangeListener;
import com.evrinex.valrinor.database.obj.Categories;
import com.evrinex.valrinor.database.obj.Product;
import com.evrinex.valrinor.util.AppConfig;
import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.Analytics;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.CacheManager;
import com.evrinex.valrinor.util.DialogUtils;
import com.evrinex.valrinor.util.ViewFlags;
import com.evrinex.valrinor.util.RedesignLoader;
import com.evrinex.valrinor.util.parsedObjects.Item;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsCatalogActivity extends Activity implements FeedChangeListener {
	private GridView gridView;
	private EditText edtSearch;
	private ProductAdapter productAdapter;
	private String logTag = getClass().getName();
	/**
	 * When true, a product tap checks the tapped cell's brand instead of selecting the product;
	 * nothing in this class sets it.
	 */
	public boolean selectingBrand = false;
	public boolean enabled = false;
	/**
	 * Replaced in onCreate by AppConfig.simpleCatList before any list adapter reads it.
	 */
	private ArrayList<SimpleCat> simpleCats = AppConfig.getSimpleCats();
	/**
	 * Used as the id of a newly built Item and as the suffix of the RedesignLoader name.
	 */
	private String redesignId = "";
	private SimpleCatAdapter rootAdapter;
	private CategoryAdapter categoryAdapter;
	private SubCategoryAdapter subCategoryAdapter;
	/**
	 * Level-1 list of the current root entry; the category click handler indexes into it, so it
	 * must match the adapter on lvCat.
	 */
	private ArrayList<Categories> categories;
	/**
	 * Level-2 list of the current category, indexed the same way by the subcategory click handler.
	 */
	private ArrayList<Categories> subCategories;
	private ListView lvCat;
	private ImageView iconBack;
	private TextView title;
	/**
	 * The "source" intent extra; compared with three literal values to choose the theme, the
	 * restore behaviour and what a product tap does.
	 */
	private String source;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dropping the window background avoids painting it under the layout, which covers the
		// whole window.
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.products_catalog);
		// Must run before setupGrid, which reads source to set ViewFlags.sourceTool.
		readSourceExtra();
		// Only warns; the screen still builds and loads the grid without a network.
		if (!AppUtils.isNetworkAvailable((Context) this)) {
			DialogUtils.showNetworkError(this);
		}
		// Loads products from the saved category or search before the category list is built.
		setupGrid();

		setupTitleClickListener();
		title = (TextView) findViewById(R.id.title);
		iconBack = (ImageView) findViewById(R.id.icon_back);
		iconBack.setVisibility(View.INVISIBLE);
		title.setText(R.string.select_category);

		simpleCats = AppConfig.simpleCatList;
		lvCat = (ListView) findViewById(R.id.lv_category);

		// Only the tool source restores the previous level; every other source starts at the root
		// list.
		if ("product catalog source tool".equals(source)) {

			if (AppConfig.selectedCategoryIndex >= simpleCats.size()) {
				AppConfig.selectedLevel = 0;
			}
			// selectedLevel records where the last leaf was picked: a root with no children sets
			// 0, a leaf category sets 1, a subcategory sets 2. Restoring therefore reopens the
			// list that held that leaf.
			if (AppConfig.selectedLevel == 0) {
				showRootCategories();
			} else if (AppConfig.selectedLevel == 1) {
				iconBack.setVisibility(View.VISIBLE);

				// selectedCategoryIndex and selectedSubCategoryIndex come from an earlier session; a
				// root index past the end of a smaller simpleCatList falls back to level 0 above.
				title.setText(simpleCats.get(AppConfig.selectedCategoryIndex).getName());
				categories = simpleCats.get(AppConfig.selectedCategoryIndex).getCategories();
				categoryAdapter = new CategoryAdapter(this, categories);
				lvCat.setAdapter(categoryAdapter);
				setupCategoryItemClick();
			} else if (AppConfig.selectedLevel == 2) {
				iconBack.setVisibility(View.VISIBLE);
				categories = simpleCats.get(AppConfig.selectedCategoryIndex).getCategories();
				subCategories = categories.get(AppConfig.selectedSubCategoryIndex).getCategories();

				if (subCategories.size() > 0) {
					title.setText(categories.get(AppConfig.selectedSubCategoryIndex).getName());
					subCategoryAdapter = new SubCategoryAdapter(this, subCategories);
					lvCat.setAdapter(subCategoryAdapter);
					setupSubCategoryItemClick();
				}

			}

		} else {
			showRootCategories();
		}

	}

	/**
	 * Tapping the title bar returns to the root list from any depth but leaves
	 * AppConfig.selectedLevel unchanged.
	 */
	private void setupTitleClickListener() {
		LinearLayout llTitle = (LinearLayout) findViewById(R.id.ll_title);
		llTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				iconBack.setVisibility(View.INVISIBLE);
				title.setText(R.string.select_category);
				showRootCategories();

			}
		});

	}

	/**
	 * lvCat has one click listener, so each level installs a new adapter and swaps in its own
	 * handler.
	 */
	private void showRootCategories() {
		rootAdapter = new SimpleCatAdapter(this, simpleCats);
		lvCat.setAdapter(rootAdapter);
		setupRootItemClick();
	}

	private void setupRootItemClick() {
		lvCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dropping the search text means a later restore loads by category, not by the old
				// search.
				clearSearch();
				categories = simpleCats.get(position).getCategories();
				// Stored before the children check so both a level-1 restore and a leaf load know
				// which root was used.
				AppConfig.selectedCategoryIndex = position;

				if (categories.size() > 0) {
					iconBack.setVisibility(View.VISIBLE);
					title.setText(simpleCats.get(position).getName());
					categoryAdapter = new CategoryAdapter(ProductsCatalogActivity.this, categories);
					lvCat.setAdapter(categoryAdapter);
					setupCategoryItemClick();
				} else if (categories.size() == 0) {
					// last level of the categories
					AppConfig.selectedLevel = 0;

					AppConfig.selectedCategoryId = simpleCats.get(position).getId();
					loadProducts(AppConfig.selectedCategoryId, "", false);

				}
			}
		});

	}

	private void setupCategoryItemClick() {
		lvCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before the children check so a level-2 restore can find this category
				// again.
				AppConfig.selectedSubCategoryIndex = position;
				clearSearch();
				subCategories = categories.get(position).getCategories();

				if (subCategories.size() > 0) {
					// The back icon is already visible from level 1.
					title.setText(categories.get(position).getName());
					subCategoryAdapter = new SubCategoryAdapter(ProductsCatalogActivity.this, subCategories);
					lvCat.setAdapter(subCategoryAdapter);
					setupSubCategoryItemClick();
				} else if (subCategories.size() == 0) {
					AppConfig.selectedLevel = 1;
					AppConfig.selectedCategoryId = categories.get(position).getId();
					loadProducts(AppConfig.selectedCategoryId, "", false);

				}
			}
		});

	}

	/**
	 * Level-2 entries are always leaves, so every tap loads products.
	 */
	private void setupSubCategoryItemClick() {
		lvCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppConfig.selectedLevel = 2;
				AppConfig.selectedCategoryId = subCategories.get(position).getId();
				loadProducts(AppConfig.selectedCategoryId, "", false);
			}
		});

	}

	private void readSourceExtra() {
		Intent callingIntent = getIntent();
		source = callingIntent.getStringExtra("source");
		// The dialog theme is applied only on API level 15, and only for the tool source.
		if (Build.VERSION.SDK_INT == 15 && "product catalog source tool".equals(source)) {
			setTheme(android.R.style.Theme_Dialog);
		}

	}

	private void setupGrid() {
		gridView = (GridView) findViewById(R.id.grid_list);
		// The column count comes from resources, so it can differ by device configuration.
		gridView.setNumColumns(getResources().getInteger(R.integer.numColumnsCatalog));
		gridView.setCacheColorHint(Color.WHITE);
		edtSearch = (EditText) findViewById(R.id.edt_search_value);

		if ("product catalog source tool".equals(source)) {
			ViewFlags.sourceTool = true;
		}

		// A null or empty searchText loads the saved category. A text such as "sofa" loads a
		// search with an empty category id and is put back into the search box.
		if (AppConfig.searchText == null || (AppConfig.searchText != null && AppConfig.searchText.equals(""))) {
			loadProducts(AppConfig.selectedCategoryId, "", ViewFlags.sourceTool);
		} else {
			loadProducts("", AppConfig.searchText, ViewFlags.sourceTool);
			edtSearch.setText(AppConfig.searchText);
		}

		setupProductClick();
		setupSearchFocus();
	}

	/**
	 * Each call builds a fresh ProductAdapter and replaces the grid's adapter, so the click
	 * handler reads the products of the latest load.
	 */
	private void loadProducts(String categoryId, String searchValue, boolean sourceTool) {
		productAdapter = new ProductAdapter(this, categoryId, searchValue, sourceTool);
		gridView.setAdapter(productAdapter);
	}

	private void setupProductClick() {

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A null or empty product list and a position past its end both show the generic
				// error toast. For example, with 10 products, position 10 is rejected.
				if (productAdapter != null && productAdapter.products != null && productAdapter.products.size() != 0) {
					if (position >= productAdapter.products.size()) {
						DialogUtils.showToast(R.string.error_get_info_generic, getBaseContext(), false);
						return;
					}

					Product p = productAdapter.products.get(position);

					// Brand mode reads the Product stored in the tag of the brand view held by the
					// cell's ViewHolder; a missing tag prompts the user to pick a brand.
					if (selectingBrand) {
						if (view.getTag() != null) {
							ProductGridAdapter.ViewHolder tempHolder = (ProductGridAdapter.ViewHolder) view.getTag();
							Product tempProduct = (Product) tempHolder.brandView.getTag();
							if (tempProduct != null) {
								String url = tempProduct.get_brandUrlWeb();
								if (url != null && !"null".equals(url)) {

								}
							} else {
								DialogUtils.showToast(R.string.request_product_select_brand, getBaseContext(), false);
							}
						}
					} else {
						// The caller receives result code 13 and reads the chosen product and
						// position back from AppConfig.
						if ("product catalog source tool".equals(source)) {
							AppConfig.setSelectedProduct(p);
							AppConfig.setSelectedPosition(position);
							setResult(13);
							finish();
						} else if ("product catalog source home".equals(source) || "product catalog source menu".equals(source)) {
							AppConfig.setSelectedProduct(p);
							AppConfig.setSelectedPosition(position);

							// Item type "1" is requested with the room id from the "general"
							// section of the app config.
							fetchItemDetails("1", AppConfig2.getInstance().getConfig(ProductsCatalogActivity.this).get("general").getAsJsonObject().get("catalogPredefinedRoomID")
									.getAsString());
						}
					}

				} else {
					DialogUtils.showToast(R.string.error_get_info_generic, getBaseContext(), false);
				}
			}
		});
	}

	/**
	 * Clears the redesign cache first. If the current item already holds a response, setResult
	 * runs directly with "item details" and skips the network; otherwise a request built by
	 * CacheManager is sent to itemDetailsUrl.
	 */
	private void fetchItemDetails(String itemType, String itemID) {
		Analytics.trackEvent("getItem");
		CacheManager.getInstance().clearRedesignCache(this);
		String itemRequest = "";
		Item item = AppConfig.getCurrentItem();
		if (item != null && item.redesignResponse != null) {
			setResult(item.redesignResponse, "item details");
		} else {

			itemRequest = CacheManager.getInstance().buildItemRequest(itemType, itemID);

			new ServerRequest(this, this).send(AppConfig2.itemDetailsUrl, itemRequest);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Analytics.startSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppUtils.onActivityStop(this);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// A cache snapshot is stored every time the activity pauses, and the config is flagged for
		// refresh.
		AppConfig.cacheSnapshot = CacheManager.getInstance().takeSnapshot();
		AppConfig2.getInstance().needsRefresh = true;

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setResult(Object result, String HTTP_REQUEST_TYPE) {
		// A null result shows the network error whatever the request type.
		if (result == null) {
			DialogUtils.showNetworkError((Context) this);
		} else if (HTTP_REQUEST_TYPE.equals("item details")) {
			String jsonString = (String) result;
			try {
				JSONObject jsonObject = new JSONObject(jsonString);

				// The current item is reused when present; otherwise a new type-"1" item keeps the
				// raw response.
				Item item = AppConfig.getCurrentItem();
				if (item == null) {
					item = new Item();
					item.setItemID(redesignId);
					item.setItemType("1");
					item.redesignResponse = jsonString;
				}

				String status = AppUtils.getJsonString(jsonObject, "er");

				// Status "124" clears the redesign cache, shows the design-not-found message and
				// stops.
				if (status.equals("124")) {
					CacheManager.getInstance().clearRedesignCache();
					DialogUtils.showToast(R.string.design_not_found, this, false);
				} else {
					try {
						String version = "";

						// "content" is itself a JSON string. A version that differs from the app's
						// opens an update dialog, clears the cache and returns before loading. A
						// parse error here only shows the exception and clears the cache, then
						// processing goes on below.
						JSONObject content = new JSONObject(jsonObject.getString("content"));
						version = content.getString("version");
						if (!AppUtils.isSameVersion(version, AppConfig2.getInstance().appVersion)) {

							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setMessage(R.string.redesign_need_update);
							builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									AppUtils.openStore(ProductsCatalogActivity.this);
									dialog.dismiss();
								}
							});
							builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();
								}
							});

							AlertDialog alert = builder.create();
							alert.show();

							CacheManager.getInstance().clearRedesignCache();
							return;
						}

					} catch (Exception e) {
						DialogUtils.showException(this, e);
						CacheManager.getInstance().clearRedesignCache();
					}

					jsonObject.getInt("er");
					String redesignString = jsonObject.getString("content");
					item.setContent(redesignString);

					String redesignedId = AppUtils.getJsonString(jsonObject, "rt");
					// A literal "null" string is treated as no value.
					if (redesignedId != null && redesignedId.equals("null"))
						redesignedId = null;

					ArrayList<String> images = new ArrayList<String>();
					JSONArray array = jsonObject.getJSONArray("images");
					for (int i = 0; i < array.length(); i++) {
						// org.json's NULL equals null, so JSON null entries are skipped.
						if (!array.get(i).equals(null)) {
							images.add((String) array.get(i));
						}
					}

					String mask = AppUtils.getJsonString(jsonObject, "mask");
					// An empty or "null" mask becomes null for the loader.
					if (mask != null && (mask.equals("") || mask.equals("null"))) {
						mask = null;
					}

					item.setImages(images);
					AppConfig.setCurrentItem(item);
					ImageView imvBackground = new ImageView(this.getBaseContext());
					// The background view is sized to the canvas dimensions from AppConfig.
					imvBackground.setLayoutParams(new FrameLayout.LayoutParams(AppConfig.getCanvasWidth(), AppConfig.getCanvasHeight()));

					RedesignLoader loader = new RedesignLoader(this, "redesign" + redesignId);
					loader.load(redesignString, source, redesignId, "", "", "", mask, true, "4", true, "true");
					// The second image is the background, loaded at 1024×768; fewer than two
					// images throws here, and the outer catch shows the exception.
					String is = (String) item.getImages().get(1);
					loader.loadImage(is, imvBackground, 1024, 768, false);
				}

			} catch (Exception e) {
				DialogUtils.showException(this, e);
			}
		} else if (HTTP_REQUEST_TYPE.equals("item details for collections")) {
			// Collections data is stored in AppConfig. The tool source then returns code 132; home
			// and menu sources go on to fetch the room's item details.
			String AssetUrl = (String) result;
			AppConfig.setCollectionsData(AssetUrl);

			if ("product catalog source tool".equals(source)) {
				setResult(132);
				finish();
			} else if ("product catalog source home".equals(source) || "product catalog source menu".equals(source)) {
				fetchItemDetails("1", AppConfig2.getInstance().getConfig(ProductsCatalogActivity.this).get("general").getAsJsonObject().get("catalogPredefinedRoomID").getAsString());

			}
		} else if (HTTP_REQUEST_TYPE.equals("profile")) {
			try {
				// The raw profile is stored first. Each asset becomes an Item with blank author,
				// user id and thumb and pro set to "false", checked against the cache. The
				// redesign cache is cleared afterwards whether parsing succeeds or fails.
				AppConfig.setProfileData((String) result);

				JSONObject jsonObject = new JSONObject((String) result);
				JSONArray ja = jsonObject.getJSONArray("assets");
				ArrayList<Item> items = new ArrayList<Item>(ja.length());
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jsonObj = (JSONObject) ja.get(i);

					Item item = new Item(this, i, jsonObj);
					item.setAuthor("");
					item.setPro("false");
					item.setUserID("");
					item.setUserThumb("");
					item.checkIfItemAllreadyExistInCache();
					items.add(item);
				}

				CacheManager.getInstance().clearRedesignCache();

			} catch (Exception e) {
				DialogUtils.showException(this, e);
				CacheManager.getInstance().clearRedesignCache();
			}

		}
	}

	/**
	 * Searching runs when the box loses focus. Non-empty text loads results with sourceTool false,
	 * saves the text and sets the no-data view; empty text leaves the grid as it is.
	 */
	private void setupSearchFocus() {

		edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String searchValue = edtSearch.getText().toString();
					if (!searchValue.equals("")) {
						loadProducts("", searchValue, false);
						AppConfig.searchText = searchValue;
						TextView empty = (TextView) findViewById(R.id.grid_list_no_data);
						gridView.setEmptyView(empty);
					}
				}
			}
		});
	}

	/**
	 * Only a non-empty box is cleared, and AppConfig.searchText is reset with it so the next grid
	 * load uses the category.
	 */
	private void clearSearch() {
		String searchValue = edtSearch.getText().toString();
		if (!searchValue.equals("")) {
			edtSearch.setText("");
			AppConfig.searchText = "";
		}
	}

}
