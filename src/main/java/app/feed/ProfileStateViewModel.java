/*
 * View-model state for an album picker. Photos load in pages through requestLoad, which runs an
 * AlbumLoadTask on a thread pool and allows one load at a time. selectAlbumState is driven by two
 * sources, mode and albums, through ProfileObserver callbacks. ready, isReady and showing are one
 * LiveData seen under three names.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;
import Y.ProfileObserver;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ProfileStateViewModel extends ViewModelBase {
    /** True while a photo save started from the album is under way. */
    public final SettableLiveData<Boolean> ready = new SettableLiveData<>();


    /**
     * Returns when photos.hasMore is false. Because photos starts with hasMore false, nothing
     * loads until photos is replaced. Otherwise it asks for 1000 items with no prepare step, and
     * IndexedFunction kind 39 runs when the load is done.
     */
    public void loadMore() {
        if (!photos.hasMore) return;
        requestLoad(
            1000,
            null,
            new IndexedFunction(this, 39)
        );
    }

    public void setMode(int mode) {
        // Only 0 and 1 are accepted. A missing state counts as position 0 with an empty album
        // list. Asking for the current position is a no-op. For example, position 0 and mode 1
        // writes 1, and position 1 and mode 0 writes 0.
        if (mode != 0 && mode != 1) return;
        SelectAlbumState current = selectAlbumState.getValue();
        if (current == null) {
            current = new SelectAlbumState(
                0,
                EmptyList.INSTANCE
            );
        }
        if (current.position == mode) return;
        LiveDataUtils.setIfChanged(
            this.mode,
            current.position == 0 ? 1 : 0
        );
    }

    public void requestLoad(int targetCount, Function0<Unit> prepare, Function0<Unit> done) {
        // After onCleared no new load starts.
        if (destroyed) return;
        AtomicBoolean flag = loading;
        // getAndSet lets only one load start while the flag is true. A call made during a load
        // returns before prepare runs.
        if (flag.getAndSet(true)) return;
        if (prepare != null) {
            prepare.invoke();
        }
        // The task starts at photos.nextOffset, so each page continues where the previous one
        // ended.
        TaskExecutor.submit(
            new AlbumLoadTask(
                this,
                photos.nextOffset,
                targetCount,
                done
            ),
            ThreadPools.getExecutor(),
            null
        );
    }

    @Override
    public void onCleared() {
        super.onCleared();
        destroyed = true;
    }

    public ProfileStateViewModel() {
        super();
        // Changes to either mode or albums reach selectAlbumState through ProfileObserver kinds 17
        // and 18.
        selectAlbumState.addSource(
            mode,
            new ProfileObserver(this, 17)
        );
        selectAlbumState.addSource(
            albums,
            new ProfileObserver(this, 18)
        );
        separatorRegex = new Regex(File.separator);
    }

    /**
     * The same flag as ready: an album item click posts ready true and the bitmap load it starts
     * (EventCallable kind 4) clears it here.
     */
    public final MutableLiveData<Boolean> isReady = ready;
    /** The same flag again: the QR album's decode callbacks (DelayedAction 2 and 3) clear it. */
    public final SettableLiveData<Boolean> showing = ready;
    public final MutableEventLiveData<SelectAlbumState> selectAlbumState = new MutableEventLiveData<>();
    public final MutableLiveData<BitmapHolder> bitmapHolder = new MutableLiveData<>();
    public final MutableLiveData<AlbumEntry> albumEntry = new MutableLiveData<>();
    public final MutableLiveData<Integer> mode = new MutableLiveData<>();
    public final MutableLiveData<List<Album>> albums = new MutableLiveData<>();
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Starts empty at offset 0 with hasMore false.
     */
    public AlbumPhotos photos = new AlbumPhotos(EmptyList.INSTANCE, 0, false);
    public final Regex separatorRegex;
    /**
     * Set by onCleared; requestLoad checks it.
     */
    public boolean destroyed;
}
