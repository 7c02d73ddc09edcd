package app.feed;

/**
 * The parts of the media picker page; their names tag the part's fragment.
 */
public enum MediaPart {
    MediaTitle,
    MediaAlbum,
    MediaSelectedThumbnail,
    MediaList,
    MediaPreview
}
