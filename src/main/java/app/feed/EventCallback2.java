package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * Receives one event with two string maps and its Aweme.
 */
public interface EventCallback2 {
    void onEvent(Map<String, String> paramMap, Aweme aweme, Map<String, String> paramMap1);
}
