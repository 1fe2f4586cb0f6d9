// Stand-in for the maker's network SDK (not served): statistics sink; records are written to the log.
package anet.channel.appmonitor;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import anet.channel.statist.Monitor;
import anet.channel.statist.StatObject;

public class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public void commitStat(StatObject stat) {
        if (stat == null) return;
        Monitor m = stat.getClass().getAnnotation(Monitor.class);
        String point = m == null ? stat.getClass().getSimpleName() : m.module() + "/" + m.monitorPoint();
        try {
            Log.d("AppMonitor", point + " " + JSON.toJSONString(stat));
        } catch (RuntimeException e) {
            Log.d("AppMonitor", point);
        }
    }
}
