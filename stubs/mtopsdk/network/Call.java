// Stand-in for the maker's mtop SDK (not served): one HTTP exchange of the mtop network layer.
package mtopsdk.network;

import mtopsdk.network.domain.Request;
import mtopsdk.network.domain.Response;

public interface Call {
    Request request();

    Response execute() throws Exception;

    void enqueue(NetworkCallback callback);

    void cancel();

    interface Factory {
        Call newCall(Request request);
    }
}
