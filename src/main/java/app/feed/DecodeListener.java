package app.feed;

import android.graphics.Bitmap;

public interface DecodeListener {
	/**
	 * Gets a decoded result with its preview bitmap and the bitmap-to-frame scale factor.
	 */
	void onHandleDecode(ScanResult2 barcodeFormat, Bitmap barcode, float scaleFactor);
}
