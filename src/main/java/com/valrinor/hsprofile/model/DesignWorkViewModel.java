/*
 * Loads a user's design works through a remote request and publishes each outcome as a one-shot
 * Event on a LiveData. fetchDesignWork loads the first page; loadMoreDesignWork reads paging from
 * the last published outcome and asks for the next one; resumeLoad chooses between them from that
 * outcome. Both requests share isLoading, which is set before sending and cleared in doFinally, so
 * a call made while a request is pending returns at once. Each response is converted to a
 * container model on an io thread and delivered on the main thread.
 */
package com.valrinor.hsprofile.model;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.valrinor.hsprofile.UserProfileManager;
import com.valrinor.hsprofile.model.DesignWorkLayoutContainerData.Paging;
import com.talvario.base.arch.Event;
import com.talvario.designerdxc.request.SjjDxcMtopUtil;
import com.taobao.android.dxcontainer.AliDXContainerDataChange;
import com.taobao.android.dxcontainer.DXContainerModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DesignWorkViewModel extends ViewModel {

    /**
     * Each publish replaces the previous value, so loadMoreDesignWork and getExtendPaging only
     * ever see the latest outcome, success or error.
     */
    public MutableLiveData<Event<DesignWorkLayoutContainerData>> layoutContainerDataEvent = new MutableLiveData<>();

    public boolean isLoading;

    /**
     * Sent as queryUid in every request; setUid has to be called before the first fetch.
     */
    public String uid;

    public LiveData<Event<DesignWorkLayoutContainerData>> getLayoutContainerDataEvent() {
        return layoutContainerDataEvent;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isMySelf() {
        return UserProfileManager.getInstance().isMySelf(uid);
    }

    /**
     * Sends only queryUid and no page number or size.
     */
    public void fetchDesignWork() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        JSONObject params = new JSONObject();
        params.put("queryUid", uid);
        // The listener's callbacks are forwarded into the Single, and the isDisposed checks drop
        // callbacks that arrive after disposal.
        Single.<JSONObject>create(emitter -> {
            SjjDxcMtopUtil.request(null, true, "my_profile_design_works_page_TPDesigner_community",
                    params, new SjjDxcMtopUtil.SjjDxcListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(result);
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new IllegalStateException(errorMsg));
                            }
                        }
                    });
        }).observeOn(Schedulers.io())
                .map(jsonObject -> new Pair<>(jsonObject, AliDXContainerDataChange.exchange(jsonObject)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after the observer's callback, so isLoading is still true
                    // while setValue notifies observers, and a load started from inside an
                    // observer is ignored.
                    isLoading = false;
                })
                .subscribe(new SingleObserver<Pair<JSONObject, DXContainerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Pair<JSONObject, DXContainerModel> jsonObjectDXContainerModelPair) {
                        layoutContainerDataEvent.setValue(
                                new Event<>(DesignWorkLayoutContainerData.success(jsonObjectDXContainerModelPair.first,
                                        jsonObjectDXContainerModelPair.second, true)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // No paging is stored, so getPagingData yields hasMore false; a later
                        // resumeLoad refetches the first page because initData is true.
                        layoutContainerDataEvent.setValue(
                                new Event<>(DesignWorkLayoutContainerData.error(true, null, e)));
                    }
                });
    }

    /**
     * Needs a published outcome whose paging says hasMore; otherwise the method returns without
     * sending a request.
     */
    public void loadMoreDesignWork() {
        if (isLoading) {
            return;
        }

        Event<DesignWorkLayoutContainerData> event = layoutContainerDataEvent.getValue();

        if (event == null) {
            return;
        }

        Paging extendPaging = event.peekContent().getPagingData();

        if (extendPaging == null || !extendPaging.hasMore) {
            return;
        }
        isLoading = true;
        JSONObject params = new JSONObject();
        params.put("queryUid", uid);
        // The page size is fixed at 20; if the last outcome had pageNo 2, this requests pageNo 3.
        params.put("pageSize", 20);
        params.put("pageNo", extendPaging.currentPage + 1);
        Single.<JSONObject>create(emitter -> {
            SjjDxcMtopUtil.request(null, true, "my_profile_design_works_page_TPDesigner_community",
                    params, new SjjDxcMtopUtil.SjjDxcListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            if (!emitter.isDisposed()) {
                                emitter.onSuccess(result);
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (!emitter.isDisposed()) {
                                emitter.onError(new IllegalStateException(errorMsg));
                            }
                        }
                    });
        }).observeOn(Schedulers.io())
                .map(jsonObject -> new Pair<>(jsonObject, AliDXContainerDataChange.exchange(jsonObject)))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    isLoading = false;
                })
                .subscribe(new SingleObserver<Pair<JSONObject, DXContainerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Pair<JSONObject, DXContainerModel> jsonObjectDXContainerModelPair) {
                        // initData false marks this as a load-more result, which later steers
                        // resumeLoad to continue paging.
                        layoutContainerDataEvent.setValue(
                                new Event<>(DesignWorkLayoutContainerData.success(jsonObjectDXContainerModelPair.first,
                                        jsonObjectDXContainerModelPair.second, false)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // getExtendPaging still reads the previous outcome here, so the error
                        // keeps that paging and a retry asks for the same next page again.
                        layoutContainerDataEvent.setValue(
                                new Event<>(DesignWorkLayoutContainerData.error(false, getExtendPaging(), e)));
                    }
                });

    }

    /**
     * Continues paging when the last outcome came from a load-more; with no outcome yet or after a
     * first-page outcome, it reloads the first page.
     */
    public void resumeLoad() {
        DesignWorkLayoutContainerData designWorkLayoutContainerData = layoutContainerDataEvent.getValue() == null? null :
                layoutContainerDataEvent.getValue().peekContent();

        if (designWorkLayoutContainerData != null && !designWorkLayoutContainerData.isInitData()) {
            loadMoreDesignWork();
        } else {
            fetchDesignWork();
        }

    }


    /**
     * Returns null only when nothing has been published yet.
     */
    public Paging getExtendPaging() {
        Event<DesignWorkLayoutContainerData> event = layoutContainerDataEvent.getValue();
        return event != null? event.peekContent().getPagingData() : null;
    }
}
