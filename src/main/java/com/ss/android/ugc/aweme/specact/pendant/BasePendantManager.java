package com.ss.android.ugc.aweme.specact.pendant;

import app.feed.Pendant;
import app.feed.PendantViewCallback;

/**
 * Base of a pendant manager: the pendant it shows and the view callback that draws it, made once
 * by createCallback on first use. Subclasses say how the pendant's status is refreshed and
 * finished.
 */
public abstract class BasePendantManager {
    public Pendant pendant;
    private PendantViewCallback viewCallback;

    public PendantViewCallback getViewCallback() {
        if (viewCallback == null) {
            viewCallback = createCallback();
        }
        return viewCallback;
    }

    /** Takes the pendant that was just fetched as the one shown (ResumeContinuation step 1). */
    public void update(Pendant pendant) {
        this.pendant = pendant;
    }

    public abstract PendantViewCallback createCallback();

    public abstract void scheduleStatusRefresh(Pendant pendant);

    /** Called once the pendant is on screen; subclasses update their view state. */
    public void onPendantShown() {
    }

    public abstract void reportPendantFinished();
}
