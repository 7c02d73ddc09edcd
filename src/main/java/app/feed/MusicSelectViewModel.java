/*
 * Keeps the selected music both as a plain field, for the synchronous hasMusic check, and as
 * LiveData for observers, alongside a separate music name stream.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import androidx.lifecycle.MutableLiveData;

public class MusicSelectViewModel extends ViewModelBase {
    public final MutableLiveData<AVMusic> musicData = new MutableLiveData<>();
    public final LiveData<AVMusic> music = this.musicData;
    public AVMusic selectedMusic;

    public final void setMusicName(String name) {
        // postValue lets any thread set the name.
        this.musicNameLive.postValue(name);
    }

    public final MutableLiveData<String> musicNameLive = new MutableLiveData<>();
    public final LiveData<String> musicName = this.musicNameLive;

    public final boolean hasMusic() {
        return this.selectedMusic != null;
    }

    public final void setMusic(AVMusic music) {
        this.selectedMusic = music;
        // setValue, unlike postValue in setMusicName, must be called on the main thread.
        this.musicData.setValue(music);
    }

}
