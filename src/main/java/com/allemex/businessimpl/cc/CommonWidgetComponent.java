/*
 * Answers named component calls with UI kit objects: onCall matches the action name, wraps a new
 * kit instance in a success result and sends it back under the call's id. "Get_Loading_Kit"
 * replies with a null payload, and an unmatched action name sends no result at all.
 */
package com.allemex.businessimpl.cc;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.allemex.businessimpl.uikit.HSDialogKit;
import com.allemex.businessimpl.uikit.HSEmptyKit;
import com.allemex.businessimpl.uikit.HSErrorKit;
import com.allemex.businessimpl.uikit.HSToastKit;

public class CommonWidgetComponent implements IComponent{
    @Override
    public String getName() {
        return "Common_Widget";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // Each branch creates a fresh kit, so callers never share one instance across calls.
        if ("Get_Loading_Kit".equals(actionName)){
            CCResult result = CCResult.successWithNoKey(null);
                    CC.sendCCResult(cc.getCallId(), result);
        }
        else if ("Get_Empty_Kit".equals(actionName)){
            CCResult result = CCResult.successWithNoKey(new HSEmptyKit());
            CC.sendCCResult(cc.getCallId(), result);
        }else if ("Get_Error_Kit".equals(actionName)){
            CCResult result = CCResult.successWithNoKey(new HSErrorKit());
            CC.sendCCResult(cc.getCallId(), result);
        }else if ("Get_Dialog_Kit".equals(actionName)){
            CCResult result = CCResult.successWithNoKey(new HSDialogKit());
            CC.sendCCResult(cc.getCallId(), result);
        }else if ("Get_Toast_Kit".equals(actionName)){
            CCResult result = CCResult.successWithNoKey(new HSToastKit());
            CC.sendCCResult(cc.getCallId(), result);
        }
        // Returned for every action, matched or not; false tells the CC framework that no result
        // will be sent later.
        return false;
    }
}
