/*
 * Shows a server-driven DX container page inside a fragment, with a title bar, a loading view and
 * paged lists. onCreate builds the layout container, onCreateView places its content view, and
 * onViewCreated shows preloaded or cached data before asking for the first page. Every fetch goes
 * through request, which keys paging by index (-1 for the main list, a tab position otherwise) and
 * takes the page to send from pageMap. A successful response goes through dealData, which renders
 * or appends models, and then dealPage, which either stores the next page for that index or ends
 * load-more. Most configuration is read once in onCreate, onCreateView or onViewCreated, so it has
 * to be set before those callbacks run.
 */
package com.talvario.designerdxc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.talvario.base.components.BaseFragment;
import com.talvario.cache.CacheManager;
import com.talvario.commonview.LoadingView;
import com.talvario.designerdxc.R;
import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.click.interfaces.ClickListener;
import com.talvario.designerdxc.core.interfaces.ILoadMoreCallback;
import com.talvario.designerdxc.core.interfaces.OnErrorListener;
import com.talvario.designerdxc.core.plugins.ITalvarioDxcModelPlugin;
import com.talvario.designerdxc.monitor.SjjDxcMonitor;
import com.talvario.designerdxc.request.SjjDxcMtopUtil;
import com.talvario.interfaces.ICallBack;
import com.taobao.android.dxcontainer.AliDXContainerDataChange;
import com.taobao.android.dxcontainer.DXContainerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通用dxc页面
 */
public class SjjDXCFragment extends BaseFragment {

    /**
     * Shared by all instances. When true, dealPage stores the returned page value plus one as the
     * next page, so a response value of 20 leads to a next request with 21. When false, the value
     * is sent back unchanged.
     */
    public static boolean PAGE_NEED_ADD = false;
    /**
     * Page value sent in the first request for an index, and the value dealData and dealPage
     * compare against to tell a first page from a later one.
     */
    public static int PAGE_START_INDEX = 1;
    /**
     * KEY_PAGE_NO is also the key dealPage reads from a response's fields to get the next page.
     * These statics are shared, so changing them affects every page.
     */
    public static String KEY_PAGE_NO = "offset";
    public static String KEY_PAGE_SIZE = "limit";

    public View mRootView;
    /**
     * Built in onCreate, before onCreateView moves its content view into contentLayout. Only
     * refresh checks it for null.
     */
    public TalvarioLayoutContainer layoutContainer;

    /**
     * Copied into every request before the page keys, so an entry under either page key is
     * overwritten. It may be null.
     */
    public JSONObject params = new JSONObject();

    public int limit = 20;

    public static String ARG_PAGENAME = "pageName";

    /**
     * Read from the arguments in onCreate. It names the first main request and is the fallback
     * cache key.
     */
    public String pageName;
    /**
     * Named on every request except the first main page. For later main pages, dealData and
     * dealPage also read the response's first child when this is set.
     */
    public String feedPageName;
    /**
     * Id of the child section that holds the paged list. If it is non-empty, load-more is ended
     * when the container is built. Tab requests replace it with the tab's own fields value, or
     * with null.
     */
    public String feedSectionName;

    /**
     * Only passed to the builder in onCreate, so a later change has no effect.
     */
    public String utPageName;

    /**
     * An empty title hides the whole title bar. It is read in initTitle.
     */
    public String title;

    public boolean showBack;

    public boolean useCache;
    public String cacheKey;
    /**
     * Response shown from cache or last stored. Null means nothing cached is on screen, which
     * decides whether loading or error states appear. Retry clicks reset it.
     */
    public JSONObject cacheData;

    /**
     * Next page to request, per index. Refresh resets it to only the main entry.
     */
    public HashMap<Integer, Integer> pageMap = new HashMap<>();
    /**
     * In-flight flag per index. Only doLoadMore sets it and checks it, and every outcome of
     * request clears it.
     */
    public HashMap<Integer, Boolean> requestingMap = new HashMap<>();

    public FrameLayout contentLayout;

    public View titleBar;
    public LoadingView loadingView;

    /**
     * Read when a click happens, so it can be set after onCreate.
     */
    public ClickListener clickListener;
    public RequestWrapper requestWrapper;
    public boolean needLogin = false;
    /**
     * Passed unchanged, together with needLogin, to SjjDxcMtopUtil.request.
     */
    public String mtopInstanceId = null;

    /**
     * True nests the parameters under a "params" key of the request body. False puts them at the
     * top level.
     */
    public boolean requestInParams = true;

    public void setRequestInParams(boolean requestInParams) {
        this.requestInParams = requestInParams;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setMtopInstanceId(String mtopInstanceId){
        this.mtopInstanceId = mtopInstanceId;
    }

    public long pageStartTime;
    /**
     * Stays true until the first response or error. It gates the monitor reports and the
     * cache-equality check in onSuccess.
     */
    public boolean firstLaunch = true;
    /**
     * Only read in onCreate and cleared there, so plugins added afterwards are not registered by
     * this class.
     */
    public List<ITalvarioDxcModelPlugin> plugins = new ArrayList<>();
    /**
     * If set when the view is created, it is rendered as the first main page and no request is
     * made.
     */
    public JSONObject preDataJson;
    public LayoutContainerBuilderWrapper builderWrapper;
    public LoadingViewCustomizer loadingViewCustomizer;

    /**
     * onCreate reads pageName from the arguments, so instances need arguments like these.
     */
    public static SjjDXCFragment newInstance(String pageName) {
        Bundle bundle = new Bundle();
        SjjDXCFragment sjjDXCFragment = new SjjDXCFragment();
        bundle.putString(ARG_PAGENAME, pageName);
        sjjDXCFragment.setArguments(bundle);
        return sjjDXCFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_dxc_feeds, container, false);
        initView();
        return mRootView;
    }

    /**
     * Requires layoutContainer, which onCreate has already built.
     */
    public final void initView() {
        initTitle();

        contentLayout = mRootView.findViewById(R.id.contentLayout);
        loadingView = mRootView.findViewById(R.id.loadingView);

        if (loadingViewCustomizer != null) {
            loadingViewCustomizer.onInitLoadingView(loadingView);
        }

        // Both retry paths clear cacheData first. With it null, onSuccess always renders the
        // response and onError shows the error state again.
        loadingView.setEmptyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacheData = null;
                showLoading();
                request(-1);
            }
        });
        loadingView.setErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacheData = null;
                showLoading();
                request(-1);
            }
        });
        // The container outlives the view, so on view recreation its content view may still sit in
        // the previous contentLayout. Android's addView throws if the child already has a parent,
        // so it is detached first.
        View contentView = layoutContainer.getContentView();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentLayout.addView(contentView);
    }


    public final void initTitle() {
        titleBar = mRootView.findViewById(R.id.titlebar);
        if (TextUtils.isEmpty(title)) {
            titleBar.setVisibility(View.GONE);
        } else {
            View iconBack = mRootView.findViewById(R.id.icon_back);
            iconBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
            iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
            titleBar.setVisibility(View.VISIBLE);
            TextView pageTitle = mRootView.findViewById(R.id.page_title);
            pageTitle.setText(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments being present, as newInstance provides.
        pageName = getArguments().getString(ARG_PAGENAME);
        pageStartTime = System.currentTimeMillis();
        SjjDxcMonitor.pageStart(getMonitorCode(), pageName);
        // The click callback reads clickListener each time it fires, so a listener set later still
        // receives clicks.
        TalvarioLayoutContainer.Builder builder = new TalvarioLayoutContainer.Builder(getContext())
            .setOnClickListener((talvarioDXRootView, arg, clickData) -> {
                if (clickListener != null) {
                    clickListener.onClick(talvarioDXRootView, arg, clickData);
                }
            })
            .setUtPageName(utPageName)
            .setLoadMoreListener(new ILoadMoreCallback() {
                @Override
                public void loadMore(int index) {
                    doLoadMore(index);
                }
            })
            .setOnErrorClickListener(new OnErrorListener() {
                @Override
                public void onErrorClick(int position) {
                    doLoadMore(position);
                }
            });
        // Runs after the defaults are set, so the wrapper can override any of them.
        if (builderWrapper != null) {
            builderWrapper.onBuild(builder);
        }
        layoutContainer = builder.build();

        if (!plugins.isEmpty()) {
            for (ITalvarioDxcModelPlugin plugin : plugins) {
                layoutContainer.getPluginManager().addModelPlugin(plugin);
            }
            plugins.clear();
        }

        // 如果是partDxc，默认不支持下拉加载
        if (!TextUtils.isEmpty(feedSectionName)) {
            layoutContainer.setLoadMoreEnd();
        }
    }

    /**
     * Returns while the index has a request in flight. The first call for a tab index seeds its
     * page with PAGE_START_INDEX, so tab 2 starts at page 1.
     */
    public final void doLoadMore(int index) {
        if (requestingMap.containsKey(index) && requestingMap.get(index)) {
            return;
        }
        requestingMap.put(index, true);

        if (!pageMap.containsKey(index)) {
            pageMap.put(index, PAGE_START_INDEX);
        }
        request(index);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeded here, so the cache and preloaded paths can call dealPage for the main list.
        pageMap.put(-1, PAGE_START_INDEX);
        if (preDataJson != null) {
            hideLoading();
            dealData(1, -1, preDataJson, feedSectionName);
            dealPage(1, -1, preDataJson, feedSectionName);
            return;
        } else if (useCache) {
            hideLoading();
            // The callback may run before or after the network response. updateCache sets
            // cacheData on success, so a late cache read cannot overwrite fresh data.
            CacheManager.getDBCache().getCacheAsync(getCacheKey(), new ICallBack<JSONObject>() {
                @Override
                public void onCallback(JSONObject jsonObject) {
                    if (jsonObject != null && cacheData == null) {
                        cacheData = jsonObject;
                        hideLoading();
                        dealData(1, -1, jsonObject, feedSectionName);
                        dealPage(1, -1, jsonObject, feedSectionName);
                    }

                    // Loading is shown only when neither the cache nor the network has put
                    // anything on screen.
                    if (jsonObject == null && cacheData == null) {
                        showLoading();
                    }

                }
            });
        } else {
            showLoading();
        }

        // Reached on both the cache and the no-cache paths, so cached content is always followed
        // by a network request.
        refresh();
    }

    public void refresh() {
        refresh(false);
    }

    /**
     * Restarts every index from scratch: pageMap is reset to only the main entry, and tabs reseed
     * on their next load-more. requestingMap is left as it is.
     */
    public void refresh(boolean showLoading) {
        if (layoutContainer == null) return;
        if (showLoading) {
            showLoading();
        }
        layoutContainer.scrollToTop();
        layoutContainer.refresh();
        pageMap.clear();
        pageMap.put(-1, PAGE_START_INDEX);
        request(-1);
    }

    public TalvarioLayoutContainer getLayoutContainer() {
        return layoutContainer;
    }

    /**
     * Index -1 requests the main list; an index of 0 or more requests the tab at that position,
     * whose root model's fields can override the request.
     */
    public final void request(final int index) {
        Integer integer = pageMap.get(index);
        // An index with no stored page falls back to PAGE_START_INDEX.
        final int page = null == integer ? PAGE_START_INDEX : integer;
        final JSONObject requestParams = new JSONObject();
        String pageName = this.pageName;
        String feedSectionName = this.feedSectionName;

        if (params != null) {
            requestParams.putAll(params);
        }
        requestParams.put(KEY_PAGE_NO, page);
        requestParams.put(KEY_PAGE_SIZE, limit);


        // 如果是主模版，默认列表请求的pageName跟page一致， 除非有配feedPageName
        if (page == 1 && index < 0) {
            pageName = this.pageName;
            // 不配就跟主模版一致
        } else if (!TextUtils.isEmpty(feedPageName)) {
            pageName = feedPageName;
        }


        // The tab's fields add extra params and may set pageName. They may set feedPageName, which
        // applies only from page 2 on. Their feedSectionName replaces the fragment's, or becomes
        // null when absent.
        if (index >= 0) {
            DXContainerModel model = layoutContainer.getTabRootDxContainerModel(index);
            JSONObject dxData = model.getData().getJSONObject("fields");
            if (dxData.containsKey("params")) {
                requestParams.putAll(dxData.getJSONObject("params"));
            }
            if (dxData.containsKey("pageName")) {
                pageName = dxData.getString("pageName");
            }
            if (dxData.containsKey("feedPageName") && page > 1) {
                pageName = dxData.getString("feedPageName");
            }
            if (dxData.containsKey("feedSectionName")) {
                feedSectionName = dxData.getString("feedSectionName");
            } else {
                feedSectionName = null;
            }
        }


        // A true result means the wrapper handled the request. Loading is hidden, the flag is
        // cleared and nothing is sent. The wrapper may still change requestParams, because the
        // same object is sent afterwards.
        if (beforeRequest(page, requestParams, index)) {
            hideLoading();
            requestingMap.put(index, false);
            return;
        }

        JSONObject request = new JSONObject();
        if (requestInParams) {
            request.put("params", requestParams);
        } else {
            request.putAll(requestParams);
        }

        final long requestStartTime = System.currentTimeMillis();
        SjjDxcMonitor.requestStart(getMonitorCode(), pageName);

        // Effectively final copies for use inside the callback.
        String finalPageName = pageName;
        String finalFeedSectionName = feedSectionName;
        SjjDxcMtopUtil.request(mtopInstanceId, needLogin, pageName, request, new SjjDxcMtopUtil.SjjDxcListener() {
            @Override
            public void onSuccess(JSONObject jsonResult) {
                if (firstLaunch) {
                    SjjDxcMonitor.requestCost(getMonitorCode(), finalPageName, System.currentTimeMillis() - requestStartTime);
                    SjjDxcMonitor.requestSuccess(getMonitorCode(), finalPageName);
                }

                hideLoading();
                // If the wrapper consumes the response, nothing is rendered and firstLaunch stays
                // true.
                if (beforeResponse(page, index, requestParams, jsonResult)) {
                    requestingMap.put(index, false);
                    return;
                }

                // If the render is skipped because the response equals the cache, dealPage is
                // skipped too. The cache path already applied the same data and paging.
                boolean success = false;
                // 如果cacheData和当前返回的一样，不用更新数据了
                if (!useCache || !firstLaunch || !jsonResult.equals(cacheData)) {
                    success = dealData(page, index, jsonResult, finalFeedSectionName);
                }
                if (success) {
                    dealPage(page, index, jsonResult, finalFeedSectionName);
                }
                requestingMap.put(index, false);

                if (firstLaunch) {
                    SjjDxcMonitor.pageCost(getMonitorCode(), finalPageName, System.currentTimeMillis() - pageStartTime);
                    SjjDxcMonitor.pageSuccess(getMonitorCode(), finalPageName);
                }
                firstLaunch = false;

                // Only the main list's first page is cached.
                if (useCache && index == -1 && page == PAGE_START_INDEX) {
                    updateCache(jsonResult);
                }
            }

            @Override
            public void onError(String errorCode) {
                hideLoading();

                // The return value is ignored here, and the null response marks a failure.
                beforeResponse(page, index, requestParams, null);
                if (firstLaunch) {
                    SjjDxcMonitor.requestFail(getMonitorCode(), finalPageName);
                    SjjDxcMonitor.pageFail(getMonitorCode(), finalPageName);
                }
                firstLaunch = false;
                requestingMap.put(index, false);

                if (page == 1) {
                    // 主页面展示错误状态
                    if (index == -1) {
                        // Cached content stays on screen instead of the error state.
                        if (!useCache || cacheData == null) {
                            showError(errorCode);
                        }
                        // 子模块展示错误状态
                    } else {
                        layoutContainer.setTabError(index);
                    }
                    // 下拉加载错误状态
                } else {
                    layoutContainer.setLoadMoreError(index);
                }
            }
        });
    }

    /**
     * Per-instance code that ties together the monitor calls made by one fragment.
     */
    public final String getMonitorCode() {
        return "" + hashCode();
    }

    /**
     * Returns false when a first page is empty, and request then skips dealPage.
     */
    public final boolean dealData(int page, int index, JSONObject result, String feedSectionName) {
        DXContainerModel dxContainerModel = AliDXContainerDataChange.exchange(result);

        // On a first page, the main list replaces all data with initData, while a tab appends to
        // its own slot.
        if (page == PAGE_START_INDEX) {
            // Checks for null, not empty, so an empty section name still ends load-more here.
            if (feedSectionName == null) {
                layoutContainer.setLoadMoreEnd(index);
            }
            if (index == -1) {
                layoutContainer.initData(dxContainerModel);
            } else {
                layoutContainer.appendSubData(index, dxContainerModel);
            }

            if (isModelEmpty(dxContainerModel)) {
                showEmpty(index);
                return false;
            }
            // When the response converts to one child, the section is looked up by name in
            // result.data.data. A missing key, or a matching child with no children, shows the
            // empty state.
            if (!TextUtils.isEmpty(feedSectionName) && dxContainerModel.getChildren().size() == 1) {
                JSONObject sectionObject = result.getJSONObject("data").getJSONObject("data");
                if (!sectionObject.containsKey(feedSectionName)) {
                    showEmpty(index);
                    return false;
                } else {
                    for(DXContainerModel model: dxContainerModel.getChildren()) {
                        if (model.getId().equals(feedSectionName) ) {
                            if (isModelEmpty(model)) {
                                showEmpty(index);
                                return false;
                            }
                        }
                    }
                }
            }
        } else {
            // For later main pages, feedPageName takes priority and appends the first child.
            // Otherwise the matching section is appended. If neither applies, nothing is appended
            // but true is returned.
            if (index == -1) {
                if (!TextUtils.isEmpty(feedPageName)) {
                    layoutContainer.appendData(dxContainerModel.getChildren().get(0));
                    return true;
                }
                if (!TextUtils.isEmpty(feedSectionName)) {
                    for(DXContainerModel model: dxContainerModel.getChildren()) {
                        if (model.getId().equals(feedSectionName) ) {
                            layoutContainer.appendData(model);
                            return true;
                        }
                    }
                }
            } else {
                // For later tab pages, the matching section is appended, or the first child when
                // there is no section name. If no child matches, nothing is appended.
                if (!TextUtils.isEmpty(feedSectionName)) {
                    for(DXContainerModel model: dxContainerModel.getChildren()) {
                        if (model.getId().equals(feedSectionName) ) {
                            layoutContainer.appendSubData(index, model);
                            return true;
                        }
                    }
                } else {
                    layoutContainer.appendSubData(index, dxContainerModel.getChildren().get(0));
                }
            }
        }

        return true;
    }


    /**
     * Treats a null model and a model with a null or empty child list alike.
     */
    public static boolean isModelEmpty(DXContainerModel dxContainerModel) {
        return dxContainerModel == null || isListEmpty(dxContainerModel.getChildren());
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Reads "fields" from the section or the first child. hasMore false ends load-more for the
     * index; otherwise the response's page value becomes the next page to request.
     */
    public final void dealPage(int page, int index, JSONObject result, String feedSectionName) {
        if (index == -1) {
            JSONObject info = null;
            if (page == PAGE_START_INDEX) {
                if (!TextUtils.isEmpty(feedSectionName)) {
                    try {
                        // A missing level in this chain throws, and so does a missing hasMore when
                        // the Boolean is unboxed. Both are swallowed and fall through to
                        // setLoadMoreEnd below. A null info returns without ending load-more.
                        JSONObject sectionObject = result.getJSONObject("data").getJSONObject("data").getJSONObject(feedSectionName);
                        info = sectionObject.getJSONObject("fields");
                        if (info != null) {
                            boolean hasMore = info.getBoolean("hasMore");
                            if (!hasMore) {
                                layoutContainer.setLoadMoreEnd(index);
                            } else {
                                // With fields {hasMore: true, offset: 40} and the default keys,
                                // the next main request sends offset 40, or 41 if PAGE_NEED_ADD is
                                // set.
                                int no = info.getIntValue(KEY_PAGE_NO);
                                pageMap.put(index, no + (PAGE_NEED_ADD ? 1 : 0));
                            }
                        }
                        return;
                    } catch (Throwable ignore) {
                    }
                }
            } else {
                // Checked before feedSectionName, so the first child's fields win when both names
                // are set.
                if (!TextUtils.isEmpty(feedPageName)) {
                    try {
                        DXContainerModel dxContainerModel = AliDXContainerDataChange.exchange(result);
                        info = dxContainerModel.getChildren().get(0).getData().getJSONObject("fields");
                        if (info != null) {
                            boolean hasMore = info.getBoolean("hasMore");
                            if (!hasMore) {
                                layoutContainer.setLoadMoreEnd(index);
                            } else {
                                int no = info.getIntValue(KEY_PAGE_NO);
                                pageMap.put(index, no + (PAGE_NEED_ADD ? 1 : 0));
                            }
                        }
                        return;
                    } catch (Throwable ignore) {
                    }
                }
                if (!TextUtils.isEmpty(feedSectionName)) {
                    try {
                        JSONObject sectionObject = result.getJSONObject("data").getJSONObject("data").getJSONObject(feedSectionName);
                        info = sectionObject.getJSONObject("fields");
                        if (info != null) {
                            boolean hasMore = info.getBoolean("hasMore");
                            if (!hasMore) {
                                layoutContainer.setLoadMoreEnd(index);
                            } else {
                                int no = info.getIntValue(KEY_PAGE_NO);
                                pageMap.put(index, no + (PAGE_NEED_ADD ? 1 : 0));
                            }
                        }
                        return;
                    } catch (Throwable ignore) {
                    }
                }
            }
            // Reached on a first page without a section name, on later pages with neither name
            // set, or after a swallowed exception.
            layoutContainer.setLoadMoreEnd(index);

        } else {
            // The response is converted again here because dealData's model is not kept.
            DXContainerModel dxContainerModel = AliDXContainerDataChange.exchange(result);
            if (dxContainerModel == null || dxContainerModel.getChildren() == null) {
                return;
            }
            JSONObject info = null;
            try {
                if (!TextUtils.isEmpty(feedSectionName)) {
                    JSONObject sectionObject = result.getJSONObject("data").getJSONObject("data").getJSONObject(feedSectionName);
                    info = sectionObject.getJSONObject("fields");
                } else {
                    DXContainerModel mainData = dxContainerModel.getChildren().get(0);
                    info = mainData.getData().getJSONObject("fields");
                }
            } catch (Throwable ignore) {
            }

            if (info == null) {
                layoutContainer.setLoadMoreEnd(index);
                return;
            }

            // getBooleanValue treats a missing hasMore as false, which ends load-more for the tab.
            boolean hasMore = info.getBooleanValue("hasMore");
            if (!hasMore) {
                layoutContainer.setLoadMoreEnd(index);
            } else {
                int no = info.getIntValue(KEY_PAGE_NO);
                pageMap.put(index, no + (PAGE_NEED_ADD ? 1 : 0));
            }
        }
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public final void showError(String errorCode) {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadType(new LoadingView.Error(errorCode));
    }

    /**
     * The main list uses the full-page empty view, while a tab shows its empty state inside the
     * container.
     */
    public final void showEmpty(int index) {
        if (index == -1) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setLoadType(LoadingView.EMPTY);
        } else {
            layoutContainer.setTabEmpty(index);
        }
    }

    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setLoadType(LoadingView.LOADING);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setUtPageName(String utPageName) {
        this.utPageName = utPageName;
    }

    public void useCache() {
        this.useCache = true;
    }

    /**
     * Falls back to pageName when no key was set.
     */
    public String getCacheKey() {
        return this.cacheKey == null ? this.pageName : this.cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * True means the wrapper took over and request returns without sending.
     */
    public final boolean beforeRequest(int page, JSONObject params, int index) {
        return requestWrapper != null && requestWrapper.beforeRequest(page, params, index);
    }

    /**
     * cacheData is set immediately, so a cache read that returns later in onViewCreated is
     * ignored.
     */
    public final void updateCache(JSONObject result) {
        cacheData = result;
        CacheManager.getDBCache().setCacheAsync(getCacheKey(), result);
    }

    /**
     * Also called on error with a null response, where its result is ignored.
     */
    public final boolean beforeResponse(int page, int index, JSONObject params, JSONObject response) {
        return requestWrapper != null && requestWrapper.beforeResponse(page, index, params, response);
    }

    //feedPageName可以单独使用，也可以配合feedSectionName使用
    //单独使用，用于首次请求主pageName，其他走feedPageName请求
    //配合feedSectionName使用，用于首次请求是feedSectionName，其他走feedPageName请求
    public void setFeedPageName(String feedPageName) {
        this.feedPageName = feedPageName;
    }


    public void setRequestWrapper(RequestWrapper requestWrapper) {
        this.requestWrapper = requestWrapper;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }


    public void setFeedSectionName(String feedSectionName) {
        this.feedSectionName = feedSectionName;
    }

    public void setBuilderWrapper(LayoutContainerBuilderWrapper builderWrapper) {
        this.builderWrapper = builderWrapper;
    }

    public void setLoadingViewCustomizer(LoadingViewCustomizer loadingViewCustomizer) {
        this.loadingViewCustomizer = loadingViewCustomizer;
    }

    /**
     * beforeRequest gets the parameters that will be sent and can change them. beforeResponse gets
     * the result, or null after a failure, and can stop rendering on success by returning true.
     */
    public interface RequestWrapper {
        boolean beforeRequest(int page, JSONObject params, int index);

        boolean beforeResponse(int page, int index, JSONObject params, JSONObject response);
    }


    /**
     * Called in onCreate with the builder just before build.
     */
    public interface LayoutContainerBuilderWrapper {
        void onBuild(TalvarioLayoutContainer.Builder builder);
    }

    /**
     * Called in initView right after the loading view is found, before its listeners are set.
     */
    public interface LoadingViewCustomizer {
        void onInitLoadingView(LoadingView loadingView);
    }
}
