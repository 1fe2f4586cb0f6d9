/*
 * Wraps a user's unread counts with their user id and last view timestamp; equality and hash also
 * include the BaseBean fields.
 */
package com.valrinor.sdk.timer.bean;

import android.support.annotation.Keep;

import com.valrinor.common.base.BaseBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Keep
public class NoticeBean extends BaseBean {
    //未读数
    private CountNotice countOfTypes;
    //用户Id
    private String userId;
    //最后查看时间戳
    private long lastViewTime;
}
