// Stand-in for the maker's network SDK (not served): sends a request with HttpURLConnection and reads the whole body.
package anetwork.channel.degrade;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

public class DegradableNetwork {
    public static final int ERROR_EXCEPTION = -101;

    public DegradableNetwork(Context context) {
    }

    public Response syncSend(RequestImpl request, Object context) {
        HttpURLConnection c = null;
        // A URL LocalServer serves is answered from it with no network call, unlike the SDK's
        // class, which sends each request out: null bytes give 404 "Not Found", other bytes 200
        // "OK", and the headers are null.
        if (com.valrinor.localserver.LocalServer.serves(request.getUrlString())) {
            byte[] b = com.valrinor.localserver.LocalServer.fetch(request.getUrlString());
            return new Result(b == null ? 404 : 200, b, b == null ? "Not Found" : "OK", null);
        }
        try {
            c = (HttpURLConnection) new URL(request.getUrlString()).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            return new Result(code, out.toByteArray(), c.getResponseMessage(), c.getHeaderFields());
        } catch (Exception e) {
            return new Result(ERROR_EXCEPTION, null, String.valueOf(e), null);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    static final class Result implements Response {
        final int code;
        final byte[] data;
        final String desc;
        final Map<String, List<String>> headers;

        Result(int code, byte[] data, String desc, Map<String, List<String>> headers) {
            this.code = code;
            this.data = data;
            this.desc = desc;
            this.headers = headers;
        }

        @Override public int getStatusCode() { return code; }
        @Override public byte[] getBytedata() { return data; }
        @Override public String getDesc() { return desc; }
        @Override public Map<String, List<String>> getConnHeadFields() { return headers; }
    }
}
