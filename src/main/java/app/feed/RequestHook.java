package app.feed;

import java.util.Collections;
import java.util.List;

/** A step a network client runs around each request it sends; the builder keeps them in order. */
public interface RequestHook {
    /** Headers this hook adds to a request for host before it is sent; none by default. */
    default List<HttpHeader> before(String host) {
        return Collections.emptyList();
    }
}
