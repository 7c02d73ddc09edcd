/*
 * Carries the method, path, host, query, payload hash, region and service of a request, plus
 * sorted query and header maps, which AwsSigner copies when it is constructed.
 */
package app.feed;

import java.util.TreeMap;

public final class AwsRequest {
    public String host;
    public String query;
    public String payloadHash;
    public String region;
    public TreeMap<String, String> queryParams;
    public TreeMap<String, String> headers;
    public String service;
    public String method;
    public String uri;

    public AwsRequest(String method, String uri) {
        this.method = method;
        this.uri = uri;
    }
}
