/*
 * Stateless static helpers: one builds an animator that moves a PointF property along a Path, and
 * three test a NetworkCapabilities for cellular, Ethernet or Wi-Fi transport.
 */
package app.listeners2;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.NetworkCapabilities;
import android.util.Property;

public abstract class NetworkCapabilitiesUtils {
    public static ObjectAnimator createPathAnimator(Object target, Property<Object, PointF> property, Path path) {
        // Passing null as the type converter makes ObjectAnimator feed points from the path
        // directly into the PointF property.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    public static boolean hasCellular(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean hasEthernet(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static boolean hasWifi(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
