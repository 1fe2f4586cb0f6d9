/*
 * Holds a list of WebComment objects, with Lombok-generated accessors.
 */
package com.valrinor.talvario.webdesign.model;

import android.support.annotation.Keep;

import java.util.List;

import lombok.Data;

@Keep
@Data
public class WebCommentListData {

    private List<WebComment> list;
}
