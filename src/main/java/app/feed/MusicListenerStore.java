package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the recording pages hear the camera/music resource download status: dispatch from any
 * thread, observe with a lifecycle owner.
 */
public final class MusicListenerStore {
    public static final Listeners listeners = new Listeners();

    private MusicListenerStore() {
    }

    public static final class Listeners extends MutableLiveData<DownloadCameraStatus> {
        public void dispatch(DownloadCameraStatus status) {
            MainThreadUtils.setOnMainThread(this, status);
        }
    }
}
