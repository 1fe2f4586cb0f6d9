// Stand-in for the maker's mtop SDK (not served): HTTP method of a request.
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET("GET"), POST("POST");

    private final String method;

    MethodEnum(String method) { this.method = method; }

    public String getMethod() { return method; }
}
