/*
 * Serializable menu button entry that holds two int values, menuPic and menuName; Lombok's @Data
 * generates the accessors.
 */
package com.valrinor.talvario.newfunction.model;

import android.support.annotation.Keep;

import java.io.Serializable;

import lombok.Data;

/**
 * 新功能入口的菜单按钮
 */

@Keep
@Data
public class MenuBean implements Serializable {
    private int menuPic;
    private int menuName;

    public MenuBean(int menuPic, int menuName) {
        this.menuPic = menuPic;
        this.menuName = menuName;
    }
}
