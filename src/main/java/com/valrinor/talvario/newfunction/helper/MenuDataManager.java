/*
 * Builds the new-design menu entries and acts on a tapped entry by its position. The list order
 * and handleItemClick's switch must stay aligned. Position 0 opens the tool with the empty_room
 * extra, 1 and 2 start the camera and the system image picker for a result, and 3 starts AR.
 */
package com.valrinor.talvario.newfunction.helper;

import android.app.Activity;
import android.content.Intent;

import com.evrinex.valrinor.CameraActivity;
import com.evrinex.valrinor.R;
import com.valrinor.common.mode.AppModeHelper;
import com.valrinor.talvario.designing.ToolActivity;
import com.valrinor.talvario.newfunction.model.MenuBean;
import com.valrinor.talvario.newfunction.utils.GuideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-design menu: empty room (the tool on an empty room), camera, gallery and, where the
 * device runs AR, AR. Camera and gallery results come back to the caller's onActivityResult.
 */
public class MenuDataManager {
    /**
     * The caller's onActivityResult uses these request codes to tell a camera result from a
     * gallery pick.
     */
    public static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;

    public static List<MenuBean> getMenus() {
        List<MenuBean> menus = new ArrayList<>();
        menus.add(new MenuBean(R.drawable.ic_menu_empty_room, R.string.menu_new_design_empty_room));
        menus.add(new MenuBean(R.drawable.ic_menu_camera, R.string.menu_new_design_camera));
        menus.add(new MenuBean(R.drawable.ic_menu_gallery, R.string.menu_new_design_gallery));
        // AR is appended last, so it exists at position 3 only on supported devices.
        if (AppModeHelper.isArSupported()) menus.add(new MenuBean(R.drawable.ic_ar_guide, R.string.menu_new_design_ar));
        return menus;
    }

    public static void handleItemClick(Activity activity, int position) {
        switch (position) {
            case 0:
                Intent tool = new Intent(activity, ToolActivity.class);
                tool.putExtra("empty_room", true);
                activity.startActivity(tool);
                break;
            case 1:
                activity.startActivityForResult(new Intent(activity, CameraActivity.class), REQUEST_CAMERA);
                break;
            case 2:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY);
                break;
            case 3:
                GuideTools.toAR(activity);
                // Any other position does nothing.
                break;
        }
    }
}
