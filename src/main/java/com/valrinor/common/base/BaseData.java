/*
 * Generic server reply wrapper holding status, payload, paging, error code and message; Lombok
 * generates its accessors.
 */
package com.valrinor.common.base;

import android.support.annotation.Keep;

import com.valrinor.talvario.webdesign.model.WebPage;
import com.valrinor.talvario.webdesign.model.WebStatus;

import lombok.Data;

@Keep
@Data
public class BaseData<T> {
    private WebStatus status;
    private T data;//服务器返回数据
    private WebPage paging;//分页相关信息
    private int errCode;//错误码
    private String errMsg;//错误信息
}
