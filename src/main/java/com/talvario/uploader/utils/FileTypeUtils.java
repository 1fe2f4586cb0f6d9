package com.talvario.uploader.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class FileTypeUtils {

    /**
     * from file path to file type such as jpg,png,txt etc
     *
     * @param filePath the file path
     * @return String
     */
    @NonNull
    public static String fileTypeByPath(@NonNull String filePath) {
        // Returns "" for an empty path, a path without a dot, or a trailing dot such as "a.".
        if (!TextUtils.isEmpty(filePath)) {
            int index = filePath.lastIndexOf(".");
            // The dot must not be the last character, otherwise the substring would be empty.
            if (index > -1 && index < filePath.length() - 1) {
                return filePath.substring(index + 1);
            }
        }
        return "";
    }
}
