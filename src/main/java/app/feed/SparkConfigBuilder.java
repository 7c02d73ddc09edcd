/*
 * Mutable collector for spark settings. The constructor sets its defaults: enabled, log level 2, a
 * no-op env-ready callback, empty lists and an empty props map.
 */
package app.feed;

import com.lynx.tasm.LynxEnv;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkConfigBuilder {
    public boolean enabled = true;
    public final List<ProviderEntry> modules = new ArrayList<ProviderEntry>();
    public final List<ProviderEntry> providers = new ArrayList<ProviderEntry>();
    public final Map<String, Object> globalProps;
    public Function1<? super LynxEnv, Unit> onEnvReady;
    public LibraryLoader prefetchConfig;
    public SessionCallback initDataProcessor;
    public int logLevel;
    public boolean debugMode;

    public SparkConfigBuilder() {
        // The LinkedHashMap keeps global props in insertion order.
        this.globalProps = new LinkedHashMap<>();
        this.onEnvReady = new NoopCallback();
        this.logLevel = 2;
    }

}
