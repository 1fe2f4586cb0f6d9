/*
 * Schedules database tasks onto a pool of DBHandler connections. Any number of reads may run, but
 * at most one non-read task is in flight, tracked by hasWrite. scheduleNewTask rejects tasks when
 * the pool has no connections, handles tasks issued from inside a running transaction when the
 * stack check is on, and otherwise queues them and calls schedule. schedule hands queued tasks and
 * free connections to DbWorker instances on ThreadPoolManager's executor; onWorkDone returns each
 * connection and schedules again. All three methods lock the controller, so the queue check, the
 * connection take and the flag update happen as one step.
 */
package com.taobao.android.alivfsdb;

import android.util.Log;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConcurrenceController implements DbWorker.IWorkListener {

    // 数据库连接池
    private Queue<DBHandler> dbConnections;
    // 待执行的可执行任务队列，可以保障线程安全
    private LinkedBlockingQueue<DbTask> taskQueue;
    // 正在执行任务的队列，方便在出现错误时获取正在执行的任务
    private LinkedList<DbTask> workingTasks;
    // 标记是否有写任务正在执行
    private boolean hasWrite;
    // 统计日志的采样率
    private int SAMPLE_RATE = 1000;

    /* 嵌套事务检查开关，默认是关闭状态 */
    public boolean needCheckStack = false;

    /**
     * dbConnections must really be a DBConnectionPool, because scheduleNewTask and schedule cast
     * it. hasWrite starts false so the first write can be dispatched.
     */
    public ConcurrenceController(Queue<DBHandler> dbConnections) {
        this.dbConnections = dbConnections;
        taskQueue = new LinkedBlockingQueue<DbTask>();
        hasWrite = false;
        workingTasks = new LinkedList<DbTask>();
    }

    // 调试接口，把任务打出来，可以注释掉
    private void printTaskInfo(DbTask task) {
        if (task.sql != null) {
            Log.e("taskdump", task.sql);
            Log.e("taskdump", "read is " + task.isRead);
        }
        if (task.isExt()) {
            Log.e("taskdump", "ext is " + task.sqlExt + ",ext type is " + task.extType);
        }
        Object[] arguments = task.arguments;
        if (arguments == null || arguments.length == 0) {
            return;
        }
        // Boxed Byte[] arguments are printed element by element; every other argument is printed
        // with toString.
        for (int i = 0; i < task.arguments.length; i++) {
            if (task.arguments[i] instanceof Byte[]) {
                Log.e("taskdump", Arrays.toString((Byte[])task.arguments[i]));
            } else {
                Log.e("taskdump", task.arguments[i].toString());
            }
        }
    }

    /**
     * Samples tasks for timing statistics; DBHandler.executeSql only records cost for tasks with
     * isLog set. A task is marked when the counter value leaves remainder 1 modulo SAMPLE_RATE,
     * for example 1 or 1001, so about one task in 1000 is marked. Once the value passes
     * SAMPLE_RATE, decrease is called to pull the counter back by SAMPLE_RATE.
     */
    private void setLoggedFlag(DbTask task) {
        int now = AtomicCounter.increase();
        if (now % SAMPLE_RATE == 1) {
            task.isLog = true;
            if (now > SAMPLE_RATE) AtomicCounter.decrease(SAMPLE_RATE);
        }
    }

    public //有这个标签，表示这个方法只允许一个线程（且是同一个线程）进入
    synchronized void scheduleNewTask(final DbTask dbTask) {
        // Only real tasks are sampled; a null nudge skips setLoggedFlag.
        if (dbTask != null) setLoggedFlag(dbTask);
        // A null task is only a nudge to run schedule; with the stack check on, it returns without
        // scheduling anything.
        if (dbTask == null) {
            if (!needCheckStack) {
                this.schedule();
            }
            return;
        }
        // A count of zero means the pool was closed through setDbConnectionCount(0). The task is
        // not queued, and its callback gets error -9 on a new thread, outside this lock.
        if (dbConnections != null
                && ((DBConnectionPool) dbConnections).getCurrentDbConnectionCount() == 0) {
            new Thread("callback thread") {
                public void run() {
                    // An ext task with an ext callback gets an AliDBExecExtResult and stops there;
                    // otherwise the plain execCallback is used.
                    if (dbTask.isExt()) {
                        IExecExtCallback extCallback = dbTask.execExtCallback;
                        if (extCallback != null) {
                            extCallback.onExecDone(
                                    new AliDBExecExtResult(
                                            new AliDBError(
                                                    -9,
                                                    "The db is closed, please open first")));
                            return;
                        }
                    }
                    IExecCallback callback = dbTask.execCallback;
                    if (callback != null) {
                        callback.onExecDone(
                                new AliDBExecResult(
                                        new AliDBError(
                                                -9, "The db is closed, please open first")));
                    }
                }
            }.start();
            return;
        }
        // ATTACH
        final String sql = dbTask.sql;
        // The match ignores case and leading spaces, so "  attach database ..." also sets
        // isAttachOrDetach. schedule then replays the task on the other pooled connections.
        if (sql != null) {
            if (sql.trim().toUpperCase().startsWith("ATTACH")) {
                dbTask.isAttachOrDetach = true;
            }
            if (sql.trim().toUpperCase().startsWith("DETACH")) {
                dbTask.isAttachOrDetach = true;
            }
        }

        // 判断是否为嵌套事务，如果是调用业务方callback
        Boolean bool = false;
        // If the calling thread is inside DBHandler.execTransaction, the task was issued from a
        // transaction body and counts as nested. The check matches the method and class name
        // exactly, so it depends on those names.
        if (needCheckStack) {
            // 判断是不是嵌套事务
            final StackTraceElement[] stackTraceArr = Thread.currentThread().getStackTrace();
            for (StackTraceElement el : stackTraceArr) {
                if (el.getMethodName().equals("execTransaction")
                        && el.getClassName().equals("com.taobao.android.alivfsdb.DBHandler")) {
                    bool = true;
                    break;
                }
            }
        }
        if (!bool) {
            // 将任务加入队列
            this.taskQueue.offer(dbTask);
        } else {
            // 处于事务执行中，直接通知调用方或在事务连接上执行
            if (dbTask.isTranscation) {
                // A transaction started from inside another transaction is never queued; its
                // callback gets error -11 on a separate thread.
                new Thread("callback thread") {
                    public void run() {
                        IExecCallback callback = dbTask.execCallback;
                        if (callback != null) {
                            callback.onExecDone(
                                    new AliDBExecResult(
                                            new AliDBError(
                                                    -11, "The nested transaction is not supported")));
                        }
                    }
                }.start();
                // 在嵌套事务中禁止子任务入队
                return;
            }

            // 判断消息是否为EXT类型
            if (dbTask.isExt()) {
                // Nested ext tasks are refused with -11 as well; the ext callback takes precedence
                // over the plain one.
                new Thread("callback thread") {
                    public void run() {
                        IExecExtCallback extCallback = dbTask.execExtCallback;
                        if (extCallback != null) {
                            extCallback.onExecDone(
                                    new AliDBExecExtResult(
                                            new AliDBError(
                                                    -11, "The nested transaction is not supported")));
                            return;
                        }
                        IExecCallback callback = dbTask.execCallback;
                        if (callback != null) {
                            callback.onExecDone(
                                    new AliDBExecResult(
                                            new AliDBError(
                                                    -11, "The nested transaction is not supported")));
                        }
                    }
                }.start();
                return;
            }

            // Other nested tasks bypass the queue and run synchronously on the caller's thread, on
            // the connection schedule recorded for the running transaction. They do not wait for a
            // free connection, which the transaction itself may be holding.
            final DBHandler transactionHandler = ((DBConnectionPool) this.dbConnections).transactionHandler;
            if (transactionHandler != null) {
                // 直接执行操作
                AliDBExecResult execResult = transactionHandler.execOperation(dbTask);
                final AliDBExecResult finalResult = execResult;
                // 启动通知线程
                CallbackThreadPool.getInstance().getExecutor().execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                IExecCallback callback = dbTask.execCallback;
                                if (callback != null) {
                                    callback.onExecDone(finalResult);
                                }
                            }
                        });
            }
        }
        // A queued task triggers schedule here, whether or not the stack check is on; nested tasks
        // handled above are never queued.
        if (!bool) {
            this.schedule();
        }
    }

    // Task调度机制，需要保障通知操作在taskQueue未完成check之前执行
    private synchronized void schedule() {

        // 使用循环将数据库连接完全使用
        while (true) {

            // The loop stops when the queue is empty, when no idle connection is left, or when a
            // write is at the head while another write runs. The blocked head also holds back
            // reads behind it, so order is kept. Example: queue [W2, R3] with W1 running breaks at
            // once; after onWorkDone clears hasWrite, W2 goes out, then R3 if a connection is
            // still idle.
            DbTask task;

            // 检查队头任务，队列为空则返回
            if (this.taskQueue.peek() == null) {
                break;
            } else {
                task = this.taskQueue.peek();
            }

            // 检查数据库连接队列是否还有可用连接
            if (this.dbConnections.peek() == null) {
                break;
            }

            // 如果有空闲连接，根据连接执行操作决定
            if (task.isRead || (!task.isRead && !hasWrite)) {
                // 将任务从队列中删除
                task = this.taskQueue.poll();
                // 如果是写操作，将标记置为true
                if (!task.isRead) {
                    // Set before dispatch and cleared only in onWorkDone, so a second write at the
                    // head stops the loop on this pass.
                    hasWrite = true;
                }

                DBHandler handler = this.dbConnections.poll();
                // Recording the connection lets scheduleNewTask run tasks issued from this
                // transaction's body on the same connection.
                if (task.isTranscation) {
                    ((DBConnectionPool) this.dbConnections).transactionHandler = handler;
                }

                // 将任务提交到线程池中执行
                DbWorker worker = new DbWorker(task, handler, this);
                // The connection taken for this task is already out of the pool, so attachOrDetach
                // only reaches the other idle connections. It finishes before the worker is
                // submitted.
                if (task.isAttachOrDetach) {
                    /* 在所有连接上都执行Attach或者Detach,在attachOrDetach内部是同步任务 */
                    ((DBConnectionPool) this.dbConnections).attachOrDetach(task);
                }
                // Kept here until onWorkDone removes it, so the tasks currently running can be
                // listed.
                this.workingTasks.add(task);
                ThreadPoolManager.getInstance().getExecutor().execute(worker);
            } else {
                break;
            }
        }
    }

    // 任务执行完成回调接口，需要设置hasWrite，并将连接放回连接池，为下一次任务调度做准备
    @Override
    public synchronized void onWorkDone(DbTask task, DBHandler handler) {
        // Returns the connection to the pool and frees the write slot before rescheduling, so
        // schedule can use both at once.
        this.workingTasks.remove(task);
        this.dbConnections.offer(handler);
        // Only one write is dispatched at a time, so clearing the flag on any finished write is
        // exact.
        if (!task.isRead) {
            hasWrite = false;
        }
        // 在这里触发异步执行，触发等待队列中等待的任务进入执行
        this.schedule();
    }
}
