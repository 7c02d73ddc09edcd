package app.feed;

import android.content.Context;

import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Warms up the video hosts of a feed page before the player needs them: each host name is
 * resolved in the background once, so the first request skips the DNS lookup.
 */
public final class Preconnector {
    private static final Preconnector INSTANCE = new Preconnector();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final java.util.Set<String> resolved = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public static Preconnector getInstance() {
        return INSTANCE;
    }

    public void preconnect(Context context, String[] hosts) {
        for (String host : hosts) {
            if (host == null || host.isEmpty() || "null".equals(host) || !resolved.add(host)) {
                continue;
            }
            executor.execute(() -> {
                try {
                    InetAddress.getAllByName(host);
                } catch (Exception e) {
                    resolved.remove(host);
                }
            });
        }
    }
}
