package app.feed;

/** The barcode kinds the scanner can decode; the app reads QR codes only. */
public enum BarcodeFormat {
    QR_CODE
}
