package app.feed;

import androidx.lifecycle.LiveData;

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
}
