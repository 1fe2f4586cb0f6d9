/*
 * Holds one page of a design list as read from JSON: a list of DesignBean items plus a nested
 * PagingBean with page number, page size, total count and a more-available flag. Both classes are
 * plain mutable beans with value-based equals and hashCode. Two instances compare equal when every
 * field matches, including when both lists or both paging objects are null.
 */
package com.valrinor.hsdesigncore.bean;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.valrinor.hsdesignapi.model.DesignBean;

import java.io.Serializable;
import java.util.List;

public class DesignListBean implements Serializable {
    /**
     * fastjson reads this list from either the "designs" or the "data" key and writes it under
     * "designs"; paging below follows the same scheme with "pagingData" as its alternate key.
     */
    @JSONField(name = "designs", alternateNames = "data")
    private List<DesignBean> designs;
    @JSONField(name = "paging", alternateNames = "pagingData")
    private PagingBean paging;

    @Nullable
    public List<DesignBean> getDesigns() {
        return designs;
    }

    public void setDesigns(@Nullable List<DesignBean> designs) {
        this.designs = designs;
    }

    @Nullable
    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(@Nullable PagingBean paging) {
        this.paging = paging;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DesignListBean that = (DesignListBean) o;

        // Null-safe field comparison: a null field matches only another null. Because getClass is
        // used rather than instanceof, a subclass instance never equals this one.
        if (designs != null ? !designs.equals(that.designs) : that.designs != null) return false;
        return paging != null ? paging.equals(that.paging) : that.paging == null;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as 31 * designs hash + paging hash, with 0 for null, so a bean
        // with both fields null hashes to 0, consistent with equals.
        int result = designs != null ? designs.hashCode() : 0;
        result = 31 * result + (paging != null ? paging.hashCode() : 0);
        return result;
    }

    public static class PagingBean implements Serializable {
        private int pageNo;
        private int pageSize;
        private int total;
        private boolean hasMore;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PagingBean that = (PagingBean) o;

            if (pageNo != that.pageNo) return false;
            if (pageSize != that.pageSize) return false;
            if (total != that.total) return false;
            return hasMore == that.hasMore;
        }

        @Override
        public int hashCode() {
            // Example: pageNo 1, pageSize 20, total 0, hasMore true gives 1, then 51, then 1581,
            // then 31 * 1581 + 1 = 49012.
            int result = pageNo;
            result = 31 * result + pageSize;
            result = 31 * result + total;
            result = 31 * result + (hasMore ? 1 : 0);
            return result;
        }
    }
}
