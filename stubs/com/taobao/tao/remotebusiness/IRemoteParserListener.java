// Stand-in for the maker's mtop business layer (not served): called with the response before the callbacks.
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.MtopResponse;

public interface IRemoteParserListener {
    void parseResponse(MtopResponse response);
}
