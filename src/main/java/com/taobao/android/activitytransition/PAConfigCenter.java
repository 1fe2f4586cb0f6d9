/*
 * Resolves the transition animations for an activity from one shared JSON configuration. init must
 * run first, parsing the provider's text or, when that is empty, the page_animations.json asset. A
 * lookup finds the page by the activity's class name, then picks the first situation whose uri
 * filters match the intent data, or else a '*' situation. It reads that situation's entry from the
 * page's enter or exit map. The entry becomes a list of AnimConfig: 'none' disables animation,
 * another string names a shared transition, and anything else is parsed as an inline array.
 */
package com.taobao.android.activitytransition;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.android.activitytransition.config.AnimConfig;
import com.taobao.android.activitytransition.config.PAConfig;
import com.taobao.android.activitytransition.config.PageConfig;
import com.taobao.android.activitytransition.config.PageSituation;
import com.taobao.android.activitytransition.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PAConfigCenter {
    private static final String TAG = "PAConfigCenter";
    /**
     * Stays null until init parses something; until then, lookups log an error and return null.
     */
    private PAConfig mPAConfig;
    private static PAConfigCenter sInstance;

    /**
     * Created lazily on the first call and reused afterwards, so the configuration loaded by init
     * serves every caller.
     */
    public static PAConfigCenter getInstance() {
        if (sInstance == null) {
            sInstance = new PAConfigCenter();
        }
        return sInstance;
    }

    private PAConfigCenter() {
    }

    public void init(Application app, IConfigProvider configProvider) {
        // config() is called twice here. When the provider text is empty and app is null, the
        // previous configuration is kept.
        if (configProvider != null && !TextUtils.isEmpty(configProvider.config())) {
            mPAConfig = JSON.parseObject(configProvider.config(), PAConfig.class);
        } else if (app != null) {
            mPAConfig = JSON.parseObject(StringUtil.readFromAsset(app, "page_animations.json"), PAConfig.class);
        }
    }

    /**
     * 跟所属Activity获取配置
     */
    private PageConfig getPageConfigByActivity(Activity activity) {
        // A null activity, missing config or empty page list returns null; otherwise the first
        // page whose activityName equals the fully qualified class name wins.
        if (activity != null && mPAConfig != null && mPAConfig.pages != null && mPAConfig.pages.size() > 0) {
            PageConfig pageConfig = null;
            for (PageConfig config : mPAConfig.pages) {
                if (activity.getClass().getName().equals(config.activityName)) {
                    pageConfig = config;
                    break;
                }
            }

            if (pageConfig == null) {
                Log.e(TAG, "curr page config not found!");
                return null;
            }
            return pageConfig;
        }

        Log.e(TAG, "wrong config!");
        return null;
    }

    private PageSituation getPageSituation(Activity activity,
                                           PageConfig pageConfig) {
        // Situations are tried in list order and the first match wins. A situation with neither
        // uri nor uriParamContains always matches, even without intent data, so it shadows any
        // situations listed after it.
        PageSituation pageSituation = PageSituation.universalSituation();
        if (pageConfig.situations != null && pageConfig.situations.size() > 0) {
            for (PageSituation situation : pageConfig.situations) {
                if (matchSituation(situation, activity)) {
                    pageSituation = situation;
                    Log.d(TAG, "situation founded!");
                    break;
                }
            }
        }

        return pageSituation;
    }

    public List<AnimConfig> getEnterAnimByActivity(Activity activity) {
        PageConfig pageConfig = getPageConfigByActivity(activity);
        // Null when the page or its enterAnimation map is absent, or when no map entry fits the
        // situation.
        if (pageConfig==null || pageConfig.enterAnimation == null) {
            return null;
        }

        PageSituation pageSituation = getPageSituation(activity, pageConfig);
        return getAnimConfigBySituation(pageSituation, pageConfig.enterAnimation);
    }

    public List<AnimConfig> getExitAnimByActivity(Activity activity) {
        PageConfig pageConfig = getPageConfigByActivity(activity);
        if (pageConfig==null || pageConfig.exitAnimation == null) {
            return null;
        }

        PageSituation pageSituation = getPageSituation(activity, pageConfig);
        return getAnimConfigBySituation(pageSituation, pageConfig.exitAnimation);
    }

    /**
     * 返回第一个 key 与场景 sid 相同或为 "*" 的动画配置
     */
    private List<AnimConfig> getAnimConfigBySituation(PageSituation pageSituation,
                                                      HashMap<String, Object> animSetting) {

        if (pageSituation != null && animSetting != null && animSetting.size() > 0) {
            // The sid key is looked up first, so "*" is only used when no sid key is present.
            if (pageSituation.sid != null && animSetting.containsKey(pageSituation.sid)) {
                return jso2Anim(animSetting.get(pageSituation.sid));
            }
            // Only reached when sid is null or not a key, so equality with sid fails and only a
            // '*' key can match; HashMap iteration order therefore does not matter.
            for (Map.Entry<String, Object> entry : animSetting.entrySet()) {
                if (entry.getKey().toString().equals(pageSituation.sid) || entry.getKey().toString().equals("*")) {
                    return jso2Anim(entry.getValue());
                }
            }
        }

        return null;
    }

    /**
     * 'none' in any case yields an IN and an OUT config, both with FLAG_NO_ANIMATION; other
     * strings name an entry in transitions, giving null if that name is undefined.
     */
    private List<AnimConfig> jso2Anim(Object settingValue) {
        if (settingValue instanceof String) {
            if ("none".equalsIgnoreCase((String) settingValue)) {
                AnimConfig aci = AnimConfig.forbideAnimConfig();
                aci.type = AnimConfig.TYPE_IN;
                AnimConfig aco = AnimConfig.forbideAnimConfig();
                aco.type = AnimConfig.TYPE_OUT;
                List<AnimConfig> configList = new ArrayList<>();
                configList.add(aci);
                configList.add(aco);
                return configList;
            } else {
                if (mPAConfig.transitions == null) {
                    return null;
                }
                return mPAConfig.transitions.get(settingValue);
            }
        } else {
            // Non-strings, such as an inline array in the untyped map, are turned into text with
            // toString and parsed as an AnimConfig array; fastjson's parsed arrays print as JSON.
            return JSON.parseArray(settingValue.toString(), AnimConfig.class);
        }
    }

    private boolean matchSituation(PageSituation situation, Activity activity) {
        if (activity == null || situation == null) {
            return false;
        }

        boolean defSituation = (TextUtils.isEmpty(situation.uri) && TextUtils.isEmpty(situation.uriParamContains));
        if (defSituation) {
            return true;
        }

        // Each non-empty filter must occur as a plain substring of the data uri text. For example,
        // uri 'detail' with uriParamContains 'id=' matches 'a/detail?id=7', while uri 'cart'
        // rejects it. A situation that has filters fails when the intent has no data.
        if (activity.getIntent() != null && activity.getIntent().getData() != null) {
            Uri uri = activity.getIntent().getData();
            boolean uriCheck = (TextUtils.isEmpty(situation.uri)) || (!TextUtils.isEmpty(situation.uri) && uri.toString().contains(situation.uri));
            if (!uriCheck) {
                return false;
            }

            boolean uriParamCheck = TextUtils.isEmpty(situation.uriParamContains) || (!TextUtils.isEmpty(situation.uriParamContains) && uri.toString().contains(situation.uriParamContains));
            return uriParamCheck;
        }

        return false;
    }
}
