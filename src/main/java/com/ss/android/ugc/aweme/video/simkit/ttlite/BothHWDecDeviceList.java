package com.ss.android.ugc.aweme.video.simkit.ttlite;

/**
 * The hardware decode device list read from the player's hwdec.json asset (parsed with Gson);
 * held in HwDecodeState.hwDecDeviceList. Nothing reads its entries yet, so it declares none.
 */
public final class BothHWDecDeviceList {
}
