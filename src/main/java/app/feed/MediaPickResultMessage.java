package app.feed;

import java.util.List;

/**
 * The answer of a media pick: the files the user picked, empty when the pick was cancelled.
 */
public class MediaPickResultMessage {
    public final List<PickedMedia> items;

    public MediaPickResultMessage(List<PickedMedia> items) {
        this.items = items;
    }
}
