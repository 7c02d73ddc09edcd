package app.lambda;

import app.feed.AppEnvironmentHolder;
import app.feed.QrCodeDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * Callables over an image picked from the album, chosen by index. 16 (QrAlbumItemViewHolder in
 * QRCodeAlbumActivity) reads the image at the URI string and decodes the QR code in it: the text
 * found goes to onSuccess, and a missing image, an unreadable one or one with no code calls
 * onFailure.
 */
public final class QrSaveCallable implements Callable<Object> {
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final String uriString;
    public final int index;

    public QrSaveCallable(Function1 onSuccess, Function1 onFailure, String uriString, int index) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.uriString = uriString;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 16: {
                String text = null;
                if (!TextUtils.isEmpty(uriString)) {
                    try (InputStream in = AppEnvironmentHolder.application.getContentResolver()
                            .openInputStream(Uri.parse(uriString))) {
                        Bitmap bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
                        if (bitmap != null) {
                            text = QrCodeDecoder.decodeQrCode(bitmap);
                        }
                    } catch (Exception e) {
                        text = null;
                    }
                }
                if (!TextUtils.isEmpty(text)) {
                    onSuccess.invoke(text);
                } else {
                    onFailure.invoke(null);
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
