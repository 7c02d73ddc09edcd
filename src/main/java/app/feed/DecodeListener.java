/*
 * Callback receiving a decoded result with its bitmap and scale factor.
 */
package app.feed;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface DecodeListener {
	void onHandleDecode(Result barcodeFormat, Bitmap barcode, float scaleFactor);
}
