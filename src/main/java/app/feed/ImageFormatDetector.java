package app.feed;

import java.io.IOException;
import java.io.InputStream;

/** Tells an encoded image's format from its header bytes. */
public final class ImageFormatDetector {
    private static final int HEADER_SIZE = 21;

    private ImageFormatDetector() {
    }

    /**
     * Reads the header with mark/reset, so the stream is left at the position it had. Returns
     * UNKNOWN when the header matches no format.
     */
    public static ImageFormats detect(InputStream stream) throws IOException {
        byte[] header = new byte[HEADER_SIZE];
        stream.mark(HEADER_SIZE);
        int length = 0;
        try {
            while (length < HEADER_SIZE) {
                int n = stream.read(header, length, HEADER_SIZE - length);
                if (n < 0) {
                    break;
                }
                length += n;
            }
        } finally {
            stream.reset();
        }
        return detect(header, length);
    }

    private static ImageFormats detect(byte[] h, int length) {
        if (length >= 3 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8 && (h[2] & 0xFF) == 0xFF) {
            return ImageFormats.JPEG;
        }
        if (length >= 8 && (h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G'
                && h[4] == 0x0D && h[5] == 0x0A && h[6] == 0x1A && h[7] == 0x0A) {
            return ImageFormats.PNG;
        }
        if (length >= 6 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8'
                && (h[4] == '7' || h[4] == '9') && h[5] == 'a') {
            return ImageFormats.GIF;
        }
        if (length >= 2 && h[0] == 'B' && h[1] == 'M') {
            return ImageFormats.BMP;
        }
        if (length >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') {
            // An extended (VP8X) header with the animation bit set marks an animated WebP.
            if (length >= 21 && h[12] == 'V' && h[13] == 'P' && h[14] == '8' && h[15] == 'X'
                    && (h[20] & 0x02) != 0) {
                return ImageFormats.WEBP_ANIMATED;
            }
            return ImageFormats.WEBP;
        }
        return ImageFormats.UNKNOWN;
    }
}
