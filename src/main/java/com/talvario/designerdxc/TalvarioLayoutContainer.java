/*
 * Wraps a DXContainer engine and wires everything it needs at construction: a recycler view
 * builder, a load-more view builder, model plugins, exposure tracking, click and custom event
 * handlers, widget nodes, state placeholder and load-more renders, tab page callbacks, layout
 * switching, fit conversion and animations. After that it exposes data operations (initial load,
 * root append, per-tab append), loading/empty/error placeholders, load-more bookkeeping and layout
 * changes. Three maps keyed by tab index are shared by these operations, with -1 standing for the
 * root list when no tab is involved. A caller builds an instance through Builder, calls initData
 * before appending or setting states, and attaches the view returned by getContentView.
 */
package com.talvario.designerdxc;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.core.InnerEngineWholeLifeState;
import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.designerdxc.core.anim.AnimsManager;
import com.talvario.designerdxc.core.changelayout.DxcChangeLayoutManager;
import com.talvario.designerdxc.core.click.TalvarioContainerClick;
import com.talvario.designerdxc.core.click.TalvarioContainerClickSupport;
import com.talvario.designerdxc.core.click.dinamic.TalvarioDinamicClickEvent;
import com.talvario.designerdxc.core.click.interfaces.ClickListener;
import com.talvario.designerdxc.core.commonstate.TalvarioCommonStateModelUtils;
import com.talvario.designerdxc.core.commonstate.TalvarioCommonStateRender;
import com.talvario.designerdxc.core.fit.DxcFitManager;
import com.talvario.designerdxc.core.interfaces.ILoadMoreCallback;
import com.talvario.designerdxc.core.interfaces.OnErrorListener;
import com.talvario.designerdxc.core.loadmore.LoadMoreRender;
import com.talvario.designerdxc.core.plugins.ChangeLayoutPlugin;
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.core.plugins.TalvarioModelPluginManager;
import com.talvario.designerdxc.core.recycleview.IDxcRecycleInterfaceImp;
import com.talvario.designerdxc.core.recycleview.RecyclerViewManager;
import com.talvario.designerdxc.core.view.TalvarioLoadMoreView;
import com.talvario.designerdxc.core.view.TalvarioRootContainer;
import com.taobao.android.dinamicx.template.utils.DXHashUtil;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dxcontainer.AliDXContainerDataChange;
import com.taobao.android.dxcontainer.DXContainerEngine;
import com.taobao.android.dxcontainer.DXContainerEngineConfig;
import com.taobao.android.dxcontainer.DXContainerModel;
import com.taobao.android.dxcontainer.DXContainerRecyclerViewOption;
import com.taobao.android.dxcontainer.exposure.IDXContainerExposeInterface;
import com.taobao.android.dxcontainer.life.EngineLoadMoreListener;
import com.taobao.android.dxcontainer.life.EngineMainLoadMoreListener;
import com.taobao.android.dxcontainer.life.EngineTabLoadMoreListener;
import com.taobao.android.dxcontainer.loadmore.AbsDXContainerLoadMoreViewBuilder;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreController;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances come only from Builder.build, because the constructor is private. Every public
 * operation that takes a tab index treats a negative index (usually -1) as the root model rather
 * than a tab root.
 */
public class TalvarioLayoutContainer {
    public DXContainerEngine engine;
    public TalvarioLayoutContainerConfig containerConfing;
    public ClickListener clickListener;
    public TalvarioContainerClickSupport support;
    /**
     * The listener currently handed to the engine. It stays null until initData calls
     * resetLoadModeListener, and exchangeLoadMoreListener may later replace it with a per-tab
     * listener.
     */
    public EngineLoadMoreListener engineLoadMoreListener;
    public AbsDXContainerLoadMoreViewBuilder loadMoreViewBuilder;
    public TalvarioModelPluginManager pluginManager;
    /**
     * Holds the controllers the engine passes into load-more callbacks, keyed by tab index, with
     * -1 for the root. Only the first controller seen for a key is stored. resetData clears the
     * map on every initData, and the setLoadMore* and append methods look controllers up here.
     */
    public Map<Integer, IDXContainerLoadMoreController> loadMoreControllerMap;
    /**
     * Holds per-tab load-more switches that the listeners' enable methods read. A missing key
     * means enabled. setLoadMoreEnd stores false, and resetData clears the map.
     */
    public Map<Integer, Boolean> enableLoadmoreMap;
    /**
     * Keeps the layout type that setLoading overwrote with "linear", keyed by tab index. While a
     * key is present, load-more callbacks for that tab return early. appendData and appendSubData
     * restore the saved type and remove the key. resetData does not clear this map.
     */
    public Map<Integer, String> tempLayoutMap;
    public DxcChangeLayoutManager changeLayoutManager;
    public IDxcRecycleInterfaceImp recycleInterfaceImp;
    public InnerEngineWholeLifeState innerEngineWholeLifeState;
    public RecyclerViewManager recyclerViewManager;
    public DxcFitManager dxcFitManager;
    public AnimsManager animsManager;



    public AnimsManager getAnimsManager() {
        return animsManager;
    }

    public RecyclerViewManager getRecyclerViewManager() {
        return recyclerViewManager;
    }

    public TalvarioModelPluginManager getPluginManager() {
        return pluginManager;
    }



    public DXContainerEngine getEngine() {
        return engine;
    }


    /**
     * The config is stored before initEngine runs, because initEngine and every init step it calls
     * read containerConfing.
     */
    private TalvarioLayoutContainer(DXContainerEngineConfig.Builder engineConfigBuilder,TalvarioLayoutContainerConfig containerConfig){
        this.containerConfing=containerConfig;
        initEngine(engineConfigBuilder);
    }

    /**
     * Order matters here. The recycler and load-more builders must be placed on
     * engineConfigBuilder before build() creates the engine, and every step after that needs the
     * engine. recyclerViewManager is created before initPluginManager hands it the plugin manager,
     * and initPluginManager runs before initClick, which passes pluginManager into the tap event
     * handler.
     */
    public final void initEngine(DXContainerEngineConfig.Builder engineConfigBuilder){
      IDxcRecycleInterfaceImp configuredRecycleInterface =  containerConfing.recyclerViewInterface;
      if(configuredRecycleInterface==null){
          // With no configured recycler interface, the global view adapter creates the
          // RecyclerView for each option the engine asks for.
          recycleInterfaceImp=new IDxcRecycleInterfaceImp() {
              @Override
              public RecyclerView generateView(Context context, DXContainerRecyclerViewOption option) {
                  return TalvarioDxc.getInstance().getViewAdapter().createRecyclerView(context,option);
              }
          };
      }else{
          recycleInterfaceImp=configuredRecycleInterface;
      }
      recyclerViewManager=new RecyclerViewManager();
      // Both the default and the configured implementation receive this container before the
      // engine uses them.
      recycleInterfaceImp.setLayoutContainer(this);
      engineConfigBuilder.withRecyclerViewBuilder(recycleInterfaceImp);
        // With no configured load-more view, each request first asks the global view adapter,
        // passing the configured bottom padding. Only when the adapter returns null is a
        // TalvarioLoadMoreView made, with that padding added to its own bottom padding. For
        // example, an existing bottom padding of 8 with a configured value of 24 gives 32.
        if(containerConfing.loadMoreView==null){
            loadMoreViewBuilder  =new AbsDXContainerLoadMoreViewBuilder() {
                @Override
                public IDXContainerLoadMoreView createLoadMoreView(Context context) {
                    IDXContainerLoadMoreView loadMoreView=TalvarioDxc.getInstance().getViewAdapter().createLoadMoreView(context,containerConfing.loadMoreViewPaddingBottom);
                    if(loadMoreView==null){
                        TalvarioLoadMoreView defaultLoadMoreView=new TalvarioLoadMoreView(context);
                        loadMoreView=defaultLoadMoreView;
                        defaultLoadMoreView.setPadding(defaultLoadMoreView.getPaddingLeft(),defaultLoadMoreView.getPaddingTop(),defaultLoadMoreView.getPaddingRight(),defaultLoadMoreView.getPaddingBottom()+containerConfing.loadMoreViewPaddingBottom);
                    }
                    return loadMoreView;
                }
            };
        }else{
            // A configured load-more view is returned as the same instance for every
            // createLoadMoreView call, whatever the context.
            loadMoreViewBuilder  =new AbsDXContainerLoadMoreViewBuilder() {
                @Override
                public IDXContainerLoadMoreView createLoadMoreView(Context context) {
                    return containerConfing.loadMoreView;
                }
            };
        }
        engineConfigBuilder.withDXCLoadMoreViewBuilder(loadMoreViewBuilder);
        // The engine uses the context stored in the config, not one passed to this method.
        engine=new DXContainerEngine(containerConfing.mContext,engineConfigBuilder.build());
        initPluginManager();
        initExpose();
        initClick();
        initContainerConfig();
        initLoadmoreControllerMap();
        initCommonStateRender();
        initLoadMoreRender();
        initPageChangeListener();
        initChangeLayoutManager();
        initDxcFitManager();
        initAnimsManager();
    }


    /**
     * Created only once. The change-layout plugin it receives is null unless
     * Builder.enableChangeLayout was called.
     */
    public void initChangeLayoutManager(){
        if(changeLayoutManager==null){
            changeLayoutManager=new DxcChangeLayoutManager(this,containerConfing.changeLayoutPlugin);
        }
    }

    public void initDxcFitManager(){
        if(dxcFitManager==null){
            dxcFitManager=new DxcFitManager(this);
        }
    }

    /**
     * Global animations are registered only when the list is non-null and non-empty. The manager
     * itself is created only once even if this runs again.
     */
    public void initAnimsManager(){
        if(animsManager==null){
            animsManager=new AnimsManager(this);
        }
        if(TalvarioDxc.getInstance().getAnims()!=null&&!TalvarioDxc.getInstance().getAnims().isEmpty()){
            animsManager.registerAllAnims(TalvarioDxc.getInstance().getAnims());
        }
    }


    /**
     * Registers under the name "LoadMoreRender", using the builder read back from the engine
     * config, which is the one set in initEngine.
     */
    public void initLoadMoreRender(){
        engine.registerRender("LoadMoreRender",new LoadMoreRender(engine,engine.getContainerEngineConfig().getLoadMoreViewBuilder()));
    }


    /**
     * Plugins are added in a fixed order: the plugins from the config first, then one new plugin
     * from each global creator (built with the container's context), then the change-layout plugin
     * when enabled. After that the manager gets this container.
     */
    public void initPluginManager(){
        if(pluginManager==null){
            pluginManager=new TalvarioModelPluginManager();
        }
        if(containerConfing.plugins!=null&&!containerConfing.plugins.isEmpty()){
            for(int i=0;i<containerConfing.plugins.size();i++){
                pluginManager.addModelPlugin(containerConfing.plugins.get(i));
            }
        }

        if(TalvarioDxc.getInstance().getGlobalPluginCreators()!=null){
           for(IPluginCreator pluginCreator:TalvarioDxc.getInstance().getGlobalPluginCreators()){
               pluginManager.addModelPlugin(pluginCreator.createPlugin(containerConfing.mContext));
           }
        }
        if(containerConfing.changeLayoutPlugin!=null){
            pluginManager.addModelPlugin(containerConfing.changeLayoutPlugin);
        }
        pluginManager.setLayoutContainer(this);
        // The lifecycle adapter wraps the plugin manager so engine lifecycle events reach every
        // plugin. It is created once and then set on the engine.
        if (innerEngineWholeLifeState==null){
            innerEngineWholeLifeState=new InnerEngineWholeLifeState(pluginManager);
        }
        engine.setEngineLifeListener(innerEngineWholeLifeState);
        // recyclerViewManager already exists at this point because initEngine creates it before
        // calling this method.
        recyclerViewManager.setPluginManager(pluginManager);
    }

    /**
     * Delegates to the engine's tab root lookup for the given index.
     */
    public DXContainerModel getTabRootDxContainerModel(int tabIndex){
        return engine.getTabRootDXCModel(tabIndex);
    }


    /**
     * Every ViewPager tab callback is forwarded to the plugin manager with its arguments
     * unchanged.
     */
    public final void initPageChangeListener(){
        engine.setTabChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pluginManager.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pluginManager.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pluginManager.onPageScrollStateChanged(state);
            }
        });
    }


    public final void initCommonStateRender(){
        // The retry callback reports the current tab index when it is 0 or more, and -1 for any
        // negative index. For example, a current index of -3 is reported as -1, matching the root
        // convention. Nothing happens when no error listener was set.
        engine.registerRender("CommonStateRender",new TalvarioCommonStateRender(engine,containerConfing.stateViewList,() -> {
            if(containerConfing.errorListener!=null){
                if(engine.getCurrentTabIndex()>=0){
                    containerConfing.errorListener.onErrorClick(engine.getCurrentTabIndex());
                }else{
                    containerConfing.errorListener.onErrorClick(-1);
                }
            }
        }));
    }

    /**
     * Starts from the tab root when tabIndex is 0 or more, otherwise from the root. It returns the
     * last child when that child has a non-empty layout type, otherwise the starting model itself,
     * which is null if the engine gives none. For example, children [header (no layout), section
     * ("waterfall")] yield the section.
     */
    public final DXContainerModel findLastStateMode(int tabIndex){
        DXContainerModel dxContainerModel=null;
        if(tabIndex>=0){
            dxContainerModel=engine.getTabRootDXCModel(tabIndex);
        }else {
            dxContainerModel=engine.getRootDXCModel();
        }
        if(dxContainerModel!=null){
            if(dxContainerModel.getChildren()!=null){
                if(dxContainerModel.getChildren()!=null&&dxContainerModel.getChildren().size()>0){
                    DXContainerModel lastMode=dxContainerModel.getChildren().get(dxContainerModel.getChildren().size()-1);
                    if(!TextUtils.isEmpty(lastMode.getLayoutType())){
                        return lastMode;
                    }
                }
            }
        }
        return dxContainerModel;
    }

    /**
     * Puts a loading placeholder into the tab's last layout section, or into the tab root.
     */
    public void setTabLoading(int tabIndex){
        setLoading(tabIndex,findLastStateMode(tabIndex));
    }

    /**
     * Saves the target's non-empty layout type under tabIndex so appendData or appendSubData can
     * restore it. It then forces "linear", drops all children and appends one new common-state
     * model as the placeholder. A null target does nothing.
     */
    public final void setLoading(int tabIndex,DXContainerModel modeTarget){
        if(modeTarget!=null){
            if(!TextUtils.isEmpty(modeTarget.getLayoutType())){
                tempLayoutMap.put(tabIndex,modeTarget.getLayoutType());
            }
            modeTarget.setLayoutType("linear");
            if(modeTarget.getChildren()!=null){
                modeTarget.getChildren().clear();
            }
            this.engine.append(TalvarioCommonStateModelUtils.getCommonStateModel(),modeTarget);
        }
    }

    /**
     * Root variant, resolved through findLastStateMode(-1).
     */
    public void setEmpty(){
        setEmpty(findLastStateMode(-1));
    }

    public void setTabEmpty(int tabIndex){
        setEmpty(findLastStateMode(tabIndex));
    }

    /**
     * Acts only when the target's first child is a CommonStateRender model, as setLoading leaves
     * it. That model is switched to the "empty" state, and any other target is left unchanged.
     */
    public final void setEmpty(DXContainerModel modeTarget){
        if(modeTarget!=null){
            if(modeTarget.getChildren()!=null){
                if(modeTarget.getChildren().size()>=1){
                    DXContainerModel model=modeTarget.getChildren().get(0);
                    if(!TextUtils.isEmpty(model.getRenderType())){
                        if(model.getRenderType().equals("CommonStateRender")){
                            TalvarioCommonStateModelUtils.updateCommonStateModel(this,model,"empty");
                        }
                    }
                }
            }
        }
    }


    /**
     * Same target lookup as setTabEmpty, switching the placeholder to "error".
     */
    public void setTabError(int tabIndex){
        setError(findLastStateMode(tabIndex));
    }

    /**
     * Same guard as setEmpty: the "error" state is applied only to a CommonStateRender first
     * child.
     */
    public final void setError(DXContainerModel modeTarget){
        if(modeTarget!=null){
            if(modeTarget.getChildren()!=null){
                if(modeTarget.getChildren().size()>=1){
                    DXContainerModel model=modeTarget.getChildren().get(0);
                    if(!TextUtils.isEmpty(model.getRenderType())){
                        if(model.getRenderType().equals("CommonStateRender")){
                            TalvarioCommonStateModelUtils.updateCommonStateModel(this,model,"error");
                        }
                    }
                }
            }
        }
    }

    /**
     * Each exposed model's data is sent to the global user-track adapter under the configured page
     * name. needExposeLogic always returns true, so the engine runs its exposure logic for this
     * container.
     */
    public void initExpose(){
        engine.registerContainerExposeInterface(new IDXContainerExposeInterface() {
            @Override
            public void doExpose(View view, DXContainerModel dxContainerModel) {
                TalvarioDxc.getInstance().getUserTrackAdapter().exposeTrack(containerConfing.utPageName,dxContainerModel.getData());
            }

            @Override
            public boolean needExposeLogic() {
                return true;
            }
        });
    }

    /**
     * Called from initEngine, so all three maps exist before any data, state or load-more method
     * runs. Existing maps are kept.
     */
    public final void initLoadmoreControllerMap(){
        if(loadMoreControllerMap==null){
            loadMoreControllerMap=new HashMap<>();
        }
        if(enableLoadmoreMap==null){
            enableLoadmoreMap=new HashMap<>();
        }

        if(tempLayoutMap==null){
            tempLayoutMap=new HashMap<>();
        }
    }

    /**
     * The default click listener is created only when none is set, and support wraps it. The
     * handler for DX_EVENT_FTAP receives both the plugin manager and support's listener, so
     * pluginManager must already be initialised.
     */
    public final void initClick(){
        if(clickListener==null){
            this.clickListener=new TalvarioContainerClick(this);
        }
        if(support==null){
            support=new TalvarioContainerClickSupport(clickListener);
        }
        engine.registerDXEventHandler(TalvarioDinamicClickEvent.DX_EVENT_FTAP,new TalvarioDinamicClickEvent(pluginManager,support.getClickListener()));
    }

    /**
     * Event handler and data parser names are string keys hashed with DXHashUtil.hash before
     * registration. Widget nodes are already keyed by hash (see Builder.registerWidgetNode), so
     * they are registered as they are.
     */
    public final void initContainerConfig(){
        if(containerConfing.eventHandlerArrayMap!=null){
            for(int i=0;i<containerConfing.eventHandlerArrayMap.size();i++){
                engine.registerDXEventHandler(DXHashUtil.hash(containerConfing.eventHandlerArrayMap.keyAt(i)),containerConfing.eventHandlerArrayMap.valueAt(i));
            }
        }
        if(containerConfing.dataParserArrayMap!=null){
            for(int i=0;i<containerConfing.dataParserArrayMap.size();i++){
                engine.registerDXDataParser(DXHashUtil.hash(containerConfing.dataParserArrayMap.keyAt(i)),containerConfing.dataParserArrayMap.valueAt(i));
            }
        }

        if(containerConfing.widgetNodeMap!=null){
            for(int i=0;i<containerConfing.widgetNodeMap.size();i++){
                engine.registerDXWidget(containerConfing.widgetNodeMap.keyAt(i),containerConfing.widgetNodeMap.valueAt(i));
            }
        }
    }

    /**
     * Root variant of changeLayout.
     */
    public void changeLayout(String layoutStyle){
        changeLayout(-1,layoutStyle);
    }

    /**
     * An empty style is ignored. The target is the last linear or waterfall section of the tab or
     * root, or that root itself. Only a style different from the current one is applied, recorded
     * in the change-layout manager and followed by a full refresh. For example, with the current
     * layout "linear", a request for "waterfall" refreshes, while "linear" does nothing.
     */
    public void changeLayout(int tabIndex,String layoutStyle){
        if(TextUtils.isEmpty(layoutStyle)){
            return;
        }
        DXContainerModel finalDxContainer=null;
        if(tabIndex>=0){
            finalDxContainer=findLastTargetModel(tabIndex);
        }else{
            finalDxContainer=findLastTargetModel();
        }
        if(finalDxContainer!=null){
            if(!TextUtils.equals(finalDxContainer.getLayoutType(),layoutStyle)){
                finalDxContainer.setLayoutType(layoutStyle);
                changeLayoutManager.setCurrentLayout(layoutStyle,finalDxContainer);
                refresh();
            }
        }
    }

    /**
     * Reapplies the manager's current layout to the root after new data replaced the model tree.
     * An empty current layout makes changeLayout return at once.
     */
    public final void syncLayout(){
       changeLayout(changeLayoutManager.getCurrentLayout());
    }

    // Switches to the per-tab load-more listener when the data contains a tab content section.
    public final void exchangeLoadMoreListener(DXContainerModel dxContainerModel){
        // Becomes true only when a child with layout "tabcontent" exists and the current listener
        // is the main one. The loop stops at the first "tabcontent" child either way, so a
        // listener that is already per-tab is left in place.
        boolean tabStyle=false;
        if(dxContainerModel!=null){
            if(dxContainerModel.getChildren()!=null&&!dxContainerModel.getChildren().isEmpty()){
                for(int i=0;i<dxContainerModel.getChildren().size();i++){
                    if(dxContainerModel.getChildren().get(i)!=null&&!TextUtils.isEmpty(dxContainerModel.getChildren().get(i).getLayoutType())){
                        if((dxContainerModel.getChildren().get(i).getLayoutType().equals("tabcontent"))){
                            if(engineLoadMoreListener instanceof EngineMainLoadMoreListener){
                                tabStyle=true;
                            }
                            break;
                        }
                    }
                }
            }
        }
        if(tabStyle){
        // Routes tab load-more to handleTabLoadMore. A tab is enabled unless enableLoadmoreMap
        // holds an entry for it.
        this.engineLoadMoreListener=    new EngineTabLoadMoreListener(){
                @Override
                public void onLoadMoreWithTabIndex(int tabIndex, IDXContainerLoadMoreController containerLoadMoreController) {
                    handleTabLoadMore(tabIndex,containerLoadMoreController);
                }

                @Override
                public boolean isEnableLoadMoreWithTabIndex(int tabIndex) {
                    if(enableLoadmoreMap.containsKey(tabIndex)){
                        return enableLoadmoreMap.get(tabIndex);
                    }
                    return true;
                }

                @Override
                public boolean isShowBottomView() {
                    return containerConfing.showBottomView;
                }
            };
            // Replaces the root listener that resetLoadModeListener set on the engine.
            engine.setPreLoadMoreListener(engineLoadMoreListener);
        }
    }

    /**
     * The first controller for the root is kept under -1. While a root loading placeholder is
     * pending (tempLayoutMap has -1), the method returns without calling back or changing state.
     * Otherwise the callback gets -1. The state becomes 0 when the root target holds only a
     * CommonStateRender child, and 1 otherwise.
     */
    public final void handlerLoadMore(IDXContainerLoadMoreController containerLoadMoreController){
        if(!loadMoreControllerMap.containsKey(-1)){
            loadMoreControllerMap.put(-1,containerLoadMoreController);
        }
        if(tempLayoutMap.containsKey(-1)){
            return;
        }
        if(containerConfing.loadMoreCallback!=null){
            containerConfing.loadMoreCallback.loadMore(-1);
        }
       DXContainerModel dxContainerModel= findLastTargetModel();
        if(dxContainerModel!=null&&dxContainerModel.getChildren()!=null&&dxContainerModel.getChildren().size()==1){
            DXContainerModel commonstate=dxContainerModel.getChildren().get(0);
            if(!TextUtils.isEmpty(commonstate.getRenderType())){
                if(commonstate.getRenderType().equals("CommonStateRender")){
                    containerLoadMoreController.setState(0);
                    return;
                }
            }
        }
        containerLoadMoreController.setState(1);
    }


    /**
     * The tab root must exist. An empty tab gets a loading placeholder first, then the callback,
     * then state 0. A non-empty tab skips everything while its placeholder layout is pending, and
     * otherwise calls back and sets state 1.
     */
    public final void handleTabLoadMore(int tabIndex,IDXContainerLoadMoreController containerLoadMoreController){
        if(!loadMoreControllerMap.containsKey(tabIndex)){
            loadMoreControllerMap.put(tabIndex,containerLoadMoreController);
        }
        if(engine.getTabRootDXCModel(tabIndex).getChildren()==null||engine.getTabRootDXCModel(tabIndex).getChildren().isEmpty()){
            setTabLoading(tabIndex);
            if(containerConfing.loadMoreCallback!=null){
                containerConfing.loadMoreCallback.loadMore(tabIndex);
            }
            containerLoadMoreController.setState(0);
        }else{
            if(tempLayoutMap.containsKey(tabIndex)){
                return;
            }
            if(containerConfing.loadMoreCallback!=null){
                containerConfing.loadMoreCallback.loadMore(tabIndex);
            }
            containerLoadMoreController.setState(1);
        }
    }

    /**
     * Installs the root listener. Load-more is enabled unless enableLoadmoreMap holds an entry
     * under -1.
     */
    public final void resetLoadModeListener(){
        this.engineLoadMoreListener    = new EngineMainLoadMoreListener() {
            @Override
            public void onLoadMore(IDXContainerLoadMoreController containerLoadMoreController) {
                handlerLoadMore(containerLoadMoreController);
            }

            @Override
            public boolean isEnableLoadMore() {
                if(enableLoadmoreMap.containsKey(-1)){
                    return enableLoadmoreMap.get(-1);
                }
                return true;
            }

            @Override
            public boolean isShowBottomView() {
                return containerConfing.showBottomView;
            }
        };
        engine.setPreLoadMoreListener(engineLoadMoreListener);
    }

    /**
     * The JSON is first converted by the fit manager, then turned into a container model by
     * AliDXContainerDataChange.exchange.
     */
    public void initData(JSONObject jsonObject){
        initData(AliDXContainerDataChange.exchange(dxcFitManager.transFromFitData(jsonObject)));
    }


    /**
     * The main listener is installed first so exchangeLoadMoreListener's instanceof check can swap
     * it for a tab listener. The maps are cleared before the engine receives the tree, and
     * syncLayout runs last because it needs the new tree.
     */
    public void initData(DXContainerModel dxContainerModel){
        resetLoadModeListener();
        resetData();
        exchangeLoadMoreListener(dxContainerModel);
        engine.initData(dxContainerModel);
        syncLayout();
    }


    /**
     * Leaves tempLayoutMap untouched, so a placeholder layout saved before initData survives it.
     */
    public final void resetData(){
        loadMoreControllerMap.clear();
        enableLoadmoreMap.clear();
    }

    /**
     * Resolves the root's last linear or waterfall section, or the root itself.
     */
    public DXContainerModel findLastTargetModel(){
        return findLastTargetMode(engine.getRootDXCModel());
    }

    public DXContainerModel findLastTargetModel(int tabIndex){
        return findLastTargetMode(engine.getTabRootDXCModel(tabIndex));
    }



    /**
     * Returns the last child when its layout type is "linear" or "waterfall", otherwise the given
     * model, which may be null. For example, a root whose last child has layout "tabcontent"
     * yields the root.
     */
    public final DXContainerModel findLastTargetMode(DXContainerModel dxContainerModel){
        DXContainerModel finalModel=null;
        if(dxContainerModel!=null&&dxContainerModel.getChildren()!=null&&!dxContainerModel.getChildren().isEmpty()){
            DXContainerModel currentModel=dxContainerModel.getChildren().get(dxContainerModel.getChildren().size()-1);
            if(!TextUtils.isEmpty(currentModel.getLayoutType())){
                if(currentModel.getLayoutType().equals("linear")||currentModel.getLayoutType().equals("linear")||currentModel.getLayoutType().equals("waterfall")){
                    finalModel=currentModel;
                }
            }
        }
        return finalModel==null?dxContainerModel:finalModel;
    }

    /**
     * Switches to the tab listener when the new data brings a tabcontent section. It restores any
     * root layout saved by setLoading and sets the root controller back to state 0. A target
     * holding only a common-state placeholder is cleared and gets the whole model appended; any
     * other target gets the children inserted at its end.
     */
    public void appendData(DXContainerModel dxContainerModel){
        exchangeLoadMoreListener(dxContainerModel);
        DXContainerModel target=findLastTargetMode( engine.getRootDXCModel());
         if(tempLayoutMap.containsKey(-1)){

             target.setLayoutType(tempLayoutMap.get(-1));
             tempLayoutMap.remove(-1);
         }
        if(loadMoreControllerMap.containsKey(-1)){
          IDXContainerLoadMoreController controller=  loadMoreControllerMap.get(-1);
          if(controller!=null){
              controller.setState(0);
          }
        }

       if(target.getChildren()!=null&&target.getChildren().size()==1){
           DXContainerModel model=target.getChildren().get(0);
           if(!TextUtils.isEmpty(model.getRenderType())){
               if(model.getRenderType().equals("CommonStateRender")){
                   target.getChildren().clear();
                   this.engine.append(dxContainerModel,target);
               }else{
                   insertData(dxContainerModel,target);
               }
           }else{
               insertData(dxContainerModel,target);
           }

       }else{
           insertData(dxContainerModel,target);
       }
    }

    /**
     * An empty or null source does nothing. The insert position is the target's current child
     * count, 0 when its children are null, and -1 when there is no target. For example, a target
     * with 5 children receives the new ones from index 5.
     */
    public final void insertData(DXContainerModel source,DXContainerModel target){
        if(source==null||source.getChildren()==null||source.getChildren().isEmpty()){
            return;
        }else{
            int startposition=-1;
            if( target!=null){
                startposition=target.getChildren()!=null?target.getChildren().size():0;
            }

            this.engine.insert(source.getChildren(), startposition, target);
        }
    }

    /**
     * Tab counterpart of appendData, without the listener check. It restores the tab's saved
     * layout, sets its controller to 0, and replaces a lone placeholder or inserts at the end.
     */
    public void appendSubData(int tabIndex,DXContainerModel source){
        DXContainerModel target=findLastTargetMode( engine.getTabRootDXCModel(tabIndex));
        if(tempLayoutMap.containsKey(tabIndex)){
            target.setLayoutType(tempLayoutMap.get(tabIndex));
            tempLayoutMap.remove(tabIndex);
        }

        if(loadMoreControllerMap.containsKey(tabIndex)){
           IDXContainerLoadMoreController controller= loadMoreControllerMap.get(tabIndex);
           if(controller!=null){
               controller.setState(0);
           }
        }

        if(target.getChildren()!=null&&target.getChildren().size()==1){
            DXContainerModel model=target.getChildren().get(0);
            if(!TextUtils.isEmpty(model.getRenderType())){
                if(model.getRenderType().equals("CommonStateRender")){
                    target.getChildren().clear();
                    engine.append(source,target);
                }else{
                    insertData(source,target);
                }
            }else{
                insertData(source,target);
            }
        }else{
            insertData(source,target);
        }
    }

    /**
     * Root variant, using index -1.
     */
    public void setLoadMoreError(){
        setLoadMoreError(-1);
    }

    /**
     * Sets state 3 only on a controller already recorded for that index. Without a recorded
     * controller nothing changes.
     */
    public void setLoadMoreError(int tabIndex){
        if(loadMoreControllerMap.containsKey(tabIndex)){
           IDXContainerLoadMoreController controller= loadMoreControllerMap.get(tabIndex);
           if(controller!=null){
               controller.setState(3);
           }
        }
    }

    public void setLoadMoreEnd(){
        setLoadMoreEnd(-1);
    }

    /**
     * The false flag is stored even without a recorded controller, so the next enable check for
     * that index returns false until initData clears the map.
     */
    public void setLoadMoreEnd(int tabIndex){
        enableLoadmoreMap.put(tabIndex,false);
        if(loadMoreControllerMap.containsKey(tabIndex)){
           IDXContainerLoadMoreController controller= loadMoreControllerMap.get(tabIndex);
           if(controller!=null){
               controller.setState(2);
           }
        }
    }

    /**
     * Delegates the update of this model to the engine.
     */
    public void updateMode(DXContainerModel dxContainerModel){
        engine.update(dxContainerModel);
    }

    /**
     * Delegates the removal of this model to the engine.
     */
    public void removeMode(DXContainerModel dxContainerModel){
        engine.remove(dxContainerModel);
    }

    /**
     * Each call builds a new focusable wrapper. The engine's content view is detached from any
     * previous parent so it can be added again, its padding is zeroed, it fills the wrapper, and
     * the wrapper is registered with the engine.
     */
    public ViewGroup getContentView(){
        TalvarioRootContainer
                talvarioRootContainer=new TalvarioRootContainer(containerConfing.mContext);
        talvarioRootContainer.setFocusable(true);
        talvarioRootContainer.setClipChildren(false);
        talvarioRootContainer.setFocusableInTouchMode(true);
        ViewGroup viewGroup=engine.getContentView();
        if(viewGroup.getParent()!=null){
            ((ViewGroup)viewGroup.getParent()).removeView(viewGroup);
        }
        viewGroup.setPadding(0,0,0,0);
        talvarioRootContainer.addView(viewGroup,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        engine.setContainerWrapper(talvarioRootContainer);
        return talvarioRootContainer;
    }


    /**
     * Scrolls to position 0 with an offset of 0.
     */
    public void  scrollToTop(){
        scrollToPostion(0);
    }

    public void scrollToPostion(int position){
        engine.scrollToPosition(position,0);
    }

    public int getCurrentTabIndex(){
        return  engine.getCurrentTabIndex();
    }

    public void refresh(){
        engine.refresh();
    }





    /**
     * Collects container settings, plus an engine config builder created with the global app
     * adapter's biz type.
     */
    public static class Builder{

        public TalvarioLayoutContainerConfig containerConfing;
        public DXContainerEngineConfig.Builder builder;

        public Builder(Context context){
            containerConfing=new TalvarioLayoutContainerConfig(context);
            builder=new DXContainerEngineConfig.Builder(TalvarioDxc.getInstance().getAppAdapter().getBizType());
        }


        /**
         * Stores the listener in the config's mClickListener field.
         */
        public Builder setOnClickListener(ClickListener onClickListener){
            this.containerConfing.mClickListener=onClickListener;
            return this;
        }
        public Builder setLoadMoreViewPaddingBottom(int paddingBottom){
            this.containerConfing.loadMoreViewPaddingBottom=paddingBottom;
            return this;
        }

        public Builder setUtPageName(String pagename){
            this.containerConfing.utPageName=pagename;
            return this;
        }

        /**
         * The plugin is later added to the plugin manager and given to the change-layout manager,
         * with defaultLayout passed to its constructor.
         */
        public Builder enableChangeLayout(String defaultLayout){
            this.containerConfing.changeLayoutPlugin=new ChangeLayoutPlugin(defaultLayout);
            return this;
        }

        public Builder setOnErrorClickListener(OnErrorListener onErrorListener){
            this.containerConfing.errorListener=onErrorListener;
            return this;
        }

        public Builder setLoadMoreListener(ILoadMoreCallback mLoadMoreListener){
            this.containerConfing.loadMoreCallback=mLoadMoreListener;
            return this;
        }

        /**
         * The map is created on first use, and a repeated hash replaces the earlier node.
         */
        public Builder registerWidgetNode(long nameHash,IDXBuilderWidgetNode widgetNode){
            if(containerConfing.widgetNodeMap==null){
                containerConfing.widgetNodeMap=new ArrayMap<>();
            }
            containerConfing.widgetNodeMap.put(nameHash,widgetNode);
            return this;
        }

        /**
         * Each call builds a new container from the same config and engine builder objects.
         */
        public TalvarioLayoutContainer build(){
            return new TalvarioLayoutContainer(builder,containerConfing);
        }
    }


}
