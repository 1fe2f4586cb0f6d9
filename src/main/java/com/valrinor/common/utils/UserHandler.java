/*
 * Answers three user questions: whether an id is the signed-in user's, what that user's id is, and
 * whether storage access is granted. The first two go through the profile API from ApiCenter.
 */
package com.valrinor.common.utils;

import android.Manifest;
import android.content.Context;

import com.valrinor.common.system.PermissionManager;
import com.valrinor.hsprofileapi.IHSProfileApi;
import com.talvario.android.common.ApiCenter;

public class UserHandler {

    public static boolean isMine(String userId) {
        return ApiCenter.get(IHSProfileApi.class).isMyself(userId);
    }

    public static String getUserId() {
        return ApiCenter.get(IHSProfileApi.class).getMyProfileUid();
    }

    /**
     * Both write and read external storage must be granted; DBManager.getDB will not open the
     * database otherwise.
     */
    public static boolean hasStoragePermission(Context context){
        return PermissionManager.checkSelfPermissionArray(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
