/*
 * Loads one hashtag's details for a screen. initTagDetail stores the id and calls fetchTagInfo.
 * fetchTagInfo sends a GetTagDetailRequest through the Rx network layer, parses the response into
 * TagDetailInfo and publishes it to tagDetailLiveData on the main thread. Observers read the
 * result through getTagDetailLiveData as read-only LiveData.
 */
package com.valrinor.hscommunity.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrinor.hscommunity.request.GetTagDetailRequest;
import com.talvario.network.TalvarioMtopRxfit;
import com.talvario.network.react.CommonMtopDataParseTransformer;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TagDetailViewModel extends ViewModel {
    public MutableLiveData<TagDetailInfo> tagDetailLiveData  = new MutableLiveData<>();
    public String tagId;


    public LiveData<TagDetailInfo> getTagDetailLiveData() {
        return tagDetailLiveData;
    }
    /**
     * Call this first, because fetchTagInfo builds its request from the stored tagId. Calling
     * fetchTagInfo again later reloads the same tag.
     */
    public void initTagDetail(String tagId){
        this.tagId = tagId;
        fetchTagInfo();
    }


    public void fetchTagInfo() {
        TalvarioMtopRxfit.singleRequest(new GetTagDetailRequest(tagId)).compose(new CommonMtopDataParseTransformer<TagDetailInfo>(TagDetailInfo.class)).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<TagDetailInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(TagDetailInfo tagDetailInfo) {
                // setValue is allowed here only because observeOn moved delivery onto the main
                // thread.
                tagDetailLiveData.setValue(tagDetailInfo);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public String getTagId() {
        return tagId;
    }
}
