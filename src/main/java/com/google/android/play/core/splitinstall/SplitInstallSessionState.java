/*
 * Value describing one split-install session: its id, status, error code, download progress,
 * requested modules and languages, an optional resolution intent and split file intents. The
 * getters implement SessionStateBase, and equals compares through those getters, so it can match
 * any SessionStateBase with the same values, not only this class. The list and intent fields may
 * be null, and equals, hashCode and toString all handle that. The fields are final, but the lists
 * are stored as passed, so later changes to them by the caller show through.
 */
package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.List;

public final class SplitInstallSessionState extends SessionStateBase {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    /**
     * Progress counters; nothing here checks that bytesDownloaded stays within
     * totalBytesToDownload.
     */
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    /**
     * May be null, as may the languages and the split file intents.
     */
    public final List moduleNames;
    public final List languages;
    /**
     * Optional; may be null.
     */
    public final PendingIntent resolutionIntent;
    public final List splitFileIntents;

    public SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List moduleNames, List languages, PendingIntent resolutionIntent, List splitFileIntents) {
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

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final int getSessionId() {
        return this.sessionId;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final int getStatus() {
        return this.status;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final long getBytesDownloaded() {
        return this.bytesDownloaded;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final long getTotalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final PendingIntent getResolutionIntent() {
        return this.resolutionIntent;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final List getLanguages() {
        return this.languages;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final List getModuleNames() {
        return this.moduleNames;
    }

    @Override // com.google.android.play.core.splitinstall.SessionStateBase
    public final List getSplitFileIntents() {
        return this.splitFileIntents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SessionStateBase) {
            SessionStateBase sessionStateBase = (SessionStateBase) obj;
            // The scalar fields are checked first. The nullable fields follow, each counting as
            // equal when both sides are null or when equals agrees.
            if (this.sessionId == sessionStateBase.getSessionId() && this.status == sessionStateBase.getStatus() && this.errorCode == sessionStateBase.getErrorCode() && this.bytesDownloaded == sessionStateBase.getBytesDownloaded() && this.totalBytesToDownload == sessionStateBase.getTotalBytesToDownload()) {
                List list = this.moduleNames;
                if (list == null ? sessionStateBase.getModuleNames() == null : list.equals(sessionStateBase.getModuleNames())) {
                    List list2 = this.languages;
                    if (list2 == null ? sessionStateBase.getLanguages() == null : list2.equals(sessionStateBase.getLanguages())) {
                        PendingIntent pendingIntent = this.resolutionIntent;
                        if (pendingIntent == null ? sessionStateBase.getResolutionIntent() == null : pendingIntent.equals(sessionStateBase.getResolutionIntent())) {
                            List list3 = this.splitFileIntents;
                            if (list3 != null ? list3.equals(sessionStateBase.getSplitFileIntents()) : sessionStateBase.getSplitFileIntents() == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sessionId = this.sessionId;
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        long totalBytesToDownload = this.totalBytesToDownload;
        // Null lists hash as 0, matching equals, which treats two nulls as equal.
        int moduleNamesHash = this.moduleNames == null ? 0 : this.moduleNames.hashCode();
        int languagesHash = this.languages == null ? 0 : this.languages.hashCode();
        // Multiply-and-xor over every field with 1000003, in the same field order that equals
        // uses, and int overflow simply wraps. Each long is folded to an int by xoring its high
        // and low halves. For example, bytesDownloaded 4294967301 (0x100000005) gives 1 ^
        // 0x100000005, whose low 32 bits are 4.
        return ((((((((((((((((sessionId ^ 1000003) * 1000003) ^ status) * 1000003) ^ errorCode) * 1000003) ^ ((int) ((bytesDownloaded >>> 32) ^ bytesDownloaded))) * 1000003) ^ ((int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload))) * 1000003) ^ moduleNamesHash) * 1000003) ^ languagesHash) * 1000003) ^ (this.resolutionIntent == null ? 0 : this.resolutionIntent.hashCode())) * 1000003) ^ (this.splitFileIntents == null ? 0 : this.splitFileIntents.hashCode());
    }

    @Override
    public final String toString() {
        int sessionId = this.sessionId;
        int status = this.status;
        int errorCode = this.errorCode;
        long bytesDownloaded = this.bytesDownloaded;
        long totalBytesToDownload = this.totalBytesToDownload;
        // String.valueOf turns a null field into the text null instead of throwing.
        String moduleNamesText = String.valueOf(this.moduleNames);
        String languagesText = String.valueOf(this.languages);
        String resolutionIntentText = String.valueOf(this.resolutionIntent);
        String splitFileIntentsText = String.valueOf(this.splitFileIntents);
        // For example, sessionId 7, status 2 and null lists give text starting
        // SplitInstallSessionState{sessionId=7, status=2, with moduleNamesNullable=null further
        // on.
        StringBuilder sb = new StringBuilder("SplitInstallSessionState{sessionId=");
        sb.append(sessionId);
        sb.append(", status=");
        sb.append(status);
        sb.append(", errorCode=");
        sb.append(errorCode);
        sb.append(", bytesDownloaded=");
        sb.append(bytesDownloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(totalBytesToDownload);
        // The labels moduleNamesNullable and languagesNullable differ from the field names, so
        // anything reading this text must match these labels.
        sb.append(", moduleNamesNullable=");
        sb.append(moduleNamesText);
        sb.append(", languagesNullable=");
        sb.append(languagesText);
        sb.append(", resolutionIntent=");
        sb.append(resolutionIntentText);
        sb.append(", splitFileIntents=");
        sb.append(splitFileIntentsText);
        sb.append("}");
        return sb.toString();
    }
}
