/*
 * Runs a product catalog screen that shows categories, their subcategories and a paged grid of
 * products, and can switch to a list of the user's wishlists. onCreate either finishes at once
 * when the catalog toggle is off, or builds the views and calls loadCategories. loadCategories
 * reuses categories already held in UserSession or fetches them with GetCategoriesTask. The
 * network requests started here report back through the one setResult(Object, String) callback,
 * which branches on the tag string to handle categories, search pages, wishlists, assembly data
 * and item details. The selected category, subcategory and scroll positions live in the shared
 * catalog state of AppState, so the screen can restore where the user was, and onPause copies the
 * current categories back into UserSession.
 */
package com.evrinex.library.prods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.models.products.AssemblyProductModel;
import com.evrinex.valrinor.models.products.ProductModel;
import com.evrinex.library.AppResources;
import com.evrinex.library.ToolActivity;
import com.evrinex.library.callbacks.ResultListener;
import com.evrinex.library.comms.GetCategoriesTask;
import com.evrinex.library.comms.GetItemTask;
import com.evrinex.library.comms.SearchProductsTask;
import com.evrinex.library.controls.IconAndTextViewExtended;
import com.evrinex.library.util.Analytics;
import com.evrinex.library.util.AppState;
import com.evrinex.library.util.DebugLog;
import com.evrinex.library.util.ErrorHandler;
import com.evrinex.library.util.FeatureToggles;
import com.evrinex.library.util.ImageLoader;
import com.evrinex.library.util.ProgressHelper;
import com.evrinex.library.util.UserSession;
import com.evrinex.library.util.parsedObjects.Item;
import com.evrinex.library.util.parsedObjects.Wishlist;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResultListener so that each asynchronous request started with this activity as
 * listener lands in setResult, where the tag decides how the response is parsed.
 */
public class ProductsCatalogActivity extends Activity implements ResultListener {
    /**
     * Static, so the value read from config in onCreate also applies to later instances; it is
     * sent as the LIMIT of each search page, with 90 used when the config has no entry.
     */
    public static int itemsPerPage = 90;
    /**
     * While true, the back key collapses the expanded state and refreshes both adapters instead of
     * leaving; request code 99 in onActivityResult also clears it.
     */
    public boolean expanded = false;
    /**
     * Cleared together with expanded when request code 99 returns to onActivityResult.
     */
    public boolean dirty = false;
    SubcategoriesAdapter subcategoryAdapter;
    CategoriesAdapter categoryAdapter;
    ProductsAdapter productAdapter;
    ListView categoriesList;
    ListView subcategoriesList;
    /**
     * Raw "source" extra from the launching intent; compared against three fixed strings to choose
     * the analytics label, the dialog theme on API 15 and what happens once assembly data arrives.
     */
    String source;
    RelativeLayout selectLayout;
    /**
     * Shown only when the first page of a search comes back empty; each new search hides it again.
     */
    TextView emptyGridText;
    IconAndTextViewExtended titleView;
    /**
     * Item id that keys the image loader for the design loaded in the "item details" branch of
     * setResult.
     */
    private String currentItemId = "";
    private LinearLayout frameLayout;
    private ImageButton actionButton;
    private View searchButton;
    private View searchClearButton;
    private IconAndTextViewExtended wishlistButton;
    GridView productGrid;
    EditText searchEditText;
    ListView wishlistsList;
    WishlistsAdapter wishlistAdapter;
    /**
     * 0 while the catalog is shown, 1 while the wishlists list is shown; showWishlistMode and
     * showCatalogMode switch it and getViewMode exposes it.
     */
    int viewMode = 0;
    /**
     * One listener instance, reattached each time a new products adapter is set on the grid.
     */
    AdapterView.OnItemClickListener productClickListener = new ProductClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the catalog toggle off, the activity sets a result code and finishes before any
        // layout is inflated, so none of the view fields are assigned.
        if (!FeatureToggles.isCatalogEnabled()) {
            setResult(991);
            finish();
        } else {
            // Read on every creation, so a config change takes effect the next time the catalog
            // opens.
            itemsPerPage = FeatureToggles.getConfigInt("general", "catalog_items_per_page", 90);
            getWindow().setBackgroundDrawable(null);

            setContentView(AppResources.layout.products_catalog);
            // initViews must run before loadCategories, because the category and product code adds
            // lists to selectLayout and sets adapters on productGrid, which are only found here.
            initViews();

            loadCategories();
            // "-1" stands for no selection; a stored category id loads that category's products
            // right away, independent of whether categories are cached or still being fetched.
            if (!AppState.getInstance().getCatalogState().getSelectedCategoryId().equals("-1")) {
                loadProducts(AppState.getInstance().getCatalogState().getSelectedCategoryId());
            }
            if (!UserSession.isOnline()) {
                Analytics.logEvent("Offline Catalog Accessed");
            }
        }
    }

    /**
     * Two paths reach the same views: with categories cached, showCategories and populateProducts
     * run now; otherwise a spinner is shown and setResult's "categories" branch parses the reply
     * and then runs the same pair.
     */
    private void loadCategories() {
        if (UserSession.getCategories() != null) {
            showCategories();
            populateProducts();
        } else {
            String locale = AppState.language;
            // The request URL needs an underscore form of this one locale, so "zh-Hans" becomes
            // "zh_Hans"; every other language string is used unchanged.
            if ("zh-Hans".equals(locale)) {
                locale = "zh_Hans";
            }
            ProgressHelper.getInstance().showProgress(this);
            GetCategoriesTask getCategories = new GetCategoriesTask(this, this);
            // The configured URL has its {{LANGUAGE}} placeholder filled first and {{TENANT_ID}}
            // second, the tenant coming from a string resource.
            String url = ProgressHelper
                    .replacePlaceholder(ProgressHelper
                            .replacePlaceholder(AppState.getConfig().get("urls").getAsJsonObject().get("get_categories_url").getAsString(), "{{LANGUAGE}}",
                                    locale), "{{TENANT_ID}}", getString(AppResources.string.tenant));
            // The status filter is appended with "&", so it joins whatever query string the
            // configured URL already holds.
            if (UserSession.includeAllStatuses) {
                url += "&status=-1";
            }
            getCategories.start(AppState.executor, url);
        }
    }

    /**
     * Picks the category whose products fill the grid. With no subcategory selected ("-1"), it
     * uses the configured new-products category when online, or the first cached category when
     * offline, which needs a non-empty category list; otherwise it uses the selected subcategory.
     * Example: subcategory "-1", offline, categories [A, B] gives A's id.
     */
    private String getDefaultCategoryId() {
        return "-1".equals(AppState.getInstance().getCatalogState().getSelectedSubcategoryId())
                ? UserSession.isOnline() ? AppState.getConfig().get("general").getAsJsonObject()
                .get("newProductsCategoryID").getAsString()
                : UserSession.getCategories().get(0).getId()
                : AppState.getInstance().getCatalogState().getSelectedSubcategoryId();
    }

    /**
     * Builds the products adapter and then follows the shared catalog state. With neither category
     * nor subcategory selected, the grid shows the adapter at top level. With a category selected,
     * the categories list is swapped for the subcategories list before the grid is filled. With
     * only a subcategory id set, the adapter is built but not attached.
     */
    private void populateProducts() {
        String selectedCategoryId2 = getDefaultCategoryId();

        productAdapter = new ProductsAdapter(this, selectedCategoryId2, frameLayout, actionButton, source);

        if ("-1".equals(AppState.getInstance().getCatalogState().getSelectedCategoryId())
                && "-1".equals(AppState.getInstance().getCatalogState().getSelectedSubcategoryId())) {
            productGrid.setAdapter(productAdapter);
            productGrid.setOnItemClickListener(productClickListener);
            // Restores the stored grid position; selection is set on both sides of
            // requestFocusFromTouch so the stored position is the one left after the focus change.
            if (AppState.getInstance().getCatalogState().getProductPosition() != -1) {
                productGrid.setSelection(AppState.getInstance().getCatalogState().getProductPosition());
                productGrid.requestFocusFromTouch();
                productGrid.setSelection(AppState.getInstance().getCatalogState().getProductPosition());
            }
        } else if (!"-1".equals(AppState.getInstance().getCatalogState().getSelectedCategoryId())) {
            // The categories and subcategories lists share the same size and position under the
            // title, so the first is removed before showSubcategories adds the second.
            selectLayout.removeView(categoriesList);
            showSubcategories();
            productGrid.setAdapter(productAdapter);
            productGrid.setOnItemClickListener(productClickListener);
            if (AppState.getInstance().getCatalogState().getProductPosition() != -1) {
                productGrid.setSelection(AppState.getInstance().getCatalogState().getProductPosition());
                productGrid.requestFocusFromTouch();
                productGrid.setSelection(AppState.getInstance().getCatalogState().getProductPosition());
            }
            // The subcategory scroll position is restored only when a subcategory is selected and
            // a position was stored.
            if (!"-1".equals(AppState.getInstance().getCatalogState().getSelectedSubcategoryId())
                    && AppState.getInstance().getCatalogState().getSubcategoryPosition() != -1) {
                subcategoriesList.setSelection(AppState.getInstance().getCatalogState().getSubcategoryPosition());
                subcategoriesList.requestFocusFromTouch();
                subcategoriesList.setSelection(AppState.getInstance().getCatalogState().getSubcategoryPosition());
            }
        }
    }

    /**
     * Creates a fresh ListView on each call and adds it to selectLayout; hideSubcategories and
     * showWishlists remove it by reference, so only the latest list can be removed.
     */
    final void showSubcategories() {
        subcategoriesList = new ListView(selectLayout.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(
                AppResources.dimen.catalog_subcategories_width), (int) getResources().getDimension(AppResources.dimen.catalog_subcategories_height));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, AppResources.id.catalogTitle);
        subcategoriesList.setLayoutParams(layoutParams);
        selectLayout.addView(subcategoriesList);
        subcategoriesList.setDivider(null);
        subcategoriesList.setSelector(AppResources.drawable.catalog_categories_selector);
        subcategoriesList.setCacheColorHint(Color.TRANSPARENT);
        subcategoriesList.setAdapter(new SubcategoriesAdapter(this));

        titleView.text1.setVisibility(View.VISIBLE);
        // The title's second text shows the current category, taken from the stored category path,
        // while the first text is made visible.
        setCategoryTitle(FeatureToggles.getCurrentCategory(AppState.getInstance().getCatalogState().getCategoryPath()));
        subcategoriesList.setOnItemClickListener(new SubcategoryClickListener(this));
    }

    /**
     * Goes back from subcategories to the top category list: subtitle, title touch handler, list
     * and shared catalog state are all reset here.
     */
    final void hideSubcategories() {
        if (UserSession.offlineSupported && UserSession.offlineCatalogReady && !FeatureToggles.hasNetwork(this)) {
            setSubtitleResource(AppResources.string.offline_browsing);
        } else {
            setSubtitleResource(AppResources.string.select_category);
        }
        titleView.setOnTouchListener(null);
        selectLayout.removeView(subcategoriesList);
        showCategories();
        // The catalog state is reset after the category list is rebuilt, so later calls see no
        // category or subcategory selected.
        AppState.getInstance().getCatalogState().reset();
    }

    private void bindBackAction(final View view) {
        // Tapping the title view runs TitleClickListener, which initViews binds once to titleView.
        view.setOnClickListener(new TitleClickListener(this));
    }

    /**
     * Builds a new categories ListView with the same size, position and selector as the
     * subcategories list, hides the title's first text and sets the subtitle to "select category".
     */
    private void showCategories() {
        titleView.text1.setVisibility(View.GONE);
        categoriesList = new ListView(selectLayout.getContext());

        View v = new View(this);
        categoriesList.addFooterView(v);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(
                AppResources.dimen.catalog_subcategories_width), (int) getResources().getDimension(AppResources.dimen.catalog_subcategories_height));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, AppResources.id.catalogTitle);
        categoriesList.setLayoutParams(layoutParams);
        selectLayout.addView(categoriesList);
        categoriesList.setCacheColorHint(Color.TRANSPARENT);
        categoriesList.setDivider(null);
        categoriesList.setSelector(AppResources.drawable.catalog_categories_selector);

        categoryAdapter = new CategoriesAdapter(this);
        categoriesList.setAdapter(categoryAdapter);
        setSubtitleResource(AppResources.string.select_category);
        categoriesList.setOnItemClickListener(new CategoryClickListener(this));
    }

    /**
     * Resets the grid's column width and count from resources before attaching a new adapter for
     * the given category, so a grid left in another layout gets the catalog thumbnail layout back.
     */
    private void loadProducts(String categoryId) {
        productGrid.setColumnWidth((int) getResources().getDimension(AppResources.dimen.catalog_item_thumnail_width));
        productGrid.setNumColumns(getResources().getInteger(AppResources.integer.numColumnsCatalog));
        productGrid.setCacheColorHint(Color.WHITE);
        productAdapter = new ProductsAdapter(this, categoryId, frameLayout, actionButton, source);
        productGrid.setAdapter(productAdapter);
        productGrid.setOnItemClickListener(productClickListener);
    }

    /**
     * Replaces whichever selection list is showing with a wishlists list: the categories list when
     * no category is selected, the subcategories list otherwise.
     */
    private void showWishlists(ArrayList<Wishlist> categories) {
        titleView.text1.setVisibility(View.GONE);
        setSubtitleResource(AppResources.string.select_wishlist);

        wishlistsList = new ListView(selectLayout.getContext());
        if ("-1".equals(AppState.getInstance().getCatalogState().getSelectedCategoryId())) {
            selectLayout.removeView(categoriesList);
        } else {
            selectLayout.removeView(subcategoriesList);
        }

        View v = new View(this);
        wishlistsList.addFooterView(v);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(
                AppResources.dimen.catalog_subcategories_width), (int) getResources().getDimension(AppResources.dimen.catalog_subcategories_height));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.BELOW, AppResources.id.catalogTitle);
        wishlistsList.setLayoutParams(layoutParams);
        selectLayout.addView(wishlistsList);
        wishlistsList.setCacheColorHint(Color.TRANSPARENT);
        wishlistsList.setDivider(null);
        wishlistsList.setSelector(AppResources.drawable.catalog_categories_selector);

        wishlistAdapter = new WishlistsAdapter(this, categories);
        wishlistsList.setAdapter(wishlistAdapter);
        wishlistsList.setOnItemClickListener(new WishlistClickListener(this));
        wishlistsList.setOnItemLongClickListener(new WishlistLongClickListener(this));

        // Simulates a tap on the last selected wishlist so its contents load at once; an index
        // outside the adapter's range throws, is caught and only printed, leaving the list without
        // a selection.
        try {
            // getView is called with no recycled view and no parent only to obtain a view that
            // performItemClick can pass to WishlistClickListener.
            View viewAt = wishlistAdapter.getView(AppState.getInstance().selectedWishlistIndex, null, null);
            wishlistsList.performItemClick(viewAt, AppState.getInstance().selectedWishlistIndex, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0) {
            return;
        }

        // Request 99 refreshes the products and categories adapters, so both must already exist.
        if (99 == requestCode) {
            expanded = false;
            dirty = false;
            productAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
            return;
        }

        if (requestCode == 0 && resultCode == 2) {
            return;
        }

        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (expanded) {
                    expanded = false;
                    productAdapter.notifyDataSetChanged();
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    goBack();
                }
                return true;
        }
        return false;
    }

    /**
     * Maps the intent source to the label sent with the "Load Catalog" event; a null or unknown
     * source yields an empty string.
     */
    private String getSourceName() {
        String source = "";
        if ("product catalog source tool".equals(this.source)) {
            source = "Design Tool";
        } else if ("product catalog source home".equals(this.source)) {
            source = "Home Screen";
        } else if ("product catalog source menu".equals(this.source)) {
            source = "Main Menu";
        }
        return source;
    }

    private void initViews() {
        this.source = getIntent().getStringExtra("source");
        // The dialog theme is applied only on API level 15 and only when the catalog is opened
        // from the tool.
        if (Build.VERSION.SDK_INT == 15 && "product catalog source tool".equals(source)) {
            setTheme(android.R.style.Theme_Dialog);
        }
        Analytics.logCountedEvent("Load Catalog", "Load Origin", getSourceName(), "Load Catalog Tally", "Load Catalog Last Seen");
        frameLayout = (LinearLayout) findViewById(AppResources.id.productsCatalogFrameLayout);
        titleView = (IconAndTextViewExtended) findViewById(AppResources.id.catalogTitle);
        productGrid = (GridView) findViewById(AppResources.id.grid_list);
        selectLayout = (RelativeLayout) findViewById(AppResources.id.productsCatalogSelectRelativeLayout);
        searchButton = findViewById(AppResources.id.products_search_btn);
        searchClearButton = findViewById(AppResources.id.products_search_clear_btn);
        searchEditText = (EditText) findViewById(AppResources.id.products_search_et);
        this.emptyGridText = (TextView) findViewById(AppResources.id.catalog_empty_grid);
        this.wishlistButton = (IconAndTextViewExtended) findViewById(AppResources.id.catalogOrWishlistBtn);
        
        // When the wishlist resource flag is off, no user is logged in, or the wishlist toggle is
        // off, the wishlist button and its separator are hidden and the clear button is aligned to
        // the parent's right edge in their place.
        if (!getResources().getBoolean(AppResources.bool.showWishlist) || UserSession.getUser()==null || !FeatureToggles.isWishlistEnabled()) {
        	 ((RelativeLayout.LayoutParams)searchClearButton.getLayoutParams())
        	 .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	 wishlistButton.setVisibility(View.GONE);
        	 findViewById(AppResources.id.searchSeperator).setVisibility(View.GONE);
        }
        this.wishlistButton.setOnClickListener(new CatalogOrWishlistClickListener(this));
        
        // Layout params take pixels, so the compact selection column is 270 pixels wide whatever
        // the screen density.
        if (UserSession.compactCatalog) {
            selectLayout.setLayoutParams(new LinearLayout.LayoutParams(270, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        productGrid.setOnScrollListener(new ProductsScrollListener(this));

        bindBackAction(titleView);

        productGrid.setNumColumns(getResources().getInteger(AppResources.integer.numColumnsCatalog));
        productGrid.setCacheColorHint(Color.WHITE);
        productGrid.setOnItemClickListener(productClickListener);
        // The search toggle defaults to true when absent; when it is off, the whole search row is
        // hidden and no search listeners are attached.
        if (FeatureToggles.getConfigBoolean("toggleFeatures", "feature_catalog_search", true)) {
            searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
            searchButton.setOnClickListener(new SearchClickListener(this));
            searchClearButton.setOnClickListener(new SearchClearClickListener(this));
        } else {
            findViewById(AppResources.id.products_search_rl).setVisibility(View.GONE);
        }

        // Offline browsing is shown only when offline support is on, the offline catalog is ready
        // and there is no network; any other case shows "select category".
        if (UserSession.offlineSupported && UserSession.offlineCatalogReady && !FeatureToggles.hasNetwork(this)) {
            setSubtitleResource(AppResources.string.offline_browsing);
        } else {
            setSubtitleResource(AppResources.string.select_category);
        }
    }
    
 

	/**
	 * Needs a logged-in user, since getUser() is dereferenced; setResult's
	 * "getWishlistsWithProducts" branch parses the reply and then opens wishlist mode.
	 */
	final void loadWishlists() {
		if (getResources().getBoolean(AppResources.bool.showWishlist)
				&& UserSession.getUser().getWhiteLabelUserId() != null) {
			ProgressHelper.getInstance().showProgress(this);
			ProgressHelper.getInstance()
					.requestWishlists(this, this, UserSession.getUser()
							.getWhiteLabelUserId());
		}
	}

    /**
     * Shows a connection error without network, a hint on creating a wishlist when the user has
     * none, and otherwise switches to wishlist mode, hides the search controls and relabels the
     * toggle button as "catalog".
     */
    private void showWishlistMode() {
    	if (!FeatureToggles.hasNetwork(this)) {
            ErrorHandler.showConnectionError((Context) this);
        } else if (UserSession.getUser().getWishlists().size() == 0) {
			ErrorHandler.showMessage(AppResources.string.how_to_create_wishlist, this, false);
        } else {
            viewMode = 1;
            showWishlists(UserSession.getUser().getWishlists());
            searchButton.setVisibility(View.INVISIBLE);
            searchClearButton.setVisibility(View.INVISIBLE);
            searchEditText.setVisibility(View.INVISIBLE);
            wishlistButton.text1.setText(AppResources.string.icon_catalog);
            wishlistButton.text2.setText(AppResources.string.catalog);
        }
    }

    /**
     * Undoes wishlist mode: removes the wishlists list, reloads categories (and products for a
     * stored category), shows the search controls again and relabels the button as "wishlist".
     */
    final void showCatalogMode() {
        this.viewMode = 0;
        selectLayout.removeView(this.wishlistsList);
        loadCategories();
        if (!AppState.getInstance().getCatalogState().getSelectedCategoryId().equals("-1")) {
            loadProducts(AppState.getInstance().getCatalogState().getSelectedCategoryId());
        }
        searchButton.setVisibility(View.VISIBLE);
        searchClearButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        wishlistButton.text1.setText(AppResources.string.icon_wishlist);
        wishlistButton.text2.setText(AppResources.string.wishlist_title);
    }

    public int getViewMode() {
        return viewMode;
    }

    /**
     * Each search is logged with its text, even one shorter than the minimum length that
     * searchProducts then rejects.
     */
    final void search(final String query) {
        Analytics.logEvent(UserSession.isOnline() ? "Search Used" : "Offline Search Used", "SearchText", query);
        productGrid.setVisibility(View.VISIBLE);
        emptyGridText.setVisibility(View.GONE);
        // A new search always starts at offset 0, which makes setResult clear the grid before
        // adding the first page.
        searchProducts(query, 0);
        // A non-empty category path means subcategories are open, so they are closed, which also
        // resets the shared catalog state.
        if (AppState.getInstance().getCatalogState().getCategoryPath().size() > 0) {
            hideSubcategories();
        }
    }

    /**
     * Requests one page of search results; the grid's paging code can call it with a later offset
     * to append more.
     */
    private void searchProducts(final String query, final int offset) {
        try {
            int minSearchLength = FeatureToggles.getConfigInt("general", "search_products_min_length", 3);
            // Queries shorter than the configured minimum (3 by default) show a message and send
            // nothing; for example "ab" is rejected while "abc" is sent.
            if (query == null || query.length() < minSearchLength) {
                ErrorHandler.showMessage(getString(AppResources.string.search_products_min_search_length, String.valueOf(minSearchLength)), this, null, false);
                return;
            }

            ProgressHelper.getInstance().showProgress(this);
            // The language is fixed to en_US here, unlike loadCategories, and the query is
            // URL-encoded as UTF-8 before it replaces {{QUERY}}.
            String url = FeatureToggles.getConfigString("urls", "search_products_url_with_pagination", "")
                    .replace("{{TENANT_ID}}", getString(AppResources.string.tenant))
                    .replace("{{QUERY}}", URLEncoder.encode(query, "UTF-8"))
                    .replace("{{LANGUAGE}}", "en_US")
                    .replace("{{OFFSET}}", String.valueOf(offset))
                    .replace("{{LIMIT}}", String.valueOf(itemsPerPage));

            if (UserSession.includeAllStatuses) {
                url += "&status=-1";
            }
            SearchProductsTask task = new SearchProductsTask(this, this);
            // Tag format: keyword, whether the results replace the current list, query
            task.requestTag = "ProductSearchResultWithKeyword" + ",,,___" + String.valueOf(offset == 0) + ",,,___"
                    + query;
            task.execute(url);

            // Only a new search jumps to the top; later pages keep the current scroll position.
            if (offset == 0) {
                scrollGridToTop();
            }
            // This query still sends its search request, then shows a toast, returns RESULT_OK
            // with an extra of the same name and finishes the activity.
            if ("androideasteregg".equals(query)) {
                Toast.makeText(this, "androideasteregg", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("androideasteregg", "androideasteregg");
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the category name in the title's second text.
     */
    private void setCategoryTitle(final CatalogSubCategory selectedCategory) {
        titleView.text2.setText(selectedCategory.getName());
    }

    private void setSubtitleResource(final int resourceId) {
        titleView.text2.setText(resourceId);
    }

    /**
     * If the current item already holds a design response, that response goes straight to
     * setResult under the "item details" tag and no request is made; otherwise GetItemTask fetches
     * it by type and id.
     */
    private void loadItem(String itemType, String itemId) {
        Analytics.logEvent("getItem");
        ProgressHelper.getInstance().showProgress(this);

        Item itemObject = UserSession.getCurrentItem();
        if (itemObject != null && itemObject.redesignResponse != null) {
            setResult(itemObject.redesignResponse, "item details");
        } else {
            String itemUrl = ProgressHelper.getInstance().getItemUrl(itemType, itemId);
            GetItemTask getItem = new GetItemTask(this, this);
            getItem.itemId = itemId;
            getItem.execute(itemUrl);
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
        FeatureToggles.onActivityStop(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setResult(Object result1, String tag) {
        if (result1 == null) {
            ErrorHandler.showConnectionError((Context) this);
            ProgressHelper.getInstance().hideProgress();
        } else {

            // The part after "___" is the product id; for "getAssemblyData___42" it is "42". The
            // data is applied only if the selected product has that id and is an assembly, so a
            // reply for a product no longer selected is only logged.
            if (tag != null && tag.startsWith("getAssemblyData")) {
                String result = (String) result1;

                String productId = tag.split("___")[1];
                ProductModel productModel = UserSession.getSelectedProduct();
                DebugLog.log("_TESTING_",
                        "product internalId = " + (productModel == null ? "NULL!!!"
                                : productModel.getInternalId() + ". product Id expected: " + productId + "... Condition? "
                                        + (productModel == null || !productId.equals(productModel.getInternalId()) || !productModel.isAssembly())));

                ProgressHelper.getInstance().hideProgress();

                if (productModel != null && productId.equals(productModel.getInternalId()) && productModel.isAssembly()) {
                    ((AssemblyProductModel) productModel).parseAssemblyData(result);

                    ((AssemblyProductModel) productModel).setAssemblyData(result);
                    // From the tool the catalog just finishes; from home or menu it then loads the
                    // configured predefined room as item type "1"; any other source stops after
                    // storing the data.
                    if ("product catalog source tool".equals(source)) {
                        ToolActivity.gesturesDisabled = true;
                        finish();
                    } else if ("product catalog source home".equals(source) || "product catalog source menu".equals(source)) {
                        ToolActivity.gesturesDisabled = true;
                        loadItem("1",
                                AppState.getConfig().get("general").getAsJsonObject().get("catalogPredefinedRoomID").getAsString());
                    }
                } else {
                    DebugLog.log("_TESTING_", "Wrong Product!!!");
                }
            } else if ("categories".equals(tag)) {
                DebugLog.log("_TESTING_", "parsedCategories");
                String resultFromAsyncMethod = (String) result1;
                ProgressHelper.getInstance().parseCategories(resultFromAsyncMethod);

                FeatureToggles.updateCategories();

                ProgressHelper.getInstance().hideProgress();

                showCategories();
                populateProducts();

                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
                if (subcategoryAdapter != null) {
                    subcategoryAdapter.notifyDataSetChanged();
                }

            } else if (tag.equals("item details")) {
                String itemDetails = (String) result1;

                try {
                    JSONObject serverResponseObject = new JSONObject(itemDetails);
                    Item itemObject = UserSession.getCurrentItem();
                    if (itemObject == null) {
                        itemObject = new Item();
                        currentItemId = AppState.getConfig().get("general").getAsJsonObject()
                                .get("catalogPredefinedRoomID").getAsString();

                        itemObject.setItemID(currentItemId);
                        itemObject.setItemType("1");
                        itemObject.redesignResponse = itemDetails;
                        itemObject.setTitle("Empty Room Design");

                        AppState.items.put(currentItemId, itemObject);
                    } else {
                        currentItemId = itemObject.itemID;
                    }

                    // Error code "124" means the design is missing: a message is shown and nothing
                    // more is parsed.
                    if (FeatureToggles.getJsonString(serverResponseObject, "er").equals("124")) {
                        ProgressHelper.getInstance().hideProgress();
                        ErrorHandler.showMessage(AppResources.string.design_not_found, this, false);
                        return;
                    }
                    try {
                        String responseString = serverResponseObject.getString("content");
                        JSONObject temp = new JSONObject(responseString);

                        // An unsupported design version shows an update dialog and returns; an
                        // exception during this check is handled and the spinner hidden, but
                        // parsing then carries on below.
                        if (!FeatureToggles.isVersionSupported(temp.getString("version"), AppState.getInstance().designVersion)) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, AppResources.style.Theme_Sherlock_Light));
                            builder.setMessage(AppResources.string.redesign_need_update);
                            builder.setPositiveButton(AppResources.string.update, new UpdateClickListener(this));
                            builder.setNegativeButton(AppResources.string.cancel, new CancelUpdateClickListener(this));
                            builder.create();
                            builder.show();

                            ProgressHelper.getInstance().hideProgress();
                            return;
                        }
                    } catch (Exception ex) {
                        ErrorHandler.handleException(this, ex);
                        ProgressHelper.getInstance().hideProgress();
                    }

                    // The value is not kept; getInt throws when "er" is missing or not a number,
                    // which jumps to the outer catch before the content is stored.
                    serverResponseObject.getInt("er");
                    String content = serverResponseObject.getString("content");

                    itemObject.setContent(content);

                    String reason = FeatureToggles.getJsonString(serverResponseObject, "rt");
                    if (reason != null && reason.equals("null")) {
                        reason = null;
                    }
                    ArrayList<String> images = new ArrayList<String>();
                    JSONArray imagesArray = serverResponseObject.getJSONArray("images");
                    // org.json returns JSONObject.NULL for null entries and NULL.equals(null) is
                    // true, so null slots are skipped and only strings are collected.
                    for (int i = 0; i < imagesArray.length(); ++i) {
                        if (!imagesArray.get(i).equals(null)) images.add((String) imagesArray.get(i));

                    }
                    // An empty or "null" mask string is treated as no mask.
                    String metaData = FeatureToggles.getJsonString(serverResponseObject, "mask");
                    if (metaData != null && (metaData.equals("") || metaData.equals("null"))) {
                        metaData = null;
                    }

                    itemObject.setImages(images);

                    UserSession.setCurrentItem(itemObject);

                    // Load the design content and its image.
                    ImageView roomDisplay = new ImageView(this.getBaseContext());
                    roomDisplay.setLayoutParams(new FrameLayout.LayoutParams(UserSession.getScreenWidth(), UserSession.getScreenHeight()));
                    ImageLoader loader = new ImageLoader(this, "redesign" + currentItemId);
                    loader.loadDesign(content, source, currentItemId, "", "", "", metaData, true, "4", true, "true");

                    // Loads the second image into a 1024 by 768 target, so fewer than two images
                    // throws and ends in the outer catch.
                    loader.loadImage((String) itemObject.getImages().get(1), roomDisplay, 1024, 768, false);

                } catch (Exception ex) {
                    ErrorHandler.handleException(this, ex);
                }

            } else if (tag.startsWith("ProductSearchResultWithKeyword")) {
                try {
                    JSONObject serverResponseFoSearchObject = new JSONObject((String) result1);
                    ArrayList<ProductModel> parsedSearchObjects = FeatureToggles
                            .parseProducts(serverResponseFoSearchObject, false);
                    String[] arr = tag.split(",,,___");
                    boolean reloadAdapter = Boolean.valueOf(arr[1]);
                    String query = arr[2];
                    if (reloadAdapter) {
                        productAdapter.getProducts().clear();
                        productAdapter.setSearchQuery(query);
                    }
                    if (parsedSearchObjects != null) {
                        productAdapter.getProducts().addAll(parsedSearchObjects);
                    }
                    productAdapter.pagingState.loading = false;
                    productAdapter.notifyDataSetChanged();
                    FeatureToggles.handleLoadedProducts(this, parsedSearchObjects);
                    // An empty first page hides the grid and shows the empty-list text. An empty
                    // later page leaves the loaded results visible.
                    if (reloadAdapter && (parsedSearchObjects == null || parsedSearchObjects.size() == 0)) {
                        Analytics.logEvent("Search Returned No Results", "SearchText", query);
                        productGrid.setVisibility(View.GONE);
                        this.emptyGridText.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    ErrorHandler.handleException(this, e);
                }
                ProgressHelper.getInstance().hideProgress();
            } else if (tag.equals("getWishlistsWithProducts")) {
                String result0 = (String) result1;
                ProgressHelper.getInstance().parseWishlists(result0);
                ProgressHelper.getInstance().hideProgress();
                showWishlistMode();
            } else if (tag.equals("createWishlist")) {
                // The list is refreshed only when the wishlists adapter already exists, that is
                // after wishlist mode has been shown once.
                String result0 = (String) result1;
                ProgressHelper.getInstance().parseCreatedWishlist(result0);
                if (wishlistAdapter != null) {
                    wishlistAdapter.notifyDataSetChanged();
                }
            } 
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Copies categories held by ProgressHelper into UserSession, so a later loadCategories can
        // show them without fetching.
        UserSession.categories = ProgressHelper.getInstance().getCategories();

        AppState.getInstance().catalogVisited = true;
    }

    public void scrollGridToTop() {
        // Skips an empty grid, where there is no position 0 to select.
        if (productAdapter != null && productAdapter.getCount() > 0) {
            productGrid.setSelection(0);
        }
    }

}
