/*
 * Checks that LocationService writes GPS fixes into UserCache and posts LocationEvents on
 * EventBus, driven by the string events "startlocation" and "dingwei". A simulated fix is pushed
 * into Robolectric's location manager, and the main looper is run until the cached latitude
 * matches it. The test object registers itself on EventBus so that onLocation collects events. One
 * test grants the permissions up front. The other lets the service ask for them through
 * MainActivity and answers the request by hand.
 */
package com.obrorex.qingshe.qingshe.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.obrorex.qingshe.AppTest;
import com.obrorex.qingshe.MainActivity;
import com.obrorex.qingshe.config.UserCache;
import com.obrorex.qingshe.qingshe.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LocationServiceTest extends AppTest {

    /**
     * Filled by onLocation once the test has registered on EventBus. A copy-on-write list allows
     * adds while the test is reading it.
     */
    private final List<LocationEvent> events = new CopyOnWriteArrayList<>();

    /**
     * EventBus finds this method by its annotation only after register(this); without registration
     * the list stays empty.
     */
    @Subscribe
    public void onLocation(LocationEvent event) {
        events.add(event);
    }

    /** The device's GPS reports this position. */
    private static void fix(double lat, double lng) {
        // Before every fix, both the location switch and the GPS provider are turned on. The fix
        // is stamped with the current wall-clock and elapsed-realtime times and a 5 m accuracy.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(manager);
        device.setLocationEnabled(true);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        device.simulateLocation(location);
    }

    /**
     * The device reports this position while the main looper runs, its clock moving on, until the cache holds it
     * (AMap shifts GPS positions by a few hundred metres to its own datum).
     */
    private void locateAt(double lat, double lng) throws InterruptedException {
        // Gives up after 20 seconds. Each round re-sends the fix, advances the main looper by 500
        // ms and sleeps 100 ms of real time. The 0.01-degree tolerance absorbs the datum shift:
        // for 39.9087, any cached value from 39.8987 to 39.9187 ends the loop.
        long deadline = System.currentTimeMillis() + 20000;
        while (Math.abs(UserCache.getInstance().getLat() - lat) > 0.01) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the fix " + lat);
            }
            fix(lat, lng);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Longitude is checked only after latitude has matched, with the same tolerance.
        assertEquals(lng, UserCache.getInstance().getLng(), 0.01);
    }

    @Test
    public void startlocation_starts_the_service_that_caches_each_fix_and_dingwei_asks_again() throws Exception {
        signIn(5);
        start(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before "startlocation" so that this test never goes through a permission
        // request; the other test covers that path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // MainActivity answers "startlocation" by starting the service, but Robolectric only
        // records that intent. The test therefore builds and starts LocationService itself from
        // the recorded intent.
        EventBus.getDefault().post("startlocation");
        idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Registered before the service is created, so events from its very first fix are
        // collected.
        EventBus.getDefault().register(this);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        LocationService service = controller.get();
        locateAt(39.9087, 116.3975);
        assertFalse(events.isEmpty());

        // After stopLocation, the "dingwei" event alone has to bring updates back, which shows as
        // the cache moving to the second coordinates.
        service.stopLocation();
        EventBus.getDefault().post("dingwei");
        locateAt(31.2304, 121.4737);

        // a stopped service no longer answers "dingwei"
        controller.destroy();
        // After destroy, ten rounds of a third fix must leave the cache on the second position.
        // The loop has no early exit because nothing is meant to change.
        EventBus.getDefault().post("dingwei");
        for (int i = 0; i < 10; i++) {
            fix(22.5431, 114.0579);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(31.2304, UserCache.getInstance().getLat(), 0.01);
    }

    @Test
    public void a_grant_asked_for_by_the_service_starts_location() throws Exception {
        signIn(5);
        MainActivity main = start(MainActivity.class);
        EventBus.getDefault().post("startlocation");
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // No permissions are granted in this test, so the created service asks for them through
        // the running MainActivity, and the test reads that request back.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The result callback is called directly, with every requested permission marked as
        // granted. Location must then start without another "startlocation".
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        locateAt(39.9087, 116.3975);
    }
}
