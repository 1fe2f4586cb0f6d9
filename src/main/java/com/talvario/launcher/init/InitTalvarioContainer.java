/*
 * Builds the global TalvarioDxc container configuration at startup in a single builder chain. The
 * chain registers adapters for network requests, localized text, analytics, app info, image
 * loading, login, navigation and list and load-more views. It then attaches the widgets, events,
 * plugins, data parsers and animations returned by the static helpers, and locks screen
 * orientation to portrait. After build, a like upload request is registered with StateHub and the
 * paging settings are written to SjjDXCFragment's static fields. Each helper builds a new
 * collection on every call.
 */
package com.talvario.launcher.init;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allemex.businessimpl.comment.CommentDXModelPlugin;
import com.allemex.businessimpl.community.OpenDetailEvent;
import com.allemex.businessimpl.community.ShowFuncDialogEvent;
import com.allemex.businessimpl.contest.DXHSContestStatusViewWidgetNode;
import com.allemex.businessimpl.follow.DXDesignerFollowViewWidgetNode;
import com.allemex.businessimpl.follow.FollowEvent;
import com.allemex.businessimpl.globalization.DXDataParserHsFormatNumber;
import com.allemex.businessimpl.globalization.DXDataParserHsFormatSmartTime;
import com.allemex.businessimpl.globalization.DXDataParserHs_time_left;
import com.allemex.businessimpl.globalization.ValriNorDxcTextManager;
import com.allemex.businessimpl.like.DxcLikeAnim;
import com.allemex.businessimpl.like.LikeEvent;
import com.allemex.businessimpl.like.LikeRequest;
import com.allemex.businessimpl.like.LikeStatePlugin;
import com.allemex.businessimpl.login.HSLoginHub;
import com.allemex.businessimpl.relationship.RelationshipStatePlugin;
import com.allemex.businessimpl.toolv1.HSToolV1Hub;
import com.allemex.businessimpl.toolv1.OpenToolV1EmptyEvent;
import com.allemex.businessimpl.track.firebase.AnalyticsUtils;
import com.allemex.businessimpl.widget.HSDXCLoadMoreView;
import com.talvario.appinfo.AppGlobals;
import com.talvario.appinfo.AppPackageInfo;
import com.talvario.designerdxc.core.TalvarioDxc;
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
import com.talvario.designerdxc.core.plugins.IPluginCreator;
import com.talvario.designerdxc.ext.text.DXDataParserStringformat;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.talvario.designerdxc.widget.DXDesignerFrameLayoutWidgetNode;
import com.talvario.designerdxc.widget.DXDesignerSlideLayoutIndicatorWidgetNode;
import com.talvario.designerdxc.widget.DXDesignerStateViewWidgetNode;
import com.talvario.designerdxc.widget.DXDesignerTabIndicatorWidgetNode;
import com.talvario.launcher.R;
import com.talvario.utils.ColorUtil;
import com.talvario.widget.TalvarioRoundRectFeature;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.statehub.StateHub;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.widget.DXImageWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dxcontainer.DXContainerRecyclerViewOption;
import com.taobao.android.dxcontainer.loadmore.IDXContainerLoadMoreView;
import com.taobao.android.nav.Nav;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 滑动容器DXC配置类
 */

public class InitTalvarioContainer {
    public void init(Application application, HashMap<String, Object> metaConfig) {
        new TalvarioDxc.Builder()
                .registerDxcMtopAdapter(new IDxcMtopAdapter() {
                    @Override
                    public String getMtopAppid() {
                        return "YOUR_MTOP_APP_ID";
                    }

                    @Override
                    public String getMtopApi() {
                        return "mtop.valrinor.global.mobile.dxc.pattern.process.get";
                    }

                    @Override
                    public String getMtopVersion() {
                        return "1.0";
                    }

                    @Override
                    public String getMtopBizType() {
                        return "community";
                    }

                    @Override
                    public String getMtopAppVersion() {
                        // Only the part before the first hyphen is sent: "2.4.1-beta" splits into
                        // ["2.4.1", "beta"] and "2.4.1" is returned, while a version with no
                        // hyphen comes back whole as the single element.
                        String version = AppPackageInfo.getAppVersion();
                        String[] split = version.split("-");
                        if (split.length > 0) {
                            return split[0];
                        }
                        return version;
                    }
                })
                .registerServiceAdapter(new IServiceAdapter() {
                    @Override
                    public String getDynamicText(String language, String textKey) {

                        // Template texts are looked up by language and key in
                        // ValriNorDxcTextManager.
                        return ValriNorDxcTextManager.getInstance().getString(language, textKey);
                    }
                }).regisetUserTrackAdapter(new IUserTrackAdapter() {
            @Override
            public void exposeTrack(String s, JSONObject exposeParams) {
                // Exposure data sits two levels down, in exposeParams.fields.exposeParams, and if
                // any level is absent the method returns without tracking.
                if (exposeParams == null) {
                    return;
                }
                JSONObject fields = exposeParams.getJSONObject("fields");
                if (fields == null) {
                    return;
                }
                JSONObject p = fields.getJSONObject("exposeParams");
                if (p != null) {
                    try {
                        // The nested object supplies eventName and, converted to a HashMap by a
                        // JSON round trip, all of its keys as event parameters, so eventName is
                        // among them too; any exception is caught and that event is not sent.
                        AnalyticsUtils.getInstance().trackExposureEvent(s, p.getString("eventName"), JSON.parseObject(p.toJSONString(), HashMap.class));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void clickTrack(String s, String arg, JSONObject exposeParams) {
            }

            @Override
            public void openUrlTrack(String s, JSONObject trackParams) {
                if (trackParams != null) {
                    try {
                        // Here eventName is read from the top level but the parameters from the
                        // nested params object; when params is absent, toJSONString is called on
                        // null, the catch takes the exception and no event is sent.
                        AnalyticsUtils.getInstance().trackClickEvent(s, trackParams.getString("eventName"), JSON.parseObject(trackParams.getJSONObject("params").toJSONString(), HashMap.class));
                    } catch (Exception e) {
                    }
                }
            }
        }).registerAppAdapter(new IAppAdapter() {
            @Override
            public Application getApplication() {
                // The application comes from AppGlobals, not from the argument passed to init.
                return AppGlobals.getApplication();
            }

            @Override
            public String getBizType() {
                return "community";
            }
        }).registerImageLodeAdapter(new IImageLodeAdapter() {
            @Override
            public ImageView generateView(Context context, AttributeSet attr) {
                // Every image node gets a TUrlImageView, which setImageUrl below needs in order to
                // do any work; the attribute set is not applied.
                return new TUrlImageView(context);
            }

            @Override
            public void setImageUrl(ImageView lodeImage, String url, DXImageWidgetNode.ImageOption imageOption) {
                // An ImageView of any other type is left as it is.
                if (lodeImage instanceof TUrlImageView) {
                    TUrlImageView view = (TUrlImageView) lodeImage;
                    view.setAutoRelease(false);
                    view.setWhenNullClearImg(true);
                    view.setFadeIn(false);
                    try {
                        // The current image is cleared when either URL is empty or when the two
                        // paths differ; a change only in the query, e.g. /a.jpg?w=100 to
                        // /a.jpg?w=200, keeps the old image shown until the new one loads.
                        if (TextUtils.isEmpty(view.getImageUrl()) || TextUtils.isEmpty(url)) {
                            view.setImageUrl(null);
                        } else {
                            Uri oldUrl = Uri.parse(view.getImageUrl());
                            Uri newUrl = Uri.parse(url);
                            //判断path是否相等
                            if (!TextUtils.equals(oldUrl.getPath(), newUrl.getPath())) {
                                view.setImageUrl(null);
                            }
                        }
                    } catch (Throwable e) {
                        // A parse failure is only printed, and styling and loading still go on
                        // below.
                        e.printStackTrace();
                    }

                    TalvarioRoundRectFeature roundRectFeature = new TalvarioRoundRectFeature();
                    // Any round-rect feature from an earlier bind is removed first, and a new one
                    // is added only if this option asks for corners or a border, so a reused view
                    // does not keep old clipping.
                    view.removeFeature(TalvarioRoundRectFeature.class);

                    if (imageOption.isNeedClipRadius()) {
                        // cornerRadii is read as four entries in the order left-top, right-top,
                        // right-bottom, left-bottom.
                        int[] radius = imageOption.cornerRadii;
                        roundRectFeature.setLeftTopRadius(radius[0]);
                        roundRectFeature.setRightTopRadius(radius[1]);
                        roundRectFeature.setRightBottomRadius(radius[2]);
                        roundRectFeature.setLeftBottomRadius(radius[3]);
                    }

                    if (imageOption.isNeedBorderWidth()) {
                        roundRectFeature.setStrokeEnable(true);
                        // A negative border width is clamped, so -2 becomes 0.
                        roundRectFeature.setStrokeWidth(Math.max(0, imageOption.borderWidth));
                    }

                    if (imageOption.isNeedBorderColor()) {
                        // A border color on its own also turns the stroke on, with no width set
                        // here.
                        roundRectFeature.setStrokeEnable(true);
                        roundRectFeature.setStrokeColor(imageOption.borderColor);
                    }

                    if (imageOption.isNeedClipRadius() || imageOption.isNeedBorderWidth() || imageOption.isNeedBorderColor()) {
                        view.addFeature(roundRectFeature);
                    }

                    // A placeholder id of 0 means none was given, so a random background from
                    // ColorUtil shows while loading and shape_image_error on failure. Otherwise
                    // the given resource serves as both placeholder and error image, and an error
                    // while loading it is ignored.
                    if (imageOption.placeHolderResId == 0) {
                        view.setPlaceHoldForeground(ColorUtil.randImageBackgorund(false, false));
                        view.setErrorImageResId(R.drawable.shape_image_error);
                    } else {
                        try {
                            view.setPlaceHoldForeground(AppGlobals.getApplication().getDrawable(imageOption.placeHolderResId));
                            view.setErrorImageResId(imageOption.placeHolderResId);
                        } catch (Throwable e) {
                        }
                    }

                    if (imageOption.listener != null) {
                        // The success event's drawable is wrapped in an ImageResult and handed to
                        // the node's own listener.
                        view.succListener(new IPhenixListener<SuccPhenixEvent>() {
                            @Override
                            public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                                DXImageWidgetNode.ImageResult imageResult = new DXImageWidgetNode.ImageResult();
                                imageResult.drawable = succPhenixEvent.getDrawable();

                                imageOption.listener.onHappen(imageResult);
                                return false;
                            }
                        });
                    } else {
                        // Clearing the listener stops a reused view from reporting to a listener
                        // from an earlier bind.
                        view.succListener(null);
                    }
                    // The load starts last, after features, placeholder and listener are in place,
                    // and only when the option allows it and the URL is non-empty.
                    if (imageOption.isNeedSetImageUrl() && !TextUtils.isEmpty(url)) {
                        view.setImageUrl(url);
                    }
                }
            }
        }).registerLoginAdapter(new ILoginAdapter() {
            @Override
            public boolean isLogin() {
                // Both login state and the login flow are passed on to HSLoginHub.
                return HSLoginHub.isSessionValid();
            }

            @Override
            public void login() {
                HSLoginHub.login();
            }
        }).registerNavAdapter(new INavAdapter() {
            @Override
            public void jump(Context context, String uri) {
                // The URI string is opened through Nav, starting from the given context.
                Nav.from(context).toUri(uri);
            }
        }).registerViewAdapter(new IViewAdapter() {
            @Override
            public RecyclerView createRecyclerView(Context context, DXContainerRecyclerViewOption option) {
                TRecyclerView recyclerView = new TRecyclerView(context);
                // Over-scroll effects are turned off for every container list created here.
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                return recyclerView;
            }

            @Override
            public IDXContainerLoadMoreView createLoadMoreView(Context context, int state) {
                HSDXCLoadMoreView loadMoreView = new HSDXCLoadMoreView(context);
                // The state value is added to the existing bottom padding: with 8 px and state 20
                // the bottom becomes 28 px, and the other sides keep their padding.
                loadMoreView.setPadding(
                        loadMoreView.getPaddingStart(),
                        loadMoreView.getPaddingTop(),
                        loadMoreView.getPaddingEnd(),
                        loadMoreView.getPaddingBottom() + state);
                return loadMoreView;
            }

        }).withGlobalWidgets(getDxWidgetMap())
                .withGlobalEvent(createGlobalEvents())
                .withGlobalPluginCreators(globalPluginCreators())
                .withGlobalDataParser(getDxDataParser())
                .withGlobalAnims(createGlobalAnim())
                .withGlobalScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();
        // Once the container is built, StateHub gets a LikeRequest as the upload request under the
        // key "like".
        StateHub.getInstance().registUploadRequest("like", new LikeRequest(), false);

        // These are static fields, so the keys pageNo and pageSize, a first page of 1 and the
        // PAGE_NEED_ADD flag hold for every SjjDXCFragment that reads them afterwards.
        SjjDXCFragment.KEY_PAGE_NO = "pageNo";
        SjjDXCFragment.KEY_PAGE_SIZE = "pageSize";
        SjjDXCFragment.PAGE_START_INDEX = 1;
        SjjDXCFragment.PAGE_NEED_ADD = true;
    }

    public static DXLongSparseArray<IDXDataParser> getDxDataParser() {
        // Four data parsers are stored under fixed long keys, and init passes this array to
        // withGlobalDataParser.
        DXLongSparseArray<IDXDataParser> dxDataParserDXLongSparseArray = new DXLongSparseArray<>();
        dxDataParserDXLongSparseArray.put(-3875330288960876756L, new DXDataParserStringformat());
        dxDataParserDXLongSparseArray.put(5581242516128521963L, new DXDataParserHsFormatSmartTime());
        dxDataParserDXLongSparseArray.put(5567282307810271419L, new DXDataParserHsFormatNumber());
        dxDataParserDXLongSparseArray.put(1585158368063113215L, new DXDataParserHs_time_left());
        return dxDataParserDXLongSparseArray;
    }

    public static ArrayMap<String, IDxcAnimInterface> createGlobalAnim() {
        ArrayMap<String, IDxcAnimInterface> globalAnim = new ArrayMap<>();
        // A single shared DxcLikeAnim instance is registered under "like".
        globalAnim.put("like", DxcLikeAnim.getInstance());
        return globalAnim;
    }

    /**
     * DXFramework需要记录注册的自定义控件
     */
    public static DXLongSparseArray<IDXBuilderWidgetNode> getDxWidgetMap() {
        // Six widget builders are stored, each under its own fixed long key, and init passes this
        // array to withGlobalWidgets.
        DXLongSparseArray<IDXBuilderWidgetNode> dxWidgetNodeDXLongSparseArray = new DXLongSparseArray<>();
        dxWidgetNodeDXLongSparseArray.put(-9119024364921581858L,
                new DXDesignerStateViewWidgetNode.Builder());
        dxWidgetNodeDXLongSparseArray.put(-4332896107294030855L,
                new DXDesignerTabIndicatorWidgetNode.Builder());
        dxWidgetNodeDXLongSparseArray.put(3255331614398433369L,
                new DXDesignerSlideLayoutIndicatorWidgetNode.Builder());
        dxWidgetNodeDXLongSparseArray.put(7423796366250408877L,
                new DXDesignerFrameLayoutWidgetNode.Builder());
        // 关注
        dxWidgetNodeDXLongSparseArray.put(8076725882379268689L,
                new DXDesignerFollowViewWidgetNode.Builder());
        // 设计赛状态
        dxWidgetNodeDXLongSparseArray.put(715947882964584877L,
                new DXHSContestStatusViewWidgetNode.Builder());
        return dxWidgetNodeDXLongSparseArray;
    }

    /**
     * 定义一些全局事件
     */
    public static ArrayMap<String, GlobalClickListener> createGlobalEvents() {
        // Maps each event name to its click handler, and init passes the map to withGlobalEvents.
        ArrayMap<String, GlobalClickListener> arrayMap = new ArrayMap<>();
        arrayMap.put("likeClick", new LikeEvent());
        arrayMap.put("followClick", new FollowEvent());
        arrayMap.put("openDetail", new OpenDetailEvent());
        arrayMap.put("showFuncDialog", new ShowFuncDialogEvent());
        // A room card opens the V1 tool on its room, unless the page handles the event itself (the V1 room picker's list)
        OpenToolV1EmptyEvent openToolV1Empty = new OpenToolV1EmptyEvent() {
            @Override
            public void onOpenToolV1Empty(String roomId) {
                // The room id is passed on unchanged to HSToolV1Hub.toEmpty.
                HSToolV1Hub.toEmpty(roomId);
            }
        };
        // containerConfing.mClickListener is the page's own listener. When it implements
        // OpenToolV1EmptyEvent this handler returns at once; otherwise view, args and data go to
        // the anonymous handler above.
        arrayMap.put("openToolV1Empty", (container, view, args, data) -> {
            if (!(container.containerConfing.mClickListener instanceof OpenToolV1EmptyEvent)) {
                openToolV1Empty.onClick(view, args, data);
            }
        });
        return arrayMap;
    }

    /**
     * 定义全局插件
     */
    public static List<IPluginCreator> globalPluginCreators() {
        // 定义全局插件
        List<IPluginCreator> iPluginCreators = new ArrayList<>();
        // 关注
        iPluginCreators.add(new RelationshipStatePlugin.PluginCreator());
        // 点赞
        iPluginCreators.add(new LikeStatePlugin.PluginCreator());

        // The comment model plugin is added last, after the relationship and like plugins, and
        // init passes the list to withGlobalPluginCreators.
        iPluginCreators.add(new CommentDXModelPlugin.PluginCreator());
        return iPluginCreators;
    }
}
