/*
 * Wraps the system LocationManager, always reached through the application context so no Activity
 * is held. A missing permission becomes a null fix or a logged failure instead of an exception.
 */
package com.zenletro.ddf.pian.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * The device's position from the system's location service; without the location permission
 * there is none.
 */
public class LocationUtils {

    /** The last known GPS fix, or null. */
    public static Location getGPSLocation(Context context) {
        try {
            // Returns a cached fix without starting GPS, so the result is null when no fix is
            // cached.
            return manager(context).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Hands each new fix of the provider to the listener. */
    public static void addLocationListener(Context context, String provider, final ILocationListener listener) {
        try {
            // Updates come at most every 2000 ms with no minimum distance. This overload delivers
            // on the calling thread's Looper, so it must be called from a Looper thread such as
            // the main one.
            manager(context).requestLocationUpdates(provider, 2000, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onSuccessLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            });
        } catch (SecurityException | IllegalArgumentException e) {
            // IllegalArgumentException covers a null or unknown provider name.
            Logger.e("LocationUtils", "no location: " + e);
        }
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public interface ILocationListener {
        void onSuccessLocation(Location loc);
    }
}
