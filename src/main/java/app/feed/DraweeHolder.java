package app.feed;

/** What a drawee view holds: the layers it draws and the controller that feeds them. */
public final class DraweeHolder {
    public DraweeHierarchy hierarchy;
    public ImageController controller;

    public DraweeHolder(DraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }
}
