/*
 * Static helpers that turn design data into save, metadata edit, copy and delete requests. Each
 * request is sent raw, so every callback receives the untyped response. saveDesign copies the
 * SaveDesign bean onto request fields, including the image URLs gathered before saving, the tag
 * ids and the app version.
 */
package com.valrinor.talvario.designing.save;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.util.Utils;
import com.valrinor.common.bean.SaveDesign;
import com.valrinor.talvario.designing.save.request.CopyDesginRequest;
import com.valrinor.talvario.designing.save.request.DeleteDesignRequest;
import com.valrinor.talvario.designing.save.request.EditMetaRequest;
import com.valrinor.talvario.designing.save.request.SaveDesignRequest;
import com.talvario.network.TalvarioMtopfit;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.List;

public class SaveDesignManager {

    public static void saveDesign(SaveDesign saveDesign, IRequestCallback<IMtopResponse> callback) {
        SaveDesignRequest request = new SaveDesignRequest();
        request.designGUID = saveDesign.getDesign_exist_id();
        request.designData = saveDesign.getDesign_json();
        request.designName = saveDesign.getDesign_name();
        // The description is trimmed of surrounding whitespace, and a null description stays null
        // instead of becoming empty.
        if (saveDesign.getDesign_description() != null) {
            request.designDescription = saveDesign.getDesign_description().trim();
        } else {
            request.designDescription = null;
        }
        request.roomTypeID = saveDesign.getRoom_type();
        request.designStatus = saveDesign.getIs_publish();

        // The product count and app type are sent as strings, and the app type is always "2".
        request.designProductCount = String.valueOf(saveDesign.getProductNum());
        request.originalDesignId = saveDesign.getParent_ada_Id();
        request.designInitialImage = saveDesign.getOrigin_url();
        request.designBackgroundImage = saveDesign.getBg_path();
        request.designResultImage = saveDesign.getScreen_shot();
        request.designMaskImage = saveDesign.getMaskUrl();
        request.appTypeID = String.valueOf(2);
        // The app version is read from the application context each time a design is sent.
        request.designAppVer = Utils.getAppVersionName(ValriNorApplication.getApp());

        // Tag ids are set only when present; otherwise the request keeps its default.
        if (saveDesign.getTagIds() != null) {
            request.tagIdList = saveDesign.getTagIds();
        }
        TalvarioMtopfit.rawRequest(request, callback);
    }


    /**
     * The values are sent as given; unlike saveDesign, nothing is trimmed or checked for null.
     */
    public static void editMeta(String id, String title, String des, int status, List<Integer> tagIds, IRequestCallback<IMtopResponse> requestCallback) {
        EditMetaRequest editMetaRequest = new EditMetaRequest();
        editMetaRequest.id = id;
        editMetaRequest.title = title;
        editMetaRequest.description = des;
        editMetaRequest.tagIds = tagIds;
        editMetaRequest.status = status;
        TalvarioMtopfit.rawRequest(editMetaRequest, requestCallback);
    }

    public static void copyDesign(String id, IRequestCallback<IMtopResponse> callback) {
        CopyDesginRequest request = new CopyDesginRequest();
        request.id = id;
        TalvarioMtopfit.rawRequest(request, callback);
    }

    public static void deleteDesign(String itemGuid, IRequestCallback<IMtopResponse> callback) {
        // The design guid goes in through the request's constructor, not through a field.
        DeleteDesignRequest request = new DeleteDesignRequest(itemGuid);
        TalvarioMtopfit.rawRequest(request, callback);
    }
}
