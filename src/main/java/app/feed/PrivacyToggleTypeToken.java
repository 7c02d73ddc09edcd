/*
 * A Gson type token for a map from setting name to integer, used by PrivacyUpdateContinuation to
 * read stored toggles.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class PrivacyToggleTypeToken extends TypeToken<Map<String, ? extends Integer>> {
    public PrivacyToggleTypeToken(){
        super();

    }
}
