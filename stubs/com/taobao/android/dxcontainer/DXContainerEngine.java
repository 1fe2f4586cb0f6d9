// Stand-in for the maker's feed container (not served): shows a model tree in one RecyclerView. Cards of a section
// become rows (a "waterfall" section's cards take one of two columns); a row with a registered render type is drawn by
// that render, any other row by DXCardBinder from its template; a load-more footer closes the list.
package com.taobao.android.dxcontainer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taobao.android.dinamicx.AliDinamicX;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.template.utils.DXHashUtil;
import com.taobao.android.dinamicx.widget.DXFrameLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.DXImageWidgetNode;
import com.taobao.android.dinamicx.widget.DXLinearLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.DXTextViewWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dxcontainer.adapter.DXContainerBaseLayoutManager;
import com.taobao.android.dxcontainer.exposure.IDXContainerExposeInterface;
import com.taobao.android.dxcontainer.life.EngineLoadMoreListener;
import com.taobao.android.dxcontainer.life.EngineMainLoadMoreListener;
import com.taobao.android.dxcontainer.life.EngineWholeLifeStateListener;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreController;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;
import com.taobao.android.dxcontainer.render.IDXContainerRender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DXContainerEngine {
    final Context context;
    final DXContainerEngineConfig config;
    final DXContainerExposeManager exposeManager;
    final Map<String, IDXContainerRender> renders = new HashMap<>();
    final Map<Long, IDXEventHandler> handlers = new HashMap<>();
    final Map<Long, IDXDataParser> parsers = new HashMap<>();
    final Map<Long, IDXBuilderWidgetNode> widgets = new HashMap<>();
    final Map<String, IDXBuilderWidgetNode> widgetsByName = new HashMap<>();
    EngineWholeLifeStateListener lifeListener;
    EngineLoadMoreListener loadMoreListener;
    ViewPager.OnPageChangeListener tabChangeListener, tabIndicator;
    DXContainerModel root;
    final List<DXContainerModel> rows = new ArrayList<>();
    final Map<DXContainerModel, DXContainerModel> parents = new IdentityHashMap<>();
    final DXContainerModel footer = new DXContainerModel();
    final List<String> viewTypes = new ArrayList<>();
    final RecyclerView recyclerView;
    final DXContainerBaseLayoutManager layoutManager;
    final Adapter adapter = new Adapter();
    final IDXContainerLoadMoreController loadMoreController = state -> {
        footer.getFields().put("state", state);
        post(() -> {
            int i = rows.indexOf(footer);
            if (i >= 0) adapter.notifyItemChanged(i);
        });
    };

    public DXContainerEngine(Context context, DXContainerEngineConfig config) {
        this.context = context;
        this.config = config;
        footer.setId("container_load_more");
        footer.setRenderType("LoadMoreRender");
        footer.getFields().put("state", 0);
        RecyclerView rv = config.recyclerViewBuilder == null ? null : config.recyclerViewBuilder.newRecyclerView(context, new DXContainerRecyclerViewOption());
        recyclerView = rv != null ? rv : new RecyclerView(context);
        layoutManager = new DXContainerBaseLayoutManager(context);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                DXContainerModel m = position < rows.size() ? rows.get(position) : null;
                DXContainerModel p = m == null || renders.containsKey(m.getRenderType()) ? null : parents.get(m);
                return p != null && "waterfall".equals(p.getLayoutType()) ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        exposeManager = new DXContainerExposeManager(new WeakReference<>(this));
    }

    public DXContainerEngineConfig getContainerEngineConfig() { return config; }
    public void registerRender(String renderType, IDXContainerRender render) { renders.put(renderType, render); }
    public void registerDXEventHandler(long id, IDXEventHandler handler) { handlers.put(id, handler); }
    public void registerDXDataParser(long id, IDXDataParser parser) { parsers.put(id, parser); }
    public void registerDXWidget(long id, IDXBuilderWidgetNode builder) { widgets.put(id, builder); }
    public void registerContainerExposeInterface(IDXContainerExposeInterface i) { exposeManager.registerContainerExposeInterface(i); }
    public void setEngineLifeListener(EngineWholeLifeStateListener l) { lifeListener = l; }
    public void setPreLoadMoreListener(EngineLoadMoreListener l) { loadMoreListener = l; }
    public void setTabChangeListener(ViewPager.OnPageChangeListener l) { tabChangeListener = l; }
    public void setTabIndicator(ViewPager.OnPageChangeListener indicator) { tabIndicator = indicator; }
    public void setTabHeight(int height) {}
    public int getDefaultSelectedTab() { return 0; }

    /** Pages with tabs are not rendered as tabs here: there is never a current tab. */
    public int getCurrentTabIndex() { return -1; }
    public void setCurrentTabIndex(int index) {}
    public DXContainerModel getTabRootDXCModel(int tabIndex) { return null; }
    public DXContainerModel getRootDXCModel() { return root; }
    public ViewGroup getContentView() { return recyclerView; }

    public void setContainerWrapper(IDXContainerWrapper wrapper) {
        wrapper.setRoot(recyclerView);
        wrapper.setDXContainerExposeManager(exposeManager);
    }

    public void doExposure(RecyclerView rv) { exposeManager.doExposure(rv); }
    public void scrollToPosition(int position, int offset) { layoutManager.scrollToPositionWithOffset(position, offset); }

    public void initData(DXContainerModel model) {
        root = model;
        footer.getFields().put("state", 0);
        refresh();
    }

    /** Adds source's children at the end of target (the root when null). */
    public void append(DXContainerModel source, DXContainerModel target) {
        if (source == null || source.getChildren() == null) return;
        insert(source.getChildren(), -1, target);
    }

    public void insert(List<DXContainerModel> models, int position, DXContainerModel target) {
        if (target == null) target = root;
        if (target == null || models == null) return;
        if (target.getChildren() == null) target.setChildren(new ArrayList<>());
        List<DXContainerModel> c = target.getChildren();
        c.addAll(position < 0 || position > c.size() ? c.size() : position, new ArrayList<>(models));
        refresh();
    }

    public void update(DXContainerModel model) {
        post(() -> {
            int i = rows.indexOf(model);
            if (i >= 0) adapter.notifyItemChanged(i);
            else refresh();
        });
    }

    public void remove(DXContainerModel model) {
        DXContainerModel p = parents.get(model);
        if (p != null && p.getChildren() != null) p.getChildren().remove(model);
        refresh();
    }

    public void refresh() {
        rows.clear();
        parents.clear();
        if (root != null) flatten(root);
        if (loadMoreListener != null && renders.containsKey("LoadMoreRender") && !rows.isEmpty()) rows.add(footer);
        post(() -> {
            adapter.notifyDataSetChanged();
            recyclerView.post(() -> doExposure(recyclerView));
        });
    }

    void flatten(DXContainerModel m) {
        if (m.getChildren() == null) return;
        for (DXContainerModel c : m.getChildren()) {
            if (c == null) continue;
            parents.put(c, m);
            if (renders.containsKey(c.getRenderType()) || c.getTemplateItem() != null) rows.add(c);
            else flatten(c);
        }
    }

    void post(Runnable r) {
        if (recyclerView.isComputingLayout()) recyclerView.post(r);
        else r.run();
    }

    /** Asks for the next page when the footer is in view, idle and load-more is on. */
    void maybeLoadMore(boolean retry) {
        int state = footer.getFields().getIntValue("state");
        if (rows.indexOf(footer) < 0 || !(loadMoreListener instanceof EngineMainLoadMoreListener) || !(state == 0 || retry && state == 3)) return;
        EngineMainLoadMoreListener l = (EngineMainLoadMoreListener) loadMoreListener;
        if (l.isEnableLoadMore() && (retry || layoutManager.findLastVisibleItemPosition() >= rows.indexOf(footer))) l.onLoadMore(loadMoreController);
    }

    /** A data parser named in a template: registered under that name, or a registered parser whose class is named DXDataParser&lt;name&gt;. */
    IDXDataParser parserOf(String name) {
        IDXDataParser p = parsers.get(DXHashUtil.hash(name));
        List<IDXDataParser> all = new ArrayList<>(parsers.values());
        if (AliDinamicX.config.dataParsers != null) {
            for (int i = 0; i < AliDinamicX.config.dataParsers.size(); i++) all.add(AliDinamicX.config.dataParsers.valueAt(i));
        }
        for (int i = 0; p == null && i < all.size(); i++) {
            if (all.get(i).getClass().getSimpleName().equalsIgnoreCase("DXDataParser" + name)) p = all.get(i);
        }
        return p;
    }

    IDXContainerRender renderOf(DXContainerModel m) {
        return m.getRenderType() == null ? null : renders.get(m.getRenderType());
    }

    /** A node for a widget named in a template: a built-in, a registered widget id, or a registered widget whose class is named DX&lt;name&gt;WidgetNode. */
    DXWidgetNode newNode(String name) {
        if (name == null) return null;
        switch (name) {
            case "FrameLayout": return new DXFrameLayoutWidgetNode();
            case "LinearLayout": return new DXLinearLayoutWidgetNode();
            case "TextView": return new DXTextViewWidgetNode();
            case "ImageView": return new DXImageWidgetNode();
        }
        IDXBuilderWidgetNode b = widgetsByName.get(name);
        List<IDXBuilderWidgetNode> all = new ArrayList<>(widgets.values());
        if (AliDinamicX.config.widgets != null) {
            for (int i = 0; i < AliDinamicX.config.widgets.size(); i++) all.add(AliDinamicX.config.widgets.valueAt(i));
        }
        try {
            long id = Long.parseLong(name);
            b = widgets.containsKey(id) ? widgets.get(id) : AliDinamicX.config.widgets == null ? null : AliDinamicX.config.widgets.get(id);
        } catch (NumberFormatException ignored) {
        }
        for (int i = 0; b == null && i < all.size(); i++) {
            DXWidgetNode n = all.get(i).build(null);
            String cn = n == null ? "" : n.getClass().getSimpleName();
            if (cn.equals(name) || cn.equals("DX" + name + "WidgetNode")) b = all.get(i);
        }
        if (b == null) return null;
        widgetsByName.put(name, b);
        return b.build(null);
    }

    static class Holder extends RecyclerView.ViewHolder {
        DXContainerModel model;

        Holder(View v) { super(v); }
    }

    class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() { return rows.size(); }

        String typeOf(DXContainerModel m) {
            IDXContainerRender r = renderOf(m);
            if (r != null) return m.getRenderType() + "\n" + r.getViewTypeId(m);
            return "dx\n" + (m.getTemplateItem() == null ? "" : m.getTemplateItem().name);
        }

        @Override
        public int getItemViewType(int position) {
            String t = typeOf(rows.get(position));
            if (!viewTypes.contains(t)) viewTypes.add(t);
            return viewTypes.indexOf(t);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            String[] t = viewTypes.get(viewType).split("\n", 2);
            if (lifeListener != null) lifeListener.beforeCreateViewHolder(parent, viewType, t[0], null, null);
            IDXContainerRender r = renders.get(t[0]);
            View v = r != null ? r.createView(parent, t[1], null) : new DXRootView(parent.getContext());
            if (v.getLayoutParams() == null) v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifeListener != null) lifeListener.afterCreateViewHolder(parent, viewType, t[0], null, null);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            DXContainerModel m = rows.get(position);
            h.model = m;
            View v = h.itemView;
            String type = m.getRenderType();
            if (lifeListener != null) lifeListener.beforeBindViewHolder(v, position, m, type);
            IDXContainerRender r = renderOf(m);
            boolean hide = false;
            if (m == footer) {
                hide = m.getFields().getIntValue("state") == 2 && loadMoreListener != null && !loadMoreListener.isShowBottomView();
                if (hide && v instanceof IDXContainerLoadMoreView) ((IDXContainerLoadMoreView) v).setViewState(null, 0);
                v.setOnClickListener(x -> maybeLoadMore(true));
                recyclerView.post(() -> maybeLoadMore(false));
            }
            if (hide) {
            } else if (r != null) {
                r.renderView(m, v, position);
            } else if (v instanceof DXRootView) {
                DXCardBinder.bind(DXContainerEngine.this, (DXRootView) v, m);
                v.setTag(R.id.dxc_expose_model, m);
            }
            if (lifeListener != null) lifeListener.afterBindViewHolder(v, position, m, type);
        }

        @Override
        public void onViewRecycled(@NonNull Holder h) {
            if (lifeListener != null && h.model != null) lifeListener.onViewRecycled(h.itemView, h.model, h.model.getRenderType(), h.model.getId(), null);
        }
    }
}
