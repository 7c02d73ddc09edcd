package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import java.lang.ref.Reference;
import java.util.List;

/**
 * Reads each registered listener reference of the preloader; the passed list is kept but not read.
 */
public final class ReferenceTouchTask implements Runnable {

    public ReferenceTouchTask(final EnginePreloader preloader, final List refs) {
        this.preloader = preloader;
        this.refs = refs;
    }

    @Override
    public final void run() {
        // This iterates preloader.listenerRefs, not refs. A cleared reference yields null, which
        // is ignored.
        for (Reference reference : preloader.listenerRefs) {
            reference.get();
        }
    }

    public final EnginePreloader preloader;
    public final List refs;
}
