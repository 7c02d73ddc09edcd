/*
 * Holds one key string that ConfigDecoder supplies once, when the class is initialised.
 */
package app.device;

public class NetConstants {
    public static final String defaultKey = (String) ConfigDecoder.decode(0x1000001, 0, 0, "", new byte[0]);
}
