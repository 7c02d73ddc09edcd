package com.ss.android.ugc.aweme.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.feed.BleScannerImpl;
import app.feed.NearbyPairFragment;
import com.ss.android.ugc.aweme.main.homepage.DetailActivity;
import com.ss.android.ugc.aweme.nearby.activity.NearbyProfileIntroActivity;
import com.ss.android.ugc.aweme.nearby.pair.view.NearbyPairActivity;
import com.zhiliaoapp.musically.tg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The nearby transfer intro page (as the profile opens it) starts the transfer and closes, and the
 * pair page shows its pairing fragment, which stops at the device permissions the stand-ins deny. The
 * device scan reports only devices that advertise the app's manufacturer id.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyPagesTest {
    @Test
    public void introStartsTransferAndPairPageShows() {
        NearbyProfileIntroActivity intro = Robolectric.buildActivity(NearbyProfileIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyProfileIntroActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View start = intro.findViewById(R.id.bpz);
        assertTrue(start.isShown());
        start.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(intro.isFinishing());
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nearby_transfer", next.getStringExtra("type"));

        NearbyPairActivity pair = Robolectric.buildActivity(NearbyPairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NearbyPairActivity.class).putExtra("enter_from", "nearby_transfer")).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = pair.getSupportFragmentManager().findFragmentById(R.id.btm);
        assertTrue(fragment instanceof NearbyPairFragment);
        assertTrue(fragment.getView().isShown() && fragment.getView().getHeight() > 0);
    }

    /** A scan result carrying one manufacturer-specific AD structure (type 0xFF). */
    private static ScanResult scanResult(BluetoothAdapter adapter, String address, int manufacturerId, byte[] data) {
        byte[] rec = new byte[4 + data.length];
        rec[0] = (byte) (3 + data.length);
        rec[1] = (byte) 0xFF;
        rec[2] = (byte) (manufacturerId & 0xFF);
        rec[3] = (byte) ((manufacturerId >> 8) & 0xFF);
        System.arraycopy(data, 0, rec, 4, data.length);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, rec));
        return new ScanResult(adapter.getRemoteDevice(address), record, -50, 1L);
    }

    @Test
    public void deviceScanReportsOnlyNearbyAdvertisers() {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BleScannerImpl impl = new BleScannerImpl(app, adapter);
        Shadows.shadowOf(impl.scanner).addScanResult(scanResult(adapter, "00:11:22:33:44:55", 0xABCC, new byte[]{1, 2, 3}));
        Shadows.shadowOf(impl.scanner).addScanResult(scanResult(adapter, "66:77:88:99:AA:BB", 0x004C, new byte[]{9, 9}));

        List<String> seen = new ArrayList<>();
        impl.startScan(new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult r) {
                seen.add(r.getDevice().getAddress());
            }
        });
        assertEquals(Arrays.asList("00:11:22:33:44:55"), seen);
    }
}
