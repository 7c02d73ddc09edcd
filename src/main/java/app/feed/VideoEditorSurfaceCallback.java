/*
 * Relays SurfaceHolder events to a VideoEditor and its MediaController. A size change updates the
 * editor's layout, the controller's surface size and the player. A new surface is queued to the
 * player as an ADD_SURFACE command, and destruction is handed to the editor. Size changes and
 * creations are ignored until editor.surfaceReady is true, while destruction is always forwarded.
 */
package app.feed;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;

public final class VideoEditorSurfaceCallback implements SurfaceHolder.Callback {
    public VideoEditor editor;

    public VideoEditorSurfaceCallback(VideoEditor videoEditor) {
        this.editor = videoEditor;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.editor.surfaceReady) {
            LELogcat.Log(2, "VEEditorLite", "onSurfaceChanged... " + width + ", " + height);
            this.editor.surfaceResolution = new VEResolution(width, height);
            this.editor.updateLayout();
            // The resolution and layout are updated even for a zero width or height; only the
            // controller, the player and the size listener are skipped in that case.
            if (width == 0 || height == 0) {
                return;
            }
            MediaController controller = this.editor.mediaController;
            // The controller's existing surfaceSize object is changed in place, and that same
            // object is passed to the player.
            controller.surfaceSize.mWidth = width;
            controller.surfaceSize.mHeight = height;

            VideoOutput player = controller.videoPlayer;
            if (player != null) {
                player.updateSurfaceSize(controller.surfaceSize);
            }
            this.editor.sizeListener.onSizeChanged(width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        if (this.editor.surfaceReady) {
            LELogcat.Log(2, "VEEditorLite", "surfaceCreated...");
            MediaController controller = this.editor.mediaController;
            // The controller keeps the new surface even when no player exists yet.
            controller.outputSurface = surface;
            VideoOutput player = controller.videoPlayer;
            if (player != null) {
                // A running player is paused before the surface change is queued.
                if (player.isState(MediaEngineState.STARTED)) {
                    player.pause();
                }
                VideoCommand item = new VideoCommand(CommandType.ADD_SURFACE);
                item.params.surface = surface;
                player.eventQueue.enqueue(item, false);
                // 重新挂载 surface 完成后，自动播放
                if (surface != null) {
                    player.play();
                }
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.editor.onSurfaceDestroyed();
    }
}
