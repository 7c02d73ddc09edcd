/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "codec_id"; INSTANCE holds one shared
 * instance.
 */
package app.feed;

public final class CodecIdKey extends PlayerInfoKey<Integer> {
    public static final CodecIdKey INSTANCE = new CodecIdKey();

    public CodecIdKey() {
        super(0, "codec_id", (byte) 0);
    }
}
