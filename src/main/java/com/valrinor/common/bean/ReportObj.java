package com.valrinor.common.bean;

import android.support.annotation.Keep;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates the accessors, equals, hashCode and toString; Keep protects the fields from
 * shrinking, since the field names may matter to reflection-based use.
 */
@ToString
@Keep
@Data
public class ReportObj {

    /**
     * 举报/屏蔽 账号的user id
     */
    private String userId;

    /**
     * 举报/屏蔽 账号的user name
     */
    private String userName;

    /**
     * 举报类型
     */
    private int reportType;

    /**
     * 举报/屏蔽 的对象ID
     */
    private String objId;

    /**
     * 是否被屏蔽
     */
    private boolean isBlock;


    /**
     * 举报/屏蔽 的3d方案id
     */
    private String homeStyleId;
}
