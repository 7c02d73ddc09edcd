package app.feed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Plain stand-in for the Play services signature check: which signing certificates are Play
 * services' own is an outside value not held here, so no package passes isValidSignature. It also
 * holds the signatures the app's own package is signed with, read once.
 */
public final class PackageSignatures {
    private static PackageSignatures instance;

    public final Signature[] signatures;

    private PackageSignatures(Signature[] signatures) {
        this.signatures = signatures;
    }

    public static synchronized PackageSignatures getSignatures(Context context) {
        if (instance == null) {
            Signature[] signatures = null;
            try {
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed under its own name: no signatures are known.
            }
            instance = new PackageSignatures(signatures);
        }
        return instance;
    }

    /** Whether packageInfo is signed with a Play services certificate; none is known here. */
    public static boolean isValidSignature(PackageInfo packageInfo, boolean testCertificates) {
        return false;
    }
}
