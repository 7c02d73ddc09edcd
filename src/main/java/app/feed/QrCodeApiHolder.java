/*
 * Holds the QR code API in a LazyValue; getQrCodeApi casts whatever that value yields to
 * QRCodeApi.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.qrcode.QRCodeApi;

public final class QrCodeApiHolder {
   public static final LazyValue qrCodeApi = LazyFactory.create(LazyInitializers.get(27));

   public static QRCodeApi getQrCodeApi() {
      return (QRCodeApi)qrCodeApi.getValue();
   }
}
