package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The token manager's settings: the passport base url, the beat and retry intervals, and the hosts
 * the token is shared with (hosts and tokenDomains are one set), kept in preferences between runs.
 */
public final class TokenHostConfig {
    public final String baseUrl;
    public long beatIntervalMs = 10 * 60 * 1000L;
    public int retryInterval = 60 * 1000;
    public final Set<String> hosts = new CopyOnWriteArraySet<>();
    public final Set<String> tokenDomains = hosts;
    /** Set once the app has handed over its host list. */
    public volatile boolean hostListAdded;

    public TokenHostConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Null before AccountSdk has a host to give a context. */
    public static SharedPreferences getPreferences() {
        Context context = AccountSdk.getContext();
        return context == null ? null : ConfigPrefs.getPrefs(context, "tt_token_host_config", Context.MODE_PRIVATE);
    }

    public static void save(TokenHostConfig config) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putStringSet("share_cookie_host_list", new HashSet<>(config.hosts)).apply();
        }
    }

    public void setTokenDomains(Set<String> domains) {
        hosts.addAll(domains);
        hostListAdded = true;
        save(this);
    }
}
