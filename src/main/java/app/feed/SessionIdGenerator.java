package app.feed;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Makes the log session id of a sign-in client: 16 random bytes, Base64 without padding or line
 * breaks and URL-safe.
 */
public final class SessionIdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SessionIdGenerator() {
    }

    public static String generate() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
