// Stand-in for Play Core's value implementation of the session state f.
package com.google.android.play.core.d;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public final class h extends f {
    private final int sessionId;
    private final int status;
    public final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;
    private final List<String> languages;
    private final PendingIntent resolutionIntent;
    private final List<Intent> splitFileIntents;

    public h(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
            List<String> moduleNames, List<String> languages, PendingIntent resolutionIntent, List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    public int L() {
        return errorCode;
    }

    @Override
    public int LB() {
        return sessionId;
    }

    @Override
    public int LBL() {
        return status;
    }

    @Override
    public long LC() {
        return bytesDownloaded;
    }

    @Override
    public long LCC() {
        return totalBytesToDownload;
    }

    @Override
    public PendingIntent LCCII() {
        return resolutionIntent;
    }

    @Override
    public List<String> LF() {
        return languages;
    }

    @Override
    public List<String> LFF() {
        return moduleNames;
    }

    @Override
    public List<Intent> LFFFF() {
        return splitFileIntents;
    }
}
