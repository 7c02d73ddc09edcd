package lambdas;

import app.feed.MediaPlayerController;
import app.feed.MusicTrimFragment;
import app.feed.VideoEditor;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Releases, off the calling thread, what a closing screen held; chosen by index. 50 stops the
 * MusicTrimFragment's music player, which releases its threads; 58 releases the editor held in
 * an AtomicReference&lt;VideoEditor&gt;.
 */
public final class ReleaseCallable implements Callable<Object> {
    public final Object owner;
    public final int index;

    public ReleaseCallable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        switch (index) {
            case 50: {
                MediaPlayerController player = ((MusicTrimFragment) owner).musicPlayer;
                if (player != null) {
                    player.stop();
                }
                return null;
            }
            case 58: {
                VideoEditor editor = ((AtomicReference<VideoEditor>) owner).get();
                if (editor != null) {
                    editor.release();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
