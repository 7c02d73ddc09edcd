/*
 * Defines how to start a BLE scan with a caller-supplied ScanCallback, stop it (stopScan accepts
 * null) and choose the scan mode.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.bluetooth.le.ScanCallback;

import androidx.annotation.Nullable;

public interface BleScanner {
    /***
     * 启动搜索蓝牙设备
     */
    void startScan(ScanCallback scanCallback);
    /***
     * 停止搜索蓝牙
     */
    @SuppressLint({"MissingPermission"})
    void stopScan(@Nullable ScanCallback scanCallback);

    /**
     * 搜索模式
     */
    void setScanMode2(int mode);
}
