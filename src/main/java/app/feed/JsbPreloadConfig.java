/*
 * Holds the static preload rules: one PreloadJsbInfo each for the discover and login_home
 * channels. It also maps is_google_service_available to a ChainConfig over login_home, whose
 * factory is StringTable.getInstance(512).
 */
package app.feed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class JsbPreloadConfig {

    public static final List<PreloadJsbInfo> discoverRules = Collections.singletonList(new PreloadJsbInfo("discover", "ultralite_banner_rules", "object"));
    public static final List<PreloadJsbInfo> loginRules = Collections.singletonList(new PreloadJsbInfo("login_home", "has_logged_in_ever", "number"));
    public static final Map<String, ChainConfig> serviceRules = CapacityMath.mapOf(new Pair("is_google_service_available", new ChainConfig(Collections.singletonList("login_home"), StringTable.getInstance(512), (byte) 0)));
}
