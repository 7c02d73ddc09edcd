package feed;

import android.os.Handler;
import android.os.Looper;

import app.feed.FeedContext;
import app.feed.PhotoModeState;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import kotlin.jvm.functions.Function0;

/** Lazily made values of a photo-mode page, by number; target is what each one is made from. */
public final class HolderProvider implements Function0<Object> {
    public final Object target;
    public final int index;

    public HolderProvider(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 477:
                // The page's root view.
                return PhotoModeRootLayout.create(((PhotoModeViewHolder) target).context.getContext());
            case 478: {
                PhotoModeState state = new PhotoModeState();
                state.aweme = ((PhotoModeViewHolder) target).aweme;
                return state;
            }
            case 479:
                return new Handler(Looper.getMainLooper());
            case 480:
                // The key the visibility tracker keeps for an item: its aid.
                return ((Aweme) target).aid;
            case 481:
                // The page context's playback ability, if it offers one.
                return ((FeedContext) target).findService(PlaybackAbility.class);
            case 482:
                return new PlayerController((PhotoModeViewHolder) target);
            default:
                throw new IllegalArgumentException("no value " + index);
        }
    }
}
