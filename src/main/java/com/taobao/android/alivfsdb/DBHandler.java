/*
 * Wraps one CipherDB connection and runs DbTask work on it, turning CipherDB errors into
 * AliDBError results. create opens the database, using the key when one is given, and forwards
 * upgrades to IDBHandlerUpgradeCallback with this handler. executeSql runs a task either as a
 * transaction or through execOperation. For sampled, successful, non-transaction tasks it records
 * elapsed time. execOperation chooses query or update by isRead; failures come back inside the
 * result rather than as exceptions.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDB;
import com.taobao.android.cipherdb.CipherDBError;
import com.taobao.android.cipherdb.CipherDBException;
import com.taobao.android.cipherdb.CipherDBQueryResult;
import com.taobao.android.cipherdb.CipherDBUpdateResult;
import com.taobao.android.cipherdb.ICipherDBUpgradeCallback;

import java.util.HashMap;
import java.util.Map;

public class DBHandler {

    public CipherDB cipherDB;

    public static DBHandler create(
            final IDBHandlerUpgradeCallback callback,
            final String dbPath,
            final int dbVersion,
            final String dbKey)
            throws AliDBException {
        final DBHandler dbHandler = new DBHandler();
        CipherDB cipherDB = null;
        try {
            // The keyed constructor is used only when dbKey is non-null.
            if (dbKey == null) {
                cipherDB = new CipherDB(dbPath, dbVersion);
            } else {
                cipherDB = new CipherDB(dbPath, dbVersion, dbKey);
            }
        } catch (CipherDBException e) {
            throw new AliDBException(e.getErrorCode(), e.getMessage());
        }

        // The callback forwards upgrades with this DBHandler in place of the raw CipherDB.
        CipherDBError cipherDBError = cipherDB.open(2228230, new ICipherDBUpgradeCallback() {
            @Override
            public void onUpgrade(CipherDB cipherDB, int oldversion, int newVersion) {
                callback.onUpgrade(dbHandler, oldversion, newVersion);
            }
        });
        // Error code 0 counts as success. Code -8 gets a readable version-downgrade message before
        // logging and throwing.
        if (cipherDBError != null && cipherDBError.errorCode != 0) { // filter SQLITE_OK
            if (-8 == cipherDBError.errorCode) {
                cipherDBError.errorMsg = "The AliVfsDB new version is lower than the old version";
            }
            AliDBLogger.logFail(
                    "Init",
                    new AliDBError(cipherDBError.errorCode, cipherDBError.errorMsg),
                    null);
            throw new AliDBException(cipherDBError.errorCode, cipherDBError.errorMsg);
        }

        DBHandler cipherDBHandle = dbHandler;
        cipherDBHandle.cipherDB = cipherDB;
        return cipherDBHandle;
    }

    private DBHandler() {}

    /**
     * Returns true when there is no connection, or when CipherDB.close returns no error object.
     */
    public boolean close() {
        if (this.cipherDB != null) {
            return this.cipherDB.close() == null;
        }
        return true;
    }

    public AliDBExecResult excutePreExt(DbTask task) {
        // Errors from preparing the ext SQL become the result's error; null means preparation
        // passed.
        AliDBError aliDBError = task.processExtSqlIfNeeded();
        return new AliDBExecResult(aliDBError);
    }

    public AliDBExecResult execOperation(DbTask task) {
        if (task.isRead) {
            return executeQuerySql(task);
        } else {
            return executeUpdateSql(task);
        }
    }

    public AliDBExecResult executeSql(DbTask task) {
        AliDBLogger.registerCipherDB();
        // Time is taken before the transaction-or-operation choice, so the cost covers the whole
        // execution.
        double lastTime = AliDBLogger.getTime();
        AliDBExecResult result;
        if (task.isTranscation) {
            result = execTransaction(task);
        } else {
            result = execOperation(task);
        }
        boolean needLog = task.isLog;
        /* 没有错误,进行统计信息收集 */
        if (result.aliDBError == null && needLog) {
            double currentTime = AliDBLogger.getTime();
            double cost = currentTime - lastTime;
            Map<String, String> dimensions;
            Map<String, Double> measurements = new HashMap<>();
            measurements.put("SQLCost", cost);
            dimensions = new HashMap<>();
            if (!task.isExt()) {
                dimensions.put("Type","SQL");
            } else {
                dimensions.put("Type",task.extType);
            }
            if (!task.isRead) {
                dimensions.put("Operation","Update");
            } else {
                dimensions.put("Operation","Query");
            }
            // Transactions are never logged here, even when sampled.
            if (!task.isTranscation) {
                AliDBLogger.logStat("CipherDBStat", dimensions, measurements);
            }
        }

        return result;
    }

    /**
     * ConcurrenceController finds nested tasks by looking for this method's name on the stack. A
     * false return from onTransaction marks the transaction successful before it ends; otherwise
     * it ends unmarked. Once begin succeeds, the result carries no error, whatever the callback
     * returned.
     */
    public AliDBExecResult execTransaction(DbTask task) {
        if (this.cipherDB != null) {
            try {
                cipherDB.beginTransaction();
            } catch (CipherDBException e) {
                return new AliDBExecResult(new AliDBError(e.getErrorCode(), e.getMessage()));
            }
            if (!task.transaction.onTransaction(task.aliDB)) {
                cipherDB.setTransactionSuccessful();
            }
            cipherDB.endTransaction();
            return new AliDBExecResult(null);
        }
        // Error -3 is returned when the connection was never set.
        return new AliDBExecResult(new AliDBError(-3, "Handle is NULL"));
    }

    public AliDBExecResult excutePostExt(DbTask task, AliDBExecResult result) {
        // The ext post-processing step may replace the result it is given.
        return task.processExtResultIfNeeded(result);
    }

    private AliDBExecResult executeQuerySql(DbTask task) {
        CipherDBQueryResult queryResult;
        // Null arguments use the overload without bind values.
        if (task.arguments == null) {
            queryResult = cipherDB.execQuery(task.sql);
        } else {
            queryResult = cipherDB.execQuery(task.sql, task.arguments);
        }

        // A null result becomes error -1, and a non-zero code is copied. Code 0 or no error object
        // counts as success and wraps the result set.
        if (queryResult == null) {
            return new AliDBExecResult(new AliDBError(-1, "General error"));
        } else if ((queryResult.cipherDBError != null) && (queryResult.cipherDBError.errorCode != 0)) {
            return new AliDBExecResult(
                    new AliDBError(
                            queryResult.cipherDBError.errorCode, queryResult.cipherDBError.errorMsg));
        } else {
            return new AliDBExecResult(
                    null, new AliResultSet(queryResult.cipherResultSet));
        }
    }

    private AliDBExecResult executeUpdateSql(DbTask task) {
        CipherDBUpdateResult updateResult;
        // Batch updates run the SQL with no arguments, even when arguments are set.
        if (task.isBatch) {
            updateResult = cipherDB.execBatchUpdate(task.sql);
        } else {
            if (task.arguments == null) {
                updateResult = cipherDB.execUpdate(task.sql);
            } else {
                updateResult = cipherDB.execUpdate(task.sql, task.arguments);
            }
        }

        if (updateResult == null) {
            return new AliDBExecResult(new AliDBError(-1, "General error"));
        } else if ((updateResult.cipherDBError != null)
                && (updateResult.cipherDBError.errorCode != 0)) {
            return new AliDBExecResult(
                    new AliDBError(
                            updateResult.cipherDBError.errorCode, updateResult.cipherDBError.errorMsg));
        } else {
            AliDBExecResult result = new AliDBExecResult(null);
            int count;
            // Batch updates read the change count with true and single updates with false. Only
            // positive counts are stored; otherwise changeCount keeps whatever the AliDBExecResult
            // constructor set.
            if (task.isBatch) {
                count = cipherDB.getChangeCount(true);
            } else {
                count = cipherDB.getChangeCount(false);
            }
            if (count > 0) {
                result.changeCount = count;
            }
            return result;
        }
    }

    /**
     * The DBHandler passed in wraps the connection being upgraded.
     */
    public interface IDBHandlerUpgradeCallback {
        void onUpgrade(DBHandler db, int oldVersion, int newVersion);
    }
}
