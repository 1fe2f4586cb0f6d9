/*
 * Plain mutable holder for the options of one layout container. The constructor sets only the
 * context; every other field keeps its Java default of null, zero or false until a caller assigns
 * it, except showBottomView, which starts as true.
 */
package com.talvario.designerdxc;

import android.content.Context;
import android.util.ArrayMap;

import com.talvario.designerdxc.core.click.interfaces.ClickListener;
import com.talvario.designerdxc.core.commonstate.ICommonStateView;
import com.talvario.designerdxc.core.interfaces.ILoadMoreCallback;
import com.talvario.designerdxc.core.interfaces.OnErrorListener;
import com.talvario.designerdxc.core.plugins.ChangeLayoutPlugin;
import com.talvario.designerdxc.core.plugins.ITalvarioDxcModelPlugin;
import com.talvario.designerdxc.core.recycleview.IDxcRecycleInterfaceImp;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;

import java.util.List;

public class TalvarioLayoutContainerConfig {
    public Context mContext;
    public String utPageName;
    public boolean showBottomView = true;

    public ClickListener mClickListener;
    public ArrayMap<String, IDXDataParser> dataParserArrayMap;
    public ArrayMap<String, DXAbsEventHandler> eventHandlerArrayMap;
    public ArrayMap<Long, IDXBuilderWidgetNode> widgetNodeMap;
    public IDxcRecycleInterfaceImp recyclerViewInterface;
    public OnErrorListener errorListener;
    public IDXContainerLoadMoreView loadMoreView;
    public ILoadMoreCallback loadMoreCallback;
    public int loadMoreViewPaddingBottom;

    /**
     * Both lists start as null rather than empty, so code reading them has to handle the unset
     * case.
     */
    public List<ICommonStateView> stateViewList;
    public List<ITalvarioDxcModelPlugin> plugins;
    public ChangeLayoutPlugin changeLayoutPlugin;

    /**
     * The context is stored as given, with no null check.
     */
    public TalvarioLayoutContainerConfig(Context context) {
        this.mContext = context;
    }
}
