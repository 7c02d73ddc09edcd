/*
 * Error callback for a QR scan: it takes the Throwable it receives and posts an
 * AgeGateRetryCallback to the main thread, built from this handler, the error and code 15. The
 * host, loading dialog and bitmap can be read through this handler.
 */
package app.feed;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultHandler extends Lambda implements Function1 {
    public final QRCodeScanHandler host;
    public final ClosableLoadingDialog request;
    public final Bitmap bitmap;

    public ScanResultHandler(QRCodeScanHandler host, ClosableLoadingDialog request, Bitmap bitmap) {
        super(1);
        this.host = host;
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        DelayedHandler.runOnMainThread(new AgeGateRetryCallback(this, throwable, 15));
        return Unit.INSTANCE;
    }
}
