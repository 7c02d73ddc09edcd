/*
 * Process-wide holder of the QUIC engine and its race manager, created lazily through getInstance.
 * Each call to init records the enabled flag. init builds the ConnectionRaceManager and the engine
 * only when QUIC is enabled and no engine exists yet, and it wires the race manager in as the
 * engine config's callback. An IOException during setup is kept in initError, which
 * AltSvcManager.decideRoute reports as its init-failed bypass.
 */
package app.feed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuicManager {

    public static volatile QuicManager instance = null;
    public volatile QuicClientWrapper engine;
    public volatile IOException initError;
    public volatile Boolean enabled = false;
    public volatile ConnectionRaceManager client = null;
    public final CopyOnWriteArrayList<HostKey> knownKeys = new CopyOnWriteArrayList<>();
    /** The same list, under the name the call interceptor uses. */
    public final CopyOnWriteArrayList<HostKey> knownHosts = knownKeys;

    public static QuicManager getInstance() {
        if (instance == null) {
            synchronized (QuicManager.class) {
                if (instance == null) {
                    instance = new QuicManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads from the race manager that init creates. client is null until init has run with QUIC
     * enabled.
     */
    public final ConnectionRecord getSession(String proxyHost) {
        return client.raceResults.get(proxyHost);
    }

    public final synchronized void init(Context context, NetworkHttpClient client, boolean enabled) {
        try {
            this.enabled = enabled;
            if (this.enabled && engine == null) {
                this.client = new ConnectionRaceManager(client);
                QuicConfig engineConfig = new QuicConfig(context);
                if (this.client != null) engineConfig.callback = this.client;
                engine = new QuicClientWrapper(engineConfig);
            }
        } catch (IOException e) {
            initError = e;
            e.printStackTrace();
        }
    }

    /**
     * Returns non-null only once init has built the engine.
     */
    public final String getVersion() {
        return engine != null ? "1.0.15" : null;
    }
}
