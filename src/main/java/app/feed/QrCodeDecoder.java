/*
 * Decodes a QR code from a Bitmap with ZXing and returns its text. decodeQrCode copies the
 * bitmap's pixels into an RGBLuminanceSource, binarizes it with HybridBinarizer and reads it with
 * QRCodeReader using UTF-8 and try-harder hints. invoke wraps a ReaderException in an
 * IllegalStateException.
 */
package app.feed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class QrCodeDecoder extends Lambda implements Function1 {
    static {
        new QrCodeDecoder();
    }

    public QrCodeDecoder() {
        super(1);
    }

    public static String decodeQrCode(Bitmap bitmap) throws ReaderException {
        // One int per pixel, row by row; the stride passed to getPixels is the bitmap width, so
        // the rows pack with no gaps.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        HybridBinarizer binarizer = new HybridBinarizer(source);
        BinaryBitmap binaryBitmap = new BinaryBitmap(binarizer);
        Map hints = new LinkedHashMap();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, true);
        return (new QRCodeReader()).decode(binaryBitmap, hints).getText();
    }

    @Override
    public final Object invoke(Object value) {
        try {
            return decodeQrCode((Bitmap) value);
        } catch (ReaderException e) {
            throw new IllegalStateException(e);
        }
    }
}
