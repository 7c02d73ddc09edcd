package app.feed;

/**
 * The widgets shown as fragments; the name is the fragment tag.
 */
public enum WidgetType {
    BundleDownloadingWidget
}
