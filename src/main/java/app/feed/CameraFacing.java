/*
 * Which side of the device a camera faces, as recorded by CameraDescriptor.
 */
package app.feed;

public enum CameraFacing {
   BACK,
   FRONT;
}
