/*
 * Keeps the recording fragment's recorder attached to the live preview surface. It caches the
 * surface and the preview view size on the fragment so that surfaceChanged rebinds only when
 * something differs. presenter.capturedTarget must be a RecordFragment on every callback.
 */
package app.feed

import android.view.SurfaceHolder

class SurfaceCallback(var presenter: LazyInitializer) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Compares against the cached values. The cached size comes from previewView, or 0 when it
        // is null, not from the width and height passed to this callback.
        if (
            holder.surface != (presenter.capturedTarget as RecordFragment).previewSurface ||
            width != (presenter.capturedTarget as RecordFragment).frameWidth ||
            height != (presenter.capturedTarget as RecordFragment).frameHeight
        ) {
            (presenter.capturedTarget as RecordFragment).recorder.setTarget(holder.surface)

            (presenter.capturedTarget as RecordFragment).previewSurface = holder.surface
            (presenter.capturedTarget as RecordFragment).frameWidth = (presenter.capturedTarget as RecordFragment).previewView?.width ?: 0
            (presenter.capturedTarget as RecordFragment).frameHeight = (presenter.capturedTarget as RecordFragment).previewView?.height ?: 0
        }
    }

    /**
     * Unlike surfaceChanged, this always sets the recorder target without comparing against the
     * cache.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        (presenter.capturedTarget as RecordFragment).previewSurface = holder.surface
        (presenter.capturedTarget as RecordFragment).frameWidth = (presenter.capturedTarget as RecordFragment).previewView?.width ?: 0
        (presenter.capturedTarget as RecordFragment).frameHeight = (presenter.capturedTarget as RecordFragment).previewView?.height ?: 0
        (presenter.capturedTarget as RecordFragment).recorder.setTarget(holder.surface)
    }

    /**
     * Detaches the recorder but leaves the cached surface and size on the fragment until
     * surfaceCreated replaces them.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        (presenter.capturedTarget as RecordFragment).recorder.detachSurface()
    }
}
