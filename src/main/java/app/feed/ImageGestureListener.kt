/*
 * Handles touch gestures on the current image in an editor preview pager. A scroll pans the clip
 * while it is zoomed, and a pinch scales it within set limits. On release or cancel, any scale or
 * offset is animated back to 1 and zero. Touches go first to the supplied handlers, then to the
 * pager, unless a handler consumed them or the image is animating or transformed. resetAnimator
 * and isTouchConsumed carry state between callbacks.
 */
package app.feed

import kotlin.jvm.internal.Ref.FloatRef
import app.feed.GeometryKt.floatsEqual

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.AccelerateDecelerateInterpolator

internal class ImageGestureListener(
    @JvmField val gestureHost: PhotoViewPager,
    @JvmField val imageListener: EditorViewModel,
    @JvmField val clipController: EditPreviewViewModel,
    var touchHandlers: () -> List<ItemState>,
    var interceptCheck: () -> Boolean
) : SimpleGestureListener() {

    /**
     * Null until the first reset. Each reset creates a new set, and while it runs the listener
     * counts as animating.
     */
    @JvmField var resetAnimator: AnimatorSet? = null

    /**
     * Set by dispatchToHandlers and cleared on down, up and cancel. While it is true, events are
     * not forwarded to the pager.
     */
    var isTouchConsumed = false

    private fun isBlocked(): Boolean {
        return interceptCheck.invoke()
    }

    private fun isAnimating(): Boolean {
        return resetAnimator?.isRunning == true
    }

    /**
     * Busy means a reset animation is running or the current clip is zoomed or moved. In that
     * state neither the handlers nor the pager get touches.
     */
    private fun isBusy(): Boolean {
        return isAnimating() || isImageTransformed()
    }

    /**
     * A scale of 0 or less counts as unset. Scale 1.5 or offset (4, 0) is transformed; scale 1
     * with a null offset is not.
     */
    private fun isImageTransformed(): Boolean {
        val clipScale = clipController.editor.getClipScale(clipController.currentIndex)
        val clipOffset = clipController.editor.getClipOffset(clipController.currentIndex)
        return (clipScale > 0f && !floatsEqual(clipScale, 1f)) || (clipOffset != null && (!floatsEqual(clipOffset.x, 0f) || !floatsEqual(clipOffset.y, 0f)))
    }

    private fun dispatchToHandlers(touchEvent: MotionEvent?) {
        if (isBusy()) {
            return
        }
        if (touchEvent != null) {
            // Loops over a list copy of the handlers. The first one that intercepts ends the loop;
            // if none does, the flag ends false.
            val iterator = CollectionReadUtils.toList(touchHandlers.invoke()).iterator()
            while (iterator.hasNext()) {
                isTouchConsumed = iterator.next().onInterceptTouchEvent(touchEvent)
                if (isTouchConsumed) {
                    break
                }
            }
        }
    }

    override fun onScroll(gestureDetector: CentroidGestureDetector?): Boolean {
        if (isBlocked()) {
            return false
        }
        if (gestureDetector == null) {
            return false
        }
        // During the reset animation, scrolls are consumed without moving the image.
        if (isAnimating()) {
            return true
        }
        val imageAlbum = imageListener.editContext.previewInfo.imageAlbumData
        if (imageAlbum != null && !imageAlbum.imageList.isNullOrEmpty()) {
            // Deltas are truncated to whole pixels: 3.7 becomes 3.0 and -2.4 becomes -2.0.
            val validDiffX = gestureDetector.delta.x.toInt().toFloat()
            val validDiffY = gestureDetector.delta.y.toInt().toFloat()
            val currentIndex = clipController.currentIndex
            val scaleFactor = clipController.editor.getClipScale(currentIndex)
            // The offset changes only while the image is zoomed, but any scroll over an album with
            // images turns paging off.
            if (scaleFactor > 0.0f && !floatsEqual(scaleFactor, 1.0f)) {
                clipController.editor.setClipOffset(currentIndex, validDiffX, validDiffY)
            }
            gestureHost.pagingEnabled = false
            DebugLog.log("ImageGestureListener, translate, currentPhotoIndex: " + currentIndex + ", validDiffX: " + validDiffX)
            return true
        }
        return super.onScroll(gestureDetector)
    }

    override fun onDown(motionEvent: MotionEvent): Boolean {
        gestureHost.scrollLocked = true
        isTouchConsumed = false
        return super.onDown(motionEvent)
    }

    override fun onScale(scaleGestureDetector: ScaleGestureDetector?): Boolean {
        if (isBlocked()) {
            return false
        }
        if (scaleGestureDetector == null) {
            return false
        }
        if (isAnimating()) {
            return false
        }
        imageListener.setLoading(true)
        val scaleFactor = scaleGestureDetector.scaleFactor
        DebugLog.log("ImageGestureListener, onScale, scale: " + scaleFactor)
        val currentIndex = clipController.currentIndex
        val currentScale = clipController.editor.getClipScale(currentIndex)
        // Scaling goes ahead when the current scale is unset or between 0.3 and 4.0. At 4.2 the
        // gesture is consumed and no scale is applied.
        if (!(currentScale <= 0.0f || (currentScale >= 0.3f && currentScale <= 4.0f))) {
            return true
        }
        clipController.editor.scaleClip(clipController.currentIndex, scaleFactor, scaleGestureDetector.focusX, scaleGestureDetector.focusY)
        gestureHost.pagingEnabled = false
        // Makes the clip visible on the first pinch that scales it.
        if (clipController.clipVisible.value != true) {
            clipController.setVisible(true)
        }
        return true
    }

    override fun onTouchEvent(motionEvent: MotionEvent) {
        // Masking with 255 (ACTION_MASK) removes the pointer index, so 0 is ACTION_DOWN, 1 is
        // ACTION_UP and 3 is ACTION_CANCEL.
        val action = motionEvent.action and 255
        DebugLog.log("ImageGestureListener onTouchEvent: " + touchHandlers.invoke().size + ", " + isTouchConsumed + ", " + action)
        when (action) {
            0 -> dispatchToHandlers(motionEvent)
            1, 3 -> {
                gestureHost.scrollLocked = true
                isTouchConsumed = false
                // On release, an image that is not blocked, not animating and transformed is
                // animated back over 200 ms. ResetAnimListener gets the clip index.
                if (!isBlocked() && !isAnimating()) {
                    if (!isImageTransformed()) {
                        DebugLog.log("ImageGestureListener, resetImage, Image not changed, ignore reset")
                    } else {
                        gestureHost.pagingEnabled = false
                        gestureHost.scrollLocked = false
                        val currentIndex = clipController.currentIndex
                        val clipScale = clipController.editor.getClipScale(currentIndex)
                        val clipOffset = clipController.editor.getClipOffset(currentIndex)
                        DebugLog.log("ImageGestureListener, resetImage, clipScale: " + clipScale + ", clipOffset: " + clipOffset)
                        resetAnimator = AnimatorSet()
                        if (clipScale > 0.0f && !floatsEqual(clipScale, 1f)) {
                            // Animates the scale value itself, from the current scale down or up
                            // to 1, through ScaleAnimListener.
                            resetAnimator?.play(ValueAnimator.ofFloat(clipScale, 1f).setDuration(200).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener(ScaleAnimListener(this@ImageGestureListener, clipScale, currentIndex))
                            })
                        }
                        // The offset animation is added only when either offset axis is nonzero. Its
                        // start values are the negated offsets.
                        if (clipOffset != null && (clipOffset.x != 0f || clipOffset.y != 0f)) {
                            val startX = FloatRef().apply {
                                element = -clipOffset.x
                            }
                            val startY = FloatRef().apply {
                                element = -clipOffset.y
                            }
                            // Runs a fraction from 0 to 1, handed to OffsetAnimListener together
                            // with the start refs.
                            resetAnimator?.play(ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
                                interpolator = AccelerateDecelerateInterpolator()
                                addUpdateListener(OffsetAnimListener(this@ImageGestureListener, startX, startY, currentIndex))
                            })
                        }
                        resetAnimator?.addListener(ResetAnimListener(this, currentIndex))
                        resetAnimator?.start()
                    }
                }
            }
        }
        // Right after a reset starts the animator is running, so the release event is not
        // forwarded to the pager.
        if (!isTouchConsumed && !isBusy()) {
            gestureHost.onTouchEvent(motionEvent)
        }
    }

    override fun onUp(motionEvent: MotionEvent): Boolean {
        // The pager records touch time and position only when the image is neither animating nor
        // transformed.
        if (!isBusy()) {
            gestureHost.lastTouchTime = System.currentTimeMillis()
            gestureHost.recordTouchStart(motionEvent)
            gestureHost.markTouch(motionEvent)
        }
        dispatchToHandlers(motionEvent)
        return super.onUp(motionEvent)
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent?): Boolean {
        // Taps go to the pager's single-tap handler unless input is blocked.
        if (motionEvent != null && !isBlocked()) {
            return gestureHost.singleTapHandler.invoke(motionEvent)
        }
        return false
    }
}
