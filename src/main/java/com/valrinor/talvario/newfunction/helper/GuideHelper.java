package com.valrinor.talvario.newfunction.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.newfunction.ui.fragment.GuideARFragment;
import com.valrinor.talvario.newfunction.ui.fragment.GuideARNextFragment;
import com.valrinor.talvario.newfunction.ui.fragment.GuideFragment;
import com.valrinor.talvario.newfunction.ui.fragment.GuideNotFragment;

/**
 * Puts a guide step into the new-design screen's guide container. 2 is the entry (the intro pager),
 * 0 the first AR step (posts 1), 1 the second AR step (posts 2, the end); any other page the plain
 * go step.
 */
public class GuideHelper {
    public static void show(FragmentManager fm, int page) {
        Fragment f;
        switch (page) {
            case 2: f = GuideFragment.newInstance(); break;
            case 0: f = GuideARFragment.newInstance(); break;
            case 1: f = GuideARNextFragment.newInstance(); break;
            default: f = GuideNotFragment.newInstance(); break;
        }
        fm.beginTransaction().replace(R.id.guideContainer, f).commitAllowingStateLoss();
    }
}
