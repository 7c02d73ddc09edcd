package app.feed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.zip.GZIPOutputStream;

/**
 * The measurement components' helpers: permission and network checks, parcel bytes, gzip, the
 * app's signature hash, a shared random source, and the installed Play services version (cached
 * in gmsVersion, thousands of version code).
 */
public final class ParcelUtils extends MeasurementBase {
    public Integer gmsVersion;
    private SecureRandom random;

    public ParcelUtils(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /** Null equals null; otherwise plain String.equals. */
    public static boolean stringsEqual(String first, String second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkTypeResolver.isConnected(context);
    }

    /** The parcel form of the given object, as the local database stores it. */
    public static byte[] toBytes(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public final boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Engagement time in milliseconds, under the "_et" parameter. */
    public final void putEngagementTime(Bundle params, long engagementTime) {
        params.putLong("_et", engagementTime);
    }

    /** The first eight bytes of the MD5 of the package's first signature; 0 when it cannot be read. */
    public final long getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return 0L;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            long hash = 0L;
            for (int i = 0; i < 8 && i < digest.length; i++) {
                hash = (hash << 8) | (digest[i] & 0xFFL);
            }
            return hash;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return 0L;
        }
    }

    public final synchronized SecureRandom getRandom() {
        if (random == null) {
            random = new SecureRandom();
        }
        return random;
    }

    public final byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(data);
        gzip.close();
        return bytes.toByteArray();
    }
}
