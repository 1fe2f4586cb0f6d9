// Stand-in for the maker's network SDK (not served): result of a synchronous send.
package anetwork.channel;

import java.util.List;
import java.util.Map;

public interface Response {
    int getStatusCode();

    byte[] getBytedata();

    String getDesc();

    Map<String, List<String>> getConnHeadFields();
}
