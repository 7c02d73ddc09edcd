package app.feed;

import java.util.Map;

/**
 * The status line and headers of a response as the call events see them when the headers arrive,
 * with the request it answers. Header names are matched without regard to case.
 */
public final class NetResponse {
    public final HttpClientRequest request;
    public final int statusCode;
    public final HttpVersion protocol;
    public final Map<String, String> headers;

    public NetResponse(HttpClientRequest request, int statusCode, HttpVersion protocol, Map<String, String> headers) {
        this.request = request;
        this.statusCode = statusCode;
        this.protocol = protocol;
        this.headers = headers;
    }

    /** The value of the header name, or null. */
    public String header(String name) {
        if (headers == null) {
            return null;
        }
        String value = headers.get(name);
        if (value != null) {
            return value;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** True for the redirect statuses 300, 301, 302, 303, 307 and 308. */
    public boolean isRedirect() {
        switch (statusCode) {
            case 300:
            case 301:
            case 302:
            case 303:
            case 307:
            case 308:
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether a body follows: never for a HEAD request; always for a final status other than 204
     * and 304; otherwise only when a length or chunked transfer is announced.
     */
    public boolean hasBody() {
        if (request != null && "HEAD".equals(request.method)) {
            return false;
        }
        if ((statusCode < 100 || statusCode >= 200) && statusCode != 204 && statusCode != 304) {
            return true;
        }
        String length = header("content-length");
        if (length != null) {
            try {
                if (Long.parseLong(length.trim()) != -1L) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return "chunked".equalsIgnoreCase(header("transfer-encoding"));
    }
}
