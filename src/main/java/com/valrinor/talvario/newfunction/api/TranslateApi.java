package com.valrinor.talvario.newfunction.api;

import android.text.TextUtils;

import com.allemex.businessimpl.translate.TranslateService;
import com.evrinex.valrinor.util.SPUtils;
import com.valrinor.talvario.newfunction.model.bean.TranslateParam;

import java.util.HashMap;
import java.util.Map;

/** Translates a design's or comment's text through the server's translate API; results are kept until refresh. */
public class TranslateApi {
    public interface Callback {
        void onResult(String result);
    }

    private static final Map<String, String> cache = new HashMap<>();

    public static boolean isEnabled() {
        return SPUtils.getBoolean("translate_enabled", true);
    }

    public static void refresh() {
        cache.clear();
    }

    /** Calls back with the translation of the param's content; nothing when there is no content or the request fails. */
    public static void translate(TranslateParam param, Callback callback) {
        final String key = param.getSourceId() + "_" + param.getType() + "_" + param.getToLang();
        String done = cache.get(key);
        if (done != null) {
            callback.onResult(done);
            return;
        }
        if (TextUtils.isEmpty(param.getContent())) return;
        TranslateService.getInstance().handleTranslateService(param.getContent(), new TranslateService.TextTranslateCallback() {
            @Override
            public void onSuccess(String result) {
                cache.put(key, result);
                callback.onResult(result);
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
