/*
 * Routes native callbacks for an EditPreviewFragment by message code. 4097 posts a first-frame
 * timing result and marks EDIT_ON_FIRST_FRAME. 4098 signals clip finished on the main thread only
 * when j, as an int, is -1002. 4134 stores d as the fragment's scale. Other codes are ignored.
 */
package app.feed;

import kotlin.Unit;

public final class ExportCallback implements NativeCallback {

    public ExportCallback(EditPreviewFragment controller) {
        this.controller = controller;
    }

    public EditPreviewFragment controller;

    @Override
    public final void onCallback(int i, long j, double d, String str) {
        if (i != 4097) {
            if (i != 4098) {
                if (i == 4134) {
                    // The double is narrowed to float before it is stored.
                    this.controller.scale = (float) d;
                    return;
                }
                return;
            } else if (((int) j) == -1002) {
                MainThreadDispatcher.dispatchOnMainThread(this.controller.isPrepared().clipFinishedData, Unit.INSTANCE);
                return;
            } else {
                return;
            }
        }
        EditPreviewViewModel editViewModel = this.controller.isPrepared();
        // The timestamp is taken when the callback arrives on this thread.
        long currentTimeMillis = System.currentTimeMillis();
        editViewModel.postFirstFrame(new EditorInitTimingResult(true, currentTimeMillis));
        EditPerfTracker.INSTANCE.mark(EditEventTiming.EDIT_ON_FIRST_FRAME);
    }
}
