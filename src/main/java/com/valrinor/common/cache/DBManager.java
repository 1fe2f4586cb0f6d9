/*
 * Keeps one process-wide handle to the app's SQLite database. getDB builds a DBHelper from the
 * schema in getDBData on first use and opens it writable, but only when both storage permissions
 * are granted. Callers such as deleteDesign must check its result before touching db. The schema
 * version follows the app version code, so a higher code makes SQLiteOpenHelper call onUpgrade.
 */
package com.valrinor.common.cache;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.evrinex.valrinor.ValriNorApplication;
import com.valrinor.common.bean.DBData;
import com.valrinor.common.data.AppAPI;
import com.valrinor.common.utils.UserHandler;

public class DBManager {
    public DBHelper dbHelper;
    public SQLiteDatabase db;

    /**
     * Holder class: the instance is created the first time VH is touched, which the JVM does once
     * and thread-safely.
     */
    public static class VH{
        public static DBManager instance = new DBManager();
    }
    private DBManager(){}
    public static DBManager Instance(){
        return VH.instance;
    }

    /**
     * Returns true when db can be used; without permission it returns false and leaves the fields
     * untouched. Creating the helper and opening the database are tried only while db is null. Any
     * exception is printed and leaves db null, so the call returns false and the next call tries
     * again.
     */
    public final boolean getDB(){
        Application app = ValriNorApplication.getApp();

        if (!UserHandler.hasStoragePermission(app)) {
            return false;
        } else {
            if(db != null && db.isOpen())return true;

            try {
                if (db == null) {
                    if (dbHelper == null) {
                        dbHelper = DBHelper.createDB(app, getDBData());
                    }
                    db = dbHelper.getWritableDatabase();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return db != null;
        }

    }

    /**
     * Builds a new bean on each call; its version is the app version code.
     */
    public final DBData getDBData() {
        DBData dd = new DBData();
        dd.setDbName("my_database.db");
        dd.setDbVersion(AppAPI.versionCode());


        // The table already has origin_url, background_string, cover_string and maskurl, the same
        // columns onUpgrade adds to older databases.
        String sql1 = "create table auto_save_design(_id integer primary key autoincrement,"
                + " user_id varchar,"
                + " task_num varchar,"
                + " design_json varchar,"
                + " design_exist_id varchar,"
                + " design_name varchar,"
                + " design_description varchar,"
                + " room_type varchar,"
                + " screen_shot varchar,"
                + " is_publish varchar," +
                " parent_ada_Id varchar," +
                " quality varchar,"
                + " hotspots_json varchar,"
                + " background varchar,"
                + " tag_ids varchar,"
                + " tag_array varchar,"
                + " mask_url varchar,"
                + " product_list varchar,"
                + " origin_url varchar,"
                + " background_string varchar,"
                + " cover_string varchar,"
                + " maskurl varchar"
                + " )";
        String sql2 = "create table mine_profile(_id integer primary key autoincrement,"
                + " user_id varchar,"
                + " from_type integer,"
                + " design_count integer,"
                + " is_mine integer,"
                + " mine_data text"
                + " )";
        dd.setSqlArray(sql1, sql2);

        return dd;
    }

    /**
     * Synchronized on the manager so deletions do not overlap; the task number is bound as a
     * parameter, and nothing happens when getDB returns false.
     */
    public synchronized void deleteDesign(String taskNum) {
        if (getDB()) {
            db.execSQL("delete from auto_save_design where task_num=?",new Object[]{taskNum});
        }
    }
}
