/*
 * A thermal status value paired with a timestamp.
 */
package app.feed;

public final class ThermalEvent {
    public int status;
    public long timestamp;
}
