package app.feed;

import com.ss.android.vesdklite.utils.VESize;

/**
 * A camera the lite recorder previews from: it draws its frames into the texture it is bound to,
 * and tells the recorder, frame by frame, the preview size, rotation and facing to draw them with.
 */
public interface CameraSource {
    void bindTexture(TextureHolder textureHolder);

    /** Null while no camera is open. */
    VESize getPreviewSize();

    /** The preview rotation in degrees. */
    int getOrientation();

    boolean isFrontFacing();
}
