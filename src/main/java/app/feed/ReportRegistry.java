/*
 * Static maps of log sinks and response parsers keyed by name; LogUploader looks up sinks by app
 * id.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ReportRegistry {
    public static final ConcurrentHashMap<String, ReportLogSink> reporters = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ResponseParser> parsers = new ConcurrentHashMap<>();

    public static ResponseParser getParser(String name) {
        return parsers.get(name);
    }
}
