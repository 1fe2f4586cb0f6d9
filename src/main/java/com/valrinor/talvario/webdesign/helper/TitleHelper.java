package com.valrinor.talvario.webdesign.helper;

import android.content.Context;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.webdesign.model.ImageEvent;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.ui.activity.WebDesignShowActivity;
import com.valrinor.talvario.webdesign.ui.activity.WebShowActivity;

import java.util.Collections;
import java.util.List;

/**
 * Titles and counts of the web design screens, the private flag, and whether the profile's
 * design lists must reload (a design changed, one was created, or a refresh was asked for).
 */
public class TitleHelper {
    private static boolean refresh, changed, createClicked;

    public static void reset() {
        refresh = changed = createClicked = false;
    }

    public static boolean needsRefresh() {
        return refresh || changed || createClicked;
    }

    public static void setNeedsRefresh(boolean b) { refresh = b; }
    public static void setChanged(boolean b) { changed = b; }
    public static void setCreateClicked(boolean b) { createClicked = b; }

    /** "12 Likes" style count text. */
    public static void setCountText(TextView tv, int labelRes, int count) {
        tv.setText(count + " " + tv.getContext().getString(labelRes));
    }

    /** "Likes (12)" style title. */
    public static String formatTitle(Context c, int labelRes, int count) {
        return c.getString(labelRes) + " (" + count + ")";
    }

    /** The badge of a design's private status (0 private), -1 for none. */
    public static int getPrivateStatusFlag(int privateStatus) {
        return privateStatus == 0 ? R.drawable.icon_board_private : -1;
    }

    public static int getFlagResource(int flag) {
        return getPrivateStatusFlag(flag);
    }

    /** HTML tip of an empty web design list. */
    public static String getEmptyTip(Context c) {
        return c.getString(R.string.foundation_empty_web_designs);
    }

    /** Opens a clicked leaf: its 3D view (event type 1) or the big-image pager of all leaves at it. */
    public static void showBigImage(Context c, ImageEvent event, List<LeafBean> leaves) {
        if (event.getType() == 1) {
            WebShowActivity.start(c, event.getLeaf().getUrl3D());
            return;
        }
        List<LeafBean> list = leaves == null ? Collections.singletonList(event.getLeaf()) : leaves;
        WebDesignShowActivity.start(c, Math.max(0, list.indexOf(event.getLeaf())), list);
    }
}
