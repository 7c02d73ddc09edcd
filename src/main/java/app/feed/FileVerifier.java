package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Checks a downloaded file against the MD5 it should have: 0 when it matches, 1 when it does not
 * (or the file cannot be read), 2 when there is no expected MD5 to check.
 */
public final class FileVerifier {
    private FileVerifier() {
    }

    /** The algorithm defaults to MD5 when none is given. */
    public static int verify(String expectedMd5, File file, String algorithm) {
        if (TextUtils.isEmpty(expectedMd5)) {
            return 2;
        }
        String actual;
        try {
            actual = StreamDigestUtils.fileDigest(file, algorithm != null ? algorithm : "MD5");
        } catch (FileNotFoundException e) {
            return 1;
        }
        return expectedMd5.equalsIgnoreCase(actual) ? 0 : 1;
    }
}
