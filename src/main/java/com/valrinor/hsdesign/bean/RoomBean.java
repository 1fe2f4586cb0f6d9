/*
 * Serializable room record holding its author, scene, mesh, lighting, color and pay fields. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.valrinor.hsdesign.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.valrinor.hsdesignapi.model.Author;

import java.io.Serializable;
import java.util.List;

@Keep
public class RoomBean implements Serializable {

    public Long gmtCreate;
    public Long gmtModified;
    public Author author;
    /**
     * A JSON key of either backgroundImgUrl or image fills this field, so both response shapes map
     * here.
     */
    @JSONField(name = "backgroundImgUrl", alternateNames = {"image"})
    public String backgroundImgUrl;
    public String clientCoverUrl;
    public String collisonMeshUrl;
    public String colorJsonArrayStr;
    public String configJson;
    public String giUrl;
    public String id;
    public String idmapJsonUrl;
    public String idmapUrl;
    public boolean isMaterialReplace;
    public String occlusionDataUrl;
    public String originRenderParamUrl;
    public String originSceneJsonUrl;
    public int payType;
    public List<String> rgbColor;
    public String roomName;
    public String sceneAnchorCount;
    public String sceneJsonUrl;
    public String status;
    public String type;

}
