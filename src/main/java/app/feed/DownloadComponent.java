package app.feed;

/** Widgets of the record page tied to downloads, registered by name. */
public enum DownloadComponent {
    BundleDownloadingWidget
}
