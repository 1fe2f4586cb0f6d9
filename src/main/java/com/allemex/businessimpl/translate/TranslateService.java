/*
 * Sends text to the translation API and reports the result through a two-method callback. The
 * target language is the language code of the app's current locale, and no source language is set.
 * A success delivers the response data's "content" string. A non-success response, missing data or
 * a network error calls onFailed, and a null callback is skipped.
 */
package com.allemex.businessimpl.translate;

import android.content.res.Resources;

import com.talvario.appinfo.AppGlobals;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.Locale;

public class TranslateService {
    public static class InstanceHolder{
        public static final TranslateService INSTANCE = new TranslateService();
    }

    private TranslateService() {
    }

    public static TranslateService getInstance(){
        return TranslateService.InstanceHolder.INSTANCE;
    }

    public void handleTranslateService(String content,TextTranslateCallback callback){
        TranslateTextRequest request = new TranslateTextRequest();
        request.setContent(content);
        Resources resources = AppGlobals.getApplication().getResources();
        // getLanguage drops the region, so "zh-TW" and "zh-CN" both request "zh".
        Locale locale = resources.getConfiguration().locale;
        request.setToLanguage(locale.getLanguage());
        TalvarioMtopfit.rawRequest(request, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // A response that is not an API success or has no data is reported as a failure.
                if(response.isApiSuccess() && response.getData()!=null){
                    // The translated text is read from the "content" key of the response data.
                    String content = response.getData().getString("content");
                    if(callback!=null){
                        callback.onSuccess(content);
                    }
                } else if(callback!=null){
                    callback.onFailed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(callback!=null){
                    callback.onFailed();
                }
            }
        });
    }

    public interface TextTranslateCallback{
        void onSuccess(String transformContent);
        void onFailed();
    }
}
