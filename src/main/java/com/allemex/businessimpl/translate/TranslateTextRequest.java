/*
 * Describes the text-translation API call. It carries the content, the target language and an
 * optional source language, and it declares the GET method, the API name, version "1.0" and no
 * ecode. TranslateService fills it in and passes it to rawRequest.
 */
package com.allemex.businessimpl.translate;

import com.talvario.network.BaseTalvarioRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class TranslateTextRequest extends BaseTalvarioRequest {

    public static final String REQUEST_NAME = "mtop.valrinor.global.mobile.app.content.translate";
    private String content;
    private String toLanguage;
    /**
     * TranslateService never sets this field, so it stays null.
     */
    private String fromLanguage;


    public void setContent(String content) {
        this.content = content;
    }

    public void setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.GET;
    }


    @Override
    public String getApiName() {
        return REQUEST_NAME;
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }
    @Override
    public boolean getNeedEcode() {
        return false;
    }
}
