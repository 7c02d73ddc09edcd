/*
 * Runs on the main looper and handles every scan message. Raw results (1) are parsed and, when
 * their advertising mode matches the engine's discoveryMode, merged into discoveredDevices.
 * Message 7 reports the list to each discovery callback, and 8 prunes entries older than 10 s and
 * then reschedules itself. Messages 4, 5 and 6 start, stop and restart the scan.
 */
package app.feed;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

// 搜索相关的Handler
public final class DiscoveryHandler extends Handler {
    public DiscoveryEngine engine;

    public DiscoveryHandler(DiscoveryEngine engine, Looper mainLooper) {
        super(mainLooper);
        this.engine = engine;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 扫描结果
            case 1:
                if (msg.obj != null) {
                    ScanResultParser parser = new ScanResultParser(engine.context, (ScanResult) msg.obj);
                    if (parser.valid) {
                        if (!engine.discoveryCallbacks.isEmpty()) {
                            List<Advertising> advertisings = parser.getDeviceInfo().advertisings;
                            if (advertisings == null || advertisings.isEmpty()) {
                                return;
                            }
                            nextAdvertising:
                            for (Advertising advertising : advertisings) {
                                // Only advertisings whose mode equals a non-zero discoveryMode are
                                // considered; all others are skipped.
                                if (engine.discoveryMode != 0 && engine.discoveryMode == advertising.mode) {
                                    DeviceInfo device = parser.getDeviceInfo();
                                    // A device already in the list (by equals) or a null device
                                    // ends handling of the whole result, including the later bwdl
                                    // callback step.
                                    if (!engine.discoveredDevices.contains(device) && device != null) {
                                        // The first device is added and reported at once, and this
                                        // starts the 10 s refresh cycle.
                                        if (engine.discoveredDevices.isEmpty()) {
                                            engine.discoveredDevices.add(device);
                                            engine.handler.sendMessage(Message.obtain(engine.handler, 7));
                                            engine.handler.sendMessageDelayed(Message.obtain(engine.handler, 8), 10000L);
                                            continue;
                                        }
                                        // The loop walks a snapshot of the copy-on-write list, so
                                        // removing entries during it is allowed.
                                        for (DeviceInfo existing : engine.discoveredDevices) {
                                            // Advertising bytes are compared through
                                            // Arrays.toString, so equal contents match even when
                                            // they sit in different arrays.
                                            String existingData = Arrays.toString(existing.advPacket.data);
                                            String newData = Arrays.toString(device.advPacket.data);
                                            // For each stored device of the same type, matching
                                            // address and advertising bytes only refresh its
                                            // timestamp, and no callback fires; otherwise the
                                            // stored device is replaced. Example: the list holds a
                                            // type-1 device at address X, and a type-1 result from
                                            // address Y removes X, adds Y and reports [Y].
                                            if (existing.deviceType == device.deviceType) {
                                                // 同一设备只更新时间
                                                if (existing.address.equals(device.address) && existingData.equals(newData)) {
                                                    existing.timestamp = device.timestamp;
                                                    continue nextAdvertising;
                                                }
                                                LogFormat.formatLog(engine.tag, "handleScanResultData remove " + existing.name);
                                                engine.discoveredDevices.remove(existing);
                                            }
                                        }
                                        LogFormat.formatLog(engine.tag, "handleScanResultData new device " + device.name);
                                        engine.discoveredDevices.add(device);
                                        // Every added device posts another delayed 8, but case 8
                                        // first removes pending 8 messages, so only one refresh
                                        // stays queued.
                                        engine.handler.sendMessage(Message.obtain(engine.handler, 7));
                                        engine.handler.sendMessageDelayed(Message.obtain(engine.handler, 8), 10000L);
                                        continue;
                                    }
                                    return;
                                }
                            }
                        }
                        if (!engine.bwdlDiscoveryCallbacks.isEmpty()) {
                            LogFormat.formatLog(engine.tag, "handleScanResultData mBwdlAllDiscoveryCallback" + engine.bwdlDiscoveryCallbacks);
                            for (DiscoveryListener cb : engine.bwdlDiscoveryCallbacks) {
                                for (Advertising advertising : parser.getDeviceInfo().advertisings) {
                                    parser.getDeviceInfo();
                                }
                            }
                        }
                    }
                }

                break;
            // 批量扫描结果
            case 2:
                if (msg.obj != null) {
                    return;
                }

                break;
            // 扫描失败
            case 3:
                if (!engine.discoveryCallbacks.isEmpty()) {
                    for (DiscoveryListener cb : engine.discoveryCallbacks) {
                    }
                } else {
                    LogFormat.formatLog(engine.tag, "onScanFailed mBwdlDiscoveryCallback is empty ");
                }

                break;
            // 回调已发现设备
            case 7:
                for (DiscoveryListener cb : engine.discoveryCallbacks) {
                    // Callbacks receive the engine's live list itself.
                    cb.onDevicesFound(engine.discoveredDevices);
                }

                break;
            // 刷新已发现设备
            case 8:
                if (!engine.discoveredDevices.isEmpty()) {
                    engine.handler.removeMessages(8);
                    // Timestamps are compared with elapsedRealtime, so DeviceInfo.timestamp must
                    // be on that clock. Example: a device last seen at 5000 ms is dropped by a
                    // refresh running after 15000 ms.
                    boolean isChanged = engine.discoveredDevices.removeIf(device -> (SystemClock.elapsedRealtime() - device.timestamp) > 10000L);

                    if (isChanged) {
                        LogFormat.formatLog(engine.tag, "MESSAGE_REFRESH_DISCOVERY_DEVICES");
                        engine.handler.sendMessage(Message.obtain(engine.handler, 7));
                    }

                    // The next refresh is always queued here; only a run that finds the list
                    // already empty stops the cycle.
                    engine.handler.sendMessageDelayed(Message.obtain(engine.handler, 8), 10000L);
                }

                break;
            // 开始搜索
            case 4:
                engine.startScan();

                break;
            // 停止搜索
            case 5:
                engine.stopScan();

                break;
            // 重新搜索
            case 6:
                engine.stopScan();
                engine.startScan();

                break;
            default:
                LogFormat.formatLog(engine.tag, "");
        }
    }
}
