/*
 * Orders map entries by the traffic of their TrafficPathInfo values, smallest first. Keys and
 * request counts are ignored, and any argument that is not such an entry fails the cast.
 */
package app.feed;

import java.util.Comparator;
import java.util.Map;

public final class TrafficPathComparator<T> implements Comparator<T> {
    public static final TrafficPathComparator INSTANCE = new TrafficPathComparator<>();

    @Override
    public final int compare(Object obj, Object obj2) {

        return ((TrafficPathInfo) ((Map.Entry) obj).getValue()).compareTraffic((TrafficPathInfo) ((Map.Entry) obj2).getValue());

    }

}
