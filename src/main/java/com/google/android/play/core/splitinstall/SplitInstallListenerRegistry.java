package com.google.android.play.core.splitinstall;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The process-wide registry of listeners for split install session updates. */
public final class SplitInstallListenerRegistry {
    private static SplitInstallListenerRegistry instance;

    public final Context context;
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();

    private SplitInstallListenerRegistry(Context context) {
        this.context = context;
    }

    /** Only the context of the first call is kept. */
    public static synchronized SplitInstallListenerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new SplitInstallListenerRegistry(context);
        }
        return instance;
    }
}
