/*
 * Runs a user search screen: a search box, a grid of matching users, and a list of recent queries
 * kept in a private JSON file between sessions. Typing updates the query field and switches
 * between the history list and a tip row. Submitting goes through performSearch, which hides the
 * keyboard, asks the presenter for results and records the query in history. The presenter answers
 * through showResults or showNoConnection, and the adapter's load-more handler asks it for further
 * pages. History is read in onCreateView and written in onDestroyView, and most other methods
 * touch views that exist only after onCreateView has run.
 */
package com.valrinor.talvario.social.view;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.valrinor.sdk.util.KeyboardUtils;
import com.valrinor.talvario.accounts.AccountManager;
import com.valrinor.talvario.helpers.screen.ActivityHelper;
import com.valrinor.talvario.helpers.utils.DeviceHelper;
import com.valrinor.talvario.helpers.views.GridItemHeights;
import com.valrinor.talvario.helpers.views.GridSpacingDecoration;
import com.valrinor.talvario.social.SocialPresenter;
import com.valrinor.talvario.social.model.HSSearchFriendItem;
import com.valrinor.talvario.social.model.HSSocialItem;
import com.recyclerview.swipe.SwipeTouchHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Fragment that owns both the result grid and the search history; all presenter calls are skipped
 * while presenter is null.
 */
@Deprecated
@Instrumented
public class SearchViewFragment extends Fragment {

    /**
     * Built in the constructor rather than in onCreateView, so showResults can hand data to it
     * even before the view exists.
     */
    private SocialAdapter resultAdapter = null;

    private HistoryAdapter historyAdapter;

    /**
     * Row whose delete action is currently revealed; dismissSwipe resets it and sets this back to
     * null.
     */
    private View swipedItemView;

    /**
     * Trimmed text of the search box, updated on every text change and read by performSearch and
     * the history logic.
     */
    private String query;

    /**
     * Last query actually sent to the presenter; performSearch compares against it to skip
     * repeats, and showNoConnection clears it so the same text can be retried.
     */
    private String lastQuery;
    private SearchView searchView;

    /**
     * Newest-first list of past queries, at most six, which is the list serialized to the history
     * file.
     */
    private LinkedList<String> historyQueries = new LinkedList<>();

    /**
     * Adapter rows built from historyQueries in the same order, so an index taken from a row
     * addresses both lists.
     */
    private ArrayList<HSSearchFriendItem> historyItems = new ArrayList<>();

    private TranslateAnimation slideInAnimation;

    private TranslateAnimation slideOutAnimation;

    private View loadingIndicator;

    private View emptyIndicator;

    private View separator;

    /**
     * Built once on the first failed request and then reused for later ones.
     */
    private Toast toast;

    private TextView tipsView;

    private LinearLayout historyLayout;

    private SocialPresenter presenter;

    private RecyclerView recyclerView;

    private RecyclerView historyRecyclerView;

    /**
     * Argument key for the grid span count; onCreateView falls back to one column when it is
     * absent.
     */
    private static String displayColumnKey = "displayColumn";

    public SearchViewFragment() {
        super();
        // The adapter starts with an empty list and the current user's id, and gets `this` wrapped
        // in a ResultItemListener.
        resultAdapter = new SocialAdapter(new ArrayList<HSSocialItem>(), new ResultItemListener(this), AccountManager
                .getInstance().getCurrentUserId(), true);
    }

    /**
     * Clears search focus first, then sends avatar, id and name clicks to the profile action and
     * both follow-button states to the follow toggle; ids not listed are ignored.
     */
    final void onItemClick(View v) {
        searchView.clearFocus();
        if (presenter != null)
            switch (v.getId()) {
                case R.id.item_avatar:
                case R.id.item_user_id:
                case R.id.item_user_name:
                    presenter.openUserProfile(v);
                    break;
                case R.id.item_follow:
                case R.id.item_followed:
                    presenter.toggleFollow(v);
                    break;
            }
    }

    /**
     * Calls setType(1) on each incoming item, which changes the caller's objects, then copies them
     * into a new list for the adapter.
     */
    public void showResults(ArrayList<HSSocialItem> users) {
        ArrayList<HSSocialItem> items = new ArrayList<>();
        for (HSSocialItem user : users) {
            user.setType(1);
            items.add(user);
        }
        resultAdapter.setNewData(items);
        // showLoading touches views, so it is skipped when results arrive while no view exists.
        if (getView() != null)
            showLoading(false);
    }

    /**
     * Builds a custom full-width toast on first use: gray bar near the top, text indented by 45
     * dp.
     */
    public void showNoConnection() {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), null, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 0, AppUtils.dpToPx(getActivity(), 35f));
            LinearLayout toastLayout = new LinearLayout(getActivity());
            TextView textView = new TextView(getActivity());
            toastLayout.setBackgroundResource(R.color.gray);
            toastLayout.setGravity(Gravity.CENTER);
            textView.setTextSize(15f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(getActivity().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.START);
            textView.setPadding(AppUtils.dpToPx(getActivity(), 45f), 10, 0, 10);
            toastLayout.addView(textView);
            toast.setView(toastLayout);
            textView.setText(R.string.noconn);
        }
        toast.show();
        VdsAgent.showToast(toast);
        // Clearing lastQuery makes a later submit of the same text go to the presenter again
        // instead of being treated as a repeat.
        loadingIndicator.setVisibility(View.GONE);
        lastQuery = null;
    }

    /**
     * Tablets get the given fixed width and phones stretch to the parent; the view must sit in a
     * RelativeLayout for the cast to succeed.
     */
    private void applyResponsiveWidth(View view, int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (DeviceHelper.isTablet(getActivity()))
            lp.width = width;
        else
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    /**
     * Tablets get equal left and right padding; phones get all padding reset to zero.
     */
    private void applyResponsivePadding(View view, int padding) {
        if (DeviceHelper.isTablet(getActivity())) {
            view.setPadding(padding, 0, padding, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Tablets use margin on both sides, phones use defaultMargin; for example a 1200 px wide
     * tablet screen gives the result grid 200 px margins from onCreateView's width / 6.
     */
    private void applyResponsiveMargins(View view, int margin, int defaultMargin) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (DeviceHelper.isTablet(getActivity())) {
            lp.leftMargin = margin;
            lp.rightMargin = margin;
        } else {
            lp.leftMargin = defaultMargin;
            lp.rightMargin = defaultMargin;
        }
        view.setLayoutParams(lp);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.hs_search_recycler_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.hs_recycler_view);
        separator = view.findViewById(R.id.seprator);
        // The root consumes every touch it receives, using it only to close any revealed delete
        // action.
        view.setOnTouchListener((v, event) -> {
            dismissSwipe();
            return true;
        });

        View topContainer = view.findViewById(R.id.hs_top_container);
        historyLayout = (LinearLayout) view.findViewById(R.id.historyLayer);
        topContainer.setBackgroundColor(Color.WHITE);
        GridItemHeights.applyHeaderOffset(recyclerView, topContainer);
        // Results get one sixth of the screen width as side margins on tablets, and the top bar
        // takes half the screen width.
        applyResponsiveMargins(recyclerView, ActivityHelper.getScreenSize(getActivity()).x / 6, getResources().getDimensionPixelSize(R.dimen.general_margin_grid_item));
        applyResponsiveWidth(topContainer, ActivityHelper.getScreenSize(getActivity()).x / 2);
        int sideMargin = view.getResources().getDimensionPixelSize(R.dimen.general_margin_left_grid_item);
        int spacing = view.getResources().getDimensionPixelSize(R.dimen.grid_item_spacing_social);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(sideMargin, sideMargin, spacing, 0);
        recyclerView.addItemDecoration(itemDecoration);

        // getArguments must be non-null here, and the recycler's layout manager must be a
        // GridLayoutManager for the cast below.
        int displayColumns = getArguments().getInt(displayColumnKey, 1);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(displayColumns);

        View backButton = view.findViewById(R.id.actionbar_operation_left);
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }

        emptyIndicator = view.findViewById(R.id.empty_container_indicator);
        loadingIndicator = view.findViewById(R.id.container_loading_indicator);
        tipsView = (TextView) view.findViewById(R.id.hs_search_tips);
        // The tips row takes a quarter of the screen width as margins on tablets, or 16 dp on
        // phones.
        applyResponsiveMargins((View) tipsView.getParent(), ActivityHelper.getScreenSize(getActivity()).x / 4, AppUtils.dpToPx(getActivity(), 16f));

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) view.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        // Binds the box to the hosting activity's searchable configuration from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                performSearch();
                return true;
            }

            // Any edit hides results and shows the tips row. An empty query shows history and
            // centers the tip. Otherwise the tip echoes the untrimmed text, aligns left and shows
            // the row's second child. Returning false leaves SearchView's own handling in place.
            @Override
            public boolean onQueryTextChange(String s) {
                ((ViewGroup) tipsView.getParent()).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                separator.setVisibility(View.VISIBLE);
                query = s.trim().toString();
                if (TextUtils.isEmpty(query)) {
                    // refreshHistory either lists saved queries or, when there are none, shows an
                    // empty tip.
                    refreshHistory();
                    RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) tipsView.getLayoutParams();

                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    tipsView.setLayoutParams(lp);
                    ((ViewGroup) tipsView.getParent()).getChildAt(1).setVisibility(View.GONE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText(String.format(getActivity().getResources().getString(R.string.search_tip), s));
                    RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) tipsView.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    ((ViewGroup) tipsView.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
                    tipsView.setLayoutParams(lp);
                }
                return false;
            }
        });
        bindTipsClick();

        historyRecyclerView = (RecyclerView) view.findViewById(R.id.hs_recycler_view_history);
        // Only hides the keyboard and returns false, so scrolling and item clicks in the history
        // list still happen.
        historyRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(v);
                return false;
            }
        });
        // swiping a history item towards the start reveals its delete action
        new SwipeTouchHelper(new HistoryClickConfig(0, 16, null, R.id.historyLayer_item, null)).attachToRecyclerView(historyRecyclerView);
        applyResponsivePadding(historyLayout, ActivityHelper.getScreenSize(getActivity()).x / 4);
        historyLayout.findViewById(R.id.tag).setOnClickListener(new TagClickListener(this));

        // The adapter reports the page to load next, and it goes to the presenter only while one
        // is set.
        resultAdapter.setLoadMoreHandler(recyclerView, page -> {
            if (presenter != null) {
                presenter.loadMore(page);
            }
        });

        recyclerView.setAdapter(resultAdapter);

        // Clearing first means that if the file is missing or cannot be parsed, history starts
        // empty rather than keeping the entries from a previous view.
        historyQueries.clear();
        loadHistory(getActivity());

        initAnimations();

        searchView.requestFocus();

        return view;
    }

    /**
     * Does nothing without a presenter; otherwise hides the keyboard and asks the presenter to
     * close the search.
     */
    final void onCancelClick(View v) {
        if (presenter != null) {
            KeyboardUtils.hideKeyboard(v);
            presenter.closeSearch();
        }
    }

    interface Action {
        void run();
    }

    /**
     * Static dialog-button helpers: the positive one runs the given action, and the negative one
     * does nothing beyond the button press.
     */
    static final void onPositiveClick(Action action, DialogInterface dialog, int which) {
        action.run();
    }

    static final void onNegativeClick(DialogInterface dialog, int which) {
    }

    /**
     * Gaining focus with no typed text refreshes the history view; focus loss, or focus with text
     * present, changes nothing.
     */
    final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && TextUtils.isEmpty(query))
            refreshHistory();
    }

    /**
     * Passes true, so the clear runs immediately without the dialog. removeViews keeps
     * historyLayout's first child; for example 4 children means 3 removed from index 1.
     */
    final void onClearHistoryClick(View v) {
        runWithConfirm(() -> {
            historyQueries.clear();
            historyItems.clear();
            SearchViewFragment.this.historyLayout.removeViews(1, historyLayout.getChildCount() - 1);
            hideHistory();
        }, true);
    }

    /**
     * Leaves an empty tip visible in place of the history list and hides the empty-result
     * indicator.
     */
    private void hideHistory() {
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText("");
        historyLayout.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.GONE);
    }

    /**
     * Rebuilds historyItems from historyQueries each time and attaches a fresh adapter, so both
     * lists line up index for index.
     */
    private void showHistory() {
        historyLayout.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
        emptyIndicator.setVisibility(View.GONE);

        historyItems.clear();
        for (String query : historyQueries) {
            HSSearchFriendItem item = new HSSearchFriendItem();
            item.attachData(query);
            historyItems.add(item);
        }
        historyAdapter = new HistoryAdapter(historyItems, historyClickListener);
        historyRecyclerView.setAdapter(historyAdapter);
    }

    private void refreshHistory() {
        if (historyQueries.isEmpty()) {
            historyItems.clear();
            hideHistory();
        } else {
            showHistory();
        }
    }

    /**
     * With skipConfirm false, a dialog asks first, and the action runs only from the positive
     * button.
     */
    private void runWithConfirm(Action action, boolean skipConfirm) {
        if (skipConfirm) {
            action.run();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Del history?");
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), new ConfirmClickListener(action));
            alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
                    CancelClickListener.INSTANCE);

            VdsAgent.showAlertDialogBuilder(alertDialog, alertDialog.show());
        }
    }

    /**
     * Reads the row index from the view's tag. Tapping a row puts its query in the box with submit
     * true, which reaches onQueryTextSubmit and so performSearch. Delete removes the same index
     * from both lists so they stay aligned, and hides the history once it is empty.
     */
    public View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int index = (int) v.getTag(R.id.view_tag_index);
            switch (v.getId()) {
                case R.id.historyLayer_item:
                    searchView.clearFocus();
                    query = (historyQueries.get((index)));
                    searchView.setQuery(query, true);
                    break;
                case R.id.action_del:
                    historyQueries.remove(index);
                    historyItems.remove(index);
                    historyAdapter.setNewData(historyItems);
                    if(historyQueries.isEmpty()) hideHistory();
                    break;
            }
        }
    };

    // keeps the six most recent distinct queries, newest first
    private void addToHistory(String query) {
        // A repeat is moved to the front without dropping anything; a new query at six entries
        // drops the oldest. For example [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e], and plus c gives
        // [c,a,b,d,e,f].
        if (historyQueries.contains(query))
            historyQueries.remove(query);
        else if (historyQueries.size() == 6)
            historyQueries.removeLast();

        historyQueries.addFirst(query);
    }

    /**
     * Hides the tips row and history, shows the result grid, and hides the soft keyboard before
     * deciding whether to send the query.
     */
    private void performSearch() {

        ((ViewGroup) tipsView.getParent()).setVisibility(View.INVISIBLE);
        historyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchView != null)
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);

        // A search goes to the presenter only when the query is non-empty and differs from the
        // last one sent (cleared when a request fails). Submitting the same text again just settles the loading state over the
        // results already shown.
        if (!TextUtils.isEmpty(query) && !(query.equals(lastQuery))) {

            // Returning here also skips addToHistory, so nothing is recorded while no presenter is
            // set.
            if (presenter == null)
                return;
            lastQuery = query;
            presenter.search(query);
            if (getView() != null)
                showLoading(true);
        } else if (!TextUtils.isEmpty(query)) {
            showLoading(false);
        }

        // Reached after either branch, or when the query is empty, and records whatever query
        // holds at that moment.
        addToHistory(this.query);
    }

    /**
     * Tapping anywhere on the tips row is handled by a TipsClickListener holding this fragment.
     */
    private void bindTipsClick() {
        ((ViewGroup) tipsView.getParent()).setOnClickListener(new TipsClickListener(this));
    }

    final void onSearchClick(View v) {
        performSearch();
    }

    /**
     * Submits at once, running the same path as a keyboard submit; it needs the view created,
     * since searchView is set in onCreateView.
     */
    public void setQuery(String query) {
        searchView.setQuery(query, true);
    }


    /**
     * Slides the delete label of the revealed row out, hides it, and sets the tag icon's right
     * margin back to 0 so it returns to the row's edge.
     */
    private void dismissSwipe() {
        if (swipedItemView != null) {
            TextView delete = (TextView) swipedItemView.findViewById(R.id.action_del);
            ImageView tag = (ImageView) swipedItemView.findViewById(R.id.tag);
            delete.startAnimation(slideOutAnimation);
            delete.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tag.getLayoutParams();
            layoutParams.rightMargin = AppUtils.dpToPx(getActivity(), 0f);
            tag.setLayoutParams(layoutParams);
            swipedItemView = null;
        }
    }

    /**
     * Slide-in moves a view from one full width to its right back into place; slide-out is the
     * reverse. Both take 300 ms.
     */
    private void initAnimations() {
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideInAnimation.setDuration(300);

        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);

        slideOutAnimation.setDuration(300);
    }

    /**
     * Turning loading off shows the empty indicator only when the adapter holds no items, so an
     * empty result shows the empty state rather than a blank grid.
     */
    private void showLoading(boolean show) {
        separator.setVisibility(View.VISIBLE);
        if (show) {
            loadingIndicator.setVisibility(View.VISIBLE);
            emptyIndicator.setVisibility(View.GONE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            if (resultAdapter.getItemCount() > 0)
                emptyIndicator.setVisibility(View.GONE);
            else
                emptyIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Writes the history once per view teardown, capturing every add and delete made while the
        // view was shown.
        if (historyQueries != null)
            saveHistory(getActivity());
    }

    /**
     * Checks for the file through the activity but opens it through the given context. It reads
     * available() bytes in one call, decodes UTF-8 JSON into a LinkedList, and replaces
     * historyQueries only when parsing gives a non-null list.
     */
    public void loadHistory(Context context) {
        if (AppUtils.fileExists(getActivity(), "searchFriendsHistory")) {
            FileInputStream fis = null;
            byte[] buff = null;
            try {
                fis = context.openFileInput("searchFriendsHistory");
                buff = new byte[fis.available()];
                fis.read(buff);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (buff != null) {
                try {
                    String json = new String(buff, "utf-8");
                    LinkedList<String> history = ActivityHelper.fromJson(json, new TypeToken<LinkedList<String>>() {
                    }.getType());
                    if (history != null) {
                        historyQueries = history;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the private file with the list as Gson JSON in UTF-8. If encoding fails, bytes
     * stays empty and an empty file is written. Errors are printed and not thrown.
     */
    public void saveHistory(Context context) {
        String json = new Gson().toJson(historyQueries);
        FileOutputStream fos;
        try {
            fos = context.openFileOutput("searchFriendsHistory", Context.MODE_PRIVATE);
            byte[] bytes = new byte[0];
            try {
                bytes = json.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                fos.write(bytes);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * These four overrides call the superclass and then pass the same event to the VdsAgent
     * tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
