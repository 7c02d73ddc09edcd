/*
 * Chooses streams from a set of StreamInfo entries. It picks a primary or fallback stream and its
 * URLs for a VideoStreamInfo request plus integer-keyed URLs, and offers index and name lookups,
 * codec, format support and JSON export.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface StreamSelector {
    String[] getUrls();
    StreamInfo selectFallback(VideoStreamInfo request, Map<Integer, String> urls);
    List<StreamInfo> getAll();
    String getCodec();
    boolean supports(StreamFormat fmt);
    String nameAt(int i);
    boolean isEnabled();
    int findIndex(String name);
    StreamInfo select(VideoStreamInfo request, Map<Integer, String> urls);
    int mapIndex(int i);
    String[] getUrlsFor(VideoStreamInfo request, Map<Integer, String> urls);
    JSONObject toJson();
}
