/*
 * Walks a view tree depth-first, passing each view to the UiAnalyzer before its children. ergodic
 * starts at the system "content" view when it lies inside the given view, else at the given view
 * itself. The content id is looked up once, on first use of ID, through the Context held by
 * Global, so Global must be set first.
 */
package com.ali.telescope.internal.plugins.bitmap;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ui遍历实现类
 * 
 */
public class UiErgodicImpl implements UiErgodic {

    private final UiAnalyzer uiAnalyzer;

    public UiErgodicImpl(UiAnalyzer uiAnalyzer) {
        this.uiAnalyzer = uiAnalyzer;
    }

    @Override
    public void ergodic(View view) {
        View finalView = null;
        if (ID.CONTENT_ID != -1) {
            finalView = view.findViewById(ID.CONTENT_ID);
        }
        if (finalView == null) {
            finalView = view;
        }
        innerErgodic(finalView);
    }

    private void innerErgodic(View v) {
        // 分析操作
        uiAnalyzer.analysis(v);
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                // A null child ends the loop, so the remaining siblings are not visited.
                if (childView == null) {
                    break;
                }
                innerErgodic(childView);
            }
        }
    }

    /**
     * ID相关
     *
     */
    public static class ID {
        private ID() {
        };

        private static final int CONTENT_ID;

        static {
            // Stays -1 if the lookup throws, and ergodic then skips the content search.
            int getId = -1;
            Resources resources = Global.instance().context().getResources();
            try {
                getId = resources.getIdentifier("content", "id", "android");
            } catch (Throwable e) {
            }
            CONTENT_ID = getId;
        }
    }
}
