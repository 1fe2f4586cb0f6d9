/*
 * Rewrites image URLs so that the server resizes images to the size they are shown at. A static
 * list of ImageStrategy objects starts with OSSNewRuleStrategy, and registerImageStrategy appends
 * more. getFinalUrl asks the strategies newest first; the first whose matchStrategy accepts the
 * URL rewrites it, and if none does, the URL is returned unchanged.
 */
package com.talvario.utils;

import android.text.TextUtils;

import com.taobao.phenix.request.SchemeInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageStrategyUtil {

    public static final List<ImageStrategy> strategies = new ArrayList<>();

    static {
        strategies.add(OSSNewRuleStrategy.getInstance());
    }

    public static void registerImageStrategy(ImageStrategy imageStrategy) {
        // Null is ignored here because getFinalUrl calls each entry without a null check.
        if(imageStrategy != null) {
            strategies.add(imageStrategy);
        }
    }
    /**
     * @param sourceUrl 原图URL
     * @param reqWidth  实际宽度（像素）
     * @param reqHeight 实际高度（像素）
     * @return 可用的URL
     */
    public static String getFinalUrl(String sourceUrl, int reqWidth, int reqHeight) {
        // Walking from the end gives later registrations priority over earlier ones and over the
        // built-in strategy at index 0.
        for(int i = strategies.size() - 1; i >= 0 ; i--) {
            ImageStrategy imageStrategy = strategies.get(i);
            if(imageStrategy.matchStrategy(sourceUrl)) {
                return imageStrategy.getFinalUrl(sourceUrl, reqWidth, reqHeight);
            }
        }
        return sourceUrl;
    }

    public static abstract class ImageStrategy {

        public abstract boolean matchStrategy(String sourceUrl);

        /**
         * @param sourceUrl 原图URL
         * @param reqWidth  实际宽度（像素）
         * @param reqHeight 实际高度（像素）
         * @return get final url
         */
        public abstract String getFinalUrl(String sourceUrl, int reqWidth, int reqHeight);
    }

    public static class OSSNewRuleStrategy extends ImageStrategy {

        private OSSNewRuleStrategy() {

        }
        public static class InstanceHolder {
            public static final OSSNewRuleStrategy INSTANCE = new OSSNewRuleStrategy();
        }

        public static OSSNewRuleStrategy getInstance() {
            return InstanceHolder.INSTANCE;
        }
        @Override
        public boolean matchStrategy(String sourceUrl) {
            // The last check stops a URL that already has an x-oss-process parameter from getting
            // a second one.
            return !TextUtils.isEmpty(sourceUrl) && !SchemeInfo.parse(sourceUrl).isLocalUri() &&
                    matchDomains(sourceUrl) && !sourceUrl.contains("x-oss-process");
        }

        public static final String[] MATCH_DOMAINS = new String[]{
                "valrinor.com",
                "backend-filemanager.oss",
                "prod-ketang.oss",
                "tpsjj-publish-pub-backend-filemanager",
                "aliyuncs.com"
        };

        public static boolean matchDomains(String sourceUrl) {
            if (!TextUtils.isEmpty(sourceUrl)) {
                for (String domain : MATCH_DOMAINS) {
                    // Matching is a plain substring test over the whole URL, including the path
                    // and the query.
                    if (sourceUrl.contains(domain)) return true;
                }
            }
            return false;
        }

        @Override
        public String getFinalUrl(String sourceUrl, int reqWidth, int reqHeight) {
            int displayWidth = reqWidth;
            // Only when neither size is known does it fall back to DimensionUtil.getDisplayWidth;
            // a known height on its own leaves the width at 0.
            if(displayWidth <= 0 && reqHeight <= 0) {
                displayWidth = DimensionUtil.getDisplayWidth();
            }
            List<String> rules = new ArrayList<>();
            rules.add("image/resize");
            // Examples: 200×100 gives image/resize,m_fill,w_200,h_100; 0×0 on a 1080 px display
            // gives image/resize,w_1080; 0×150 gives image/resize,h_150.
            if (displayWidth > 0 && reqHeight > 0) {
                rules.add("m_fill");
            }
            if (displayWidth > 0) {
                rules.add("w_" + displayWidth);
            }
            if (reqHeight > 0) {
                rules.add("h_" + reqHeight);
            }
            // The rules are appended after & when the URL already has a query, and after ?
            // otherwise.
            if(sourceUrl.contains("?")) {
                return new StringBuilder(sourceUrl)
                        .append("&").append("x-oss-process").append("=").
                                append(TextUtils.join(",", rules)).toString();
            }
            return new StringBuilder(sourceUrl)
                    .append("?").append("x-oss-process").append("=").
                            append(TextUtils.join(",", rules)).toString();
        }
    }
}
