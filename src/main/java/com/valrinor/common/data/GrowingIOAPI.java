package com.valrinor.common.data;

import org.json.JSONObject;

/**
 * 事件追踪
 */

public class GrowingIOAPI {

    /**
     * 空实现
     */
    public static void  customEvent(String eventId){
    }

    /**
     * 空实现
     */
    public static void  customEvent(String eventId, JSONObject jsonObject){
    }

}
