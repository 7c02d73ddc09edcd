/*
 * Decides whether the Google Play services package is genuine. The package-owner check runs first,
 * then the package info is fetched with its signatures, which must pass the plain signature test
 * or the alternate test plus a known-signature match.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class GmsPackageChecker {
    public static boolean isPackageValid(Context context, int i, String str) {
        return PackageOwnerChecks.INSTANCE.load(context).isValid(i, str);
    }

    public static boolean isGooglePlayServicesValid(Context context, int i) {
        if (!isPackageValid(context, i, "com.google.android.gms")) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 64 is PackageManager.GET_SIGNATURES, which makes packageInfo.signatures filled in.
            packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as invalid instead of throwing.
            return false;
        }
        PackageSignatures instance = PackageSignatures.getSignatures(context);
        if (packageInfo != null) {
            if (PackageSignatures.isValidSignature(packageInfo, false)) {
                return true;
            }
            // The true variant alone is not enough, because the signatures loaded for this context
            // must also be known ones.
            if (PackageSignatures.isValidSignature(packageInfo, true) && SignatureUtils.isKnownSignature(instance.signatures)) {
                return true;
            }
        }
        return false;
    }
}
