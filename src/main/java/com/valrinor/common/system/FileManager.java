package com.valrinor.common.system;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileManager {
    public static File createFile(Context context, String dirPath, String name) {
        return makeFile(context, dirPath, name);
    }

    public static File getDirectory(Context applicationContext, String dirPath) {
        File externalFilesDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // The dirPath is appended to the path string, so it must start with a separator, as in
        // "/app_homeStyle_db/".
        File file = new File(externalFilesDir + dirPath);
        // mkdirs result is ignored; the File is returned even if creation failed.
        file.mkdirs();
        return file;
    }

    public static File makeFile(Context applicationContext, String dirPath, String name) {
        return new File(getDirectory(applicationContext, dirPath), name);
    }
}
