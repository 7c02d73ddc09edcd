/*
 * Holds a host, path, service, region, date, header map and access, secret and session keys as
 * plain fields, with no behaviour.
 */
package app.feed;

import java.util.TreeMap;

public final class UploadCredentials {
    public String host;
    public String uri;
    public String service;
    public String accessKey;
    public TreeMap<String, String> headers;
    public String secretKey;
    public String sessionToken;
    public String region;
    public String date;
}
