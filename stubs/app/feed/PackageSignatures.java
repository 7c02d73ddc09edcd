package app.feed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * Plain stand-in for the Play services signature check: which signing certificates are Play
 * services' own is an outside value not held here, so no package passes isValidSignature, and
 * the signatures it would compare against are never read: none are held.
 */
public final class PackageSignatures {
    private static final PackageSignatures INSTANCE = new PackageSignatures();

    public final Signature[] signatures = null;

    private PackageSignatures() {
    }

    public static PackageSignatures getSignatures(Context context) {
        return INSTANCE;
    }

    /** Whether packageInfo is signed with a Play services certificate; none is known here. */
    public static boolean isValidSignature(PackageInfo packageInfo, boolean testCertificates) {
        return false;
    }
}
