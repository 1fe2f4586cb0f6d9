/*
 * Holds one page of UserItemBean results and its PagingBean. The list is exposed as users rather
 * than data, and both fields are nullable, so callers check each getter for null.
 */
package com.valrinor.hsprofile.model;

import androidx.annotation.Nullable;

import com.allemex.businessimpl.common.bean.PagingBean;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {

    private PagingBean paging;
    private List<UserItemBean> users;

    @Nullable
    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(@Nullable PagingBean paging) {
        this.paging = paging;
    }

    @Nullable
    public List<UserItemBean> getUsers() {
        return users;
    }

    public void setUsers(@Nullable List<UserItemBean> users) {
        this.users = users;
    }
}
