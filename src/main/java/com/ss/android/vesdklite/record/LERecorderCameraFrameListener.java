/*
 * Tells the native recorder that a camera frame is ready on the preview texture. It passes the
 * texture id, the camera orientation and facing, the preview size and the output size.
 */
package com.ss.android.vesdklite.record;

import com.ss.android.vesdklite.log.LELogcat;

import android.graphics.SurfaceTexture;

public final class LERecorderCameraFrameListener implements SurfaceTexture.OnFrameAvailableListener {
   public LERecorderLite recorder;

   public LERecorderCameraFrameListener(LERecorderLite myself) {
      this.recorder = myself;
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
      LELogcat.Log(1, "LERecorderLite", "onFrameAvailable");
      // Frames are dropped while the handle is 0, or while the camera, its preview size or the
      // recorder settings size is missing.
      if (this.recorder.mHandle != 0L && this.recorder.mCamera != null && this.recorder.mCamera.getPreviewSize() != null && this.recorder.mRecorderSettings != null && this.recorder.mRecorderSettings.size != null) {
         this.recorder.nativeNotifyCameraFrameAvailable(this.recorder.mHandle, this.recorder.mTextureHolder.textureId, this.recorder.mCamera.getOrientation(), this.recorder.mCamera.getPreviewSize().width, this.recorder.mCamera.getPreviewSize().height, this.recorder.mRecorderSettings.size.width, this.recorder.mRecorderSettings.size.height, this.recorder.mCamera.isFrontFacing());
      }

   }
}
