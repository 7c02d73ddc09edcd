package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Hears the preview editor's info codes for the album preview. Code 4097 is the editor's first
 * rendered frame (as VideoEditorInfoCallback and FirstFrameReporter read it); it makes the
 * fragment report its first frame, as ImageRefreshListener does for a draft's image. Other codes
 * are ignored.
 */
public final class PreviewInitCallback implements Function4<Integer, Long, Double, String, Unit> {
    public final PreviewFragment fragment;

    public PreviewInitCallback(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer code, Long time, Double value, String info) {
        if (code == 4097) {
            fragment.trackFirstFrame();
        }
        return Unit.INSTANCE;
    }
}
