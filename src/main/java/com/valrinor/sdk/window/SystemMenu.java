/*
 * Opens a popup menu of design actions on a view and routes the chosen item to goDesign, which
 * starts ToolActivity for the given Design. One shared instance lives in VH.
 */
package com.valrinor.sdk.window;

import android.view.View;
import android.widget.PopupMenu;

import com.evrinex.valrinor.R;
import com.valrinor.common.base.Design;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.helpers.simple.SimpleAPI;

public class SystemMenu {


    public static SystemMenu Instance() {
        return VH.instance;
    }

    public void show(View view, Design data) {

        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(R.menu.document_design);
        // Returns true for every item, so clicks are always reported as handled.
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.document_design_empty) {
                goDesign(view, true, data);
            } else if (itemId == R.id.document_design_origin) {
                goDesign(view, false, data);
            }
            return true;
        });
        popupMenu.show();
    }

    public final void goDesign(View v, boolean isClear, Design data) {
        // The clear path starts from the activity SimpleAPI finds for the view and passes an empty
        // type. The other path uses the view's context, the design's type and tags, and
        // !isPrivate().
        if (isClear) {
            ToolActivity.startActivity(SimpleAPI.getActivity(v), data.getDesignId(), "", true, true, true, true, null, true);
        } else {
            ToolActivity.startActivity(v.getContext(), data.getDesignId(), data.getType(), !data.isPrivate(), true, false, false, data.getDesignTags());
        }

    }

    public static class VH {
        public static SystemMenu instance = new SystemMenu();
    }
}
