/*
 * Request parameters for translating a source item. The target language is taken from
 * AppModeHelper when the object is built. getParam puts only sourceId, type and toLang into a
 * Hashtable; content is left out.
 */
package com.valrinor.talvario.newfunction.model.bean;

import android.support.annotation.Keep;

import com.valrinor.common.util.AppModeHelper;

import java.io.Serializable;
import java.util.Hashtable;

import lombok.Data;

@Keep
@Data
public class TranslateParam implements Serializable {
    private String sourceId;
    private int type;
    private String toLang;
    private String content;

    public TranslateParam(String sourceId, int type) {
        this.sourceId = sourceId;
        this.type = type;
        this.toLang = AppModeHelper.getLanguage();
    }

    /**
     * Hashtable.put throws NullPointerException on a null value, so sourceId and toLang must be
     * non-null here. For example, a type of 3 is stored as the string "3".
     */
    public Hashtable<String, String> getParam() {
        Hashtable<String, String> p = new Hashtable<>();
        p.put("sourceId", this.sourceId);
        p.put("type", String.valueOf(this.type));
        p.put("toLang", this.toLang);
        return p;
    }
}
