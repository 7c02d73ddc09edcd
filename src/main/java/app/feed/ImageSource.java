package app.feed;

public final class ImageSource {
    public ImageSourceType type;
    public Object value;

    public ImageSource(ImageSourceType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static ImageSource fromResId(int resId) {
        return new ImageSource(ImageSourceType.RES_ID, resId);
    }
}
