/*
 * Click-through target plus click-tracking strings; the Set drops duplicates.
 */
package app.feed;

import java.io.Serializable;
import java.util.Set;

public final class TrackingInfo implements Serializable, Cloneable {

    public String clickThrough;
    public Set<String> clickTracking;
}
