/*
 * Decides whether an AR model's .obj and .png files must be fetched, downloads the missing ones on
 * a thread pool into the app's internal files directory, and notifies a Handler once both are
 * present. downloadModel is the entry point: it records the id in downIds and submits a task that
 * calls downFile for each missing file. That task then calls sendMessage, which posts message what
 * 256 carrying the id. downIds, lenMap and timeMap are shared between caller threads and pool
 * threads, so each access to them here holds this instance's monitor, through synchronized methods
 * or synchronized (this) blocks.
 */
package com.evrinex.valrinor.ar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evrinex.valrinor.ValriNorApplication;
import com.evrinex.valrinor.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Singleton holding shared download state for AR models; downIds, lenMap and timeMap are plain
 * collections touched from the caller's thread and from pool threads while holding this instance's lock.
 */
public final class DownloadUtils  {

    /**
     * 线程池，任务被拒绝时直接丢弃
     */
    public Executor service = new ThreadPoolExecutor(6 * Runtime.getRuntime().availableProcessors(),
    50, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), (runnable, executor) -> {});
    /**
     * 正在下载的资源id list
     */
    public HashSet<String> downIds = new HashSet<>();

    /**
     * 资源目录
     */
    public String base_url = "https://assets.example/i/";

    /**
     * File names are the id plus an extension, e.g. id a1 gives a1.obj and a1.png.
     */
    public final String model    = "/model";
    public final String OBJ_EXT = ".obj";
    public final String PNG_EXT = ".png";
    public final String OBJ_NORMAL = "-norm";


    /**
     * 服务端返回的资源长度
     */
    public HashMap<String, Integer> lenMap = new HashMap<>();
    /**
     * 记录获取该资源上一次发送message的时间
     */
    public HashMap<String, Long> timeMap = new HashMap<>();


    private DownloadUtils() {
    }

    public static DownloadUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        /**
         * The JVM runs this initializer once, on the first getInstance call.
         */
        public static final DownloadUtils INSTANCE = new DownloadUtils();
    }

    /**
     * 检验此模型是否需要下载
     * @param id 模型的id
     * @return 是否需要下载
     */
    public synchronized boolean needDownloading(String id) {
        // Ids stay in downIds after a successful download and leave it only when downFile fails
        // twice, so a listed id reports no download needed even if its files are still incomplete.
        if(downIds.contains(id)){
            return false;
        }
        String objName = id + OBJ_EXT;
        String pngName = id + PNG_EXT;
        boolean objExist = existsFile(objName);
        boolean pngExist = existsFile(pngName);
        // True when either file is missing, e.g. obj present but png absent.
        return !objExist || !pngExist;
    }
    
    /**
     * 检查本地文件是否存在
     */
    public final boolean existsFile(String fileName) {
        boolean isSucc;
        // This is the same directory that openFileOutput in downFile writes to.
        String path = ValriNorApplication.getApp().getFilesDir().getPath() + "//";
        File file = new File(path + fileName);
        isSucc = file.exists();
        if (isSucc) {
            Log.d("sss", "file= " + file.getAbsolutePath());
        }
        return isSucc;
    }

    /**
     * 获取本地下载资源文件大小
     */
    public final long getFileLen(String fileName) {
        // A missing file gives 0, so it never reaches a positive expected length.
        long fileLen = 0;
        String path = ValriNorApplication.getApp().getFilesDir().getPath() + "//";
        File file = new File(path + fileName);
        if (file.exists()) {
            fileLen = file.length();
        }
        return fileLen;
    }

    /**
     * Runs under the monitor, so the downIds check and the add below cannot interleave with
     * another call for the same id.
     */
    public synchronized void downloadModel(final String idStr, String objUri, String pngUri, Handler handler) {
        final String objName = idStr + OBJ_EXT;
        final String pngName = idStr + PNG_EXT;
        final boolean objExist = existsFile(objName);
        final boolean pngExist = existsFile(pngName);

        // The id was already submitted, or already finished, since success does not remove it.
        // Notify only when both files have reached the Content-Length recorded in lenMap; if a
        // length is not yet recorded, nothing is sent and the caller must ask again.
        if (downIds.contains(idStr)) {
            Integer objLen = lenMap.get(objName);
            Integer pngLen = lenMap.get(pngName);
            //已经在下载  判断文件大小
            if (objExist && pngExist && objLen != null && getFileLen(objName) >= objLen
                    && pngLen != null && getFileLen(pngName) >= pngLen) {
                sendMessage(idStr, 0, handler);
            }
            return;
        }

        if (objExist && pngExist) {
            //已经下载，开始拖动
            sendMessage(idStr, 0, handler);
            return;
        }

        // Marking the id before submitting makes a repeat call take the branch above instead of
        // starting a second download.
        downIds.add(idStr);
        Log.d("ht", "objUri= " + objUri + "  pngUri= " + pngUri);


        // Only the missing file is fetched, and the message is sent only if that one download
        // succeeds.
        if (!objExist && pngExist) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    boolean isOk = downFile(idStr, objUri, objName);
                    if (isOk) {
                        sendMessage(idStr, 0, handler);
                    }
                }
            });
        } else if (!pngExist && objExist) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    boolean isOk = downFile(idStr, pngUri, pngName);
                    if (isOk) {
                        sendMessage(idStr, 0, handler);
                    }
                }
            });
        } else {
            // Both files are fetched one after the other on the same pool thread. The png is still
            // tried if the obj fails, but the message needs both.
            service.execute(new Runnable() {
                @Override
                public void run() {
                    boolean objIsOk = downFile(idStr, objUri, objName);
                    boolean imgIsOk = downFile(idStr, pngUri, pngName);

                    if (objIsOk && imgIsOk) {
                        sendMessage(idStr, 0, handler);
                    }
                }
            });
        }
    }

    /**
     * Only posted messages update timeMap, so the 800 ms window counts from the last message
     * actually sent for that id. Example: calls at 1000 ms and 1500 ms post only the first; a call
     * at 1900 ms posts again because 900 > 800.
     */
    public final synchronized void sendMessage(String id, long delayedTime, Handler handler) {
        if (handler == null) {
            return;
        }

        //防止两次调用太过近
        if ((!timeMap.containsKey(id)) || System.currentTimeMillis() - timeMap.get(id) > 800) {
            timeMap.put(id, System.currentTimeMillis());
            // delayedTime is 0 from every caller in this class.
            Message message = Message.obtain();
            message.what = 256;

            message.obj = id;
            handler.sendMessageDelayed(message, delayedTime);
        }
    }

    /**
     * 下载资源文件
     *
     * @param strUrl
     */
    public final boolean downFile(String id, String strUrl, String fileName) {
        // Returns true once a whole copy has been written, and false after two failed attempts.
        boolean isOk = true;
        Log.d("sss", "down start: " + fileName);

        HttpsURLConnection urlConnection = null;

        //失败次数
        int counter = 0;

        do {
            // Reset on each attempt so that a retry which succeeds returns true.
            isOk = true;
            try {
                URL url = new URL(strUrl);
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5 * 1000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoInput(true);
                urlConnection.connect();


                InputStream inputStream = urlConnection.getInputStream();
                // getContentLength is -1 when the server sends no length. That value is stored as
                // is, and then any file size passes the check in downloadModel.
                int len = urlConnection.getContentLength();
                // downFile runs on pool threads without the monitor, so the shared map is touched
                // only inside this block. The length is stored before the body is read, letting
                // downloadModel compare a partly written file against it.
                synchronized (this) {
                    lenMap.put(fileName, len);
                }
                FileOutputStream fos = ValriNorApplication.getApp().openFileOutput(fileName, Context.MODE_PRIVATE);

                byte[] buffer = new byte[2048];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buffer, 0, read);
                }
                fos.flush();
                fos.close();

                inputStream.close();

                Log.d("sss", "down succ: " + fileName + " size= " + len);
                break;
            } catch (Exception e) {
                isOk = false;
                e.printStackTrace();
                // The partial file is removed so that existsFile does not report it as present.
                ValriNorApplication.getApp().deleteFile(fileName);
                synchronized (this) {
                    // counter is 0 on the first failure and 1 on the second, so the id leaves
                    // downIds only after the retry also fails, which lets a later downloadModel
                    // call try again.
                    if (downIds.contains(id) && counter == 1){
                        downIds.remove(id);
                    }
                }
                counter++;
                Log.d("sss", "down fail: counter= " + counter + " cause= " + e.getMessage());
            } finally {
                // Nulling the reference stops a later attempt whose URL step throws before
                // connecting from disconnecting this connection again.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                    urlConnection = null;
                }
            }
        } while (counter < 2 && !isOk); //url connect 失败 重试1次

        return isOk;
    }


}
