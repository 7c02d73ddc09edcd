package app.feed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptySet;

public final class RomaRequestState {
    /**
     * Link fields start empty rather than null, so logs always carry them as strings.
     */
    public String pageName = "";
    public String shortLink = "";
    public String longLink = "";
    public RomaException error = null;
    public Map<String, String> params = null;
    public Uri uri = null;
    public RomaSettings settings = null;
    public Set<String> extraParams = EmptySet.INSTANCE;
    public Set<String> extraUrlParams = EmptySet.INSTANCE;
    /**
     * A timestamp of 0 means not recorded. LogOpenAction omits any duration that has a 0 endpoint.
     */
    public long startTime = 0L;           // start time of open process
    public long configStart = 0L;         // config load start time
    public long configEnd = 0L;           // config load end time
    public long assembleStart = 0L;       // scheme assembly start time
    public long assembleEnd = 0L;         // scheme assembly end time

    public RomaRequestState() { }
}
