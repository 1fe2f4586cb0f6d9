/*
 * The same chained builder as ParamsMap, but its values are Objects, so callers can put non-string
 * values through the inherited put before encode serialises the map with DesignJsonUtil.
 */
package com.valrinor.common.network;

import com.evrinex.valrinor.util.AppSettings;
import com.evrinex.valrinor.util.CatalogManager;
import com.valrinor.common.helper.CollectionUtils;
import com.valrinor.common.utils.DesignJsonUtil;

import java.util.Hashtable;

public class ParamsObjectMap extends Hashtable<String, Object> {

    public ParamsObjectMap addSecretParams() {
        String[] token = CatalogManager.getToken("secret");
        put("t", token[0]);
        put("ts", token[1]);
        return this;
    }

    public ParamsObjectMap addVersion() {
        put("v", String.valueOf(1.3));
        return this;
    }

    public ParamsObjectMap addSession() {
        // The "s" key is left out whenever CollectionUtils.isEqual reports the session id equal to
        // "-1".
        if (!CollectionUtils.isEqual(AppSettings.sessionId, "-1")) {
            put("s", AppSettings.sessionId);
        }
        return this;
    }

    public String encode() {
        return DesignJsonUtil.toJson(this);
    }

}
