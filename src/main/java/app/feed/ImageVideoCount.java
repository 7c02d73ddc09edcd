package app.feed;

/**
 * How many videos and images a media selection holds; -1 each when not known.
 */
public final class ImageVideoCount {
    public final int videoCount;
    public final int imageCount;

    public ImageVideoCount(int videoCount, int imageCount) {
        this.videoCount = videoCount;
        this.imageCount = imageCount;
    }
}
