/*
 * Keeps a name-to-animation registry for one layout container and plays a registered animation on
 * a given view by name; unknown names and null entries are ignored.
 */
package com.talvario.designerdxc.core.anim;

import android.view.View;

import androidx.collection.ArrayMap;

import com.talvario.designerdxc.TalvarioLayoutContainer;

import java.util.Map;

/**
 * description: animate with views
 */
public class AnimsManager {

    public TalvarioLayoutContainer container;

    public ArrayMap<String, IDxcAnimInterface> anims;

    public AnimsManager(TalvarioLayoutContainer container) {
        this.container = container;
        anims = new ArrayMap<>();
    }

    /**
     * A name that is already registered is replaced, since putAll overwrites existing keys.
     */
    public void registerAllAnims(Map<String, IDxcAnimInterface> anims) {
        this.anims.putAll(anims);
    }

    public void anim(String animName, View animView) {
        if (!anims.containsKey(animName)) return;
        IDxcAnimInterface anim = anims.get(animName);
        if (anim != null) {
            anim.animView(animView);
        }
    }
}
