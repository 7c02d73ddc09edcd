/*
 * Defines the barcode formats the decoder may look for, a set holding only QR_CODE; DecodeThread
 * adds it to the decode hints when QR decoding is enabled.
 */
package app.feed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class DecodeFormats {
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");

    public static final Set<BarcodeFormat> supportedFormats;

    static {
        supportedFormats = EnumSet.of(BarcodeFormat.QR_CODE);
        Map<String, Set<BarcodeFormat>> barcodeFormatsMode = new HashMap<>();
        barcodeFormatsMode.put("QR_CODE_MODE", supportedFormats);
    }
}
