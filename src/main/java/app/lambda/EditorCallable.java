package app.lambda;

import app.feed.VoiceOverFragment;

import com.ss.android.vesdklite.record.audio.VEAudioRecorderLite;

import java.util.concurrent.Callable;

/**
 * Voice-over page work run off the main thread, chosen by index.
 * 37 (end of showRecordPage): the page's recorder was dropped when the page was last hidden
 * ("the next showing creates them afresh"), so a new one is made for the edit copy's audio file,
 * kept on the page and returned.
 * 39 (confirmAndSave, leaving with the saved take put back): nothing is left to do off the main
 * thread, so it returns null.
 */
public final class EditorCallable implements Callable<Object> {
    public final VoiceOverFragment fragment;
    public final int index;

    public EditorCallable(VoiceOverFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 37: {
                VEAudioRecorderLite recorder = new VEAudioRecorderLite();
                recorder.name = fragment.editParam.audioUrl;
                fragment.audioRecorder = recorder;
                return recorder;
            }
            case 39:
            default:
                return null;
        }
    }
}
