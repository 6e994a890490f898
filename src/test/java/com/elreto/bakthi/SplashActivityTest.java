/*
 * Robolectric tests cover SplashActivity's start-up. With READ_PHONE_STATE granted, it reads the
 * device id, stores it under "imeino" and opens MainActivity. Without it, the splash asks for the
 * permission and acts on the answer in onRequestPermissionsResult. The shadow records a permission
 * request as a started activity, so tests pop that intent before looking for the player's.
 */
package com.elreto.bakthi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchWithPhonePermissionStoresTheDeviceIdAndOpensThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission and setting the id before setup lets the splash read the id
        // during create.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The stored value is read back through SplashActivity's own preference helper, with the
        // application as context.
        assertEquals("356938035643809", SplashActivity.getStoredPreference("imeino", app));

        // a phone that keeps its device id from the app still opens the player
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // The permission stays granted, but the telephony shadow now refuses device id reads, and
        // start-up must still reach MainActivity.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantingThePermissionFromTheDialogStoresTheDeviceIdAndOpensThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // With no permission granted, setup asks for it and opens nothing else.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        shadowOf(splash).getNextStartedActivity(); // the permission request
        controller.pause(); // the dialog covers the splash
        assertFalse(splash.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // Answers request code 2 with a grant; the splash then stores the id, opens the player and
        // finishes.
        splash.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("356938035643809", SplashActivity.getStoredPreference("imeino", app));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithoutPermissionAsksForItAndExplainsARefusal() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Reads back the request the splash made, so the answer can reuse its own code and
        // permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        shadowOf(splash).getNextStartedActivity(); // the permission request
        // Nothing else starts before the user answers.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A denial opens no screen and explains itself in a toast.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("App requires access to proceed. Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
