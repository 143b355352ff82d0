/*
 * Starts the activity that the package manager lists as the app's launch entry and checks that its
 * title equals the app_name string. It then compares the installed package info with BuildConfig:
 * package id, version code and version name. It also checks that no permissions are requested.
 */
package dev.ralvirex.blueprint.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIntentOpensTheAppUnderItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        // The launch component's class is loaded by reflection, so the test follows the manifest
        // rather than naming MainActivity. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation to resume before its title is read.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());

        PackageInfo installed = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertEquals(BuildConfig.APPLICATION_ID, installed.packageName);
        assertEquals(BuildConfig.VERSION_CODE, installed.getLongVersionCode());
        assertEquals(BuildConfig.VERSION_NAME, installed.versionName);
        // GET_PERMISSIONS asks for requestedPermissions to be filled, so null here means the
        // manifest requests none.
        assertNull(installed.requestedPermissions);
    }
}
