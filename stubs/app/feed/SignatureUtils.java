package app.feed;

import android.content.pm.Signature;

/**
 * Plain stand-in for the check of signatures against the known Play services certificates: the
 * certificates are outside values not held here, so no signature is known.
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static boolean isKnownSignature(Signature[] signatures) {
        return false;
    }
}
