package com.ss.ttm.player;

import java.util.concurrent.ExecutorService;

/** The executor the engine's player runs its background work on; the app may hand in its own. */
public class AVThreadPool {
    private static volatile ExecutorService executorInstance;

    public static void setExecutorInstance(ExecutorService executor) {
        executorInstance = executor;
    }
}
