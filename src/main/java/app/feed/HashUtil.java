/*
 * Computes SHA-256 hex digests of strings through one shared MessageDigest, and holds a concurrent
 * map of ContactReadItem by string key.
 */
package app.feed;

import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.Charsets;

public final class HashUtil {
    public static final MessageDigest digest;
    public static final ConcurrentHashMap<String, ContactReadItem> cache;

    static {
        try {
            digest = MessageDigest.getInstance("SHA-256");
            cache = new ConcurrentHashMap<>();
        } catch (Throwable th) {
            // A failure from getInstance reaches class initialization unchanged, so HashUtil fails
            // to load rather than leaving digest unset.
            throw sneakyThrow(th);
        }
    }

    public static String sha256(String input) {
        // MessageDigest is not thread-safe, so calls serialize on the shared instance; digest()
        // also resets it for the next input.
        synchronized (digest) {
            return ByteUtils.toHex(digest.digest(input.getBytes(Charsets.UTF_8)));
        }
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
