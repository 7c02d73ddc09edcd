/*
 * Routes native editor info callbacks for a VideoEditorController by code. 4097, logged as first
 * frame, posts a first-frame timing result to the preview view model. 4134 stores d as the
 * controller's playback speed. 4146, logged as frame render done, posts d as a clip index to
 * renderedIndexData on the main thread. Other codes are ignored.
 */
package app.feed;

public final class VideoEditorInfoCallback implements NativeCallback {

    public VideoEditorInfoCallback(VideoEditorController controller) {
        this.controller = controller;
    }

    public VideoEditorController controller;

    @Override
    public final void onCallback(int i, long j, double d, String str) {
        if (i != 4097) {
            if (i != 4134) {
                if (i == 4146) {
                    VideoEditorController videoEditorController = this.controller;
                    // The clip index arrives in the double argument and is truncated to int, so
                    // 2.0 becomes 2.
                    int i2 = (int) d;
                    CreativeToolLog.warn(VideoEditorController.TAG + " , OnVEEditorInfo Callback TE_INFO_FRAME_RENDER_DONE, position: " + this.controller.currentPageIndex + ", clipIndex: " + i2);
                    MainThreadDispatcher.dispatchOnMainThread(videoEditorController.getPreviewVM().renderedIndexData, Integer.valueOf(i2));
                    return;
                }
                return;
            }
            // The double is narrowed to float before it is stored.
            this.controller.playbackSpeed = (float) d;
            return;
        }
        CreativeToolLog.warn(VideoEditorController.TAG + " , OnVEEditorInfo Callback TE_INFO_FIRST_FRAME");
        EditPreviewViewModel editViewModel = this.controller.getPreviewVM();
        // Unlike ExportCallback's first-frame path, this one marks no perf event.
        long currentTimeMillis = System.currentTimeMillis();
        editViewModel.postFirstFrame(new EditorInitTimingResult(true, currentTimeMillis));
    }
}
