package com.ss.android.ugc.aweme.video.preload;

import app.feed.PreloaderType;
import app.feed.PreloadEngine;
import app.feed.PreloadEngineFactory;
import app.feed.ReflectiveServiceLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one engine per engine key (the PreloaderType the manager passes) in a plain HashMap.
 * Engines are created through getSession, which holds the manager's lock.
 */
public final class CachingPreloadEngineFactory implements PreloadEngineFactory {
    public Map<PreloaderType, PreloadEngine> sessions = new HashMap<>();

    @Override
    public final PreloadEngine createEngine(PreloaderType engineKey, IVideoPreloadConfig config) {
        if (sessions.containsKey(engineKey)) {
            return sessions.get(engineKey);
        } else {
            // The engine is loaded by class name. A loaded object that is not a PreloadEngine
            // fails the cast with ClassCastException.
            Object session = ReflectiveServiceLoader.load(engineKey.className);
            sessions.put(engineKey, (PreloadEngine) session);
            return (PreloadEngine) session;
        }
    }
}
