// Stand-in for the maker's mtop SDK (not served): body of a Request.
package mtopsdk.network.domain;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract String contentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
