/*
 * Keeps a per-user "blocked" flag in the local key-value store named "userBlock", with the user id
 * as key. It also declares the success/error callback used by block requests.
 */
package com.valrinor.hsprofile.utils;

import com.talvario.base.KV;

public class HsBlockService {

    private HsBlockService() {
    }

    public static class InstanceHolder {
        public static final HsBlockService INSTANCE = new HsBlockService();
    }

    public static HsBlockService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void localBlock(boolean block, String userId) {
        KV.get("userBlock").putBool(userId, block);
    }

    public boolean isUserBlock(String userId) {
        // A user id that was never written reads as false, so it counts as not blocked.
        return KV.get("userBlock").getBool(userId, false);
    }

    public interface IBlockCallback {
        void onSuccess();

        void onError();
    }

}
