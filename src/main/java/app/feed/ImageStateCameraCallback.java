/*
 * Camera callback that turns camera events into LiveData updates on the ImageStateViewModel held
 * in host.l0. Values are posted, so the events may arrive off the main thread. Preview and
 * recording flags are written only when they change.
 */
package app.feed;

import android.graphics.Bitmap;
import android.os.Looper;

public final class ImageStateCameraCallback implements CameraCallback {
    @Override
    public final void onCameraOpened() {
        ((ImageStateViewModel) host.l0).cameraOpened.postValue(true);
    }

    @Override
    public final void onFrame(Bitmap bitmap) throws InterruptedException {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // elapsed is positive while less than 200 ms have passed since startTime. For a
            // startTime 50 ms ago, elapsed is 150 and wait is max(150, 200) = 200, so the thread
            // sleeps 200 ms. Once 200 ms have passed, elapsed is 0 or less and no sleep happens.
            // The main thread never sleeps here.
            long elapsed = 200L - (System.currentTimeMillis() - ((ImageStateViewModel) host.l0).startTime);
            long wait = Math.max(elapsed, 200L);
            if (elapsed > 0L) {
                Thread.sleep(wait);
            }
        }
        ((ImageStateViewModel) host.l0).frame.postValue(bitmap);
    }

    @Override
    public final void onPreviewChanged(boolean previewing) {
        LiveDataUtils.setIfChanged(((ImageStateViewModel) host.l0).previewing, previewing);
        // Preview going off also posts torch off.
        if (!previewing) {
            ((ImageStateViewModel) host.l0).torchOn.postValue(false);
        }
    }

    @Override
    public final void onRecordingChanged(boolean recording) {
        LiveDataUtils.setIfChanged(((ImageStateViewModel) host.l0).recording, recording);
    }

    @Override
    public final void onTorchChanged(boolean on) {
        ((ImageStateViewModel) host.l0).torchOn.postValue(on);
    }

    public ImageStateCameraCallback(IndexedFunction host) {
        super();
        this.host = host;
    }

    public IndexedFunction host;
}
