package common;

/**
 * How far the engine has preloaded one media file: its cache key (and the key to fall back on),
 * the bytes cached so far out of the media size, and the tag the result is reported under.
 */
public class PreloadProgress {
    public String key;
    public String fallbackKey;
    public long cachedSize;
    public long mediaSize;
    public String result;
}
