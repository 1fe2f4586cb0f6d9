/*
 * Wraps a list of label groups returned as one result.
 */
package com.valrinor.hstoolv2.publish.model;

import java.io.Serializable;
import java.util.List;

public class LabelResult implements Serializable {

    public List<LabelResponseBean> result;
}
