// Stand-in for the maker's mtop SDK (not served): result of an enqueued Call.
package mtopsdk.network;

import mtopsdk.network.domain.Response;

public interface NetworkCallback {
    void onFailure(Call call, Exception e);

    void onResponse(Call call, Response response);
}
