/*
 * Builds the branch list of the design detail screen from a DesignDetail and flattens it for the
 * big-image pager. buildTree adds a plan branch when a 2D photo URL exists, then one branch per
 * room, then the panorama and aerial branches. addBranch skips null or empty image lists, so no
 * branch ever has zero leaves. buildLeafList puts a root leaf before all branch leaves, giving the
 * pager a single index space.
 */
package com.valrinor.talvario.webdesign.helper;

import android.text.TextUtils;

import com.valrinor.talvario.webdesign.model.DesignDetail;
import com.valrinor.talvario.webdesign.model.DesignImage;
import com.valrinor.talvario.webdesign.model.DisplayImage;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.TreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a design's detail into the branches of the detail screen (2D plan, rooms, panoramas,
 * aerial views) and flattens them into the leaves of the big-image pager.
 */
public class WebDesignTreeUtils {

    public static List<TreeBean> buildTree(DesignDetail detail) {
        List<TreeBean> tree = new ArrayList<>();
        // The plan branch is flagged true and carries one leaf with only its 2D URL; with no plan
        // URL the tree starts at the rooms.
        if (!TextUtils.isEmpty(detail.getPhoto2DUrl())) {
            LeafBean plan = new LeafBean();
            plan.setUrl2D(detail.getPhoto2DUrl());
            tree.add(new TreeBean(true, detail.getName(), plan));
        }
        if (detail.getSpaceDetailDisplayList() != null) {
            for (DisplayImage room : detail.getSpaceDetailDisplayList()) {
                addBranch(tree, room.getRoomTypeName(), room.getSelectedRoomRenderList());
            }
        }
        // Panorama and aerial branches get a null branch name.
        addBranch(tree, null, detail.getNaviPanoDisplayList());
        addBranch(tree, null, detail.getAerialDisplayList());
        return tree;
    }

    private static void addBranch(List<TreeBean> tree, String name, List<DesignImage> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        List<LeafBean> leaves = new ArrayList<>();
        for (DesignImage image : images) {
            LeafBean leaf = new LeafBean();
            // The cover URL is preferred; an empty or null cover falls back to the full photo URL.
            leaf.setUrl2D(TextUtils.isEmpty(image.getCoverUrl()) ? image.getPhotoUrl() : image.getCoverUrl());
            leaf.setUrl3D(image.getPhoto360Url());
            leaf.setDes(image.getDescription());
            leaves.add(leaf);
        }
        tree.add(new TreeBean(false, name, leaves));
    }

    /**
     * The root leaf first, then every leaf of every branch.
     */
    public static List<LeafBean> buildLeafList(LeafBean root, List<TreeBean> tree) {
        List<LeafBean> leaves = new ArrayList<>();
        leaves.add(root);
        // Branch order is kept. With a root and branches of 2 and 3 leaves, the root is index 0
        // and the second branch starts at index 3.
        for (TreeBean branch : tree) {
            leaves.addAll(branch.getImags());
        }
        return leaves;
    }
}
