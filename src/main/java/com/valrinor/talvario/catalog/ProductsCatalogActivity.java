/*
 * Shows a three-level product category browser in a single list view: level 0 lists root
 * categories, level 1 their categories and level 2 subcategories, and each level swaps in its own
 * adapter and item click listener. The current level and selected positions live in static
 * AppCache fields, so onCreate rebuilds the last level reached and falls back to the root list
 * when a cached position no longer fits the loaded data. Picking a node without children, or any
 * subcategory, stores its id and asks the presenter to load that category's products. The title
 * row steps back up a level, and onResume can replay clicks down a path found from the static tab
 * id set at launch.
 */
package com.valrinor.talvario.catalog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinex.gson.SimpleCat;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.database.obj.Categories;
import com.evrinex.valrinor.prods.RootProductCategoryAdapter;
import com.evrinex.valrinor.prods.SubProductCategoryAdapter;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.GlobalProperties;
import com.evrinex.valrinor.util.Log;
import com.evrinex.valrinor.util.UITools;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.common.data.DataAPI;
import com.valrinor.common.data.GrowingIOAPI;
import com.valrinor.common.utils.CatalogHandler;
import com.valrinor.talvario.catalog.views.ProductCategoryAdapter;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.DataAnalyticsHelper;
import com.valrinor.talvario.helpers.activity.HSActivity;
import com.valrinor.talvario.helpers.analytics.V1AnalyticsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Catalog Activity. This Activity allows to choose the prod
 * categories to which search related prods.
 */
public class ProductsCatalogActivity extends HSActivity implements ICatalogPageHelper {

    public TextView         texTitle;

    /**
     * Its tag doubles as a flag: "back" makes a title-row click finish the activity, while "not
     * back", set by every root or category click, makes the click step up one level.
     */
    public ImageView        imgBack;

    // RootProdCategoryAdapter ( Level 0)
    // RootCategory
    public static String              mCatalogTabId = "";
    public RootProductCategoryAdapter rootProductCategoryAdapter;

    // ProdCategoryAdapter ( Level 1)
    // Category
    public ProductCategoryAdapter           productCategoryAdapter;
    /**
     * Level-1 list for the selected root; for the root named "Building Elements" this is a
     * filtered copy from handleTempNullData rather than the root's own list.
     */
    public ArrayList<Categories>            productCategoriesList;

    // SubProdCategoryAdapter ( Level 2)
    // SubCategory
    public SubProductCategoryAdapter        subProductCategoryAdapter;
    public ArrayList<Categories>            subProductCategoriesList;

    public ListView                         categoryListView;

    /**
     * Built at field initialisation with this activity; it creates the root view, clears the
     * search box, loads products and restores the scroll position.
     */
    public CatalogPresenter mPresenter = new CatalogPresenter(this);

    public boolean           showRequestProduct                        = false;
    public ArrayList<SimpleCat> simpleCatArrayList;
    {
          // Filled at construction so the field is set early; onCreate and resetInit read the
          // cache again because it may still be null here.
          simpleCatArrayList = AppCache.getSimpleCatArrayList();
    }
    //region launch codes
    public static void startActivityForResult(Activity activity, boolean next, boolean transparent,boolean preloadCatalog) {
        // Every result launch uses request code 1; onCatalogClick answers with result code 13 when
        // the design tool is not triggered.
        startActivityForResult(activity, next, transparent, preloadCatalog, ProductsCatalogActivity.class);
    }

    public static void startActivityForResult(Activity activity, boolean next, boolean transparent,boolean preloadCatalog, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        // Read back by onCreate and onCatalogClick (triggerDesignTool), onCreate (transparentBG)
        // and isPreloadNeeded (preloadCatalog).
        intent.putExtra("triggerDesignTool", next);
        intent.putExtra("transparentBG", transparent);
        intent.putExtra("preloadCatalog", preloadCatalog);
        activity.startActivityForResult(intent, 1);
    }

    public static void start(Activity activity, boolean next, boolean transparent, boolean preloadCatalog) {
        activity.startActivity(new Intent(activity, ProductsCatalogActivity.class).putExtra("triggerDesignTool", next)
                .putExtra("transparentBG", transparent).putExtra("preloadCatalog", preloadCatalog));
    }

    /** Opens the catalog at the category catalogTabId (read once by the catalog, then cleared). */
    public static void start(Activity activity, boolean next, boolean transparent, boolean preloadCatalog, String catalogTabId) {
        // Kept statically because the intent carries no tab id; onResume consumes it once and
        // resets it to empty, as does onDestroy.
        mCatalogTabId = catalogTabId;
        start(activity, next, transparent, preloadCatalog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = mPresenter.createView(this);
        // Both the root view and the window must be cleared, otherwise the window background still
        // covers the calling screen.
        if (getIntent().getBooleanExtra("transparentBG", false)) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(rootView);

        // Returning here skips all list and listener setup; the connection dialog takes over
        // finishing the activity.
        if (!Utils.isConnected(this)) {
            UITools.showConnectionErrorDialogAndFinish(this);
            return;
        }

        llBackOnclick();

        texTitle = (TextView) findViewById(R.id.title);
        imgBack = (ImageView) findViewById(R.id.icon_back);
        texTitle.setText(R.string.select_category);

        simpleCatArrayList = AppCache.getSimpleCatArrayList();

        // A null cache means the product list file was never loaded; initProductListFile fills the
        // cache, which is then read again.
        if (simpleCatArrayList == null) {
            Utils.initProductListFile(this);
            simpleCatArrayList = AppCache.getSimpleCatArrayList();
        }


        categoryListView = (ListView) findViewById(R.id.lv_category);

        // A cached root position beyond the current list, e.g. 5 when only 4 roots exist, drops
        // the level to 0 so the root list is built below instead.
        if (AppCache.cachedCategoryOnclickLevel == 1
                && AppCache.cachedRootCategoryOnclickPosition >= simpleCatArrayList.size()) {
            AppCache.cachedCategoryOnclickLevel = 0;
        } else if (AppCache.cachedCategoryOnclickLevel == 1) {
            imgBack.setVisibility(View.VISIBLE);
            texTitle.setText(simpleCatArrayList.get(AppCache.cachedRootCategoryOnclickPosition).getName());

            productCategoriesList = simpleCatArrayList.get(
                    AppCache.cachedRootCategoryOnclickPosition).getCategories();

            // Must run after productCategoriesList is taken from the root, because it filters that
            // field in place.
            handleTempNullData(simpleCatArrayList.get(AppCache.cachedRootCategoryOnclickPosition).getName(),
                    Arrays.asList("Pocket", "Cornice", "Baseboard", "Mechanics"));

            productCategoryAdapter = new ProductCategoryAdapter(this,
                    productCategoriesList);
            categoryListView.setAdapter(productCategoryAdapter);

            productCategoryAdapterOnclick();
        } else if (AppCache.cachedCategoryOnclickLevel == 2) {
            imgBack.setVisibility(View.VISIBLE);

            if(AppCache.cachedRootCategoryOnclickPosition >= simpleCatArrayList.size()){
                AppCache.cachedCategoryOnclickLevel = 0;
            }else{

                productCategoriesList = simpleCatArrayList
                        .get(AppCache.cachedRootCategoryOnclickPosition).getCategories();
                handleTempNullData(simpleCatArrayList.get(AppCache.cachedRootCategoryOnclickPosition).getName(),
                        Arrays.asList("Pocket", "Cornice", "Baseboard", "Mechanics"));

                // A stale category position also falls back to level 0 rather than indexing past
                // the list.
                if(AppCache.cachedCategoryOnclickPosition >= productCategoriesList.size()){
                    AppCache.cachedCategoryOnclickLevel = 0;
                }else{
                    subProductCategoriesList = productCategoriesList.get(
                            AppCache.cachedCategoryOnclickPosition).getCategories();

                    if (subProductCategoriesList.size() > 0) {
                        texTitle.setText(productCategoriesList.get(
                                AppCache.cachedCategoryOnclickPosition).getName());

                        subProductCategoryAdapter = new SubProductCategoryAdapter(this,
                                subProductCategoriesList);
                        categoryListView.setAdapter(subProductCategoryAdapter);

                        subCategoryAdapterOnclick();
                        // Reselects the first subcategory, which sets the level to 2 again and
                        // loads its products.
                        clickSubCategoryAdapter(0);
                    }
                }
            }

        }

        // Reached both when nothing was cached and when any stale position above reset the level.
        if (AppCache.cachedCategoryOnclickLevel == 0) {
            createRootCateList();
        }

        boolean triggerDesignTool = getIntent().getBooleanExtra("triggerDesignTool", false);
        // Restores the previous product filter and search key; the last argument is the inverse of
        // triggerDesignTool.
        mPresenter.updateProductsView(AppCache.cachedDefaultCategoryId, AppCache.cachedSearchKey,
                !triggerDesignTool);
    }

    /**
     * Steps up one level per title-row click; going up from level 1 leaves the cached level at 1
     * but sets the tag to "back", so the next click finishes instead of stepping again.
     */
    public final void llBackOnclick() {
        LinearLayout ll_title = (LinearLayout) findViewById(R.id.ll_title);
        ll_title.setOnClickListener(v -> {
            if ("back".equals(imgBack.getTag())) {
                finish();
            } else {
                if (AppCache.cachedCategoryOnclickLevel == 1) {
                    imgBack.setTag("back");
                    texTitle.setText(R.string.select_category);
                    createRootCateList();
                } else if (AppCache.cachedCategoryOnclickLevel == 2) {
                    // Reuses the level-1 list already held in productCategoriesList instead of
                    // reading the root again.
                    texTitle.setText(simpleCatArrayList
                            .get(AppCache.cachedRootCategoryOnclickPosition).getName());

                    productCategoryAdapter = new ProductCategoryAdapter(
                            ProductsCatalogActivity.this, productCategoriesList);
                    categoryListView.setAdapter(productCategoryAdapter);
                    AppCache.cachedCategoryOnclickLevel = 1;
                    productCategoryAdapterOnclick();
                } else if (AppCache.cachedCategoryOnclickLevel == 0) {
                    finish();
                }
            }
        });
    }

    public final void createRootCateList() {

        rootProductCategoryAdapter = new RootProductCategoryAdapter(
                ProductsCatalogActivity.this, simpleCatArrayList);
        categoryListView.setAdapter(rootProductCategoryAdapter);

        rootProductCategoryAdapterOnclick();
    }

    public final void rootProductCategoryAdapterOnclick() {
        // Root click: records the choice, then shows the root's categories, or loads the root's
        // own products when it has none.
        categoryListView.setOnItemClickListener((parent, view, position, id) -> {
            imgBack.setTag("not back");

            JSONObject properties = new JSONObject();
            try {
                // A JSONException here is only printed, and the analytics event below still fires.
                properties.put("CatelogName",
                        DataAPI.getBean(simpleCatArrayList,position).getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIOAPI.customEvent("eSearchCategory", properties);

            mPresenter.clearSearchEdtValue();

            SimpleCat simpleCat = simpleCatArrayList.get(position);
            productCategoriesList = simpleCat.getCategories();

            handleTempNullData(simpleCat.getName(),
                    Arrays.asList("Pocket", "Cornice", "Baseboard", "Mechanics"));

            // Stored before branching so onCreate and the back handler can rebuild this root's
            // level later.
            AppCache.cachedRootCategoryOnclickPosition = position;
            rootProductCategoryAdapter.setPosition(position);
            if (productCategoriesList.size() > 0) {
                AppCache.cachedCategoryOnclickLevel = 1;
                imgBack.setVisibility(View.VISIBLE);
                texTitle.setText(simpleCatArrayList.get(position).getName());

                productCategoryAdapter = new ProductCategoryAdapter(
                        ProductsCatalogActivity.this, productCategoriesList);
                categoryListView.setAdapter(productCategoryAdapter);
                productCategoryAdapterOnclick();

                // When the first category has no children it is selected at once, e.g. categories
                // [A without children, B] load A's products straight away.
                if (productCategoriesList.get(0).getCategories().size() == 0)
                    categoryListClick(0, productCategoriesList.get(0));

            } else if (productCategoriesList.size() == 0) {
                AppCache.cachedCategoryOnclickLevel = 0;
                AppCache.cachedDefaultCategoryId = simpleCatArrayList
                        .get(position).getId();
                mPresenter.updateProductsView(AppCache.cachedDefaultCategoryId, "", false);
            }

            V1AnalyticsUtils.trackEvent("Root_Catalog_Clicked", "Catalog_Name",
                    simpleCat.getName());
        });
    }

    /**
     * Only for the root named "Building Elements" does this replace productCategoriesList with a
     * new list that keeps order but drops every entry whose name is in nullDataName; for other
     * roots the list is left as is.
     */
    public final void handleTempNullData(String cat, List<String> nullDataName) {
        if ("Building Elements".equals(cat)) {
            int size = productCategoriesList.size();
            ArrayList<Categories> categories = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (!nullDataName.contains(productCategoriesList.get(i).getName())) {
                    categories.add(productCategoriesList.get(i));
                }
            }
            productCategoriesList = categories;
        }
    }

    public final void productCategoryAdapterOnclick() {
        // Level-1 click; if no bean is found at the position the analytics event still fires but
        // nothing else happens.
        categoryListView.setOnItemClickListener((parent, view, position, id) -> {
            imgBack.setTag("not back");

            JSONObject properties = new JSONObject();
            try {
                properties.put("CatelogName",
                        DataAPI.getBean(productCategoriesList,position).getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIOAPI.customEvent("eSearchCategory", properties);

            Categories categories = DataAPI.getBean(productCategoriesList,position);
            if (categories == null) {
                return;
            }
            categoryListClick(position, categories);

            V1AnalyticsUtils.trackEvent("Catalog_Clicked", "Catalog_Name",
                    categories.getName());
        });
    }

    /**
     * Marks and caches the category position, then either opens its subcategories at level 2 with
     * the first one preselected, or, when it has none, keeps level 1 and loads the category's own
     * products.
     */
    public final void categoryListClick(int position, Categories categories) {
        productCategoryAdapter.setPosition(position);
        AppCache.cachedCategoryOnclickPosition = position;

        mPresenter.clearSearchEdtValue();
        if (productCategoriesList == null || productCategoriesList.isEmpty()) {
            return;
        }
        if (categories == null) {
            return;
        }
        subProductCategoriesList = categories.getCategories();
        if (subProductCategoriesList.size() > 0) {
            texTitle.setText(categories.getName());
            subProductCategoryAdapter = new SubProductCategoryAdapter(this,
                    subProductCategoriesList);
            categoryListView.setAdapter(subProductCategoryAdapter);

            clickSubCategoryAdapter(0);
            // The listener is set after the preselection because it only serves later clicks on
            // this level.
            subCategoryAdapterOnclick();
        } else if (subProductCategoriesList.size() == 0) {
            AppCache.cachedCategoryOnclickLevel = 1;
            AppCache.cachedDefaultCategoryId = categories.getId();
            mPresenter.updateProductsView(AppCache.cachedDefaultCategoryId, "", false);
        }
    }

    public final void subCategoryAdapterOnclick() {
        // Loads the clicked subcategory's products first, then sends the analytics event.
        categoryListView.setOnItemClickListener((parent, view, position, id) -> {
            clickSubCategoryAdapter(position);
            JSONObject properties = new JSONObject();
            try {
                properties.put("CatelogName",
                        DataAPI.getBean(subProductCategoriesList,position).getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIOAPI.customEvent("eSearchCategory", properties);
        });
    }

    /**
     * Needs subProductCategoriesList and its adapter already set, and the position must lie within
     * the list, or get throws IndexOutOfBoundsException.
     */
    public final void clickSubCategoryAdapter(int postion) {
        subProductCategoryAdapter.setPosition(postion);
        AppCache.cachedCategoryOnclickLevel = 2;
        AppCache.cachedDefaultCategoryId = subProductCategoriesList.get(postion)
                .getId();
        mPresenter.updateProductsView(AppCache.cachedDefaultCategoryId, "", false);
    }

    /**
     * End of productCategory List onClick Implementation
     */
    @Override
    public void onPause() {
        super.onPause();
        DataAnalyticsHelper.onPause(this);
        // The flag is set on every pause, whether or not a category was chosen.
        GlobalProperties.getInstance().isRedesign = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataAnalyticsHelper.onResume(this);
        // A level of "-1" or empty means no path was found; the tab id is cleared first so only
        // this resume can use it.
        String level = CatalogHandler.findLevel(mCatalogTabId, simpleCatArrayList);
        mCatalogTabId = "";
        if (!DataAPI.isEqual(level, "-1") && !DataAPI.isEmpty(level)) {
            // Rebuilds the root list so the replay below starts from the level-0 listener.
            resetInit();
            Log.e("sdasdas",level);
            // Each replayed click swaps in the next level's listener, so the positions are applied
            // level by level, e.g. [2, 0] opens root 2 and then its first category; a null view is
            // passed because these listeners never use it.
            List<Integer> positions = CatalogHandler.getPositions(level);
            for (Integer position : positions) {
                AdapterView.OnItemClickListener onItemClickListener = categoryListView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(categoryListView, null, position, 0);
                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCatalogTabId = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including returns from the design tool.
        mPresenter.scrollToLastPosition();
    }

    @Override
    public void onCatalogClick(String catalogId) {

        boolean triggerDesignTool = getIntent().getBooleanExtra("triggerDesignTool", false);
        // Without the design tool the chosen id goes back to the caller as result code 13 and this
        // activity closes; otherwise the design tool opens with the id and this activity stays in
        // the stack.
        if(!triggerDesignTool){

            Intent data = new Intent();
            data.putExtra("added_catalog", catalogId);
            ProductsCatalogActivity.this.setResult(13, data);
            ProductsCatalogActivity.this.finish();
        }else{
            ToolActivity.startActivityWithCatalog(this, catalogId);
            V1AnalyticsUtils.trackEvent("Load_design_tool", "Click_Origin", "Catalog");
        }
    }

    @Override
    public boolean isForceLandscapeMode() {
        // Returns true unconditionally, so this screen is always forced to landscape.
        return true;
    }

    @Override
    public boolean isPreloadNeeded() {
        return getIntent().getBooleanExtra("preloadCatalog",false);
    }


    /**
     * Shows the root list while the cached level is set to 1, the state from which the title row
     * takes the user back to the root list.
     */
    public final void resetInit() {
        AppCache.cachedCategoryOnclickLevel = 1;
        texTitle.setText(R.string.select_category);
        simpleCatArrayList = AppCache.getSimpleCatArrayList();
        createRootCateList();
    }


}
