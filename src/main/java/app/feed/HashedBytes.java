/*
 * Base for 25-byte certificate blobs exposed through CertDataInterface. The hash of the
 * constructor's array serves as both version and hashCode, and equality fetches a peer's cert data
 * only when the versions match, then compares the bytes.
 */
package app.feed;

import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class HashedBytes extends CertDataStub {
    public final int hash;

    public HashedBytes(byte[] bArr) {
        boolean z = false;
        // Any length other than 25 fails the precondition.
        if (bArr.length == 25) {
            z = true;
        }
        Preconditions.checkArgument(z);
        this.hash = Arrays.hashCode(bArr);
    }

    public static byte[] stringToBytes(String str) {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte, so a 25-char string gives 25
            // bytes. Every JVM supports this charset, hence the AssertionError.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getBytes();

    @Override
    public final int getVersion() {
        return this.hash;
    }

    @Override
    public final IObjectWrapper getCertData() {
        return new ObjectWrapper<>(getBytes());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof CertDataInterface)) {
            try {
                CertDataInterface certDataInterface = (CertDataInterface) obj;
                // Comparing versions first avoids fetching cert data from peers whose hash already
                // differs.
                if (certDataInterface.getVersion() == this.hash) {
                    IObjectWrapper certData = certDataInterface.getCertData();
                    if (certData == null) {
                        return false;
                    }
                    // Equal hashes can still hide different bytes, so the full arrays are
                    // compared.
                    return Arrays.equals(getBytes(), (byte[]) ObjectWrapper.unwrap(certData));
                }
            } catch (RemoteException e) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
