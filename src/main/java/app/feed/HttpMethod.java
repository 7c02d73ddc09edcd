package app.feed;

/** The HTTP method a request goes out with. */
public enum HttpMethod {
    GET,
    POST
}
