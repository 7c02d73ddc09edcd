/*
 * Holds nothing; its constructor accepts a byte marker and keeps none.
 */
package app.feed;

public final class ByteMarker3
{
    public ByteMarker3( byte marker ) {}
}
