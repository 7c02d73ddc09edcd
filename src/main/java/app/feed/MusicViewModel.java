package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class MusicViewModel extends MusicSelectViewModel {

    public final SettableLiveData<AVMusic> mutableMusic = new SettableLiveData<>();

    /**
     * Read-only view of the same data. Writes go through setMusic2.
     */
    public final LiveData<AVMusic> music2 = mutableMusic;

    public final void setMusic2(AVMusic avMusic) {
        mutableMusic.update(avMusic);
    }

    /**
     * Logs the named event, e.g. "replace_music_auto" from the image edit page's video mode when
     * the audio flag is off (ActionBindingHandler 218).
     */
    public final void trackEvent(String event) {
        AppLogTracker.onEventV3(event);
    }

    /** Whether the panel's music is checked, observed by MusicPanelFragment. */
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>();

    /**
     * The height in pixels of the music card shown over the voice-over record panel
     * (ViewHeightAnimListener adds it to the preview's top); null while no card is shown.
     */
    public final MutableLiveData<Integer> cardVisible = new MutableLiveData<>();

    /**
     * The music and state streams MusicSyncFragment observes with the page rigger's owner
     * (ChangeObserver 83 and 84, which have no body yet). No writer is known in the tree, so the
     * value types are left open.
     */
    public final MutableLiveData<Object> musicLive = new MutableLiveData<>();
    public final MutableLiveData<Object> stateLive = new MutableLiveData<>();

    /**
     * The music count stream VoiceOverFragment observes in onActivityCreated (ChangeObserver 98,
     * which has no body yet). No writer is known in the tree, so the value type is left open.
     */
    public final MutableLiveData<Object> musicCount = new MutableLiveData<>();

    /**
     * The voice-over segment's state. VoiceOverFragment's discard handler (ExposeCallbackHandler
     * dismissAndRestoreRecording) writes the restored voice volume here (the recorded voiceVolume,
     * or 0f without original sound) and reads it back as the voice volume for applyVolume.
     */
    public final Segment segment = new Segment();

    /** Holder of the segment's live values. */
    public static final class Segment {
        /** The voice volume last applied, 0f..1f as EditParam.voiceVolume. */
        public final VolumeState volume = new VolumeState();
    }
}
