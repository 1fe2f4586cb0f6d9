// Stand-in for the maker's mtop SDK (not served): an HTTP response of the mtop network layer.
package mtopsdk.network.domain;

import java.util.List;
import java.util.Map;

public class Response {
    public final Request request;
    public final int code;
    public final String message;
    public final Map<String, List<String>> headers;
    public final ResponseBody body;

    private Response(Builder b) {
        request = b.request;
        code = b.code;
        message = b.message;
        headers = b.headers;
        body = b.body;
    }

    public static class Builder {
        private Request request;
        private int code = -1;
        private String message;
        private Map<String, List<String>> headers;
        private ResponseBody body;

        public Builder request(Request request) { this.request = request; return this; }
        public Builder code(int code) { this.code = code; return this; }
        public Builder message(String message) { this.message = message; return this; }
        public Builder headers(Map<String, List<String>> headers) { this.headers = headers; return this; }
        public Builder body(ResponseBody body) { this.body = body; return this; }
        public Response build() { return new Response(this); }
    }
}
