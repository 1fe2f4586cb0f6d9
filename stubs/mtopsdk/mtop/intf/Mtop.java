// Stand-in for the maker's mtop SDK (not served): an mtop instance holding the session; calls go to the in-JVM server replacement, not a network.
package mtopsdk.mtop.intf;

import android.content.Context;
import android.util.Log;

import com.valrinor.localserver.LocalServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import mtopsdk.mtop.common.MtopStatsListener;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.MtopConfig;
import mtopsdk.mtop.util.ErrorConstant;

public class Mtop {
    public interface Id {
        String INNER = "INNER";
    }

    private static final Map<String, Mtop> INSTANCES = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private final String instanceId;
    private final MtopConfig mtopConfig;
    private volatile Context context;
    private volatile String sid;
    private volatile String userId;

    private Mtop(String instanceId) {
        this.instanceId = instanceId;
        this.mtopConfig = MtopSetting.config(instanceId);
    }

    public static Mtop instance(String instanceId, Context context) {
        return instance(instanceId, context, null);
    }

    /** A null id is the default instance "INNER". */
    public static Mtop instance(String instanceId, Context context, String ttid) {
        Mtop m = INSTANCES.computeIfAbsent(instanceId == null ? Id.INNER : instanceId, Mtop::new);
        if (context != null) m.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (ttid != null) m.mtopConfig.ttid = ttid;
        return m;
    }

    public String getInstanceId() { return instanceId; }
    public MtopConfig getMtopConfig() { return mtopConfig; }
    public Context getContext() { return context; }

    public Mtop registerTtid(String ttid) {
        if (ttid != null) mtopConfig.ttid = ttid;
        return this;
    }

    public String getTtid() { return mtopConfig.ttid; }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        if (envMode != null) mtopConfig.envMode = envMode;
        return this;
    }

    /** The session sent with every later call of this instance. */
    public Mtop registerSessionInfo(String sid, String userId) {
        this.sid = sid;
        this.userId = userId;
        return this;
    }

    public Mtop logout() {
        sid = null;
        userId = null;
        return this;
    }

    public String getSid() { return sid; }
    public String getUserId() { return userId; }
    public boolean isSessionValid() { return sid != null && !sid.isEmpty(); }

    /** Hands the request to the server replacement on the calling thread and reads its envelope. */
    public MtopResponse syncRequest(MtopRequest request) {
        int seq = SEQ.incrementAndGet();
        long start = System.currentTimeMillis();
        MtopResponse response = new MtopResponse(request.getApiName(), request.getVersion(), null, null);
        try {
            String envelope = LocalServer.call(request.getApiName(), request.getVersion(), request.getData(), sid);
            response.setBytedata(envelope.getBytes(StandardCharsets.UTF_8));
            // The status code is fixed at 200 here, and at 500 in the catch below, rather than
            // taken from an HTTP reply as in the mtop SDK, which sends each call over the network.
            response.setResponseCode(200);
            response.parseJsonByte();
        } catch (RuntimeException e) {
            Log.e("Mtop", "server replacement failed on " + request.getApiName(), e);
            response.setRetCode(ErrorConstant.ERRCODE_SERVICE_INNER_FAULT);
            response.setRetMsg(String.valueOf(e));
            response.setResponseCode(500);
        }
        // The trace id and both headers are built locally: the start time in hex followed by the
        // sequence number, so start 394 (hex 18a) and seq 7 give "18a7". The mtop SDK instead
        // reads its headers from the gateway's reply.
        String traceId = Long.toHexString(start) + seq;
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("x-eagleeye-id", Collections.singletonList(traceId));
        headers.put("content-type", Collections.singletonList("application/json;charset=UTF-8"));
        response.setHeaderFields(headers);
        if (!mtopConfig.statsListeners.isEmpty()) {
            Map<String, String> stats = new HashMap<>();
            stats.put("seqNo", String.valueOf(seq));
            stats.put("api", request.getApiName());
            stats.put("v", request.getVersion());
            stats.put("retCode", response.getRetCode());
            stats.put("totalTime", String.valueOf(System.currentTimeMillis() - start));
            for (MtopStatsListener l : mtopConfig.statsListeners) l.onStats(stats);
        }
        return response;
    }
}
