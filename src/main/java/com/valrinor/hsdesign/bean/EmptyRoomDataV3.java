/*
 * Serializable record of one empty room: its id, name, type, images and scene URLs, with every
 * field, including the timestamps, kept as a String.
 */
package com.valrinor.hsdesign.bean;

import java.io.Serializable;

public class EmptyRoomDataV3 implements Serializable {
    public String gmtCreate;
    public String gmtModified;
    public String backgroundImgUrl;
    public String clientCoverUrl;
    public String id;
    public String originRenderParamUrl;
    public String originSceneJsonUrl;
    public String roomName;
    public String sceneAnchorCount;
    public String sceneJsonUrl;
    public String type;
}
