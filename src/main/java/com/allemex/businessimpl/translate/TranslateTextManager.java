/*
 * Caches one MutableLiveData of TextTranslationModel per original string, so every view showing
 * the same text shares translation state and reuses a finished translation. Views fetch the holder
 * with getTextTranslationModelLiveData, which is also what creates it. showTranslation and
 * showOrigin do nothing for an origin that has no holder yet. The model is changed in place and
 * then set again on the LiveData to notify observers.
 */
package com.allemex.businessimpl.translate;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class TranslateTextManager {
    /**
     * Keyed by the exact original text. Entries are never removed.
     */
    public  Map<String, MutableLiveData<TextTranslationModel>> dataMap;
    public static class InstanceHolder{
        public static final TranslateTextManager INSTANCE = new TranslateTextManager();
    }
    private TranslateTextManager(){
        dataMap = new HashMap<>();
    }

    public static TranslateTextManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public LiveData<TextTranslationModel> getTextTranslationModelLiveData(@NonNull String origin){
        // An empty origin gets a fresh holder with no value that is not cached, so showTranslation
        // and showOrigin ignore it.
        if (!TextUtils.isEmpty(origin)) {
            MutableLiveData<TextTranslationModel> liveData = dataMap.get(origin);
            if(liveData==null){
                TextTranslationModel textTranslationModel = new TextTranslationModel();
                textTranslationModel.setOrigin(origin);
                // Creating the holder with an initial value means a new observer immediately
                // receives the ShowOrigin state.
                liveData = new MutableLiveData<>(textTranslationModel);
                dataMap.put(origin,liveData);
            }
            return liveData;
        }
        return new MutableLiveData<>();
    }
    public void showTranslation(@NonNull String origin){
        if (!TextUtils.isEmpty(origin)) {
            MutableLiveData<TextTranslationModel> liveData = dataMap.get(origin);
            if(liveData!=null){
                TextTranslationModel textTranslationModel = liveData.getValue();
                if(textTranslationModel!=null){
                    // Example: on the first Translate for "Hello", the state goes to Translating
                    // and then, when the request succeeds, to ShowTranslation. After showOrigin, a
                    // second Translate shows the cached translation without a request.
                    if(textTranslationModel.hasTranslation()){
                        textTranslationModel.setStatus(TextTranslationModel.Status.ShowTranslation);
                        // LiveData.setValue must be called on the main thread.
                        liveData.setValue(textTranslationModel);
                    }else {
                        translateText(liveData,textTranslationModel);
                    }
                }
            }
        }
    }

    public void showOrigin(@NonNull String origin){
        if (!TextUtils.isEmpty(origin)) {
            MutableLiveData<TextTranslationModel> liveData = dataMap.get(origin);
            if(liveData!=null){
                TextTranslationModel textTranslationModel = liveData.getValue();
                if(textTranslationModel!=null){
                    textTranslationModel.setStatus(TextTranslationModel.Status.ShowOrigin);
                    liveData.setValue(textTranslationModel);
                }
            }
        }
    }

    /**
     * Sets Translating first, so observers can show progress while the request runs. The setValue
     * calls in the callbacks only work if the service delivers its callbacks on the main thread.
     */
    public final void translateText(@NonNull MutableLiveData<TextTranslationModel> liveData,
                               @NonNull TextTranslationModel textTranslationModel){
        textTranslationModel.setStatus(TextTranslationModel.Status.Translating);
        liveData.setValue(textTranslationModel);
        //add request
        TranslateService.getInstance().handleTranslateService(textTranslationModel.getOrigin(), new TranslateService.TextTranslateCallback() {
            @Override
            public void onSuccess(String transformContent) {
                // The holder and model are captured, so the result lands on the same shared entry
                // that views for this origin observe.
                textTranslationModel.setTranslation(transformContent);
                textTranslationModel.setStatus(TextTranslationModel.Status.ShowTranslation);
                liveData.setValue(textTranslationModel);
            }

            @Override
            public void onFailed() {
                // On failure the translation stays empty, so the next showTranslation sends the
                // request again.
                textTranslationModel.setStatus(TextTranslationModel.Status.ShowOrigin);
                liveData.setValue(textTranslationModel);
            }
        });
    }
}
