/*
 * Holds the name, version and SQL statements of one database in plain fields with getters and
 * setters.
 */
package com.valrinor.common.bean;

/** Name, version and creating SQL of a database DBHelper opens. */
public class DBData {
    private String dbName;
    private int dbVersion;
    private String[] dbSqlArray;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String[] getDbSqlArray() {
        return dbSqlArray;
    }

    /**
     * The varargs array is kept as the caller passed it. The setter's name differs from the
     * getDbSqlArray getter.
     */
    public void setSqlArray(String... sql) {
        dbSqlArray = sql;
    }
}
