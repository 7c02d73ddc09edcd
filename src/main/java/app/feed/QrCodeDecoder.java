package app.feed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import X._2BM;
import X._2Bn;
import X._2C5;
import X._2C8;
import X._2CF;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class QrCodeDecoder extends Lambda implements Function1 {
    static {
        new QrCodeDecoder();
    }

    public QrCodeDecoder() {
        super(1);
    }

    public static String decodeQrCode(Bitmap bitmap) {
        // The buffer holds width * height ints, so a large bitmap needs a matching amount of
        // memory.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the width reads the whole bitmap row by row from offset 0.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        _2CF source = new _2CF(bitmap.getWidth(), bitmap.getHeight(), pixels);
        _2BM binarizer = new _2BM(source);
        _2C5 binaryBitmap = new _2C5(binarizer);
        Map hints = new LinkedHashMap();
        // The hints ask for UTF-8 text and a more thorough search. The text field of the result is
        // returned.
        hints.put(_2C8.CHARACTER_SET, "UTF-8");
        hints.put(_2C8.TRY_HARDER, true);
        return (new _2Bn()).L(binaryBitmap, hints).L;
    }

    @Override
    public final Object invoke(Object value) {
        return decodeQrCode((Bitmap) value);
    }
}
