/*
 * Keeps the on/off switch for hardware resource scenes and a map from page class names to
 * "sceneId|page name" strings, both fed by the Orange config namespace "hardwareResource".
 * setListener opens the private SharedPreferences, reports the stored switch (default false) to
 * the listener at once and passes the prefs to AgentResourceInteractor. pullOrangeSwitch then
 * parses the current config once and again on every update. parseConfig only adds or overwrites
 * whitelist entries.
 */
package com.taobao.android.hresource;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.android.hresource.interactors.AgentResourceInteractor;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class HResourceEnv {

    private static final String TAG = "HResourceEnv";

    private static final String ORANGE_NAME = "hardwareResource";
    private static final String HARDWARE_RESOURCE_SWITCHER = "all_switcher";
    private static final String ACTIVITIES = "activities";
    private static final boolean STATUS_DEFAULT = false;
    /**
     * Regex that splits whitelist values on a literal '|'. The escape is needed because a bare "|"
     * as a regex would match the empty string.
     */
    public static final String SPLIT_PATTERN = "\\|";
    /**
     * Static, so each new instance overwrites the context shared by all instances. Taking the
     * application context means no Activity is kept alive through this field.
     */
    public static Context context;
    /**
     * Null until setListener runs. While it is null, parseConfig skips the switch update.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Scene ids in the same numbering as the leading number of whitelist values; 3 and 16 also
     * appear there.
     */
    public static final int TABAO_SCENE_APP_START = 1;
    public static final int TAOBAO_SCENE_ENTER_WEITAO = 3;
    public static final int TAOBAO_SCENE_ENTER_SHOP = 14;
    public static final int TAOBAO_SCENE_ENTER_SAOMA = 16;
    public static final int TAOBAO_SCENE_DECODE = 17;


    private StatusListener statusListener;

    public HResourceEnv(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Call only after setListener, because the stored switch can't be read or written before the
     * prefs are opened.
     */
    public void pullOrangeSwitch() {
        configOrange();
    }

    public interface StatusListener {
        void onStatusChanged(boolean isOpen);
    }

    /**
     * The listener gets the stored value right away, so it starts from the last known switch
     * before any remote config arrives. With a null listener, nothing is reported and the
     * interactor is not updated.
     */
    public void setListener(StatusListener listener) {
        this.statusListener = listener;
        sharedPreferences = context.getSharedPreferences("HResourceEnv", Context.MODE_PRIVATE);
        if (statusListener != null && sharedPreferences != null) {
            boolean isOpen = sharedPreferences.getBoolean(HARDWARE_RESOURCE_SWITCHER, STATUS_DEFAULT);
            statusListener.onStatusChanged(isOpen);
            //sp记录状态更新
            AgentResourceInteractor.getInstance().updateOpenStatusFromSP(sharedPreferences);
        }
    }

    /**
     * Keys are fully qualified Activity or Fragment class names. HResourceManager.enterPage splits
     * each value on SPLIT_PATTERN and parses the first part as the scene id. The capacity of 15
     * only sizes the table; the 18 built-in entries and any remote ones grow it.
     */
    private static Map<String, String> ACTIVITY_WHITE_LIST = new HashMap<>(15);
    static {
        ACTIVITY_WHITE_LIST.put("com.taobao.search.searchdoor.SearchDoorActivity", "2|搜索页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.wetao.home.WeTaoMainActivity", "3|微淘页面");
        // The Activity and Fragment of one page share a value, so reaching enterPage through
        // either gives the same scene.
        ACTIVITY_WHITE_LIST.put("com.taobao.wetao.home.WeTaoTNodeMainFragment", "3|微淘页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.message.category.MsgCenterCategoryTabActivity", "5|消息页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.message.category.MsgCenterCategoryFragment", "5|消息页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.android.trade.cart.CartTabActivity", "6|购物车页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.android.trade.cart.CartFragment", "6|购物车页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.tao.mytaobao.MyTaoBaoActivity", "7|我的淘宝页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.mytaobao.homepage.MyTaobaoFragment", "7|我的淘宝页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.tao.homepage.MainActivity3", "18|首页");
        ACTIVITY_WHITE_LIST.put("com.taobao.tao.homepage.HomepageFragment", "18|首页");
        ACTIVITY_WHITE_LIST.put("com.taobao.taobao.scancode.gateway.activity.ScancodeGatewayActivity", "16|扫描页面");

        ACTIVITY_WHITE_LIST.put("com.taobao.android.detail.wrapper.activity.DetailActivity", "10|宝贝详情页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.tao.detail.activity.DetailActivity", "10|宝贝详情页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.order.list.OrderListActivity", "12|我的订单页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.order.detail.ui.OrderDetailActivity", "13|订单详情页面");
        ACTIVITY_WHITE_LIST.put("com.taobao.ju.android.ui.main.TabMainActivity", "8|聚划算");
        ACTIVITY_WHITE_LIST.put("com.taobao.search.sf.MainSearchResultActivity", "19|搜索结果");

    }

    /**
     * Returns the live map rather than a copy, so entries added later by parseConfig show up in
     * later lookups.
     */
    public Map<String, String> getActivityWhiteList() {
        return ACTIVITY_WHITE_LIST;
    }


    /**
     * Parsing first applies the current config at once. The listener ignores its arguments and
     * reads the whole namespace again.
     */
    private void configOrange() {
        parseConfig();
        OrangeConfig.getInstance().registerListener(new String[]{ORANGE_NAME}, new OConfigListener() {
            @Override
            public void onConfigUpdate(String s, Map<String, String> map) {
                parseConfig();
            }
        }, false);
    }

    private void parseConfig() {
        Map<String, String> orangeMap = OrangeConfig.getInstance().getConfigs(ORANGE_NAME);
        if (orangeMap != null) {
            try {
                String isOpenStr = orangeMap.get(HARDWARE_RESOURCE_SWITCHER);
                // A missing or empty value leaves the stored switch as it is. Boolean.parseBoolean
                // is true only for "true" in any case, so a value such as "1" turns the switch
                // off.
                if (!TextUtils.isEmpty(isOpenStr) && sharedPreferences != null) {
                    boolean isOpen = Boolean.parseBoolean(isOpenStr);
                    boolean spOldIsOpen = sharedPreferences.getBoolean(HARDWARE_RESOURCE_SWITCHER, STATUS_DEFAULT);
                    // Only a change is written and reported, so pushing the same config again does
                    // not notify the listener again.
                    if (spOldIsOpen != isOpen) {
                        sharedPreferences.edit().putBoolean(HARDWARE_RESOURCE_SWITCHER, isOpen).commit();
                        if(statusListener != null){
                            statusListener.onStatusChanged(isOpen);
                        }
                    }
                }
            } catch (Exception e) {
                // The switch and the whitelist are parsed in separate try blocks, so a failure
                // here still lets the interactor update and the whitelist parse run.
                e.printStackTrace();
            }

            //通知 agent orange 状态更新
            AgentResourceInteractor.getInstance().updateOpenStatusFromOrange(orangeMap, sharedPreferences);


            try {
                String activitiesStr = orangeMap.get(ACTIVITIES);
                if (!TextUtils.isEmpty(activitiesStr)) {
                    // Expects a JSON object from class name to "id|name". For example,
                    // {"a.B":"20|x"} adds a.B with scene 20. Invalid JSON throws and is caught;
                    // any entries put before a later failure are kept.
                    JSONObject jsonObject = new JSONObject(activitiesStr);
                    Iterator<String> iterator = jsonObject.keys();
                    String key = null;
                    String value = null;
                    while (iterator != null && iterator.hasNext()) {
                        key = iterator.next();
                        value = jsonObject.getString(key);
                        ACTIVITY_WHITE_LIST.put(key, value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
