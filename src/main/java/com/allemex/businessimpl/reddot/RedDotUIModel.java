/*
 * Holds the state of one red-dot badge: whether to show it and the count. The fields have no
 * setters, so the shared EMPTY (hidden) and UNKNOWN (dot without a number) instances never change.
 */
package com.allemex.businessimpl.reddot;

import java.io.Serializable;

public class RedDotUIModel implements Serializable {
    public static final RedDotUIModel EMPTY = new RedDotUIModel(false,0);
    public static final RedDotUIModel UNKNOWN = new RedDotUIModel(true,0);

    /**
     * showNum(5) gives show=true and num=5. showNum(0) or any negative value returns the shared
     * UNKNOWN.
     */
    public static RedDotUIModel showNum(int num){
        if(num<=0){
            return UNKNOWN;
        }
        return new RedDotUIModel(true,num);
    }

    private boolean show;
    private int num;

    public RedDotUIModel(boolean show,int num){
        this.show = show;
        this.num = num;
    }

    public boolean isShow() {
        return show;
    }

    public int getNum() {
        return num;
    }
}
