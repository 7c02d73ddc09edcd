/*
 * Immutable record of an opened camera: its index, its handle, the side it faces and its
 * orientation value, with a readable summary.
 */
package app.feed;

import android.hardware.Camera;

public final class CameraDescriptor {
   public final int cameraId;
   public final Camera camera;
   public final CameraFacing facing;
   public final int orientation;

   public CameraDescriptor(int cameraId, Camera camera, CameraFacing facing, int orientation) {
      this.cameraId = cameraId;
      this.camera = camera;
      this.facing = facing;
      this.orientation = orientation;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Camera #");
      builder.append(this.cameraId);
      builder.append(" : ");
      builder.append(this.facing);
      builder.append(',');
      builder.append(this.orientation);
      return builder.toString();
   }
}
