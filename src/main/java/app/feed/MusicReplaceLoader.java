package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.music.MusicApi;

public final class MusicReplaceLoader {
    /**
     * Chains the music query, KindSwitchTaskContinuation, MusicUrlContinuation and ShootWithMusicTask. The
     * two refs start as null. KindSwitchTaskContinuation receives both, and ShootWithMusicTask reads only
     * musicUrlRef, after the earlier steps. If a continuation step returns null, nothing runs at
     * the end.
     */
    public static final void loadMusicAndReplace(Activity activity, final String awemeId, final String musicId) {
        final ObjectRef4 musicUrlRef = new ObjectRef4();
        musicUrlRef.element = null;
        final ObjectRef4 musicTitleRef = new ObjectRef4();
        musicTitleRef.element = null;

        TaskExecutor queryTask = MusicApi.queryMusic2(awemeId, 0);
        KindSwitchTaskContinuation taskContinuation = new KindSwitchTaskContinuation(musicUrlRef, musicTitleRef, 16);
        TaskExecutor taskWithCallback = queryTask.continueWith(taskContinuation);

        MusicUrlContinuation urlFetchContinuation = new MusicUrlContinuation(awemeId, musicId);
        TaskExecutor mapTask = taskWithCallback != null ? taskWithCallback.continueWithTask(urlFetchContinuation) : null;

        ShootWithMusicTask resultContinuation = new ShootWithMusicTask(activity, musicId, musicUrlRef);

        if (mapTask != null) {
            mapTask.continueWith(resultContinuation, TaskExecutor.executor, null);
        }
    }
}
