package com.allemex.businessimpl.common.features;

/** A page that can switch to a sub page named by a route's SUB_PAGE parameter. */
public interface INavParamAble {
    void navParams(String params);
}
