package app.feed;

import java.util.Map;

/** An optional service that receives the extras of a bridge call that ended with an error. */
public interface ExtrasReporter {
    void report(Map<String, Object> extras);
}
