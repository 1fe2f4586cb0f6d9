/*
 * Process-wide setup point for the dynamic layout engine and its container. A Builder collects
 * adapters, parsers, widgets, click events, plugin creators and animations, and build() hands it
 * to the singleton's globalInit. globalInit registers each adapter in a class-keyed service map,
 * fills the global event, plugin and animation tables, then initialises DinamicX followed by the
 * container. The getters read these tables afterwards, so they return null until globalInit has
 * run.
 */
package com.talvario.designerdxc.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.talvario.appinfo.AppConfig;
import com.talvario.designerdxc.core.adapter.IAppAdapter;
import com.talvario.designerdxc.core.adapter.IDxcMtopAdapter;
import com.talvario.designerdxc.core.adapter.IImageLodeAdapter;
import com.talvario.designerdxc.core.adapter.ILoginAdapter;
import com.talvario.designerdxc.core.adapter.INavAdapter;
import com.talvario.designerdxc.core.adapter.IServiceAdapter;
import com.talvario.designerdxc.core.adapter.IUserTrackAdapter;
import com.talvario.designerdxc.core.adapter.IViewAdapter;
import com.talvario.designerdxc.core.anim.IDxcAnimInterface;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;
import com.talvario.designerdxc.core.plugins.IModeTrackPlugin;
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.event.OpenUrlEvent;
import com.talvario.designerdxc.utils.LKPreconditions;
import com.taobao.android.dinamicx.AliDinamicX;
import com.taobao.android.dinamicx.DXGlobalInitConfig;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.template.download.HttpDownloader;
import com.taobao.android.dinamicx.widget.DXImageWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.IDXWebImageInterface;
import com.taobao.android.dxcontainer.AliDXContainer;
import com.taobao.android.dxcontainer.DXContainerGlobalInitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TalvarioDxc {
    /**
     * Static and set only at the very end of globalInit, so once it is true every later call
     * returns at once; a call that stops early leaves it false, and a later call runs the whole
     * setup again.
     */
    public static boolean sInitialized = false;
    /**
     * Maps an interface class to its registered implementation; register overwrites any earlier
     * entry for the same class.
     */
    public Map<Class<?>, Object> mServices = new ArrayMap<>();

    public Map<String, GlobalClickListener> mGlobalEvents;
    public List<IPluginCreator> mGlobalPluginCreators;
    public Map<String, IDxcAnimInterface> anims;

    private TalvarioDxc() {
    }

    public static TalvarioDxc getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first used, normally by getInstance,
     * and class initialisation guarantees it is created only once.
     */
    public static class InstanceHolder {
        public static final TalvarioDxc INSTANCE = new TalvarioDxc();
    }


    public IAppAdapter getAppAdapter() {
        return getService(IAppAdapter.class);
    }

    public IImageLodeAdapter getImageLoadAdapter() {
        return getService(IImageLodeAdapter.class);
    }

    public INavAdapter getNavAdapter() {
        return getService(INavAdapter.class);
    }

    public IViewAdapter getViewAdapter() {
        return getService(IViewAdapter.class);
    }

    public IDxcMtopAdapter getDxcMtopAdapter() {
        return getService(IDxcMtopAdapter.class);
    }

    public IUserTrackAdapter getUserTrackAdapter() {
        return getService(IUserTrackAdapter.class);
    }

    public ILoginAdapter getLoginAdapter() {
        return getService(ILoginAdapter.class);
    }

    /**
     * The service adapter is registered without a check, so this can still return null after
     * globalInit.
     */
    public IServiceAdapter getServiceAdapter() {
        return getService(IServiceAdapter.class);
    }

    public Map<String, GlobalClickListener> getGlobalEvent() {
        return mGlobalEvents;
    }

    public List<IPluginCreator> getGlobalPluginCreators() {
        return mGlobalPluginCreators;
    }

    public Map<String, IDxcAnimInterface> getAnims() {
        return anims;
    }

    public final void globalInit(Builder builder) {
        if (sInitialized) {
            return;
        }
        // Each required adapter is checked before it is registered, in this order: INavAdapter,
        // IImageLodeAdapter, IAppAdapter, IViewAdapter, IUserTrackAdapter, ILoginAdapter and
        // IDxcMtopAdapter. The app adapter has to be present because both engine inits below call
        // getApplication on it.
        LKPreconditions.checkNotNull(builder.navAdapter,"must call registerNavAdapter first");
        register(INavAdapter.class, builder.navAdapter);
        LKPreconditions.checkNotNull(builder.iImageLodeAdapter,"must call imageLoadAdapter first");
        register(IImageLodeAdapter.class, builder.iImageLodeAdapter);
        LKPreconditions.checkNotNull(builder.appAdapter,"must call appAdapter first");
        register(IAppAdapter.class, builder.appAdapter);
        LKPreconditions.checkNotNull(builder.viewAdapter,"must call view first");
        register(IViewAdapter.class, builder.viewAdapter);

        LKPreconditions.checkNotNull(builder.userTrackAdapter,"must call appAdapter first");
        register(IUserTrackAdapter.class, builder.userTrackAdapter);

        LKPreconditions.checkNotNull(builder.loginAdapter,"must call loging first");
        register(ILoginAdapter.class, builder.loginAdapter);

        LKPreconditions.checkNotNull(builder.mtopAdapter,"must call mtop first");
        register(IDxcMtopAdapter.class, builder.mtopAdapter);
        register(IServiceAdapter.class, builder.serviceAdapter);

        //全局事件
        mGlobalEvents = new ArrayMap<>();
        // The built-in handler is put first and builder events are copied after it, so a builder
        // entry under the same "openUrl" key replaces it.
        mGlobalEvents.put("openUrl", new OpenUrlEvent());
        if (builder.mGlobalEvents != null) {
            mGlobalEvents.putAll(builder.mGlobalEvents);
        }

        //全局插件，默认增加行为追踪插件
        mGlobalPluginCreators = new ArrayList<>();
        // The tracking plugin creator always comes first, ahead of any builder-supplied creators,
        // which keep their own order.
        mGlobalPluginCreators.add(new IModeTrackPlugin.PluginCreator());
        if (builder.mGlobalPluginCreators != null) {
            mGlobalPluginCreators.addAll(builder.mGlobalPluginCreators);
        }

        // Entries are copied into a new map, so later changes to the builder's map are not seen
        // here.
        anims = new ArrayMap<>();
        if (builder.anims != null) {
            anims.putAll(builder.anims);
        }

        boolean isDebug = AppConfig.inDevelop();
        // The builder's parser and widget arrays are passed as given, and stay null if their
        // setters were never called.
        DXGlobalInitConfig.Builder dinamicXBuilder = new DXGlobalInitConfig.Builder()
                .withDxDataParserMap(builder.mDXDataParsers)
                .withDebug(isDebug)
                .withDxWidgetMap(builder.mDXBuilderWidgetNode)
                .withDxDownloader(new HttpDownloader())
                .withWebImageInterface(new IDXWebImageInterface() {
                    @Override
                    public ImageView buildView(Context context) {
                        // The image adapter is looked up on every call rather than captured, so
                        // whichever IImageLodeAdapter is registered at that moment is used; null
                        // is passed as the second argument.
                        return TalvarioDxc.getInstance().getImageLoadAdapter().generateView(context, null);
                    }

                    @Override
                    public void setImage(ImageView imageView, String url, DXImageWidgetNode.ImageOption imageOption) {
                        TalvarioDxc.getInstance().getImageLoadAdapter().setImageUrl(imageView, url, imageOption);
                    }
                })
                .withScreenOrientation(builder.globalScreenOrientation);

        // DinamicX is initialised before the container, and both use the same debug flag, read
        // once from AppConfig.
        AliDinamicX.initV3(getAppAdapter().getApplication(), dinamicXBuilder, isDebug);


        DXContainerGlobalInitConfig.Builder containerBuilder = new DXContainerGlobalInitConfig.Builder()
                .withIsDebug(isDebug);

        AliDXContainer.init(getAppAdapter().getApplication(), containerBuilder, isDebug);
        sInitialized = true;
    }

    public <T> void register(Class<T> clazz, T service) {
        mServices.put(clazz, service);
    }

    /**
     * Returns null when nothing is registered for the class; otherwise it casts the stored object,
     * which register's signature keeps of type T.
     */
    public <T> T getService(Class<T> clazz) {
        Object obj = mServices.get(clazz);
        return obj == null ? null : clazz.cast(obj);
    }

    /**
     * Collects settings for globalInit; every setter stores the reference it is given and returns
     * this for chaining. Nothing is validated here; the null checks happen in globalInit.
     */
    public static class Builder {
        public INavAdapter navAdapter;
        public IImageLodeAdapter iImageLodeAdapter;
        public IAppAdapter appAdapter;
        public IViewAdapter viewAdapter;
        public IDxcMtopAdapter mtopAdapter;
        public IUserTrackAdapter userTrackAdapter;
        public ILoginAdapter loginAdapter;
        public IServiceAdapter serviceAdapter;

        public DXLongSparseArray<IDXDataParser> mDXDataParsers;
        public Map<String, GlobalClickListener> mGlobalEvents;
        public DXLongSparseArray<IDXBuilderWidgetNode> mDXBuilderWidgetNode;
        public List<IPluginCreator> mGlobalPluginCreators;
        public Map<String, IDxcAnimInterface> anims;

        //设置全局屏幕方向
        public int globalScreenOrientation = 3;

        public Builder registerServiceAdapter(IServiceAdapter adapter) {
            this.serviceAdapter = adapter;
            return this;
        }

        public Builder registerDxcMtopAdapter(IDxcMtopAdapter adapter) {
            this.mtopAdapter = adapter;
            return this;
        }

        public Builder registerLoginAdapter(ILoginAdapter adapter) {
            this.loginAdapter = adapter;
            return this;
        }

        public Builder registerViewAdapter(IViewAdapter adapter) {
            this.viewAdapter = adapter;
            return this;
        }

        public Builder registerAppAdapter(IAppAdapter adapter) {
            this.appAdapter = adapter;
            return this;
        }

        public Builder registerNavAdapter(INavAdapter adapter) {
            this.navAdapter = adapter;
            return this;
        }

        public Builder registerImageLodeAdapter(IImageLodeAdapter adapter) {
            this.iImageLodeAdapter = adapter;
            return this;
        }

        public Builder regisetUserTrackAdapter(IUserTrackAdapter adapter) {
            this.userTrackAdapter = adapter;
            return this;
        }

        public Builder withGlobalDataParser(DXLongSparseArray<IDXDataParser> dataParsers) {
            this.mDXDataParsers = dataParsers;
            return this;
        }

        public Builder withGlobalWidgets(DXLongSparseArray<IDXBuilderWidgetNode> widgetNodes) {
            this.mDXBuilderWidgetNode = widgetNodes;
            return this;
        }

        public Builder withGlobalEvent(Map<String, GlobalClickListener> events) {
            this.mGlobalEvents = events;
            return this;
        }

        public Builder withGlobalAnims(Map<String, IDxcAnimInterface> anims) {
            this.anims = anims;
            return this;
        }

        public Builder withGlobalPluginCreators(List<IPluginCreator> pluginCreators) {
            this.mGlobalPluginCreators = pluginCreators;
            return this;
        }

        /**
         * 设置屏幕方向
         *
         * @param dxOrientation the orientation of dx
         * @return this
         */
        public Builder withGlobalScreenOrientation(int dxOrientation) {
            this.globalScreenOrientation = dxOrientation;
            return this;
        }

        /**
         * Initialises the shared singleton and returns it; calling build again, even with
         * different settings, returns the same instance with the first configuration kept.
         */
        public TalvarioDxc build() {
            TalvarioDxc dxc = TalvarioDxc.getInstance();
            dxc.globalInit(this);
            return dxc;
        }
    }
}
