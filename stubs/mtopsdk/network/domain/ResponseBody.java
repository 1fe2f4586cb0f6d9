// Stand-in for the maker's mtop SDK (not served): body of a Response.
package mtopsdk.network.domain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract InputStream byteStream();

    public byte[] getBytes() throws IOException {
        try (InputStream in = byteStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
