/*
 * Keeps one shared LiveData per tag string, so views observing a red-dot badge and the code that
 * pushes updates meet at the same holder. getRedDotLiveData creates the holder on first request.
 * The two notify methods post either the EMPTY model or a given model to it, so an observer that
 * registers before or after the post sees the latest value.
 */
package com.allemex.businessimpl.reddot;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class GlobalRedDotHelper {
    /**
     * Keyed by tag. Entries are never removed, so each tag's holder lives as long as the
     * singleton.
     */
    public  Map<String, LiveData<RedDotUIModel>> map;

    private GlobalRedDotHelper(){
        map = new HashMap<>();
    }
    public static class InstanceHolder{
        /**
         * Built when InstanceHolder is first loaded, which is the first getInstance call.
         */
        public static final GlobalRedDotHelper INSTANCE = new GlobalRedDotHelper();
    }

    public static GlobalRedDotHelper getInstance() {
        return GlobalRedDotHelper.InstanceHolder.INSTANCE;
    }
    @NonNull
    public LiveData<RedDotUIModel> getRedDotLiveData(@NonNull String tag){
        LiveData<RedDotUIModel> value = map.get(tag);
        if(value!=null){
            return value;
        }
        // A new holder has no value, so its observers receive nothing until a notify method posts.
        value = new MutableLiveData<>();
        map.put(tag,value);
        return value;
    }

    /**
     * user notify clear red dot
     */
    public void userNotifyClear(String tag){
        // A null or empty tag is ignored, and no holder is created for it.
        if(!TextUtils.isEmpty(tag)){
            LiveData<RedDotUIModel> value = getRedDotLiveData(tag);
            // postValue may be called from any thread. The value reaches observers later on the
            // main thread, and several posts made before that delivery keep only the last.
            if(value instanceof MutableLiveData){
                ((MutableLiveData<RedDotUIModel>) value).postValue(RedDotUIModel.EMPTY);
            }
        }
    }
    /**
     *
     * service notify update red dot
     */
    public void serverNotify(String tag, RedDotUIModel data){
        if(!TextUtils.isEmpty(tag)){
            LiveData<RedDotUIModel> value = getRedDotLiveData(tag);
            if(value instanceof MutableLiveData){
                ((MutableLiveData<RedDotUIModel>) value).postValue(data);
            }
        }
    }

}
