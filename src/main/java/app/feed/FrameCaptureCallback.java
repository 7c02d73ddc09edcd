package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A caller's request for a recording made in callback mode (RecordContext.frameCallback): the
 * request code it gets back, and what receives the FrameCaptureResult (RecordLogicFragment.goToEdit).
 */
public final class FrameCaptureCallback {
    public final int requestCode;
    public final Function1<FrameCaptureResult, Unit> onResult;

    public FrameCaptureCallback(int requestCode, Function1<FrameCaptureResult, Unit> onResult) {
        this.requestCode = requestCode;
        this.onResult = onResult;
    }
}
