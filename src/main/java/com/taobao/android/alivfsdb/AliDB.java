/*
 * Offers an SQL database through a connection pool and a ConcurrenceController that runs queued
 * DbTask objects. create builds the pool first and bridges its upgrade callback to the caller's
 * IUpgradeCallback, passing this AliDB. Only then does it build the controller over that pool.
 * Each callback method packs its SQL, bind arguments and flags into a DbTask, schedules it and
 * returns at once, with results arriving through the callback. The methods without a callback wrap
 * those with a CountDownLatch so the calling thread waits. Ext methods route SQL through
 * processors registered under a module key.
 */
package com.taobao.android.alivfsdb;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 数据库入口
 */
public class AliDB {
    /**
     * Assigned only in initDBConnections; the count and close methods return 0 when it is null.
     */
    private DBConnectionPool dbConnectionPool;
    /**
     * Built from the pool, so it can only be created after initDBConnections. Every task of this
     * instance is scheduled on it.
     */
    private ConcurrenceController concurrenceController;
    /**
     * Keyed by module ext. A null processor given to setSQLExtProcessor, or a null ext given to an
     * Ext method, makes ConcurrentHashMap throw NullPointerException.
     */
    private ConcurrentHashMap<String, ISQLExtProcessor> sqlExtProcessors = new ConcurrentHashMap<String, ISQLExtProcessor>(1);

    /**
     * Private so that instances only come from create, which sets up both the pool and the
     * controller.
     */
    private AliDB() {

    }

    /**
     * @param dataBasePath 数据库路径
     * @param version      数据库版本
     * @param password     数据库加密密码
     */
    public static AliDB create(String dataBasePath, int version, String password,
                               IUpgradeCallback upgradeCallback) throws AliDBException {
        AliDB aliDB = new AliDB();
        // Order matters because the controller takes the pool. An AliDBException while building
        // the pool propagates, and no instance is returned.
        aliDB.initDBConnections(upgradeCallback, dataBasePath, version, password);
        aliDB.initConcurrenceController();
        return aliDB;
    }

    private void initDBConnections(final IUpgradeCallback upgradeCallback,
                                   String dataBasePath, int version,
                                   String password) throws AliDBException {
        // Adapts the pool's DBHandler upgrade callback so the caller receives this AliDB instead
        // of the DBHandler; with no caller callback, upgrades are ignored here.
        this.dbConnectionPool = DBConnectionPool.create(new DBHandler.IDBHandlerUpgradeCallback() {
            @Override
            public void onUpgrade(DBHandler dbHandler, int oldVersion, int newVersion) {
                if(upgradeCallback!=null){
                    upgradeCallback.onUpgrade(AliDB.this,oldVersion,newVersion);
                }
            }
        }, dataBasePath, version, password);
    }

    private void initConcurrenceController() {
        this.concurrenceController = new ConcurrenceController(dbConnectionPool);
    }

    /**
     * 设置自定义sql处理类，对以下ext类函数提供使用支持：execQueryExt，execUpdateExt，ext的值为模块唯一标识
     *
     * @param ext          一个模块唯一的标识
     * @param sqlProcessor 该模块sql处理类
     * @return 返回0，成功，反之，失败
     */
    public int setSQLExtProcessor(String ext, ISQLExtProcessor sqlProcessor) {
        // An empty ext and 'sql' in any case are refused with -2; registering an existing ext
        // replaces its processor.
        if (TextUtils.isEmpty(ext) || ext.equalsIgnoreCase("sql")) {
            return -2;
        }
        sqlExtProcessors.put(ext, sqlProcessor);
        return 0;
    }

    /**
     * 获取存储连接数
     */
    public int getDbConnectionCount() {
        if (dbConnectionPool == null) {
            return 0;
        }
        return dbConnectionPool.getCurrentDbConnectionCount();
    }

    /**
     * 设置数据库连接数量
     */
    public int setDbConnectionCount(int dbConnectionCount) {
        if (dbConnectionPool == null) {
            return 0;
        }
        // Returns whatever the pool reports for the requested count; returns 0 when there is no
        // pool.
        return dbConnectionPool.setDbConnectionCount(dbConnectionCount);
    }

    /**
     * 关闭数据库连接
     */
    public int closeConnections() throws AliDBException {
        if (dbConnectionPool == null) {
            return 0;
        }
        int ret = dbConnectionPool.closeConnections();
        // Any non-zero pool result becomes AliDBException code -12, so a normal return is always
        // 0.
        if (ret != 0) {
            throw new AliDBException(-12, "unable to close due to unfinalized statements or unfinished backups");
        }
        return 0;
    }

    /**
     * 执行查询类语句
     *
     * @param sql       sql查询语句
     * @param execCallBack   执行结果
     */
    public void execQuery(String sql, IExecCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        // The boolean is true in the query methods and false in the update, batch and transaction
        // tasks.
        DbTask dbTask = new DbTask(sql, true);
        dbTask.setExecCallBack(execCallBack);
        // Stamped just before scheduling; inTransaction is the only submitting method that leaves
        // it unset.
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    /**
     * 执行查询类语句
     *
     * @param sql       sql查询语句
     * @param execCallBack     执行结果
     * @param bindArgs     参数列表，参考sqlite的``
     */
    public void execQuery(String sql, Object[] bindArgs, IExecCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        DbTask dbTask = new DbTask(sql, true, bindArgs);
        dbTask.setExecCallBack(execCallBack);
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }


    /**
     * 执行更新类语句
     *
     * @param sql       sql更改语句
     * @param execCallBack     执行结果
     */
    public void execUpdate(String sql, IExecCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        DbTask dbTask = new DbTask(sql, false);
        dbTask.setExecCallBack(execCallBack);
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    /**
     * 执行更新类语句
     *
     * @param sql      查询语句
     * @param execCallBack    执行结果回调
     * @param bindArgs 参数列表，参考sqlite的``
     */
    public void execUpdate(String sql, Object[] bindArgs, IExecCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        DbTask dbTask = new DbTask(sql, false, bindArgs);
        dbTask.setExecCallBack(execCallBack);
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    /**
     * 执行扩展sql查询类语句
     *
     * @param ext      针对自定义语句对应的一个唯一标识，必须调用setSQLExtProcessor方法添加自定义sql处理器。
     * @param sql      查询语句
     * @param execCallBack    执行结果回调
     */
    public void execQueryExt(String ext, String sql, final IExecExtCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        // An ext with no registered processor yields null here, and the task is still scheduled
        // with it.
        ISQLExtProcessor extProcessor = sqlExtProcessors.get(ext);
        DbTask dbTask = new DbTask(ext, sql, extProcessor, true);
        dbTask.setExecExtCallBack(execCallBack);
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    /**
     * 执行扩展sql更新类语句
     *
     * @param ext      针对自定义语句对应的一个唯一标识，必须调用setSQLExtProcessor方法添加自定义sql处理器。
     * @param sql      查询语句
     * @param execCallBack    执行结果回调
     */
    public void execUpdateExt(String ext, String sql, final IExecExtCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        ISQLExtProcessor extProcessor = sqlExtProcessors.get(ext);
        DbTask dbTask = new DbTask(ext, sql, extProcessor, false);
        dbTask.setExecExtCallBack(execCallBack);
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    /**
     * 执行事务类语句
     *
     * @param transaction 事务处理
     * @param execCallBack       执行结果回调
     */
    public void inTransaction(IAliDBTransaction transaction, IExecCallback execCallBack) {
        // A transaction task carries empty SQL, the update flag and null bind arguments. The work
        // itself travels in the wrapped transaction, and the task keeps a reference to this AliDB.
        // Unlike the other submitting methods, it does not call registerAliVfsDB or set beginTime.
        DbTask dbTask = new DbTask("", false, null);
        WrapAliDBTransaction wrapAliDBTransaction = new WrapAliDBTransaction();
        wrapAliDBTransaction.transaction = transaction;
        dbTask.isTranscation = true;
        dbTask.transaction = wrapAliDBTransaction;
        dbTask.setExecCallBack(execCallBack);
        dbTask.aliDB = this;
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    public AliDBExecResult execQuery(String sql) {
        // Blocking form: the callback counts down a latch of one, and the one-element array lets
        // the anonymous class hand back the result. The countDown and await pair makes that array
        // write visible to this thread. If the wait is interrupted, the stack trace is printed and
        // execResults[0] is returned, which is null if the callback has not run yet.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        execQuery(sql, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    /**
     * 执行查询类语句
     *
     * @param sql   sql查询语句
     * @param args  参数列表，参考sqlite的``
     */
    public AliDBExecResult execQuery(String sql, Object[] args) {
        // Same latch pattern as execQuery(String), waiting on the callback form that takes bind
        // arguments.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        execQuery(sql, args, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    /**
     * 执行更新类语句
     *
     * @param sql sql更改语句
     */
    public AliDBExecResult execUpdate(String sql) {
        // Same latch pattern as execQuery(String), waiting on the callback form of execUpdate.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        execUpdate(sql, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    /**
     * 执行更新类语句
     *
     * @param sql      查询语句
     * @param bindArgs 参数列表，参考sqlite的``
     */
    public AliDBExecResult execUpdate(String sql, Object[] bindArgs) {
        // Same latch pattern, waiting on the callback form of execUpdate that takes bind
        // arguments.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        execUpdate(sql, bindArgs, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }


    /**
     * Same latch pattern, but it carries an AliDBExecExtResult from the processor-backed query.
     */
    public AliDBExecExtResult execQueryExt(String ext, String sql) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecExtResult[] execResults = new AliDBExecExtResult[1];
        execQueryExt(ext, sql, new IExecExtCallback() {
            public void onExecDone(AliDBExecExtResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    /**
     * Same latch pattern, but it carries an AliDBExecExtResult from the processor-backed update.
     */
    public AliDBExecExtResult execUpdateExt(String ext, String sql) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecExtResult[] execResults = new AliDBExecExtResult[1];
        execUpdateExt(ext, sql, new IExecExtCallback() {
            public void onExecDone(AliDBExecExtResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    public AliDBExecResult inTransaction(IAliDBTransaction transaction) {
        // Same latch pattern, waiting until the scheduled transaction task reports its result.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        inTransaction(transaction, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }


    /**
     * 执行更新类语句
     *
     * @param multiSql sql更改语句，语句间;分隔
     */
    public AliDBExecResult execBatchUpdate(String multiSql) {
        // Same latch pattern, waiting on the callback form of execBatchUpdate.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AliDBExecResult[] execResults = new AliDBExecResult[1];
        execBatchUpdate(multiSql, new IExecCallback() {
            public void onExecDone(AliDBExecResult execResult) {
                execResults[0] = execResult;
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return execResults[0];
    }

    public void execBatchUpdate(String multiSql, IExecCallback execCallBack) {
        AliDBLogger.registerAliVfsDB();
        DbTask dbTask = new DbTask(multiSql, false);
        dbTask.setExecCallBack(execCallBack);
        // isBatch is set after construction and before scheduling, so the controller receives the
        // task already marked as a batch.
        dbTask.isBatch = true;
        dbTask.beginTime = AliDBLogger.getTime();
        getConcurrenceController().scheduleNewTask(dbTask);
    }

    public void setLogger(IDBLogger logger) {
        // This is a static field, so the logger is shared by every AliDB instance, not only this
        // one.
        AliDBLogger.logger = logger;
    }

    /**
     * Closes the pooled connections when the object is collected. If closing throws,
     * super.finalize still runs and the exception propagates.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            closeConnections();
        } finally {
            super.finalize();
        }
    }

    public ConcurrenceController getConcurrenceController() {
        return this.concurrenceController;
    }
}
