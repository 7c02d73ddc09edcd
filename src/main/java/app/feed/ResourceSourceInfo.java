package app.feed;

/** Which fetcher of the resource service produced a loaded resource (ResourceResult.sourceInfo). */
public class ResourceSourceInfo {
    /** The fetcher's name, e.g. "gecko" or "cdn". */
    public String fetcherName;
}
