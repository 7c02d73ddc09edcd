package app.feed;

import java.io.File;

/**
 * A file whose path the code keeps encoded (the file chooser's camera folder). The path stays
 * encoded here, as the hidden strings do (see app.device.ConfigDecoder), so making one fails.
 */
public final class EncodedPathFile extends File {
    public EncodedPathFile(String encodedPath) {
        super(refuse(encodedPath));
    }

    private static String refuse(String encodedPath) {
        throw new UnsupportedOperationException("hidden path is not decoded");
    }
}
