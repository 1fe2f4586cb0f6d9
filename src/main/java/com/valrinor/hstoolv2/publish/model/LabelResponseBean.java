/*
 * Holds a label group from a response: a business type string plus its labels, each an id and a
 * display name. Both classes are Serializable and compare by value, so two instances are equal
 * when every field matches, with a null field equal only to another null.
 */
package com.valrinor.hstoolv2.publish.model;

import java.io.Serializable;
import java.util.List;

public class LabelResponseBean implements Serializable {
    public String bizType;
    public List<LabelBean> list;

    public static class LabelBean implements Serializable {
        public String labelName;
        public String id;

        public LabelBean(String id, String labelName) {
            this.id = id;
            this.labelName = labelName;
        }

        public LabelBean() {

        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LabelBean labelBean = (LabelBean) o;

            // Compares the ids null-safely: two null ids count as equal, while a null id against a
            // non-null id makes the labels unequal.
            if (id != null ? !id.equals(labelBean.id) : labelBean.id != null) return false;
            return labelName != null ? labelName.equals(labelBean.labelName) : labelBean.labelName == null;
        }

        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            // Mixes both fields with the usual 31 multiplier, and a null field adds 0; for
            // example, a label with null id and null labelName hashes to 31 * 0 + 0 = 0.
            result = 31 * result + (labelName != null ? labelName.hashCode() : 0);
            return result;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LabelResponseBean that = (LabelResponseBean) o;

        if (bizType != null ? !bizType.equals(that.bizType) : that.bizType != null) return false;
        // Delegates to List.equals, which compares the lists' elements in order through
        // LabelBean.equals.
        return list != null ? list.equals(that.list) : that.list == null;
    }

    @Override
    public int hashCode() {
        int result = bizType != null ? bizType.hashCode() : 0;
        result = 31 * result + (list != null ? list.hashCode() : 0);
        return result;
    }
}
