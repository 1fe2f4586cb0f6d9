/*
 * Full-screen user search screen that switches one layout between saved history, a tip for the
 * typed query, and the result grid fed by SearchPresenter. Text edits pick between tip and history
 * in onQueryTextChange. Submitting, tapping the tip, choosing a history row and an ACTION_SEARCH
 * intent all end in performSearch, which asks the presenter for results and records the query. The
 * presenter answers through the SearchContract methods showResults, refreshItem and
 * showNoConnection. Up to six recent queries are kept newest first, loaded from a private file in
 * onCreate and written back in onDestroy.
 */
package com.valrinor.talvario.social.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppCache;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.DebugLog;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.sdk.utils.KeyboardUtils;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.helpers.base.BaseActivity;
import com.valrinor.talvario.helpers.common.ActivityHelper;
import com.valrinor.talvario.helpers.utils.DeviceHelper;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.helpers.views.GridSpacingDecoration;
import com.valrinor.talvario.social.contract.SearchContract;
import com.valrinor.talvario.social.presenter.SearchPresenter;
import com.valrinor.talvario.social.model.HSSearchFriendItem;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.swipe.helper.SwipeActionHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;

public class SearchUserActivity extends BaseActivity implements SearchContract {
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SearchUserActivity.class);
        activity.startActivity(starter);
    }

    private SearchPresenter presenter;
    private SocialAdapter resultAdapter = null;
    private HistoryAdapter historyAdapter;
    /**
     * Row models that mirror searchHistory index for index; the history delete handler removes the
     * same position from both, so they must stay aligned.
     */
    private ArrayList<HSSearchFriendItem> historyItems = new ArrayList<>();
    private String lastQuery;
    private RecyclerView historyRecyclerView;
    private RecyclerView recyclerView;
    private View loadingIndicator;
    private View emptyIndicator;
    private TextView searchTips;
    /**
     * Recent queries, newest first, maintained by addToHistory. Both the history rows and the
     * saved file are built from it, and loadHistory may swap in a new instance.
     */
    private LinkedList<String> searchHistory = new LinkedList<>();
    private SearchView searchView;
    /**
     * Trimmed current query text, updated on every edit and by history picks; when it is empty,
     * the history view is shown instead of the tip.
     */
    private String searchText;
    private LinearLayout historyLayout;
    private TranslateAnimation enterAnimation;
    private TranslateAnimation exitAnimation;
    private View separator;
    private View backButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_search_recycler_view);

        presenter = new SearchPresenter(this);

        separator = findViewById(R.id.seprator);
        View topContainer = findViewById(R.id.hs_top_container);

        recyclerView = (RecyclerView) findViewById(R.id.hs_recycler_view);
        backButton = topContainer.findViewById(R.id.actionbar_operation_left);

        historyLayout = (LinearLayout) findViewById(R.id.historyLayer);

        topContainer.setBackgroundColor(Color.WHITE);
        bindBackButton();
        // The result adapter starts with an empty list that showResults later replaces.
        resultAdapter = new SocialAdapter(new ArrayList<HSSocialItem>(), new ResultItemListener(this), AccountManager.getInstance().getCurrentUserId(), true);

        GridItemHeights.setup(recyclerView, topContainer);

        // On tablets the result list gets side margins of a sixth of the screen width, so 1200 px
        // gives 200 px per side, and the top bar is half the width. Phones use the grid item
        // margin and full width.
        setViewMargins(recyclerView, ActivityHelper.getScreenSize(this).x / 6, getResources().getDimensionPixelSize(R.dimen.general_margin_grid_item));
        setViewWidth(topContainer, ActivityHelper.getScreenSize(this).x / 2);

        int leftMargin = getResources().getDimensionPixelSize(R.dimen.general_margin_left_grid_item);
        int rightMargin = leftMargin;
        int leftRightMargin = getResources().getDimensionPixelSize(R.dimen.grid_item_spacing_social);
        GridSpacingDecoration decoration = new GridSpacingDecoration(leftMargin, rightMargin, leftRightMargin, 0);
        recyclerView.addItemDecoration(decoration);

        // Two columns on tablets and one on phones; the cast requires the layout to give the list
        // a GridLayoutManager.
        int spanCount = DeviceHelper.isTablet(this) ? 2 : 1;
        GridLayoutManager layoutManager = ((GridLayoutManager) recyclerView.getLayoutManager());
        layoutManager.setSpanCount(spanCount);

        emptyIndicator = findViewById(R.id.empty_container_indicator);
        loadingIndicator = findViewById(R.id.container_loading_indicator);
        searchTips = (TextView) findViewById(R.id.hs_search_tips);


        // The tip row gets quarter-screen side margins on tablets (300 px each on a 1200 px
        // screen) or 16 dp on phones.
        setViewMargins((View) searchTips.getParent(), ActivityHelper.getScreenSize(this).x / 4, AppUtils.dpToPx(this, 16.0F));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        // ACTION_SEARCH intents for this component arrive in onNewIntent, which feeds their query
        // back through setQuery.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(this));


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((ViewGroup) searchTips.getParent()).setVisibility(View.VISIBLE);
                // Every edit leaves the result state: results are hidden but keep their space
                // (INVISIBLE), the tip row is shown and the separator stays visible.
                recyclerView.setVisibility(View.INVISIBLE);
                separator.setVisibility(View.VISIBLE);

                // The text is stored trimmed, so whitespace-only input counts as empty and shows
                // history. The tip text below still formats the untrimmed newText.
                searchText = newText.trim();

                if (TextUtils.isEmpty(searchText)) {
                    refreshHistoryView();

                    // Both branches edit the same params object, so each one first switches off
                    // the alignment the other set, by passing 0, before adding its own rule.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchTips.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    searchTips.setLayoutParams(layoutParams);
                    ((ViewGroup) searchTips.getParent()).getChildAt(1).setVisibility(View.GONE);

                } else {
                    historyLayout.setVisibility(View.GONE);
                    searchTips.setVisibility(View.VISIBLE);
                    // search_tip is a format string that receives the raw typed text; typing "ann
                    // " shows it with the trailing space.
                    searchTips.setText(String.format(getResources().getString(R.string.search_tip), newText));

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchTips.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ((ViewGroup) searchTips.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                    searchTips.setLayoutParams(layoutParams);

                }
                // Returning false leaves SearchView to its default handling of the change.
                return false;
            }
        });
        bindSearchTipsClick();

        historyRecyclerView = (RecyclerView) findViewById(R.id.hs_recycler_view_history);

        // Touching the history list hides the keyboard; returning false lets the same touch still
        // reach scrolling and row clicks.
        historyRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(v);
                return false;
            }
        });

        // Swipe setup for history rows; historyLayer_item is the same id that historyClickListener
        // treats as a row tap.
        HistoryClickConfig historyClickConfig = new HistoryClickConfig(
                0,
                16,
                null,
                R.id.historyLayer_item,
                null);

        SwipeActionHelper swipeHelper = new SwipeActionHelper(historyClickConfig);
        swipeHelper.attachToRecyclerView(historyRecyclerView);

        int padding = ActivityHelper.getScreenSize(this).x / 4;
        // Tablets pad the history block by a quarter of the screen width on each side, and phones
        // clear the padding.
        setViewPadding(historyLayout, padding);

        historyLayout.findViewById(R.id.tag).setOnClickListener(new HistoryTagClickListener(this));

        // The adapter calls back with a page number when the list needs more rows, and the
        // presenter fetches that page.
        resultAdapter.setLoadMoreHandler(recyclerView, page -> presenter.loadMore(page));
        recyclerView.setAdapter(resultAdapter);

        // History is emptied and then loaded from file; loadHistory keeps this empty list when the
        // file is absent, unreadable or does not parse.
        searchHistory.clear();
        loadHistory(this);

        initAnimations();

        searchView.requestFocus();

    }

    /**
     * Clears search focus first, then routes by the clicked child's id. Avatar, name and id go to
     * onUserClick, both follow-button states go to onFollowClick, and any other id is ignored.
     */
    final void onUserItemClick(View view) {
        searchView.clearFocus();
        switch (view.getId()) {
            case R.id.item_avatar:
            case R.id.item_user_name:
            case R.id.item_user_id:
                presenter.onUserClick(view);
                break;
            case R.id.item_follow:
            case R.id.item_followed:
                presenter.onFollowClick(view);
                break;
            default:
                break;
        }
    }


    /**
     * Regaining focus with no text brings back the history; with text present, the current state
     * is left alone.
     */
    final void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus && TextUtils.isEmpty(searchText)) {
            refreshHistoryView();
        }
    }

    /**
     * Passing true runs the clear at once without a dialog. It empties both the query list and the
     * row models, then removes every historyLayout child after the first.
     */
    final void onClearHistoryClick(View view) {
        showConfirmDialog(() -> {
            searchHistory.clear();
            historyItems.clear();
            historyLayout.removeViews(1, historyLayout.getChildCount() - 1);
            showEmptyState();
        }, true);
    }

    private void bindBackButton() {
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Hides the keyboard and sets the shared AppCache.searchUserClosed flag before finishing.
     */
    final void onBackClick(View view) {
        KeyboardUtils.hideKeyboard(view);
        AppCache.searchUserClosed = true;
        this.finish();
    }

    /**
     * Takes the query from an ACTION_SEARCH intent and passes it to setQuery, which submits it
     * like a typed search; other actions are ignored.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            DebugLog.log("ppt", "mSearchText = " + query);
            setQuery(query);
        }
    }

    @Override
    public void showResults(ArrayList<HSSocialItem> results) {
        ArrayList<HSSocialItem> items = new ArrayList<>();
        for (HSSocialItem item : results) {
            item.setType(1);
            items.add(item);
        }
        resultAdapter.setNewData(items);
        showLoading(false);
    }

    @Override
    public void refreshItem(Integer i) {
        // The position from the presenter goes straight to the adapter; nothing happens if the
        // adapter has not been built.
        if (resultAdapter != null) {
            resultAdapter.notifyItemChanged(i);
        }
    }

    private Toast noConnToast;

    @Override
    @SuppressLint("ShowToast")
    public void showNoConnection() {
        // The custom toast is built only once and reused. It is a gray, full-width row near the
        // top holding the no-connection text, left-aligned with a 45 dp indent.
        if (noConnToast == null) {
            noConnToast = Toast.makeText(this, null, Toast.LENGTH_LONG);
            noConnToast.setGravity(Gravity.TOP, 0, AppUtils.dpToPx(this, 35.0F));
            LinearLayout linearLayout = new LinearLayout(this);
            TextView textView = new TextView(this);
            linearLayout.setBackgroundResource(R.color.gray);
            linearLayout.setGravity(Gravity.CENTER);
            textView.setTextSize(15);
            textView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.START);
            textView.setPadding(AppUtils.dpToPx(this, 45f), 10, 0, 10);
            linearLayout.addView(textView);
            noConnToast.setView(linearLayout);
            textView.setText(R.string.noconn);
        }
        noConnToast.show();
        VdsAgent.showToast(noConnToast);
        // Hides the spinner; clearing lastQuery lets the same text be requested again.
        loadingIndicator.setVisibility(View.GONE);
        lastQuery = null;
    }

    /**
     * Tablets get the given width and phones MATCH_PARENT; the view must carry RelativeLayout
     * params or the cast fails.
     */
    private void setViewWidth(View headView, int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headView.getLayoutParams();
        if (DeviceHelper.isTablet(this)) {
            layoutParams.width = width;
        } else {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        headView.setLayoutParams(layoutParams);
    }

    private void setViewPadding(View historyLayer, int padding) {
        if (DeviceHelper.isTablet(this)) {
            historyLayer.setPadding(padding, 0, padding, 0);
        } else {
            historyLayer.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Sets side margins to padding on tablets and to normalPadding on phones; like setViewWidth,
     * it requires RelativeLayout params.
     */
    private void setViewMargins(View rv, int padding, int normalPadding) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        if (DeviceHelper.isTablet(this)) {
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
        } else {
            layoutParams.leftMargin = normalPadding;
            layoutParams.rightMargin = normalPadding;
        }
        rv.setLayoutParams(layoutParams);
    }

    /**
     * Shown when no saved query remains: an empty tip view, with the history block and the
     * no-results indicator hidden.
     */
    private void showEmptyState() {
        searchTips.setVisibility(View.VISIBLE);
        searchTips.setText("");
        historyLayout.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.GONE);
    }

    /**
     * Rebuilds historyItems from searchHistory in the same order and installs a fresh
     * HistoryAdapter on each call, so a row position indexes both lists.
     */
    private void showHistory() {
        historyLayout.setVisibility(View.VISIBLE);
        searchTips.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.GONE);
        historyItems.clear();
        for (String searchItem : searchHistory) {
            HSSearchFriendItem historyItem = new HSSearchFriendItem();
            historyItem.attachData(searchItem);
            historyItems.add(historyItem);
        }

        historyAdapter = new HistoryAdapter(historyItems, historyClickListener);
        historyRecyclerView.setAdapter(historyAdapter);
    }

    private void refreshHistoryView() {
        if (searchHistory.isEmpty()) {
            historyItems.clear();
            showEmptyState();
        } else {
            showHistory();
        }
    }

    /**
     * A repeated query moves to the front without growing the list, and a new one evicts the
     * oldest when exactly six are stored. For example, [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e],
     * while adding c gives [c,a,b,d,e,f].
     */
    private void addToHistory(String query) {
        if (searchHistory.contains(query)) {
            searchHistory.remove(query);
        } else {
            if (searchHistory.size() == 6) {
                searchHistory.removeLast();
            }
        }
        searchHistory.addFirst(query);
    }


    /**
     * Hides the tip row and history, shows the result list and drops the soft keyboard before
     * deciding whether to send a request.
     */
    private void performSearch() {
        ((ViewGroup) searchTips.getParent()).setVisibility(View.INVISIBLE);
        historyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && searchView != null) {
            inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }

        // The same query twice in a row sends no new request, unless the last one failed (which
        // clears lastQuery); it only refreshes the empty/loaded state. Empty text sends nothing.
        if (!TextUtils.isEmpty(searchText) && !searchText.equals(lastQuery)) {
            lastQuery = searchText;
            presenter.search(searchText);
            // The spinner goes on only after a request is issued; showResults or showNoConnection
            // turns it off.
            showLoading(true);
        } else if (!TextUtils.isEmpty(searchText)) {
            showLoading(false);
        }
        // This runs whether or not a request went out.
        addToHistory(searchText);
    }

    private void bindSearchTipsClick() {
        ((ViewGroup) searchTips.getParent()).setOnClickListener(new SearchTipsClickListener(this));
    }

    final void onSearchTipsClick(View view) {
        performSearch();
    }

    /**
     * Passing true submits, so this ends in onQueryTextSubmit and then performSearch.
     */
    public void setQuery(String searchText) {
        searchView.setQuery(searchText, true);
    }

    /**
     * The enter animation slides in from one own-width to the right, and the exit animation slides
     * out the same way; each runs 300 ms.
     */
    private void initAnimations() {
        enterAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        enterAnimation.setDuration(300);
        exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        exitAnimation.setDuration(300);
    }

    /**
     * While loading, the spinner is on and the empty indicator is off. Afterwards the empty
     * indicator shows only if the adapter holds no rows, so a search returning zero users shows
     * it.
     */
    private void showLoading(boolean show) {
        separator.setVisibility(View.VISIBLE);
        if (show) {
            loadingIndicator.setVisibility(View.VISIBLE);
            emptyIndicator.setVisibility(View.GONE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            if (resultAdapter.getItemCount() > 0) {
                emptyIndicator.setVisibility(View.GONE);
            } else {
                emptyIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Persists history at teardown, so queries added during this visit are there for the next
     * loadHistory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (searchHistory != null) {
            saveHistory(this);
        }
    }


    /**
     * Reads the file in one read sized by available(), decodes it as UTF-8 JSON into a LinkedList
     * of strings, and replaces searchHistory only if parsing yields a list. A missing file, an IO
     * error or an encoding error leaves the current history in place.
     */
    public void loadHistory(Context context) {
        if (AppUtils.fileExists(this, "searchFriendsHistory")) {
            byte[] data = null;
            try {
                FileInputStream in = context.openFileInput("searchFriendsHistory");
                try {
                    data = new byte[in.available()];
                    in.read(data);
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            } catch (FileNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (data != null) {
                try {
                    LinkedList<String> history = ActivityHelper.fromJson(new String(data, "utf-8"), new TypeToken<LinkedList<String>>() {
                    }.getType());
                    if (history != null) {
                        searchHistory = history;
                    }
                } catch (UnsupportedEncodingException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
    }

    public void saveHistory(Context context) {
        // Written as a JSON string list, which loadHistory parses back.
        String content = new Gson().toJson(searchHistory);
        try {
            // MODE_PRIVATE replaces the file each time.
            FileOutputStream out = context.openFileOutput("searchFriendsHistory", Context.MODE_PRIVATE);
            // Starts empty, so an encoding failure writes zero bytes instead of skipping the
            // write.
            byte[] bytes = new byte[0];
            try {
                bytes = content.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            }
            try {
                out.write(bytes);
                out.flush();
                out.close();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * True runs the action immediately. False shows an OK/Cancel dialog, gives the action to the
     * OK listener, and uses a shared listener for Cancel.
     */
    private void showConfirmDialog(ConfirmAction action, boolean nullorempty) {
        if (nullorempty) {
            action.execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Del history?");
            builder.setPositiveButton(getResources().getString(R.string.ok), new ConfirmClickListener(action));
            builder.setNegativeButton(getResources().getString(R.string.cancel), CancelClickListener.INSTANCE);
            VdsAgent.showAlertDialogBuilder(builder, builder.show());
        }
    }

    /**
     * Row and delete clicks carry their row position as an Integer under view_tag_index. A row tap
     * copies that query into searchText and submits it. Delete removes the position from both
     * lists, resets the adapter data, and falls back to the empty state when nothing remains.
     */
    public View.OnClickListener historyClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);

            int position = (int) v.getTag(R.id.view_tag_index);
            switch (v.getId()) {
                case R.id.historyLayer_item:
                    searchView.clearFocus();
                    searchText = searchHistory.get(position);
                    searchView.setQuery(searchText, true);
                    break;
                case R.id.action_del:
                    // position is an int, so this calls the index overload of remove, not removal
                    // by value.
                    searchHistory.remove(position);
                    historyItems.remove(position);
                    historyAdapter.setNewData(historyItems);
                    if (searchHistory.isEmpty()) {
                        showEmptyState();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Static dialog callbacks: confirming runs the stored action, and cancelling does nothing.
     */
    final static void onConfirmClick(ConfirmAction action, DialogInterface dialog, int which) {
        action.execute();
    }

    final static void onCancelClick(DialogInterface dialog, int which) {
        //no action
    }

    /**
     * Deferred work handed to showConfirmDialog, such as the history clear in onClearHistoryClick.
     */
    interface ConfirmAction {
        void execute();
    }
}
