package com.ss.android.ugc.aweme.commercialize.log;

import android.content.Context;
import android.webkit.WebSettings;

import app.feed.AppEnvironmentHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The raw user agent that ad requests and tracking reports carry, by scene ("other" for all of them
 * today): the system web view's user agent, else the VM's http agent, read once per scene.
 */
public final class RawURLGetter {
    private static final Map<String, String> AGENTS = new ConcurrentHashMap<>();

    private RawURLGetter() {
    }

    public static String get(String scene) {
        String agent = AGENTS.get(scene);
        if (agent == null) {
            agent = readAgent();
            AGENTS.put(scene, agent);
        }
        return agent;
    }

    public static String getRawUrl(String scene) {
        return get(scene);
    }

    public static String getRawURL(String scene) {
        return get(scene);
    }

    public static String getUserAgent(String scene) {
        return get(scene);
    }

    private static String readAgent() {
        Context context = AppEnvironmentHolder.application;
        if (context != null) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                // No web view on this device: fall back to the VM's agent.
            }
        }
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
