/*
 * Holds localized template texts as a map from country to a key-to-text map, served through a
 * lazily created singleton. On creation it first loads the last persisted JSON from shared
 * preferences, then subscribes to an Orange config namespace. Each update rebuilds the whole map
 * from that namespace's entries, where every value is itself a JSON object, swaps it in and writes
 * it back to preferences so the next start begins with it. getString reads whichever map is
 * current and returns an empty string for any missing country or key.
 */
package com.allemex.businessimpl.globalization;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talvario.utils.SharePreferenceUtil;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ValriNorDxcTextManager {

    private static final String orange_namespace = "dxc_text_orange_namespace";

    private static final String file_namespace = "dxc_text_file";
    private static final String file_key = "dxc_text_key";

    /**
     * Raw JSON last read from preferences; it is not refreshed when a config update arrives.
     */
    public String mapString;
    /**
     * Volatile so a map swapped in by the config callback is seen by readers on other threads; it
     * is replaced whole, never edited in place.
     */
    public volatile Map<String,Map<String,String>> mapData;

    private ValriNorDxcTextManager(){
        // Cached data is loaded before the listener is registered, so a config update that arrives
        // later replaces the cached copy rather than being overwritten by it.
        initOldTextData();
        initListener();
    }

    public static class SingletonHoler {
        public static ValriNorDxcTextManager instance = new ValriNorDxcTextManager();
    }

    /**
     * 获取单例
     */
    public static ValriNorDxcTextManager getInstance() {
        return ValriNorDxcTextManager.SingletonHoler.instance;
    }

    /**
     * 从本地缓存初始化文案数据
     */
    public void initOldTextData(){
        if(mapData == null){
            // Starts from an empty map so getString can read it even when nothing is cached.
            mapData = new HashMap<>();
        }
        mapString = SharePreferenceUtil.getString(file_namespace, file_key, "");

        if(TextUtils.isEmpty(mapString)){
            return;
        }

        // The stored string is the JSON written by the listener, an object of country to an object
        // of key to text.
        mapData = JSON.parseObject(mapString, HashMap.class);
    }


    /**
     * 注册配置订阅
     */
    public void initListener(){
        OConfigListener listener = new OConfigListener() {
            @Override
            public void onConfigUpdate(String namespace, Map<String, String> configs) {
                if (orange_namespace.equals(namespace)) {
                    // Rather than the configs passed in, it fetches the namespace's full current
                    // config, so each update rebuilds from all entries.
                    Map<String, String> stringMap = OrangeConfig.getInstance().getConfigs(orange_namespace);

                    if(stringMap != null){
                        Map<String,Map<String,String>> newData = new HashMap<>();
                        Iterator<Map.Entry<String, String>> iterator = stringMap.entrySet().iterator();
                        while (iterator.hasNext()){
                            Map.Entry<String, String> entry = iterator.next();
                            if(entry == null){
                                continue;
                            }
                            String value = entry.getValue();
                            String key = entry.getKey();
                            // Entries with an empty key or value are skipped instead of producing
                            // a null inner map.
                            if(TextUtils.isEmpty(value) || TextUtils.isEmpty(key)){
                                continue;
                            }
                            // Each value must be a JSON object of text keys to texts; a malformed
                            // value makes fastjson throw out of this callback before the swap
                            // below.
                            HashMap hashMap = JSON.parseObject(value, HashMap.class);
                            newData.put(key,hashMap);
                        }
                        // The new map is built apart and assigned once, so getString never sees a
                        // half-filled map.
                        mapData = newData;
                        SharePreferenceUtil.putString(file_namespace, file_key, JSON.toJSONString(mapData));
                    }

                }
            }
        };
        OrangeConfig.getInstance().registerListener(new String[]{orange_namespace}, listener, false);
    }


    /**
     * 获取语言文案
     * @param country
     * @param key
     * @return
     */
    public String getString(String country,String key){

        // Reads the volatile field once so all the checks below run against the same map even if
        // an update swaps it meanwhile.
        Map<String,Map<String,String>> data = mapData;
        if(data.containsKey(country) && data.get(country) != null
                && data.get(country).containsKey(key) && data.get(country).get(key) != null){
            return data.get(country).get(key);
        }

        // An empty string, not null, for an unknown country or key, so callers can display the
        // result directly.
        return "";
    }



}
