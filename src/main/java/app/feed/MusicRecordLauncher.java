package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

/**
 * Opens the recorder with a music chosen by id (the "music" type of x.openRecord), the same way
 * the bridge opens it for a challenge: a RecordConfig carrying the music in place of the challenge.
 */
public final class MusicRecordLauncher {
    private MusicRecordLauncher() {
    }

    /** from is the enter-from of the shoot; an empty musicId opens the recorder with an empty music. */
    public static void start(Activity activity, String musicId, String from) {
        CreativeToolApi api = ToolApiHolder.getApi(true);
        if (api == null || activity == null) {
            return;
        }
        // Mask 524286 keeps only musicId; every other field takes its default.
        AVMusic music = new AVMusic(musicId == null ? "" : musicId, null, null, null, 0L, 0L, null, null, null,
                null, null, null, null, null, null, null, 524286);
        api.openEditor(activity, new RecordConfig(new AVBaseMobParams(from, from, "", System.currentTimeMillis(), false),
                music, null, null, null, true, false, false, false, null, null, false));
    }
}
