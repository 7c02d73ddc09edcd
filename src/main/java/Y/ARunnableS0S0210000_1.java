/*
 * Defers one of three calls that combine the target l0, a second object l1 and the flag z2, chosen
 * by $t in run(); the constructor takes the selector last. Body 0 hides the loading view and
 * starts playback only when z2 is set, body 1 scrolls the segment timeline to the clip's start and
 * end only when z2 is set, and body 2 passes the surface and flag to
 * SurfaceRenderer.updateSurface.
 */
package Y;

import app.feed.AdPlayStateListener;
import common.LoadingOverlay;
import common.SurfaceRenderer;
import app.feed.VideoSegmentView;

import android.view.Surface;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public class ARunnableS0S0210000_1 implements Runnable {
    public final int $t;
    public Object l0;
    public boolean z2;
    public Object l1;

    public ARunnableS0S0210000_1(Object obj, boolean z, Object obj2, int i) {
        this.$t = i;
        this.l0 = obj;
        this.z2 = z;
        this.l1 = obj2;
    }

    public static final void run$0(ARunnableS0S0210000_1 runnable) {
        ((LoadingOverlay) runnable.l0).loadingView.setVisibility(View.GONE);
        // The loading view is hidden whether or not z2 is set.
        if (runnable.z2) {
            ((AdPlayStateListener) runnable.l1).onStart();
        }
    }

    public static final void run$1(ARunnableS0S0210000_1 runnable) {
        if (runnable.z2) {
            ((VideoSegmentView) runnable.l0).segmentTimelineView.scrollRange((int) ((SegmentClipInfo) runnable.l1).start, (int) ((SegmentClipInfo) runnable.l1).end);
        }
    }

    public static final void run$2(ARunnableS0S0210000_1 runnable) {
        SurfaceRenderer.updateSurface((SurfaceRenderer) runnable.l0, (Surface) runnable.l1, runnable.z2);
    }

    // $t selects which body runs.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }
}
