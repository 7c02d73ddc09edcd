/*
 * Drives one process-wide Wi-Fi Direct link. Construction registers P2pStateReceiver for
 * connection-change broadcasts and removes any current group. createGroup builds a persistent
 * group config with a random passphrase, choosing the band or frequency from local and peer
 * WifiCapabilities. tryConnect sends the stored config to the framework. P2pStateReceiver writes
 * group, p2pInfo and networkInfo into this object, reads lastConnState, lastGroupRole and clients,
 * and posts messages to handler. mapNetworkState, mapGroupRole and buildAddresses turn the stored
 * state into codes and addresses.
 */
package app.feed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class P2pAdapter {
    /**
     * Volatile so that getInstance's double-checked locking publishes a fully built adapter.
     */
    public static volatile P2pAdapter instance;
    public Context context;
    /**
     * While connecting is true, cancelConnectTimeout removes this task from mainHandler.
     */
    public Runnable connectTimeoutTask;
    public WifiManager wifiManager;
    public Handler mainHandler = null;
    /**
     * Target of every message posted by P2pStateReceiver and GroupInfoListener. It stays null
     * until assigned, for example by prepareConnect.
     */
    public Handler handler = null;
    public WifiP2pHelper p2pDriver = null;
    public WifiP2pConfig config = null;
    public WifiP2pDevice groupOwner = null;
    /**
     * Client list taken from the group in the previous connection broadcast. The receiver compares
     * each new list against it to detect joins and leaves.
     */
    public List<WifiP2pDevice> clients = new ArrayList<>();
    public boolean connecting = false;
    /**
     * mapNetworkState code of the previous broadcast: 7 connected, 6 disconnected, 5 connecting, 4
     * other.
     */
    public int lastConnState;
    /**
     * mapGroupRole code of the previous broadcast: 0 no group, 1 group owner, 2 client.
     */
    public int lastGroupRole;
    public WifiP2pGroup group = null;
    public NetworkInfo networkInfo = null;
    public WifiP2pInfo p2pInfo = null;
    /**
     * CreateGroupListener retries while this is at most 5, and a successful create resets it to 0.
     */
    public int createRetryCount = 0;
    public int connectCounter = 0;
    /**
     * 1 forces 5 GHz off and 2 forces it on in getLocalCapabilities. 0 asks WifiManager; any other
     * value leaves the builder default.
     */
    public int bandPreference = 0;
    public WifiCapabilities capabilities = null;
    /**
     * Each listener is created once per adapter and passed to every matching framework call. The
     * first three hold a reference back to this adapter.
     */
    public final WifiP2pManager.ActionListener connectListener = new ConnectActionListener(this);
    public final WifiP2pManager.ActionListener createGroupListener = new CreateGroupListener(this);
    public final WifiP2pManager.GroupInfoListener groupInfoListener = new GroupInfoListener(this);
    public final WifiP2pManager.ActionListener removeGroupListener = new RemoveGroupListener();
    public final BroadcastReceiver stateReceiver = new P2pStateReceiver(this);

    /**
     * The starting state of 6 (disconnected) with role 0 is exactly what tryConnect requires, so a
     * connect can be sent before any broadcast arrives.
     */
    public P2pAdapter(Context context, int i) {
        this.context = context;
        this.bandPreference = i;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.p2pDriver = WifiP2pHelper.getInstance(context);
        this.wifiManager = (WifiManager) this.context.getSystemService("wifi");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.p2p.CONNECTION_STATE_CHANGE");
        registerReceiverSafe(this.context, this.stateReceiver, intentFilter);
        this.lastGroupRole = 0;
        this.lastConnState = 6;
        LogFormat.formatLog("P2pAdapter", "init p2p, first remove current group.");
        removeGroup();
    }

    /**
     * Only the first call builds the adapter. Context and band preference given later are ignored.
     */
    public static P2pAdapter getInstance(Context context, int i) {
        if (instance == null) {
            synchronized (P2pAdapter.class) {
                if (instance == null) {
                    instance = new P2pAdapter(context, i);
                }
            }
        }
        return instance;
    }

    /**
     * Returns 7 when the argument reports CONNECTED. Otherwise it returns 6 or 5 when the
     * networkInfo field is DISCONNECTED or CONNECTING. It returns 4 for a null argument or any
     * other state.
     */
    public final int mapNetworkState(NetworkInfo networkInfo) {
        if (networkInfo != null) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return 7;
            }
            if (this.networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                return 6;
            }
            if (this.networkInfo.getState() == NetworkInfo.State.CONNECTING) {
                return 5;
            }
            return 4;
        }
        return 4;
    }

    /**
     * Returns 0 for a null argument. Otherwise it returns 1 when the group field reports this
     * device as owner, and 2 when it does not.
     */
    public final int mapGroupRole(WifiP2pGroup wifiP2pGroup) {
        if (wifiP2pGroup != null) {
            if (this.group.isGroupOwner()) {
                return 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * Sends a connect only while connecting is set, a config exists, and the previous broadcast
     * showed no link (6 or 4) and no group. P2pStateReceiver calls this after every broadcast, so
     * after a disconnect (state 6, role 0) the connect is sent again and connectCounter goes up by
     * one.
     */
    public final void tryConnect() {
        if (!this.connecting || this.config == null) {
            return;
        }
        int i2 = this.lastConnState;
        if ((i2 == 6 || i2 == 4) && this.lastGroupRole == 0) {
            int i3 = this.connectCounter + 1;
            this.connectCounter = i3;
            LogFormat.formatLog("P2pAdapter", "start connecting p2p group. connection counter: ".concat(String.valueOf(i3)));
            WifiP2pHelper wifiP2pHelper = this.p2pDriver;
            wifiP2pHelper.wifiP2pManager.connect(wifiP2pHelper.channel, this.config, this.connectListener);
        }
    }

    /**
     * Nothing happens without a p2pDriver. The framework's answer goes to createGroupListener,
     * which handles retries.
     */
    public final void createGroup(WifiCapabilities wifiCapabilities) {
        if (this.p2pDriver != null) {
            LogFormat.formatLog("P2pAdapter", "start create group.");
            WifiP2pHelper wifiP2pHelper = this.p2pDriver;
            WifiP2pConfig.Builder builder = new WifiP2pConfig.Builder();
            // The network name is "DIRECT-" followed by the device's ANDROID_ID.
            builder.setNetworkName("DIRECT-" + Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
            // Builds the 8-character passphrase from SecureRandom draws. The alphabet has exactly
            // 76 characters, so nextInt(76) can reach every index and never goes out of range.
            Random secureRandom = new SecureRandom();
            StringBuilder sb2 = new StringBuilder(8);
            for (int i = 0; i < 8; i++) {
                sb2 = sb2.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+-=".charAt(secureRandom.nextInt(76)));
            }
            builder.setPassphrase(sb2.toString());
            // Band used below API 33: 2 is GROUP_OWNER_BAND_5GHZ and 1 is GROUP_OWNER_BAND_2GHZ.
            int i2 = 2;
            // From API 33 an exact operating frequency in MHz is set. Older releases only set a
            // band.
            if (Build.VERSION.SDK_INT >= 33) {
                WifiCapabilities localCapabilities = getLocalCapabilities();
                // 2437 MHz is kept when either capability set is missing, Wi-Fi is off on either
                // side, or no 2.4 GHz frequency is available to follow.
                int i3 = 2437;
                if (localCapabilities != null && wifiCapabilities != null) {
                    LogFormat.formatLog("P2pChannelManager", "localDeviceWifiCapabilities:" + localCapabilities.toString() + "\npeerDeviceWifiCapabilities:" + wifiCapabilities.toString());
                    if (localCapabilities.enabled && wifiCapabilities.enabled) {
                        // The whole condition holds whenever at least one side is connected to a
                        // Wi-Fi network.
                        if ((localCapabilities.connected && wifiCapabilities.connected) || localCapabilities.connected || wifiCapabilities.connected) {
                            if (localCapabilities.supported5Ghz && wifiCapabilities.supported5Ghz) {
                                // When both sides support 5 GHz, the local 5 GHz frequency is
                                // followed first, then the peer's. A frequency from 5260 to 5700
                                // becomes 5200, and 5200 is also used when neither side is on 5
                                // GHz. For example, local 5180 gives 5180, and local 2437 with
                                // peer 5500 gives 5200.
                                if (WifiChannelUtil.is5GHzChannel(localCapabilities.frequency) || WifiChannelUtil.is5GHzChannel(wifiCapabilities.frequency)) {
                                    int i4 = WifiChannelUtil.is5GHzChannel(localCapabilities.frequency) ? localCapabilities.frequency : wifiCapabilities.frequency;
                                    i3 = (i4 < 5260 || i4 > 5700) ? i4 : 5200;
                                } else {
                                    i3 = 5200;
                                }
                            } else {
                                // Otherwise a 2.4 GHz frequency is followed, local first. If one
                                // side lacks 5 GHz and neither is on 2.4 GHz, 2437 stays.
                                if (WifiChannelUtil.is24GHzChannel(localCapabilities.frequency) || WifiChannelUtil.is24GHzChannel(wifiCapabilities.frequency)) {
                                    i3 = WifiChannelUtil.is24GHzChannel(localCapabilities.frequency) ? localCapabilities.frequency : wifiCapabilities.frequency;
                                }
                            }
                        } else if (localCapabilities.supported5Ghz && wifiCapabilities.supported5Ghz) {
                            i3 = 5200;
                        }
                    }
                }
                builder.setGroupOperatingFrequency(i3);
            } else {
                WifiCapabilities localCapabilities2 = getLocalCapabilities();
                // The 5 GHz band is chosen only when both capability sets exist and both are
                // enabled and support 5 GHz. Every other case falls back to band 1.
                if (localCapabilities2 == null || wifiCapabilities == null) {
                    i2 = 1;
                } else {
                    LogFormat.formatLog("P2pChannelManager", "localDeviceWifiCapabilities:" + localCapabilities2.toString() + "\npeerDeviceWifiCapabilities:" + wifiCapabilities.toString());
                    if (!localCapabilities2.enabled || !wifiCapabilities.enabled || !localCapabilities2.supported5Ghz || !wifiCapabilities.supported5Ghz) {
                        i2 = 1;
                    }
                }
                builder.setGroupOperatingBand(i2);
            }
            builder.enablePersistentMode(true);
            WifiP2pConfig build = builder.build();
            LogFormat.formatLog("P2pAdapter", "build p2p config:" + build.toString());
            wifiP2pHelper.wifiP2pManager.createGroup(wifiP2pHelper.channel, build, this.createGroupListener);
        }
    }

    /**
     * Readies a connect: the connect timeout is posted on handler, so handler is set to the main
     * handler when it is not set yet (the one cancelConnectTimeout removes the timeout from).
     */
    public final void prepareConnect() {
        if (this.handler == null) {
            this.handler = this.mainHandler;
        }
    }

    /**
     * Does nothing unless a connect is pending. Clearing connecting also stops tryConnect from
     * sending further connects.
     */
    public final void cancelConnectTimeout() {
        if (this.connecting) {
            this.mainHandler.removeCallbacks(this.connectTimeoutTask);
            this.connecting = false;
            LogFormat.formatLog("P2pAdapter", "cancel p2p connect timeout task.");
        }
    }

    public final void removeGroup() {
        if (this.p2pDriver != null) {
            LogFormat.formatLog("P2pAdapter", "remove current group.");
            this.p2pDriver.removeGroup(this.removeGroupListener);
        }
    }

    /**
     * address is set only when the stored network state maps to 7. groupOwnerAddress is set only
     * when this device is a client (role 2). Either field stays null otherwise.
     */
    public final AddressPair buildAddresses() {
        MutableAddressPair mutableAddressPair = new MutableAddressPair();
        int mapGroupRole = mapGroupRole(this.group);
        if (mapNetworkState(this.networkInfo) == 7) {
            try {
                // Any exception while listing interfaces or addresses is printed and leaves
                // address null.
                Iterator<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                while (true) {
                    if (!list.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = list.next();
                    // A case-insensitive "p2p" substring match, so a name such as "p2p-wlan0-0"
                    // qualifies and "wlan0" does not.
                    if (Pattern.compile("(?i)p2p").matcher(networkInterface.getName()).find()) {
                        InetAddress found = null;
                        Iterator<InetAddress> it = Collections.list(networkInterface.getInetAddresses()).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            InetAddress inetAddress = it.next();
                            if (inetAddress instanceof Inet4Address) {
                                found = inetAddress;
                                break;
                            }
                        }
                        // A p2p interface with no IPv4 address does not end the search; the next
                        // matching interface is tried.
                        if (found != null) {
                            mutableAddressPair.address = found;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mapGroupRole == 2) {
            // p2pInfo is the value P2pStateReceiver stored from the latest broadcast.
            InetAddress inetAddress2 = this.p2pInfo.groupOwnerAddress;
            if (inetAddress2 != null) {
                mutableAddressPair.groupOwnerAddress = inetAddress2;
            }
        }
        AddressPair addressPair = new AddressPair();
        addressPair.address = mutableAddressPair.address;
        addressPair.groupOwnerAddress = mutableAddressPair.groupOwnerAddress;
        return addressPair;
    }

    /**
     * Builds the local side of the band choice in createGroup. 5 GHz support comes from
     * bandPreference. Dual-band support comes from the newest check the running API level offers,
     * and is false below API 31.
     */
    public final WifiCapabilities getLocalCapabilities() {
        boolean z = false;
        WifiCapabilitiesBuilder wifiCapabilitiesBuilder = new WifiCapabilitiesBuilder();
        int i = this.bandPreference;
        if (i == 1) {
            wifiCapabilitiesBuilder.supported5Ghz = false;
        } else if (i == 2) {
            wifiCapabilitiesBuilder.supported5Ghz = true;
        } else if (i == 0) {
            wifiCapabilitiesBuilder.supported5Ghz = this.wifiManager.is5GHzBandSupported();
        }
        wifiCapabilitiesBuilder.supportDualBand = Build.VERSION.SDK_INT >= 34 ? this.wifiManager.isDualBandSimultaneousSupported() : Build.VERSION.SDK_INT >= 33 ? this.wifiManager.isStaConcurrencyForMultiInternetSupported() : Build.VERSION.SDK_INT >= 31 ? this.wifiManager.isMakeBeforeBreakWifiSwitchingSupported() || this.wifiManager.isStaConcurrencyForLocalOnlyConnectionsSupported() : false;
        wifiCapabilitiesBuilder.enabled = this.wifiManager.isWifiEnabled();
        // With Wi-Fi off, connected and frequency keep the builder defaults.
        if (!wifiCapabilitiesBuilder.enabled) {
            return wifiCapabilitiesBuilder.build();
        }
        WifiInfo connectionInfo = this.wifiManager.getConnectionInfo();
        // A networkId of -1 means no network is associated, so the result is marked not connected
        // and carries no frequency.
        if (connectionInfo != null && connectionInfo.getNetworkId() != -1) {
            z = true;
        }
        wifiCapabilitiesBuilder.connected = z;
        if (!wifiCapabilitiesBuilder.connected) {
            return wifiCapabilitiesBuilder.build();
        }
        wifiCapabilitiesBuilder.frequency = connectionInfo.getFrequency();
        return wifiCapabilitiesBuilder.build();
    }

    /**
     * Registers normally. If registration throws, the exception is rethrown unless
     * ReceiverRegisterCrashOptimizer.fixedOpen() returns true, in which case registration is
     * retried through that optimizer.
     */
    public static Intent registerReceiverSafe(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
