package app.feed;

/** Pixel formats of the editor's frames; TEPixFmt_Count marks "no format set". */
public enum PixelFormat {
    TEPixFmt_RGBA8,
    TEPixFmt_Count
}
