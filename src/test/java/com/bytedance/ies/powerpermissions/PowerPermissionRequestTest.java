package com.bytedance.ies.powerpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.ies.xbridge.base.activity.GetPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A permission asked through the power-permissions path reaches its callback with the user's answer. */
@RunWith(RobolectricTestRunner.class)
public class PowerPermissionRequestTest {

    @Test
    public void aGrantedRequestReachesItsCallback() {
        Application app = RuntimeEnvironment.getApplication();
        String camera = "android.permission.CAMERA";
        Activity asking = Robolectric.buildActivity(GetPermissionActivity.class,
                new Intent(app, GetPermissionActivity.class).putExtra("permissions", new String[] {camera})).setup().get();

        Intent fake = shadowOf(asking).getNextStartedActivity();
        assertEquals(FakeActivity.class.getName(), fake.getComponent().getClassName());
        Activity host = Robolectric.buildActivity(FakeActivity.class, fake).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(camera, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(camera);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("GetPermissionActivity.permission_granted", broadcasts.get(broadcasts.size() - 1).getAction());
        assertTrue(asking.isFinishing());
        assertTrue(host.isFinishing());
    }
}
