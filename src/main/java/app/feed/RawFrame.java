/*
 * Plain holder pairing an integer frame type with its raw byte data.
 */
package app.feed;

public final class RawFrame {

    public int type;
    public byte[] data;

}
