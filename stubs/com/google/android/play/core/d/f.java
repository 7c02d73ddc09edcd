// Stand-in for Play Core's SplitInstallSessionState (the obfuscated copy this package uses): the
// state of a split install session, as the Play Store broadcasts it.
package com.google.android.play.core.d;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class f {
    /** errorCode(). */
    public abstract int L();

    /** sessionId(). */
    public abstract int LB();

    /** status(). */
    public abstract int LBL();

    /** bytesDownloaded(). */
    public abstract long LC();

    /** totalBytesToDownload(). */
    public abstract long LCC();

    /** resolutionIntent(). */
    public abstract PendingIntent LCCII();

    /** languages(). */
    public abstract List<String> LF();

    /** moduleNames(). */
    public abstract List<String> LFF();

    /** splitFileIntents(). */
    public abstract List<Intent> LFFFF();

    /** moduleNames(): a copy of the session's module names, empty when there are none. */
    public List<String> LD() {
        List<String> names = LFF();
        return names != null ? new ArrayList<String>(names) : new ArrayList<String>();
    }

    /** Reads a state from the broadcast's session_state bundle. */
    public static f L(Bundle bundle) {
        List<String> modules = bundle.getStringArrayList("module_names");
        List<String> languages = bundle.getStringArrayList("languages");
        List<Intent> splitFileIntents = bundle.getParcelableArrayList("split_file_intents");
        return new h(bundle.getInt("session_id"), bundle.getInt("status"), bundle.getInt("error_code"),
                bundle.getLong("bytes_downloaded"), bundle.getLong("total_bytes_to_download"),
                modules != null ? modules : new ArrayList<String>(), languages != null ? languages : new ArrayList<String>(),
                (PendingIntent) bundle.getParcelable("user_confirmation_intent"), splitFileIntents);
    }
}
