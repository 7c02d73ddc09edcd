package app.feed;

/** Handed to the publisher when uploading the images of an image post fails. */
public final class ImageUploadError extends Exception {
    public ImageUploadError() {
        super("image upload failed");
    }
}
