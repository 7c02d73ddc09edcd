package app.feed;

/**
 * A camera the lite recorder previews from: it draws its frames into the texture it is bound to.
 */
public interface CameraSource {
    void bindTexture(TextureHolder textureHolder);
}
