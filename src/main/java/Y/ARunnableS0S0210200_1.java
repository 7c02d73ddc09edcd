package Y;

import app.feed.EventCallback4;
import app.feed.PlaySession;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

/**
 * The prepare-play notice of a play session, posted to its handler: l0 is the session, l1 the
 * event it hands over, j0 and j1 the position and time, z0 whether it autoplays. Index 0 goes to
 * the weakly held listener, 1 to the strongly held one.
 */
public class ARunnableS0S0210200_1 implements Runnable {
    public final Object l0;
    public final Object l1;
    public final long j0;
    public final long j1;
    public final boolean z0;
    public final int index;

    public ARunnableS0S0210200_1(Object l0, Object l1, long j0, long j1, boolean z0, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.j0 = j0;
        this.j1 = j1;
        this.z0 = z0;
        this.index = index;
    }

    @Override
    public final void run() {
        PlaySession session = (PlaySession) this.l0;
        OnUIPlayListener listener;
        switch (this.index) {
            case 0:
                // The referent may already be collected; then nothing is told.
                listener = session.weakListener != null ? session.weakListener.get() : null;
                break;
            case 1:
                listener = session.listener;
                break;
            default:
                return;
        }
        if (listener == null) {
            return;
        }
        listener.onPreparePlay(session.key);
        listener.onPreparePlay(session.key, (EventCallback4) this.l1);
    }
}
