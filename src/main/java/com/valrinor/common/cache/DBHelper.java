/*
 * Opens the app's SQLite database at a file path under the external DCIM files directory, and
 * builds the schema from the statements in a DBData bean. onCreate runs those statements and then
 * calls onUpgrade, so a new database goes through the same column-adding step as an upgraded one.
 * Any failure in that step is logged and swallowed.
 */
package com.valrinor.common.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrinex.valrinor.util.Log;
import com.valrinor.common.bean.DBData;
import com.valrinor.common.data.AppAPI;
import com.valrinor.common.system.FileManager;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Holds the name, version and create statements that onCreate reads; it is set in the
     * constructor, before getWritableDatabase can open anything.
     */
    public DBData dbData;

    public DBHelper(Context context, DBData dd) {
        // The path is the directory from getDirPath, a slash and the database name;
        // SQLiteOpenHelper compares the DBData version with the stored one to choose onCreate or
        // onUpgrade.
        super(context, getDirPath(context) + "/" + dd.getDbName(), null, dd.getDbVersion());
        dbData = dd;
    }

    public static DBHelper createDB(Context context, DBData dd) {
        return new DBHelper(context, dd);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (dbData != null && dbData.getDbSqlArray() != null) {
            String[] sqlArray = dbData.getDbSqlArray();
            for (String sql : sqlArray) {
                db.execSQL(sql);
            }
        }
        // Passes 200 as the old version, so the alter branch in onUpgrade runs whenever the app
        // version code is above 200.
        onUpgrade(db, 200, AppAPI.versionCode());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("onUpgrade", "oldVersion=>" + oldVersion + "newVersion==>" + newVersion);
        try {
            // Only the old version is compared with the app version code; newVersion plays no
            // part.
            if (oldVersion < AppAPI.versionCode()) {
                db.execSQL("alter table auto_save_design add column origin_url varchar;");
                db.execSQL("alter table auto_save_design add column background_string varchar;");
                db.execSQL("alter table auto_save_design add column cover_string varchar;");
                db.execSQL("alter table auto_save_design add column maskurl varchar;");
            }
        } catch (Exception e) {
            Log.e("onUpgrade", e.getMessage());
        }
    }

    public static String getDirPath(Context context) {
        // FileManager creates the /app_homeStyle_db/ directory if it is missing, and data becomes
        // the last path part; File drops its trailing slash from the returned path.
        return FileManager.createFile(context, "/app_homeStyle_db/", "data/").getPath();
    }

}
