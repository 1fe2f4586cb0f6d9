/*
 * Holds one outcome of loading a user's design works: a success carrying the raw JSON and the
 * container model built from it, or an error carrying the throwable and the paging to keep.
 * initData records whether the outcome came from a first-page load or a later page. getPagingData
 * prefers the paging stored with an error and otherwise reads it from the fields of the model's
 * first child. When neither is available it falls back to an all-zero paging with hasMore false.
 */
package com.valrinor.hsprofile.model;

import com.alibaba.fastjson.JSONObject;
import com.talvario.designerdxc.fragment.SjjDXCFragment;
import com.talvario.network.exception.TalvarioRemoteException;
import com.taobao.android.dxcontainer.DXContainerModel;

public class DesignWorkLayoutContainerData  {

    public DXContainerModel dxContainerModel;

    public JSONObject originData;

    /**
     * True for a first-page result and false for a load-more result;
     * DesignWorkViewModel.resumeLoad uses it to decide which request to repeat.
     */
    public boolean initData;

    public Throwable throwable;

    /**
     * Set only by the error constructor, so a failed page can carry the paging of the result that
     * came before it.
     */
    public Paging extendPaging;

    public DesignWorkLayoutContainerData(JSONObject originData, DXContainerModel dxContainerModel, boolean initData) {
        this.dxContainerModel = dxContainerModel;
        this.originData = originData;
        this.initData = initData;
    }


    public DesignWorkLayoutContainerData(boolean initData, Paging extendPaging, Throwable throwable) {
        this.initData = initData;
        this.extendPaging = extendPaging;
        this.throwable = throwable;
    }


    public JSONObject getOriginData() {
        return originData;
    }

    public DXContainerModel getDxContainerModel() {
        return dxContainerModel;
    }

    public boolean isInitData() {
        return initData;
    }

    /**
     * The first child is the node getPaging reads paging from; the first child is read only when
     * the container itself is not empty, because the check short-circuits.
     */
    public boolean isEmptyData() {
        return SjjDXCFragment.isModelEmpty(dxContainerModel) ||
                SjjDXCFragment.isModelEmpty(dxContainerModel.getChildren().get(0));
    }



    /**
     * Error results return their stored paging, while success results derive paging from the
     * model.
     */
    public Paging getPagingData() {
        if (extendPaging != null) {
            return extendPaging;
        }
        return getPaging();
    }

    /**
     * fastjson's getIntValue and getBooleanValue read missing keys as 0 and false; for example,
     * fields {"total":45,"hasMore":true,"pageSize":20,"pageNo":2} give Paging(45, true, 20, 2).
     */
    private Paging getPaging() {
        if (dxContainerModel != null) {
            DXContainerModel containerModel = dxContainerModel.getChildren().get(0);
            if (containerModel != null) {
                JSONObject fields = containerModel.getFields();
                return new Paging(
                        fields.getIntValue("total"),
                        fields.getBooleanValue("hasMore"),
                        fields.getIntValue("pageSize"),
                        fields.getIntValue("pageNo")
                );
            }
        }

        // hasMore false here makes loadMoreDesignWork stop before sending a request.
        return new Paging(0, false, 0, 0);
    }

    /**
     * Remote failures report the server code; any other throwable reports its message instead.
     */
    public String getErrorCode() {
         if (throwable instanceof TalvarioRemoteException) {
             return ((TalvarioRemoteException) throwable).getCode();
         } else {
             return throwable.getMessage();
         }
    }


    public static DesignWorkLayoutContainerData success(JSONObject originData, DXContainerModel dxContainerModel, boolean initData) {
        return new DesignWorkLayoutContainerData(originData, dxContainerModel, initData);
    }

    public static DesignWorkLayoutContainerData error(boolean initData, Paging paging, Throwable throwable) {
        return new DesignWorkLayoutContainerData(initData,paging ,throwable);
    }

    /**
     * currentPage holds the response's pageNo, and loadMoreDesignWork requests currentPage + 1
     * next.
     */
    public static class Paging {

         public int total;

         public boolean hasMore;

         public int pageSize;

         public int currentPage;

        public Paging(int total, boolean hasMore, int pageSize, int currentPage) {
            this.total = total;
            this.hasMore = hasMore;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }


        public boolean isHasMore() {
            return hasMore;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }


}
