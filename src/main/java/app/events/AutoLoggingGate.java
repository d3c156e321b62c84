/*
 * Combines several SDK state checks into one boolean. isEnabled returns true only when BelveRa
 * ignores neither this class nor RemoteService, SdkContext reports the context as not limited,
 * SdkUtils reports no restriction, and RemoteService.isAvailable is true; that flag is resolved on
 * first use. Every other path, including any Throwable, yields false. A failure inside the
 * availability lookup is reported against RemoteService, and a failure elsewhere is reported
 * against this class.
 */
package app.events;

import android.content.Context;

import java.util.Set;

import belvera.BelveRa;

import sdk.SdkContext;
import sdkcore.SdkUtils;

public final class AutoLoggingGate {

    public static final AutoLoggingGate INSTANCE = new AutoLoggingGate();

    public static final Set trackedEventNames = b5.e_2.e0(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isEnabled() {
        if (BelveRa.isIgnored(AutoLoggingGate.class)) {
            return false;
        }

        try {
            if (!SdkContext.isLimited(SdkContext.getContext())) {
                if (!SdkUtils.isRestricted()) {
                    if (!BelveRa.isIgnored(RemoteService.class)) {
                        // The availability of the remote service is looked up once and then cached
                        try {
                            // A throw from resolveService skips the assignment, so the cache stays
                            // null and the next call retries, while a false result is kept.
                            if (RemoteService.isAvailable == null) {
                                Context context = SdkContext.getContext();
                                RemoteService.isAvailable = RemoteService.INSTANCE.resolveService(context) != null;
                            }
                            Boolean available = RemoteService.isAvailable;
                            return available != null && available;
                        } catch (Throwable th) {
                            BelveRa.report(th, RemoteService.class);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            BelveRa.report(th, AutoLoggingGate.class);
            return false;
        }
        return false;
    }
}
