/*
 * Decides whether a design may be edited: it needs an editable tool version plus either a viewable
 * status pair or an editable first contest.
 */
package com.valrinor.hsdesignapi.constants;

import com.valrinor.hsdesignapi.model.Contest;
import com.valrinor.hsdesignapi.model.DesignBean;

import java.util.List;

public class HSDesignStatusConstants {
    public static boolean isEditAvailable(DesignBean designBean) {
        return (HSDesignToolVersionConstants.editAvailable(designBean.getToolVersion()) && (permittedToView(designBean.getStatus(), designBean.getRenderStatus()) || isEditAvailableContests(designBean.getContests())))
                || isEditAvailableForWeb(designBean);
    }

    public static boolean isEditAvailableContests(List<Contest> contests) {
        // Only the first contest counts; a null or empty list, a null first element or a null
        // status gives false.
        if (contests != null && contests.size() > 0 && null != contests.get(0)) {
            Integer status = contests.get(0).getStatus();
            if (status != null)
                return Contest.canEdit(status);
        }
        return false;
    }

    public static boolean isEditAvailableForWeb(DesignBean designBean) {
        return false;
    }

    public static boolean permittedToView(int status, int renderStatus) {
        // For example, status 20 with render status 20 passes, while render status 10 or 30, or
        // status 30, fails.
        return renderStatus != 10 && renderStatus != 30 && status != 30;
    }

}
