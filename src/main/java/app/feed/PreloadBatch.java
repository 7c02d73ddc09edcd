package app.feed;

import java.util.List;

/** The items one preload request downloads together. */
public class PreloadBatch {
    public List<PreloadItem> items;
}
