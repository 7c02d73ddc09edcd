/*
 * Declares a one-method callback whose onEvent takes two string maps and an Aweme object.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public interface AwemeShareEventCallback {
    void onEvent(Map<String, String> paramMap, Aweme aweme, Map<String, String> paramMap1);
}
