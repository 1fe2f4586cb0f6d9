/*
 * Rewrites remote image URLs on the listed hosts so the server returns a resized WebP copy.
 * matchStrategy decides eligibility: the URL is non-empty, not local, contains one of
 * MATCH_DOMAINS and has no x-oss-process yet. getFinalUrl picks the preset width nearest the
 * requested one and appends the resize and format step, and getSizeFromUrl reads that width back
 * out. One shared instance is built lazily through the holder class.
 */
package com.allemex.businessimpl.common;

import android.net.Uri;
import android.text.TextUtils;

import com.talvario.utils.ImageStrategyUtil;
import com.taobao.phenix.request.SchemeInfo;

/**
 * 设计家阿里云图片处理策略
 */
public class HSImageStrategy extends ImageStrategyUtil.ImageStrategy {

    /**
     * Matched as plain substrings anywhere in the URL, path and query included, not as host names.
     */
    public static final String[] MATCH_DOMAINS = {
            "valrinor.com",
            "backend-filemanager.oss",
            "prod-ketang.oss",
            "tpsjj-publish-pub-backend-filemanager",
            "aliyuncs.com"
    };

    //预设的size点
    public int[] presetSizes = {72, 150, 360, 480, 720, 1080};

    public static HSImageStrategy getInstance() {
        return HSImageStrategy.InstanceHolder.INSTANCE;
    }

    //构造器私有化
    private HSImageStrategy() {

    }

    public static class InstanceHolder {
        public static final HSImageStrategy INSTANCE = new HSImageStrategy();
    }

    @Override
    public boolean matchStrategy(String sourceUrl) {
        return !TextUtils.isEmpty(sourceUrl)
                && !SchemeInfo.parse(sourceUrl).isLocalUri()
                && matchDomains(sourceUrl)
                //包含这个字段,代表已经自己处理过尺寸了,直接返回
                && !sourceUrl.contains("x-oss-process");
    }

    /**
     * 如果imageUrl可以进行webp格式转换,则使用webp
     */
    public String useWebP(String imageUrl) {
        if (!matchStrategy(imageUrl)) {
            return imageUrl;
        }
        StringBuilder sb = new StringBuilder(imageUrl);
        if (imageUrl.contains("?")) {
            // The step is joined with & when a query string exists and ? otherwise; for example,
            // host/a.jpg becomes host/a.jpg?x-oss-process=image/format,webp.
            sb.append("&").append("x-oss-process").append("=").append("image").append("/format,webp");
        } else {
            sb.append("?").append("x-oss-process").append("=").append("image").append("/format,webp");
        }
        return sb.toString();
    }


    @Override
    public String getFinalUrl(String sourceUrl, int widthOfDesignSpaceIn720, int heightOfDesignSpaceIn720) {
        // Only the https rewrite tolerates null; the StringBuilder below needs a non-null
        // sourceUrl. This method does not call matchStrategy itself.
        if (sourceUrl != null && sourceUrl.startsWith("http://")) {
            sourceUrl = sourceUrl.replace("http://", "https://");
        }
        int size = findBestSize(widthOfDesignSpaceIn720);
        StringBuilder sb = new StringBuilder(sourceUrl);
        if (sourceUrl.contains("?")) {
            sb.append("&").append("x-oss-process").append("=").append("image").append("/resize,w_").append(size).append("/format,webp");
        } else {
            sb.append("?").append("x-oss-process").append("=").append("image").append("/resize,w_").append(size).append("/format,webp");
        }
        // Spaces are percent-encoded after the suffix is added; no other characters are encoded.
        return sb.toString().replaceAll(" ", "%20");
    }

    public boolean matchDomains(String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return false;
        }

        for (String domain : MATCH_DOMAINS) {
            if (sourceUrl.contains(domain)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Walks adjacent presets and stops at the first one strictly closer than its successor, so
     * ties go to the larger. For example, 100 gives 72 (28 vs 50), and 111 ties at 39 and then
     * gives 150. 900 ties 720 and 1080 at 180 and falls through to 1080.
     */
    public int findBestSize(int widthOfDesignSpaceIn720) {
        int preSize = 0;
        int size = presetSizes.length;

        for (int i = 0; i < size - 1; i++) {

            if (Math.abs(widthOfDesignSpaceIn720 - presetSizes[i]) < Math.abs(widthOfDesignSpaceIn720 - presetSizes[i + 1])) {
                preSize = presetSizes[i];
                break;
            }
        }

        // preSize is still 0 only when no pair stopped the loop, which means the largest preset is
        // the nearest.
        if (preSize == 0) {
            preSize = presetSizes[presetSizes.length - 1];
        }

        return preSize;
    }

    public int getSizeFromUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.contains("x-oss-process")) {
            return 0;
        }
        //x-oss-process=image/auto-orient,1/resize,h_122,m_lfit,w_122/sharpen,100
        int width = 0;
        try {
            Uri uri = Uri.parse(imageUrl);
            String procedure = uri.getQueryParameter("x-oss-process");
            if (!TextUtils.isEmpty(procedure)) {
                String[] procedures = procedure.split("/");
                for (String handleOption : procedures) {
                    if (handleOption.contains("resize,")) {
                        String[] resizeParams = handleOption.split(",");
                        for (String param : resizeParams) {
                            int i = param.indexOf("w_");
                            if (i >= 0) {
                                // For example, resize,w_360 yields 360. A later w_ overwrites an
                                // earlier one, and a non-numeric value throws, so the catch
                                // returns 0.
                                width = Integer.parseInt(param.substring(i + 2));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return width;
    }
}
