// Stand-in for Play Core's SplitInstallSessionState base: the state of a split install session,
// read through its getters.
package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.List;

public abstract class SessionStateBase {
    public abstract int getSessionId();

    public abstract int getStatus();

    public abstract int getErrorCode();

    public abstract long getBytesDownloaded();

    public abstract long getTotalBytesToDownload();

    public abstract List getModuleNames();

    public abstract List getLanguages();

    public abstract PendingIntent getResolutionIntent();

    public abstract List getSplitFileIntents();
}
