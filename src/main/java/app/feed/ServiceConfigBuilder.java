/*
 * Mutable builder that collects network service settings for the NetworkServiceConfig constructor
 * to read. Fields are set directly; addPlugin appends a plugin and returns the builder for
 * chaining.
 */
package app.feed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/**
 * 构建者模式类
 */
public final class ServiceConfigBuilder {

    /**
     * The application is fixed at construction and cannot be replaced later.
     */
    public final Application application;
    public HostConfig hostConfig;
    public DispatchConfig dispatchConfig;
    public NetworkConfigDepend configDepend;

    public int flags;

    public String appKey;
    public String region;
    public Executor executor;
    public List<Interceptor> plugins;
    /** The interceptors every Retrofit client puts between its fixed ones; nothing adds to it yet, so it stays empty. */
    public List<NetworkInterceptor> interceptors = new ArrayList<>();
    public NetworkEventReporter monitor;
    public ServiceConfigBuilder(Application application) {
        this.application = application;
        // plugins starts empty, so addPlugin can append right away.
        plugins = new ArrayList<>();
    }

    /**
     * Each provider defaults to a StringTable entry and can be replaced before the config is
     * built.
     */
    public Function0<String> nameProvider = StringTable.get(815);
    public Function0<Integer> versionCodeProvider = StringTable.get(817);
    public Function0<Integer> channelIdProvider = StringTable.get(814);
    public Function0<Boolean> debugEnabledProvider = StringTable.get(818);
    public Function0<Integer> pidProvider = StringTable.get(816);

    public final ServiceConfigBuilder addPlugin(Interceptor plugin) {
        this.plugins.add(plugin);
        return this;
    }
}
