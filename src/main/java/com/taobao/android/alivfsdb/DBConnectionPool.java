/*
 * Holds a database's connections as a Queue<DBHandler> whose methods delegate to an internal
 * LinkedBlockingQueue of idle connections. create opens one connection, for a file path and for
 * ":memory:" alike, and then sets the temp store directory to the database file's folder.
 * setDbConnectionCount opens or closes connections to reach a target count, and closeConnections
 * asks for zero. ConcurrenceController borrows connections with poll, returns them with offer,
 * treats a count of zero as closed, and writes transactionHandler.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDBError;
import com.taobao.android.cipherdb.CipherDBUpdateResult;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DBConnectionPool implements Queue<DBHandler> {
    /**
     * Paths are compared after trimming and lower-casing, so " :MEMORY: " also counts as the
     * in-memory database.
     */
    private static final String MEMORY_DB_NAME = ":memory:";
    private static final int DEFAULT_CONNECTION_COUNT = 1;
    private String dbPath;
    private int dbVersion;
    private String dbKey;

    /**
     * Holds only idle connections; a connection lent to a worker is absent until it is offered
     * back.
     */
    private LinkedBlockingQueue<DBHandler> dbHandlerQueue;
    /**
     * Counts connections the pool owns, including ones lent out, so it can exceed size() while
     * tasks run.
     */
    private int currentDbConnectionCount = 0;

    public DBHandler transactionHandler;

    private DBConnectionPool() {
        currentDbConnectionCount = 0;
        dbHandlerQueue = new LinkedBlockingQueue<DBHandler>();
    }

    /**
     * Fails with AliDBException when the first connection cannot be opened, because
     * DBHandler.create throws.
     */
    public static DBConnectionPool create(
            DBHandler.IDBHandlerUpgradeCallback callback, String dbPath, int dbVersion, String dbKey)
            throws AliDBException {
        DBConnectionPool connectionPool = new DBConnectionPool();
        connectionPool.initDBConnections(callback, dbPath, dbVersion, dbKey);
        return connectionPool;
    }

    // 目前cipherdb版本不支持动态创建连接时，进行临时文件夹设置，需要单独获取一次数据库连接以获取dbDir
    private void setTempStoreDir(String dbPath) {
        if (dbHandlerQueue == null || dbHandlerQueue.size() < 1) {
            return;
        }
        DBHandler handler = dbHandlerQueue.poll();
        File dbFile = new File(dbPath);
        String dbDir = dbFile.getParent();
        if (dbDir != null) {
            String tmpSql = "PRAGMA temp_store_directory='" + dbDir + "'";
            CipherDBUpdateResult result = handler.cipherDB.execUpdate(tmpSql);
            if (result.cipherDBError != null) {
                throw new AliDBException(
                        result.cipherDBError.errorCode, result.cipherDBError.errorMsg);
            }
        }
        dbHandlerQueue.offer(handler);
    }

    private void initDBConnections(
            DBHandler.IDBHandlerUpgradeCallback callback, String dbPath, int dbVersion, String dbKey)
            throws AliDBException {
        this.dbPath = dbPath;
        this.dbKey = dbKey;
        this.dbVersion = dbVersion;
        if (!dbPath.trim().toLowerCase().equals(MEMORY_DB_NAME)) {
            // 之前都没有创建，现在创建条默认个数的连接
            currentDbConnectionCount =
                    this.addConnections(DEFAULT_CONNECTION_COUNT, callback);
        } else {
            currentDbConnectionCount =
                    this.addConnections(DEFAULT_CONNECTION_COUNT, callback);
        }
        setTempStoreDir(dbPath);
    }

    public synchronized int setDbConnectionCount(int targetDbConnectionCount) {
        // For the in-memory database, only a target of 0 is acted on; any other target returns the
        // current count unchanged.
        if (dbPath.trim().toLowerCase().equals(MEMORY_DB_NAME)
                && targetDbConnectionCount != 0) {
            return currentDbConnectionCount;
        }
        // A negative target, or one equal to the current count, changes nothing.
        if (targetDbConnectionCount < 0 || (currentDbConnectionCount == targetDbConnectionCount)) {
            return currentDbConnectionCount;
        }

        // Errors are printed and swallowed, and the caller gets whatever currentDbConnectionCount
        // holds afterwards.
        try {
            this.adjustDBConnectionCount(targetDbConnectionCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentDbConnectionCount;
    }

    /**
     * Only idle connections can be closed. Example: with 3 connections and 1 lent out, 2 are
     * closed and the method returns 1.
     */
    public synchronized int closeConnections() {
        return this.setDbConnectionCount(0);
    }

    /**
     * 增加指定数量的有效连接，并将连接添加到可用的连接队列当中
     */
    private int addConnections(int count,
                               DBHandler.IDBHandlerUpgradeCallback callback)
            throws AliDBException {
        int successCount = 0;

        if ((count <= 0) || dbHandlerQueue == null) {
            return successCount;
        }

        // 创建链接
        for (int i = 0; i < count; i++) {
            DBHandler dbHandler;
            // Only the first connection created in a call gets the upgrade callback; later ones
            // pass null.
            if (i == 0) {
                dbHandler = DBHandler.create(callback, dbPath, dbVersion, dbKey);
            } else {
                dbHandler = DBHandler.create(null, dbPath, dbVersion, dbKey);
            }
            // 若有效则加入可用队列
            if (dbHandler != null) {
                if (dbHandlerQueue.offer(dbHandler)) successCount++;
            }
        }

        return successCount;
    }

    /**
     * 减少指定数量的可用连接：从队列中取出并关闭
     */
    private int subConnections(int count) {
        int successCount = 0;

        if ((count <= 0) || dbHandlerQueue == null) {
            return successCount;
        }
        // Stops early once no idle connection remains. A connection whose close reports failure is
        // still dropped from the queue but is not counted as closed.
        for (int i = 0; i < count; i++) {
            DBHandler dbHandler = dbHandlerQueue.poll();
            if (dbHandler == null) {
                break;
            }
            if (dbHandler.close()) {
                successCount++;
            }
        }

        return successCount;
    }

    /**
     * 调整数据库连接的数目
     */
    private void adjustDBConnectionCount(int count) throws Exception {
        if (dbHandlerQueue == null) {
            return;
        }

        // The difference decides direction: current 2 and target 5 adds 3; current 2 and target 0
        // removes 2.
        int adjustCount = count - currentDbConnectionCount;

        if (adjustCount > 0) {
            int currentCount = this.addConnections(adjustCount, null);
            currentDbConnectionCount = currentDbConnectionCount + currentCount;
        } else if (adjustCount < 0) {
            int currentCount = this.subConnections(-adjustCount);
            currentDbConnectionCount = currentDbConnectionCount - currentCount;
        }
    }

    public void attachOrDetach(DbTask task) {

        // Each connection is polled, run and offered back, so size() stays the same and the loop
        // visits each idle connection once, in order. The first error stops the loop, and the
        // remaining connections skip the task.
        for (int i = 0; i < size(); i++) {
            DBHandler dbHandler = poll();
            AliDBExecResult result = dbHandler.executeSql(task);
            offer(dbHandler);
            if(result.aliDBError != null) {
                break;
            }
        }
    }

    public int getCurrentDbConnectionCount() {
        return currentDbConnectionCount;
    }

    /**
     * Counts idle connections only; getCurrentDbConnectionCount also counts lent ones.
     */
    @Override
    public int size() {
        return dbHandlerQueue.size();
    }

    @Override
    public boolean isEmpty() {
        return dbHandlerQueue.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return dbHandlerQueue.contains(o);
    }

    @Override
    public Iterator<DBHandler> iterator() {
        return dbHandlerQueue.iterator();
    }

    @Override
    public Object[] toArray() {
        return dbHandlerQueue.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return dbHandlerQueue.toArray(a);
    }

    @Override
    public boolean remove(Object o) {
        return dbHandlerQueue.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return dbHandlerQueue.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends DBHandler> c) {
        return dbHandlerQueue.addAll(c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return dbHandlerQueue.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return dbHandlerQueue.retainAll(c);
    }

    @Override
    public void clear() {
        dbHandlerQueue.clear();
    }

    @Override
    public boolean add(DBHandler dbHandler) {
        return dbHandlerQueue.add(dbHandler);
    }

    @Override
    public boolean offer(DBHandler dbHandler) {
        return dbHandlerQueue.offer(dbHandler);
    }

    @Override
    public DBHandler remove() {
        return dbHandlerQueue.remove();
    }

    @Override
    public DBHandler poll() {
        return dbHandlerQueue.poll();
    }

    @Override
    public DBHandler element() {
        return dbHandlerQueue.element();
    }

    @Override
    public DBHandler peek() {
        return dbHandlerQueue.peek();
    }
}
