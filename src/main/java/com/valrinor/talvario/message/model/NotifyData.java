/*
 * Serializable response holder for a notification list request. It carries a user id, the fields
 * er and erMessage, and a nested CountOfTypesBean. That bean holds six long counters: follow,
 * like, comment, feature, other and all, each with a plain getter and setter. No logic runs here,
 * so counters stay at 0 unless a setter or deserializer fills them. countOfTypes stays null until
 * it is set.
 */
package com.valrinor.talvario.message.model;

import java.io.Serializable;

/**
 * 请求消息列表的响应参数
 */

public class NotifyData implements Serializable {
    private CountOfTypesBean countOfTypes;
    private String userId;
    private int er;
    private String erMessage;

    public CountOfTypesBean getCountOfTypes() {
        return countOfTypes;
    }

    public void setCountOfTypes(CountOfTypesBean countOfTypes) {
        this.countOfTypes = countOfTypes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getEr() {
        return er;
    }

    public void setEr(int er) {
        this.er = er;
    }

    public String getErMessage() {
        return erMessage;
    }

    public void setErMessage(String erMessage) {
        this.erMessage = erMessage;
    }




    /**
     * Each counter is a long field that defaults to 0 until it is set.
     */
    public static class CountOfTypesBean {
        private long follow;
        private long like;
        private long comment;
        private long feature;
        private long other;
        private long all;

        public long getFollow() {
            return follow;
        }

        public void setFollow(long follow) {
            this.follow = follow;
        }

        public long getLike() {
            return like;
        }

        public void setLike(long like) {
            this.like = like;
        }

        public long getComment() {
            return comment;
        }

        public void setComment(long comment) {
            this.comment = comment;
        }

        public long getFeature() {
            return feature;
        }

        public void setFeature(long feature) {
            this.feature = feature;
        }

        public long getOther() {
            return other;
        }

        public void setOther(long other) {
            this.other = other;
        }

        public long getAll() {
            return all;
        }

        public void setAll(long all) {
            this.all = all;
        }
    }


}
