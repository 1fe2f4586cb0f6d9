/*
 * Contract for deciding on and reacting to user actions on a design based on its status. intercept
 * reports whether an action is blocked. The two handle overloads take either a card model or an
 * explicit id and status, and return whether the action was consumed. HandleAction lists the
 * actions checked.
 */
package com.allemex.businessimpl.profile;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.taobao.android.dxcontainer.DXContainerModel;

public interface IDesignStatusHandler {
    enum HandleAction {
        /**
         * 查看
         */
        View,
        /**
         * 点赞
         */
        Like,
        /**
         * 展示更多功能
         */
        ShowFunc,
        /**
         * 评论
         */
        Comment,
    }

    boolean intercept(int status, HandleAction action);

    boolean handle(TalvarioLayoutContainer container, DXContainerModel cardModel, HandleAction action);

    boolean handle(String designId, int status, HandleAction action);
}
