package com.valrinor.common.system;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {
    public static File createFile(Context context, String url, String name) {
        return makeFile(context, url, name);
    }

    public static File getDirectory(Context applicationContext, String url) {
        File externalFilesDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // The url is appended to the path string, so it must start with a separator, as in
        // "/app_homeStyle_db/".
        File file = new File(externalFilesDir + url);
        // mkdirs result is ignored; the File is returned even if creation failed.
        file.mkdirs();
        return file;
    }

    public static File makeFile(Context applicationContext, String url, String name) {
        return new File(getDirectory(applicationContext, url), name);
    }
}
